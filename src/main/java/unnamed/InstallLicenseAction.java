/*
 * Checks the text pasted into the license dialog and, if it passes, shows its details in a modal
 * dialog. On acceptance it applies the license's vertex limit and writes the text to a license
 * file in the user's home directory. The license dialog is closed whether or not the text passed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

final class InstallLicenseAction implements ActionListener {
	
	private LicenseDialog2 dialog;
	
	InstallLicenseAction(final LicenseDialog2 dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed( final ActionEvent eve ) {
		String[] installInfo = null;
		// checkLicense sets the vertex limit itself when it succeeds, so the old limit is saved
		// here and restored until the user accepts.
		int limit = GraphLimits.getVertexLimit();
		if((installInfo = LicenseDialog2.checkLicense(dialog.newLicense.getText())) != null) {
			GraphLimits.setVertexLimit(limit);
			final LicenseDialog info = new LicenseDialog(installInfo);
			info.setModal(true);
			info.setVisible(true);
			if(info.getAccept()) {
				info.dispose();
				// Element 1 holds the number that checkLicense took from the license's "Peter"
				// line.
				GraphLimits.setVertexLimit(Integer.parseInt(installInfo[1]));
				PrintWriter licenseFd = null;
				try {
					String licenseFileName = System.getProperty("user.home") + "/.petersenLicense";
					File licenseFile = new File(licenseFileName);
					licenseFd = new PrintWriter(new FileWriter(licenseFile));
					licenseFd.write(dialog.newLicense.getText());
					licenseFd.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			} else {
				info.dispose();
			}
		}
		dialog.dispose();
	}
	
}
