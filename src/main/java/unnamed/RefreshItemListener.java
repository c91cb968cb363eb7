package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshItemListener implements ActionListener {
	private PictureMenu menu;

	RefreshItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		this.menu.refreshHost();
	}
}
