/*
 * Opens a new AboutDialog for this Help menu each time the About item fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutAction implements ActionListener {
  private HelpMenu menu;

  AboutAction(HelpMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    new AboutDialog(menu);
  }
}
