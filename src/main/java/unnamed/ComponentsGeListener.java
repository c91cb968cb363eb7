/*
 * Menu action for a minimum number of connected components. When chosen, it sets the COMPONENTS
 * state, stores its count with Comparison.GE and submits the shared FilterMenu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComponentsGeListener implements ActionListener {
	private int value;
	private FilterMenu filterMenu;

	/**
	 * @param i
	 *            the value to watch for comparison
	 */
	ComponentsGeListener(FilterMenu filterMenu, int i) {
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
		// For the "≥ 3" item, run() then builds ComponentCountProperty(3, GE), because it reads
		// only slot 0 of each array.
		filterMenu.resetObjectParams();
		FilterMenu.storeObjectParam(filterMenu, 0, Comparison.GE);
		TaskExecutor.getSharedPool().submit(filterMenu);
	}
}
