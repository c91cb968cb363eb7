/*
 * Menu action for a maximum number of connected components. When chosen, it sets the COMPONENTS
 * state, stores its count with Comparison.LE and submits the shared FilterMenu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComponentsLeListener implements ActionListener {
	private int value;
	private FilterMenu filterMenu;

	/**
	 * @param i
	 *            the value to watch for comparison
	 */
	ComponentsLeListener(FilterMenu filterMenu, int i) {
		this.filterMenu = filterMenu;
		this.value = i;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		FilterMenu.updateState(filterMenu, PropertyType.COMPONENTS);
		filterMenu.resetIntParams();
		FilterMenu.storeIntParam(filterMenu, 0, value);
		filterMenu.resetObjectParams();
		FilterMenu.storeObjectParam(filterMenu, 0, Comparison.LE);
		// Submission comes after every write, so the pass sees this state together with both
		// parameters.
		TaskExecutor.getSharedPool().submit(filterMenu);
	}
}
