/*
 * Menu action that switches labels to letters, setting the mode both in the shared Settings and on
 * the host itself before repainting the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LabelLettersItemListener implements ActionListener {
	private PictureMenu menu;

	LabelLettersItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Settings.getInstance().setLabelState(LabelMode.LETTERS);
		this.menu.host.setLabelState(LabelMode.LETTERS);
		this.menu.refreshHost();
	}
}
