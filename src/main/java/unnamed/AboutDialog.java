package unnamed;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JTextArea;

final class AboutDialog extends JDialog {

  private static final long serialVersionUID = 1L;
  final HelpMenu menu;

  public AboutDialog(HelpMenu menu) {
    super();
    this.menu = menu;

    String aboutstr = "\nThis is the Petersen program \n";

    aboutstr += "Version: 3.4.3\n\n";

    aboutstr += "(c) Copyright Example Graph Software, 2000-2010.\n"
        + "All rights reserved.\n";

    aboutstr += "\nVisit  us at http://www.graphsoft.example/\n";

    aboutstr += "email: info@graphsoft.example";

    JTextArea ja = new JTextArea(aboutstr);
    add(ja, BorderLayout.CENTER);

    add(ja);
    setSize(Settings.ABOUT_DIALOG_SIZE);
    // The dialog's size is reused as its screen position, so the width and height become its x and
    // y offsets.
    setLocation(Settings.ABOUT_DIALOG_SIZE.width,
                Settings.ABOUT_DIALOG_SIZE.height);
    setVisible(true);
  }

}
