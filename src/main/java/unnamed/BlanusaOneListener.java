package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for the generation of a Blanusa I Graph.
 * 
 * @see GraphMenu
 * @see GraphType#BLANUSA
 * @see ActionListener
 */
final class BlanusaOneListener implements ActionListener {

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
	BlanusaOneListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Shows the Dialog for a Blanusa I Graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// tempInt1 picks the variant within the shared BLANUSA family: 1 here, 2 in
		// BlanusaTwoListener. It must be set before switching state.
		owner.tempInt1 = 1;
		owner.switchState(GraphType.BLANUSA);
	}

}
