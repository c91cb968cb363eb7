/*
 * Switches the LayoutMenu's host into the CIRCLE_LAYOUT state each time the item fires; the host
 * does the layout.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CircleLayoutAction implements ActionListener {
  private LayoutMenu menu;

  CircleLayoutAction(LayoutMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    menu.host.switchState(AppState.CIRCLE_LAYOUT);
  }
}
