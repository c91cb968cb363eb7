/*
 * Button action for the license dialog that overwrites the license file in the home directory with
 * the word DELETED, then closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

final class RemoveLicenseListener implements ActionListener {
  private LicenseDialog4 dialog;

  RemoveLicenseListener(LicenseDialog4 dialog) {
    this.dialog =dialog;
  }

/**
 * Invoked when an action occurs.
 *
 * @param e ActionEvent
 */
public final void actionPerformed(ActionEvent e) {
  String homeDir = System.getProperty("user.home");
  File licenseFile = new File(homeDir+"/.petersenLicense");
  PrintWriter pw;
  try {
    // FileWriter truncates the existing file, and the seven-character content gives checkLicense
    // no digest line. An I/O failure is only printed, and the dialog still closes.
    pw = new PrintWriter(new FileWriter(licenseFile));
    pw.write("DELETED");
    pw.close();

  }
  catch (IOException ioe) {
    ioe.printStackTrace();
  }
  dialog.dispose();
}
}
