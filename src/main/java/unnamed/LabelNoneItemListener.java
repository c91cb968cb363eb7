/*
 * Menu action that turns labels off, setting the mode both in the shared Settings and on the host
 * itself before repainting the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LabelNoneItemListener implements ActionListener {
	private PictureMenu menu;

	LabelNoneItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Settings.getInstance().setLabelState(LabelMode.NOLABELS);
		this.menu.host.setLabelState(LabelMode.NOLABELS);
		this.menu.refreshHost();
	}
}
