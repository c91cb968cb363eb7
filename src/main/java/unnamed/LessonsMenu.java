/*
 * Builds the Lessons menu with one item, which runs a LessonsDownloadAction owned by this menu.
 */
package unnamed;

import javax.swing.JMenuItem;

import petersen.gui.Petersen;

public final class LessonsMenu extends HostMenu {
  private static final long serialVersionUID = -9093641272802301503L;
  private JMenuItem getLessonsItem;

  public LessonsMenu(Petersen p) {
    super(p);
    setText("Lessons");

    getLessonsItem = new JMenuItem("Get Lessons From Website");
    add(getLessonsItem);
    getLessonsItem.addActionListener(new LessonsDownloadAction(this));

  }
}
