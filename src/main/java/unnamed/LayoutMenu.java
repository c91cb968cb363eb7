/*
 * Builds the Layout menu with five items: circular, spring, by component, tree and forest. Each
 * item's action keeps this menu and, when fired, switches the inherited host to the matching
 * AppState layout state.
 */
package unnamed;

import javax.swing.JMenuItem;

import petersen.gui.Petersen;

public final class LayoutMenu extends HostMenu {
  private static final long serialVersionUID = -9093641272802301503L;
  private JMenuItem circleItem;
  private JMenuItem springItem;
  private JMenuItem byComponentItem;
  private JMenuItem treeItem;
  private JMenuItem forestItem;

  public LayoutMenu(Petersen p) {
    super(p);
    setText("Layout");

    // The order of the add calls below is the order the items appear in the menu.
    circleItem = new JMenuItem("Circular Layout");
    circleItem.addActionListener(new CircleLayoutAction(this));
    add(circleItem);

    springItem = new JMenuItem("Spring Layout");
    springItem.addActionListener(new SpringLayoutAction(this));
    add(springItem);

    byComponentItem = new JMenuItem("By Component");
    byComponentItem.addActionListener(new ComponentLayoutAction(this));
    add(byComponentItem);

    treeItem = new JMenuItem("Tree Layout");
    treeItem.addActionListener(new TreeLayoutAction(this));
    add(treeItem);

    forestItem = new JMenuItem("Forest Layout");
    forestItem.addActionListener(new ForestLayoutAction(this));
    add(forestItem);
  }

}
