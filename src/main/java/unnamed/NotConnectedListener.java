/*
 * Menu action that sets the NOT_CONNECTED state and submits the shared FilterMenu. It stores no
 * parameters, since DisconnectedProperty is built without any.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NotConnectedListener implements ActionListener {
	private FilterMenu filterMenu;

	NotConnectedListener(FilterMenu filterMenu) {
		this.filterMenu = filterMenu;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		FilterMenu.updateState(filterMenu, PropertyType.NOT_CONNECTED);
		TaskExecutor.getSharedPool().submit(filterMenu);
	}

}
