package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for the generation of a Szekeres Graph.
 * 
 * @see GraphMenu
 * @see GraphType#SZEKERES
 * @see ActionListener
 */
final class SzekeresListener implements ActionListener {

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
	SzekeresListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Shows the Dialog for a Szekeres Graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// This family takes no user input, so switching state is the whole action and no temporary
		// field is set first.
		owner.switchState(GraphType.SZEKERES);
	}

}
