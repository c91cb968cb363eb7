/*
 * Opens a new GraphPairChooser for the host window each time the action fires; no dialog is reused
 * between clicks.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowDialogListener implements ActionListener {
	private OperationsMenu menu;

	ShowDialogListener(OperationsMenu menu) {
		this.menu = menu;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		GraphPairChooser idx1 = new GraphPairChooser(menu.host);
		idx1.setVisible(true);
	}
}
