/*
 * PictureMenu for a GraphHost. It removes the inherited refresh, title, background, color scheme,
 * label, size, center, flip and rotate entries, and sends refreshes to the host cast to
 * GraphWindow.
 */
package unnamed;

import petersen.gui.Petersen;

public final class ReducedGraphMenu extends PictureMenu {
  private static final long serialVersionUID = 1L;
  GraphHost graphMenuHost;

  public ReducedGraphMenu(Petersen p, GraphHost gh) {
    super(p);

    graphMenuHost = gh;

    remove(refreshItem);
    remove(titleItem);
    remove(backgroundItem);
    remove(colorSchemeItem);
    remove(labelSubMenu);
    remove(sizeMenu);
    remove(centerItem);
    remove(flipGraphMenu);
    remove(rotateItem);
  }

  @Override
  final protected void refreshHost() {
    ((GraphWindow) graphMenuHost).refresh();

  }
}
