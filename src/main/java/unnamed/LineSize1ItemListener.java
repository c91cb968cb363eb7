/*
 * Menu action that sets the shared drawing stroke to a solid BasicStroke one unit wide and
 * repaints the host so lines use it.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LineSize1ItemListener implements ActionListener {
	private PictureMenu menu;

	LineSize1ItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Settings.getInstance().setStroke(new BasicStroke(1.0f));
		this.menu.refreshHost();
	}
}
