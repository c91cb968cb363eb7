/*
 * Builds the Help menu: an About item, a License submenu with view, paste and read-from-file
 * items, a Proxy Server item, and a Documentation item backed by a JavaHelp broker. Each item gets
 * its own listener that opens the matching dialog. The Documentation item is added last, and only
 * if the help set loads. Before it is added, the help library jar is copied from the classpath
 * into ./lib if no file is there yet.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import petersen.gui.Petersen;

public final class HelpMenu extends HostMenu {
  private static final long serialVersionUID = -9093641272802301503L;
  private JMenuItem aboutItem;
  JMenu licensemenu;
  private JMenuItem viewLicenseItem;
  private JMenuItem pasteLicenseitem;
  private JMenuItem readlicenseFileitem;
  private JMenuItem proxyServerItem;
  private JMenuItem documentationItem;

  public HelpMenu(Petersen p) {
    super(p);
    setText("Help");

    aboutItem = new JMenuItem("About");
    aboutItem.addActionListener(new AboutAction(this));
    add(aboutItem);

    licensemenu = new JMenu("License");

    viewLicenseItem = new JMenuItem("View License");
    viewLicenseItem.addActionListener(new ViewLicenseAction(this));
    licensemenu.add(viewLicenseItem);

    pasteLicenseitem = new JMenuItem("Paste In New License");
    pasteLicenseitem.addActionListener(new PasteLicenseAction(this));
    licensemenu.add(pasteLicenseitem);

    readlicenseFileitem = new JMenuItem("Read New License From File");
    readlicenseFileitem.addActionListener(new ReadLicenseAction(this));
    licensemenu.add(readlicenseFileitem);

    add(licensemenu);

    proxyServerItem = new JMenuItem("Proxy Server");
    proxyServerItem.addActionListener(new ProxyServerAction(this));
    add(proxyServerItem);

    createDocumentationMenuItem();
  }

  /**
   * Finds the help set through this class's loader. If finding or loading it throws, both messages
   * are printed and the method returns before documentationItem is created, so the menu ends up
   * with no Documentation entry.
   */
  final void createDocumentationMenuItem() {
    String helpHS = "help/PetersenHelp.hs";
    ClassLoader classs = getClass().getClassLoader();
    HelpSet hs = null;
    try {
      final URL url = HelpSet.findHelpSet(classs, helpHS);
      hs = new HelpSet(null, url);
    } catch (Exception ee) {
      System.out.println("HelpSet " + ee.getMessage());
      System.out.println("HelpSet " + helpHS + " not found");
      return;
    }

    HelpBroker hb = hs.createHelpBroker();

    documentationItem = new JMenuItem("Documentation");

    // copy the bundled help library next to the program if it is missing
    File f = new File("./lib/jh.jar");
    // The copy runs only when ./lib/jh.jar is absent, so an existing file is never overwritten.
    if (!f.exists()) {
      new File("./lib/").mkdir();

      InputStream is =
          this.getClass().getClassLoader().getResourceAsStream("lib/jh.jar");

      FileOutputStream os = null;
      boolean copied = false;
      try {
        os = new FileOutputStream(f);

        // Copies in 1024-byte chunks and writes only the count each read returns. read returns -1
        // at end of stream, which ends the loop.
        byte[] buffer = new byte[1024];
        int length;

        while ((length = is.read(buffer)) != -1) os.write(buffer, 0, length);
        copied = true;
      } catch (IOException e) {
        // A failed copy is logged and its partial file removed; the Documentation item is still added.
        e.printStackTrace();
      } finally {
        // Both streams are closed whether or not the copy succeeded.
        try {
          if (os != null) os.close();
        } catch (IOException e1) {
          e1.printStackTrace();
        }
        try {
          if (is != null) is.close();
        } catch (IOException e1) {
          e1.printStackTrace();
        }
        // copied stays false after any IOException, so a half-written jar is deleted and a later
        // HelpMenu construction retries the copy.
        if (!copied) f.delete();
      }

    }

    // CSH.DisplayHelpFromSource opens the broker's help viewer when the item is chosen.
    documentationItem.addActionListener(new CSH.DisplayHelpFromSource(hb));
    add(documentationItem);
  }


  /**
   * Standalone harness that puts this menu alone in a 200x200 frame's menu bar, so it can be tried
   * without the full application.
   */
  public static void main(String[] args) {
    JFrame fr = new JFrame();
    Petersen p = new Petersen();

    HelpMenu hw = new HelpMenu(p);
    JMenuBar mb = new JMenuBar();
    mb.add(hw);
    fr.setJMenuBar(mb);

    fr.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    fr.setSize(200, 200);
    fr.setVisible(true);
  }
}
