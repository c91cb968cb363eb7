/*
 * Switches the LayoutMenu's host into the TREE_LAYOUT state each time the item fires; the host
 * does the layout.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TreeLayoutAction implements ActionListener {
  private LayoutMenu menu;

  TreeLayoutAction(LayoutMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    menu.host.switchState(AppState.TREE_LAYOUT);
  }
}
