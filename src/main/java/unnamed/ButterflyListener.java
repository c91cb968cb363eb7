package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for the generation of a Butterfly Graph.
 * 
 * @see GraphMenu
 * @see GraphType#BUTTERFLY
 * @see ActionListener
 */
final class ButterflyListener implements ActionListener {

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
	ButterflyListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Shows the Dialog for a Butterfly Graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// This family has no parameters, so nothing is written to the menu before the state switch
		// starts the dialog.
		owner.switchState(GraphType.BUTTERFLY);
	}

}
