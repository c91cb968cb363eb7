/*
 * Opens a new LicenseDialog3 each time the item fires; the HelpMenu argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasteLicenseAction implements ActionListener {
  PasteLicenseAction(HelpMenu helpMenu) { }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    new LicenseDialog3();
  }
}
