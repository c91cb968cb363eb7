package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Listener for finalizing the Graph that's currently being worked on.
 * 
 * @see ActionListener
 * @see GraphHost#pau()
 */
final class FinalizeListener implements ActionListener {

	private GraphMenu owner;

	/**
	 * Constructor for objects of class FinalizeListener.
	 * 
	 * @param menu
	 *            The GraphMenu with which this Listener is associated.
	 */
	FinalizeListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Actually finalize the Graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// Any Throwable from finalizing, errors included, is shown to the user instead of reaching
		// the event thread. A null message appears as "null".
		try {
			owner.host.pau();
		} catch (final Throwable e) {
			// some kind of error came up
			JOptionPane.showMessageDialog(owner.frame,
					"Failed to finalize. " + e.getMessage(), "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
