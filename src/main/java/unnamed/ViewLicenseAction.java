package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewLicenseAction implements ActionListener {
  /**
   * The menu argument is unused; each click opens a new LicenseDialog4, which views the licence.
   */
  ViewLicenseAction(HelpMenu helpMenu) { }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    new LicenseDialog4();
  }
}
