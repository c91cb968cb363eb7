/*
 * Menu action that sets the CONNECTED state and submits the shared FilterMenu. It stores no
 * parameters, because ConnectedProperty is built without any.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectedListener implements ActionListener {
	private FilterMenu filterMenu;

	ConnectedListener(FilterMenu filterMenu) {
		this.filterMenu = filterMenu;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		FilterMenu.updateState(filterMenu, PropertyType.CONNECTED);
		TaskExecutor.getSharedPool().submit(filterMenu);
	}

}
