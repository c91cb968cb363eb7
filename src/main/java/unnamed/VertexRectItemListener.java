/*
 * Menu action that sets the vertex shape in the shared Settings to an outlined square and repaints
 * the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VertexRectItemListener implements ActionListener {
	private PictureMenu menu;

	VertexRectItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Settings.getInstance().setVertexType(VertexShape.SQUARE);
		this.menu.refreshHost();
	}
}
