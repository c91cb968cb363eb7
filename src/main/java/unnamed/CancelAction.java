/*
 * Closes the license dialog with no other effect when its Cancel button is pressed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelAction implements ActionListener {
	
	private LicenseDialog2 dialog;
	
	CancelAction(final LicenseDialog2 dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed( final ActionEvent eve ) {
		dialog.dispose();
	}
	
}
