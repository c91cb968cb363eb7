/*
 * Menu action that lets the user pick one color for the whole graph, stores it in Settings,
 * switches to the mono-colored mode and repaints the host.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class ColorScheme2ItemListener implements ActionListener {
	private PictureMenu menu;

	ColorScheme2ItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Color selColor = JColorChooser.showDialog(this.menu.host, "Choose a color for the graph",
				Settings.getInstance().getMONO_COLOR());
		// A cancelled chooser returns null, and leaving here keeps the previous color and mode.
		if (selColor == null) {
			return;
		}
		Settings.getInstance().setMONO_COLOR(selColor);
		Settings.getInstance().setColStrategy(ColorMode.MONO_COLORED);
		this.menu.refreshHost();
	}
}
