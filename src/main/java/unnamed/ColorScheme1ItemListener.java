/*
 * Menu action that switches the shared Settings singleton to the black-and-white color mode and
 * then asks the menu to repaint its host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorScheme1ItemListener implements ActionListener {
	private PictureMenu menu;

	ColorScheme1ItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Settings.getInstance().setColStrategy(ColorMode.BLACK_WHITE);
		this.menu.refreshHost();
	}
}
