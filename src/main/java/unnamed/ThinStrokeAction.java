/*
 * Sets the shared Settings stroke to a BasicStroke 2 units wide, then refreshes the picture menu's
 * host so the drawing uses it.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThinStrokeAction implements ActionListener {
  private PictureMenu host;

  ThinStrokeAction(PictureMenu w) {
    host = w;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    (Settings.getInstance()).setStroke(new BasicStroke(2.f));
    host.refreshHost();
  }
}
