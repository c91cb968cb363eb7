package unnamed;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import petersen.gui.Petersen;

/**
 * Find menu: a Search submenu with breadth-first and depth-first items, and a Shortest Path
 * submenu with Dijkstra. Each item opens a GraphWindow for its algorithm.
 */
public final class SearchMenu extends HostMenu {
  private static final long serialVersionUID = -9093641272802301503L;
  private JMenuItem breadthItem;
  private JMenuItem depthItem;
  private JMenu searchMenu;
  private JMenu shortestPathMenu;
  private JMenuItem dijkstraItem;

  public SearchMenu(Petersen p) {
    super(p);
    setText("Find...");

    searchMenu = new JMenu("Search");

    breadthItem = new JMenuItem("Breadth First");
    breadthItem.addActionListener(new BreadthSearchAction(this, p));
    searchMenu.add(breadthItem);
    depthItem = new JMenuItem("Depth First");
    depthItem.addActionListener(new DepthSearchAction(this, p));
    searchMenu.add(depthItem);

    add(searchMenu);

    shortestPathMenu = new JMenu("Shortest Path");

    dijkstraItem = new JMenuItem("Dijkstra");
    dijkstraItem.addActionListener(new DijkstraSearchAction(this, p));
    shortestPathMenu.add(dijkstraItem);

    add(shortestPathMenu);
  }

}
