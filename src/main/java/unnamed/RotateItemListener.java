/*
 * Menu action that asks for a rotation in whole degrees, rotates the host's drawing by that amount
 * and repaints the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class RotateItemListener implements ActionListener {
	private PictureMenu menu;

	RotateItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		int numdegs = 0;
		do {
			// A nonzero angle read on the previous pass is applied once and ends the handler.
			if (numdegs != 0) {
				this.menu.host.rotate(numdegs);
				this.menu.refreshHost();
				return;
			}
			String degInput;
			try {
				degInput = JOptionPane.showInputDialog(this.menu.host, "How many degrees?");
				numdegs = Integer.parseInt(degInput);
			} catch (NumberFormatException nfe) {
				// Unparseable input, including a cancelled dialog whose null parseInt rejects,
				// shows this message. numdegs is then 0, which ends the loop without asking again,
				// as an entered 0 does.
				JOptionPane.showMessageDialog(this.menu.host, "I don't understand the input.");
				numdegs = 0;
			}
		} while (numdegs != 0);
	}
}
