/*
 * Menu action that switches to user-defined labels, setting the mode both in the shared Settings
 * and on the host before repainting the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LabelUserDefinedItemListener implements ActionListener {
	private PictureMenu menu;

	LabelUserDefinedItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Settings.getInstance().setLabelState(LabelMode.USERLABELS);
		this.menu.host.setLabelState(LabelMode.USERLABELS);
		this.menu.refreshHost();
	}
}
