package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for the generation of a Bull Graph.
 * 
 * @see GraphMenu
 * @see GraphType#BULL
 * @see ActionListener
 */
final class BullListener implements ActionListener {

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
	BullListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Shows the Dialog for a Bull Graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// Bull needs no user input, so the listener only switches state and leaves the temporary
		// fields alone.
		owner.switchState(GraphType.BULL);
	}

}
