package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ExitListener implements ActionListener {
	/**
	 * The object containing this class
	 */
	private GraphsMenu menu;

	/**
	 * 
	 * Constructor specifying the menu
	 * 
	 * @param p
	 *            The menu object holding this listener
	 */
	ExitListener(GraphsMenu p) {
		menu = p;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent e) {

		try {
			// Any Throwable from pau is shown in a dialog over the frame instead of propagating
			// out of the listener.
			menu.host.pau();
		} catch (Throwable t) {
			JOptionPane.showMessageDialog(menu.frame, "Failed to finalize. "
					+ t.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
