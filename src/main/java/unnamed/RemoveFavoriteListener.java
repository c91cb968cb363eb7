package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for removing a favorite from the FavoritesDialog.
 * 
 * @see FavoritesDialog
 * @see Settings
 */
final class RemoveFavoriteListener implements ActionListener {

	// the FavoritesDialog to which this Listener is attached
	private FavoritesDialog owner;

	/**
	 * Constructor for this Listener.
	 * 
	 * @param dialog
	 *            The FavoritesDialog to which this Listener is to be attached.
	 */
	RemoveFavoriteListener(final FavoritesDialog dialog) {
		// Keeps the dialog so the handler can read its list selection and repaint it. Removal uses
		// the selected list index, so the list must always mirror the stored favorites in order.
		owner = dialog;
	}

	/**
	 * Actually remove the selected favorite.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// first talk to the Settings class to remove the Graph
		final int index = owner.favoriteList.getSelectedIndex();
		if (index < 0) {
			return;
		}
		Settings.getInstance().getFAVORITE_GRAPHS().remove(index);
		// then notify the list that it has been changed
		owner.favoriteList.setListData(Settings.getInstance()
				.getFAVORITE_GRAPHS());
		// and update the display.
		owner.repaint();
	}

}
