/*
 * Menu action for the vertex connectivity filter. Each instance holds one connectivity value. When
 * chosen, it sets the VERTEX_CONNECTED state, stores that value in int slot 0 and submits the
 * shared FilterMenu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VertexConnectivityListener implements ActionListener {
	private int value;
	private FilterMenu filterMenu;

	/**
	 * @param i
	 *            the value of vertex connectivity for which to search
	 */
	VertexConnectivityListener(FilterMenu filterMenu, int i) {
		this.filterMenu = filterMenu;
		this.value = i;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public final void actionPerformed(ActionEvent arg0) {
		FilterMenu.updateState(filterMenu, PropertyType.VERTEX_CONNECTED);
		// Object slots are not reset here, because run() passes only the int to
		// VertexConnectivityPass.
		filterMenu.resetIntParams();
		FilterMenu.storeIntParam(filterMenu, 0, value);
		TaskExecutor.getSharedPool().submit(filterMenu);
	}
}
