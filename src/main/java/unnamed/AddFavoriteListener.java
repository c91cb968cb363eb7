package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for adding a Graph to the list of favorites.
 * 
 * @see ActionListener
 * @see GraphMenu
 * @see Graph
 * @see Settings
 */
final class AddFavoriteListener implements ActionListener {

	// /////////////////////////////////////////////////////////
	// HOUSEKEEPING //
	// /////////////////////////////////////////////////////////
	// the GraphMenu to which this Listener is attached
	private GraphMenu owner;

	/**
	 * Constructor for AddFavoriteListener objects.
	 * 
	 * @param menu
	 *            The GraphMenu to which this Listener is to be attached.
	 */
	AddFavoriteListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Method for adding a Graph to the list of favorites.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// Adds a copy, so later edits of the host's graph leave the favorite as it was. Nothing
		// here checks for a duplicate.
		Settings.getInstance().getFAVORITE_GRAPHS()
				.add(owner.host.getGraph().replicate());
	}
}
