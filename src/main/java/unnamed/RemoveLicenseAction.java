/*
 * Overwrites the home-directory license file with the text DELETED and then closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

final class RemoveLicenseAction implements ActionListener {
	
	private LicenseDialog2 dialog;
	
	RemoveLicenseAction(final LicenseDialog2 dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed( final ActionEvent eve ) {
		// remove license
		PrintWriter licenseFd = null;
		try {
			String licenseFileName = System.getProperty("user.home") + "/.petersenLicense";
			File licenseFile = new File(licenseFileName);
			// FileWriter creates or truncates the file, so the old license text is gone though the
			// file remains; a failed write only prints a stack trace and the dialog still closes.
			licenseFd = new PrintWriter(new FileWriter(licenseFile));
			licenseFd.write("DELETED");
			licenseFd.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		dialog.dispose();
	}
	
}
