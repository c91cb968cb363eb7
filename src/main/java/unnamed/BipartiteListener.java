/*
 * Menu action that sets the BIPARTITE state and submits the shared FilterMenu. It stores no
 * parameters, because run() builds BipartitePass without any.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BipartiteListener implements ActionListener {
	private FilterMenu filterMenu;

	BipartiteListener(FilterMenu filterMenu) {
		this.filterMenu = filterMenu;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		FilterMenu.updateState(filterMenu, PropertyType.BIPARTITE);
		TaskExecutor.getSharedPool().submit(filterMenu);
	}

}
