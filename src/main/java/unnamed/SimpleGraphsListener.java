package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SimpleGraphsListener implements ActionListener {
	/**
	 * The vertex count of the simple graphs loaded on this click
	 */
	private int vertexCount;
	/**
	 * The object containing this class
	 */
	private GraphsMenu menu;

	/**
	 * 
	 * Constructs this class specifying the object that contains it
	 * 
	 * @param p
	 *            The object to contain this class
	 */
	SimpleGraphsListener(GraphsMenu p) {
		menu = p;
		// Defaults to 1 until setVertexCount is called. The menu sets each listener's count right
		// after constructing it.
		vertexCount = 1;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent e) {
		// Pass the vertex count to the menu and switch it to the all simple
		// graphs state
		menu.tempInt1 = vertexCount;
		// tempInt1 must be set before switching, because run reads it as the vertex count for
		// ALL_SIMPLE.
		menu.switchState(GraphType.ALL_SIMPLE);
	}

	/**
	 * Sets the vertexCount to vc
	 * 
	 * @param vc
	 *            The number to set vertexCount to
	 */
	public final void setVertexCount(int vc) {
		vertexCount = vc;
	}

}
