package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class (see GoF Observer pattern) for the Dialog that
 * determines whether the user has selected a Graph.
 *
 */
final class SelectConfirmListener implements ActionListener {

	// the FavoritesDialog to which this Listener is attached
	private FavoritesDialog owner;

	/**
	 * Constructor for this Listener. 
	 * 
	 * @param dialog
	 *            The FavoritesDialog to which this Listener is to be attached.
	 */
	SelectConfirmListener(final FavoritesDialog dialog) {
		owner = dialog;
	}

	/**
	 * Record that the user has indeed made a confirmation of his selection
	 * of a Graph, then close the FavoritesDialog immediately.
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// The flag is set before hiding because hiding the modal dialog lets the opener's blocked
		// setVisible call return, and the opener then asks for the chosen Graph.
		owner.selectionMade = true;
		owner.setVisible(false);
	}

}
