/*
 * Menu action for the "≤" regular-degree items. Each instance holds one degree. When chosen, it
 * sets the REGULAR state, stores that degree with Comparison.LE and submits the shared FilterMenu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RegularDegreeLeListener implements ActionListener {
	private int value;
	private FilterMenu filterMenu;

	/**
	 * @param i
	 *            the maximum regular degree for which to search
	 */
	RegularDegreeLeListener(FilterMenu filterMenu, int i) {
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
		FilterMenu.updateState(filterMenu, PropertyType.REGULAR);
		filterMenu.resetIntParams();
		FilterMenu.storeIntParam(filterMenu, 0, value);
		// For the "≤ 3" item, run() builds RegularProperty(3, LE) from these two slot-0 values.
		filterMenu.resetObjectParams();
		FilterMenu.storeObjectParam(filterMenu, 0, Comparison.LE);
		TaskExecutor.getSharedPool().submit(filterMenu);
	}
}
