package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class (see GoF Observer pattern) for the Dialog that
 * determines whether the user has selected a Graph.
 *
 */
final class CancelListener implements ActionListener {

	// the FavoritesDialog to which this Listener is attached
	private FavoritesDialog owner;

	/**
	 * Constructor for this Listener. 
	 * 
	 * @param dialog
	 *            The FavoritesDialog to which this Listener is to be attached.
	 */
	CancelListener(final FavoritesDialog dialog) {
		owner = dialog;
	}

	/**
	 * Abandon the dialog immediately.
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// Only hides the dialog. Unlike the confirm path, selectionMade is left untouched before
		// the opener's modal call returns.
		owner.setVisible(false);
	}

}
