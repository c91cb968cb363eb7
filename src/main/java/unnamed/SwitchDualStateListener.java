/*
 * Switches the host into the DUAL application state when the action fires, reading the menu's
 * current host each time.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SwitchDualStateListener implements ActionListener {
	private OperationsMenu menu;

	SwitchDualStateListener(OperationsMenu menu) {
		this.menu = menu;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		menu.host.switchState(AppState.DUAL);
	}
}
