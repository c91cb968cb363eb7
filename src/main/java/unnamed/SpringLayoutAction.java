/*
 * Switches the LayoutMenu's host into the SPRING_LAYOUT state each time the item fires; the host
 * does the layout.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SpringLayoutAction implements ActionListener {
  private LayoutMenu menu;

  SpringLayoutAction(LayoutMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    menu.host.switchState(AppState.SPRING_LAYOUT);
  }
}
