package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for the FavoritesDialog.
 * 
 * @see ActionListener
 * @see GraphMenu
 * @see FavoritesDialog
 */
final class FavoriteDialogListener implements ActionListener {

	// the GraphMenu to which this Listener is attached
	private GraphMenu owner;

	/**
	 * Constructor for FavoriteDialogListener objects.
	 * 
	 * @param menu
	 *            The GraphMenu to which this FavoriteDialogListener is to be
	 *            attached.
	 */
	FavoriteDialogListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Opens the dialog showing the favorites.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		FavoritesDialog dialog;
		dialog = new FavoritesDialog();
		// Modal, so setVisible blocks until a button handler hides the dialog, and only then is
		// the selection read. A null result leaves the menu's state unchanged.
		dialog.setModal(true);
		dialog.setVisible(true);

		// now see if anything is selected
		Graph result;
		if ((result = dialog.getGraph()) != null) {
			owner.tempGraph = result;
			owner.switchState(GraphType.FAVORITE);
		}
	}

}
