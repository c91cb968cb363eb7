package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for the generation of a Watkins Graph.
 * 
 * @see GraphMenu
 * @see GraphType#WATKINS
 * @see ActionListener
 */
final class WatkinsListener implements ActionListener {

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
	WatkinsListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Shows the Dialog for a Watkins Graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// No values are collected for this family. The state switch alone starts it, with no
		// temporary field set beforehand.
		owner.switchState(GraphType.WATKINS);
	}

}
