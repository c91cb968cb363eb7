/*
 * Calls the host's popUndo when the Undo item is chosen; all undo state lives in the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UndoAction implements ActionListener {
	
	private MouseMenu menu;
	
	UndoAction(final MouseMenu menu) {
		this.menu = menu;
	}
	
	public final void actionPerformed(ActionEvent e) {
		menu.host.popUndo();
	}

}
