/*
 * Opens a color chooser over the host window, starting from its current canvas color. A chosen
 * color is applied to the host and saved in Settings. Cancelling returns null and changes nothing.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class BackgroundColorListener implements ActionListener {

	private PictureMenu menu;

	BackgroundColorListener(PictureMenu menu) {
		this.menu = menu;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		Color aC = JColorChooser.showDialog(menu.host,
				"Choose a color", menu.host.getCanvasColor());
		if (aC == null) {
			return;
		}
		menu.host.setCanvasColor(aC);
		Settings.getInstance().setCanvasColor(aC);
	}
}
