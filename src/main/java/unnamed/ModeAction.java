/*
 * When its item fires, it switches the host editor to the edit mode given at construction and logs
 * the change at FINER. It then clears the graph's emphasis unless the new mode is one of the six
 * listed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

final class ModeAction implements ActionListener {
	
	private EditMode mode;
	
	private MouseMenu menu;
	
	ModeAction(final MouseMenu menu, final EditMode mode) {
		this.menu = menu;
		if(menu.LOG.isLoggable(Level.FINER))
			menu.LOG.entering(this.getClass().getName(), "Constructor with mode " + mode);
		this.mode = mode; 
	}
		
	public final void actionPerformed( final ActionEvent eve ) {
		
		if(menu.LOG.isLoggable(Level.FINER))
			menu.LOG.entering(this.getClass().getName(), "Setting mode of " + menu.host + " to " + mode);
		
		menu.host.setMode(mode);
		menu.host.setVert2(0);
		
		// clear emphasis unless the new mode works on an emphasized selection
		final EditMode mode = menu.host.getMode();
		if(mode != EditMode.MERGE_VERTICES && mode != EditMode.SWAP_LABELS && mode != EditMode.NEW_QUADRATIC_CURVE && mode != EditMode.NEW_CUBIC_CURVE && mode != EditMode.NEW_BEZIER_CURVE && mode != EditMode.NEW_LOOP) menu.host.getGraph().deemphasize();
	}
	
}
