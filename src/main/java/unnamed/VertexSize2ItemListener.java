/*
 * Menu action that sets the vertex size in the shared Settings to 2 and repaints the host so the
 * change shows.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VertexSize2ItemListener implements ActionListener {
	private PictureMenu menu;

	VertexSize2ItemListener(PictureMenu menu) {
		this.menu = menu;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e ActionEvent
	 */
	public final void actionPerformed(ActionEvent e) {
		Settings.getInstance().setVertexSize(2);
		this.menu.refreshHost();
	}
}
