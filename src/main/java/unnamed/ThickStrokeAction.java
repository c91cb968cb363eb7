/*
 * Sets the shared Settings stroke to a BasicStroke 4 units wide, then refreshes the picture menu's
 * host so the drawing uses it.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThickStrokeAction implements ActionListener {
  private PictureMenu host;

  ThickStrokeAction(PictureMenu w) {
    host = w;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    (Settings.getInstance()).setStroke(new BasicStroke(4.f));
    host.refreshHost();
  }
}
