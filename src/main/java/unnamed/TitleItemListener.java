/*
 * Menu action that prompts for a new graph title, prefilled with the current one, and stores it on
 * the host unless the dialog is cancelled.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class TitleItemListener implements ActionListener {
	private PictureMenu menu;

	TitleItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		String graphTitle = JOptionPane.showInputDialog("Enter New Title", this.menu.host.getGraphTitle());
		if (graphTitle != null) {
			this.menu.host.setGraphTitle(graphTitle);
		}
	}
}
