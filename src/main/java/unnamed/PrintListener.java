package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Back end for the "Print" item in the menu.
 * 
 * @see ActionListener
 * @see GraphHost
 * @see GraphMenu
 */
final class PrintListener implements ActionListener {

	// /////////////////////////////////////////////////////////
	// HOUSEKEEPING //
	// /////////////////////////////////////////////////////////
	// the GraphMenu to which this Listener is attached
	private GraphMenu owner;

	/**
	 * Constructor for PrintListener objects.
	 * 
	 * @param menu
	 *            The GraphMenu to which this Listener is to be attached.
	 */
	PrintListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Calls the main Applet or Application to print the current graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// Nothing is printed here. The request goes to the host as a display-state change, so the
		// host decides when and how to print.
		owner.host.switchState(AppState.PRINT);
	}
}
