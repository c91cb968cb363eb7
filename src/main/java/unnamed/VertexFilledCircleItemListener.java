/*
 * Menu action that sets the vertex shape in the shared Settings to a filled circle and repaints
 * the host.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VertexFilledCircleItemListener implements ActionListener {
	private PictureMenu menu;

	VertexFilledCircleItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Settings.getInstance().setVertexType(VertexShape.FILLEDCIRCLE);
		this.menu.refreshHost();
	}
}
