/*
 * Menu action that flips the host's drawing vertically, then refreshes the host so the new picture
 * is shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VerticalFlipItemListener implements ActionListener {
	private PictureMenu menu;

	VerticalFlipItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		this.menu.host.verticalFlip();
		this.menu.refreshHost();
	}
}
