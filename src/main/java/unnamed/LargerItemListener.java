/*
 * Menu action that calls larger() on the host's graph, passes that same object back through
 * setGraph and repaints the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LargerItemListener implements ActionListener {
	private PictureMenu menu;

	LargerItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Graph g = this.menu.host.getGraph();
		g.larger();
		this.menu.host.setGraph(g);
		this.menu.refreshHost();
	}
}
