/*
 * Menu action for an exact number of odd-degree vertices. Each instance holds one count. When
 * chosen, it sets the ODD_DEG_VERTS state, stores that count with Comparison.EQ and submits the
 * shared FilterMenu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OddDegreeExactListener implements ActionListener {
	private int value;
	private FilterMenu filterMenu;

	/**
	 * @param i
	 *            the exact number of odd degree vertices for which to search
	 */
	OddDegreeExactListener(FilterMenu filterMenu, int i) {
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
		FilterMenu.updateState(filterMenu, PropertyType.ODD_DEG_VERTS);
		filterMenu.resetIntParams();
		FilterMenu.storeIntParam(filterMenu, 0, value);
		// Resetting first leaves only slot 0 set, and run() hands it to OddDegreeProperty as
		// (value, EQ).
		filterMenu.resetObjectParams();
		FilterMenu.storeObjectParam(filterMenu, 0, Comparison.EQ);
		TaskExecutor.getSharedPool().submit(filterMenu);
	}
}
