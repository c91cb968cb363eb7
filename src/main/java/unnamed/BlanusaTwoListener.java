package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for the generation of a Blanusa II Graph.
 * 
 * @see GraphMenu
 * @see GraphType#BLANUSA
 * @see ActionListener
 */
final class BlanusaTwoListener implements ActionListener {

	// /////////////////////////////////////////////////////////
	// HOUSEKEEPING //
	// /////////////////////////////////////////////////////////

	// the GraphMenu to which this Listener is attached
	private GraphMenu owner;

	/**
	 * Constructor for this class.
	 * 
	 * @param menu
	 *            The GraphMenu to which this Listener is to be attached.
	 */
	BlanusaTwoListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Shows the Dialog for a Blanusa II Graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// tempInt1 picks the variant within the shared BLANUSA family: 2 here, 1 in
		// BlanusaOneListener. It must be set before switching state.
		owner.tempInt1 = 2;
		owner.switchState(GraphType.BLANUSA);
	}

}
