package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddFavoriteListener2 implements ActionListener{
	private GraphsMenu menu;
        
	AddFavoriteListener2(GraphsMenu g){
		menu = g;
	}
	/**
	 * Adds the graph currently shown by the host to the favorite graphs.
	 */
	public final void actionPerformed(ActionEvent e){

		// Favorites live in the shared Settings instance. No duplicate check is made, so adding
		// the same graph twice stores it twice.
		Settings.getInstance().getFAVORITE_GRAPHS().add(menu.host.getGraph().replicate());

	}

}
