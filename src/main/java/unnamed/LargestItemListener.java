/*
 * Menu action that calls largest() on the host's graph, passes that same object back through
 * setGraph and repaints the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LargestItemListener implements ActionListener {
	private PictureMenu menu;

	LargestItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Graph g = this.menu.host.getGraph();
		g.largest();
		this.menu.host.setGraph(g);
		this.menu.refreshHost();
	}
}
