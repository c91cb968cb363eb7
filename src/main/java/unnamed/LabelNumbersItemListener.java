/*
 * Menu action that switches labels to numbers, setting the mode both in the shared Settings and on
 * the host itself before repainting the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LabelNumbersItemListener implements ActionListener {
	private PictureMenu menu;

	LabelNumbersItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Settings.getInstance().setLabelState(LabelMode.NUMBERS);
		this.menu.host.setLabelState(LabelMode.NUMBERS);
		this.menu.refreshHost();
	}
}
