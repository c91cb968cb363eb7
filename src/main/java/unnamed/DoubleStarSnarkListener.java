package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for the generation of a Double-Star Snark Graph.
 * 
 * @see GraphMenu
 * @see GraphType#DOUBLE_STAR_SNARK
 * @see ActionListener
 */
final class DoubleStarSnarkListener implements ActionListener {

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
	DoubleStarSnarkListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Shows the Dialog for a Double-Star Snark Graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// No parameters are asked for this family, so the menu's temporary fields are left as they
		// are and only the state changes.
		owner.switchState(GraphType.DOUBLE_STAR_SNARK);
	}

}
