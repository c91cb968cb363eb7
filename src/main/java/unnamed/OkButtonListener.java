package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkButtonListener implements ActionListener {
	private LicenseDialog dialog;

	OkButtonListener(LicenseDialog _dialog) {
		dialog = _dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent _ev) {
		// The flag is set before hiding, so code that reads accept after the dialog closes sees
		// the acceptance.
		dialog.accept = true;
		dialog.setVisible(false);
	}
}
