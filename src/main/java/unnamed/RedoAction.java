/*
 * Calls the host's popRedo when the Redo item is chosen; all redo state lives in the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RedoAction implements ActionListener {
	
	private MouseMenu menu;
	
	RedoAction(final MouseMenu menu) {
		this.menu = menu;
	}
	
	public final void actionPerformed(ActionEvent e) {
		menu.host.popRedo();
	}
	
}
