/*
 * Menu action for an exact number of connected components. Each instance keeps one count from its
 * menu item. When chosen, it sets the COMPONENTS state, stores that count with Comparison.EQ and
 * then submits the shared FilterMenu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComponentsExactListener implements ActionListener {
	private int value;
	private FilterMenu filterMenu;

	/**
	 * @param i
	 *            the value to watch for comparison
	 */
	ComponentsExactListener(FilterMenu filterMenu, int i) {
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
		// Both arrays are reset before slot 0 is written, so run() builds
		// ComponentCountProperty(value, EQ) from fresh parameters.
		filterMenu.resetObjectParams();
		FilterMenu.storeObjectParam(filterMenu, 0, Comparison.EQ);
		TaskExecutor.getSharedPool().submit(filterMenu);
	}
}
