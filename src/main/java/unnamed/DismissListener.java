package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DismissListener implements ActionListener {
  private LicenseDialog4 dialog;

  DismissListener(LicenseDialog4 dialog) {
    this.dialog =dialog;
  }

/**
 * Invoked when an action occurs.
 *
 * @param e ActionEvent
 */
public final void actionPerformed(ActionEvent e) {
  dialog.dispose();
}
}
