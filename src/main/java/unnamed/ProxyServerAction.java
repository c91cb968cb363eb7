/*
 * Opens a new ProxySettingsDialog each time the item fires. It is sized from Settings and placed,
 * as AboutDialog is, with the about-dialog size's width and height as x and y.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProxyServerAction implements ActionListener {
  ProxyServerAction(HelpMenu helpMenu) { }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    ProxySettingsDialog psd = new ProxySettingsDialog();
    psd.setSize(Settings.PROXY_SETTINGS_DIALOG_SIZE);
    psd.setLocation(Settings.ABOUT_DIALOG_SIZE.width,
                    Settings.ABOUT_DIALOG_SIZE.height);
    psd.setVisible(true);

  }
}
