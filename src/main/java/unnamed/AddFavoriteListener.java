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
		// Adds whatever the host's getGraph returns, without copying it here. Nothing here checks
		// for a duplicate or a null Graph before adding.
		Settings.getInstance().getFAVORITE_GRAPHS()
				.add(owner.host.getGraph());
	}
}
