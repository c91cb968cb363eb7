/*
 * Opens a fresh JoinGraphChooser for the host window on each action, passing the host the menu
 * holds at that moment.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowOtherDialogListener implements ActionListener {
	private OperationsMenu menu;
	
	ShowOtherDialogListener(OperationsMenu menu) {
		this.menu = menu;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		JoinGraphChooser idx2 = new JoinGraphChooser(menu.host);
		idx2.setVisible(true);
	}
}
