/*
 * Records a cancel by setting the LicenseDialog's accept field to false, then hides the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {
	private LicenseDialog dialog;

	CancelButtonListener(LicenseDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent _ev) {
		dialog.accept = false;
		dialog.setVisible(false);
	}
}
