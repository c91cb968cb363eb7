/*
 * Flips the picture menu's host horizontally, then asks the menu to refresh that host so the
 * flipped drawing is shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FlipHorizontalAction implements ActionListener {
  private PictureMenu host;

  FlipHorizontalAction(PictureMenu w) {
    host = w;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    host.host.horizontalFlip();
    host.refreshHost();
  }
}
