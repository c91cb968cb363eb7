/*
 * Menu action that calls deSelectAll and then refresh on the host, reached through the
 * DevelopmentMenu's package-visible host field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeselectAllAction implements ActionListener{
	private DevelopmentMenu menu;
	
	DeselectAllAction(DevelopmentMenu _menu) {
		this.menu=_menu;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		menu.host.deSelectAll();
		menu.host.refresh();
	}
	
	
}
