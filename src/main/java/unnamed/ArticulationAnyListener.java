/*
 * Menu action for the articulation-point filter with no fixed count. It sets the ARTICULATION
 * state, puts the -1 marker in int slot 0 and submits the shared FilterMenu to the pool, where
 * run() passes that value to ArticulationPointPass.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArticulationAnyListener implements ActionListener {

	private FilterMenu filterMenu;

	ArticulationAnyListener(FilterMenu filterMenu) {
		this.filterMenu = filterMenu;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		FilterMenu.updateState(filterMenu, PropertyType.ARTICULATION);
		// Zeroes all five int slots first, so no count from an earlier filter is left behind.
		filterMenu.resetIntParams();
		// -1 stands for any number of articulation points
		FilterMenu.storeIntParam(filterMenu, 0, -1);
		TaskExecutor.getSharedPool().submit(filterMenu);
	}

}
