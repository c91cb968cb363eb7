package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for the generation of a Petersen Graph.
 * 
 * @see GraphMenu
 * @see GraphType#PETERSEN
 * @see ActionListener
 */
final class PetersenListener implements ActionListener {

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
	PetersenListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Shows the Dialog for a Petersen Graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// This family needs no parameters, so nothing is stored on the menu before switching,
		// unlike the listeners that ask for input.
		owner.switchState(GraphType.PETERSEN);
	}

}
