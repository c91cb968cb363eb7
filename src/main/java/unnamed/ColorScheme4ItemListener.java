/*
 * Menu action that asks for an edge color, stores it in Settings, selects the multi-colored mode
 * and repaints the host.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class ColorScheme4ItemListener implements ActionListener {
	private PictureMenu menu;

	ColorScheme4ItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Color selColor = JColorChooser.showDialog(this.menu.host, "Choose a color for the edges", Settings.getInstance().getEdgeColor());
		// A null result means the dialog was cancelled, so nothing in Settings changes.
		if (selColor == null) {
			return;
		}
		Settings.getInstance().setEdgeColor(selColor);
		Settings.getInstance().setColStrategy(ColorMode.MULTI_COLORED);
		this.menu.refreshHost();
		this.menu.refreshHost();
	}
}
