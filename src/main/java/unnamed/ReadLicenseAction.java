/*
 * Opens a new LicenseInstallDialog each time the item fires; the HelpMenu argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReadLicenseAction implements ActionListener {
  ReadLicenseAction(HelpMenu helpMenu) { }

  @Override
  public final void actionPerformed(ActionEvent e) {
    new LicenseInstallDialog();
  }
}
