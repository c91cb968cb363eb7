/*
 * Sets the shared Settings stroke to a BasicStroke 3 units wide, then refreshes the picture menu's
 * host so the drawing uses it.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MediumStrokeAction implements ActionListener {
  private PictureMenu host;

  MediumStrokeAction(PictureMenu w) {
    host = w;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    (Settings.getInstance()).setStroke(new BasicStroke(3.f));
    host.refreshHost();
  }
}
