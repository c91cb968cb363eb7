/*
 * Updates the favorites dialog's preview whenever the list selection settles. It shows the chosen
 * graph and clears selectionMade, so getGraph returns null until that flag is set again.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class FavoriteSelectionListener
	implements ListSelectionListener
{
	private FavoritesDialog dialog;

	FavoriteSelectionListener(FavoritesDialog pDialog)
	{
		this.dialog=pDialog;
	}

	@Override
	public final void valueChanged(ListSelectionEvent event)
	{
		if(event.getValueIsAdjusting()) return;
		Graph selection=(Graph)this.dialog.favoriteList.getSelectedValue();
		this.dialog.graphPanel.setGraph(selection);
		this.dialog.selectionMade=false;
		this.dialog.repaint();
	}
}
