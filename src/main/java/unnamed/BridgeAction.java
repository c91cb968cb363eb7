/*
 * Switches the filter panel to PropertyType.BRIDGE, clears its int parameters, stores the limit at
 * index 0, then submits the panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BridgeAction implements ActionListener {
	private int limit;
	private FilterMenu panel;

	BridgeAction(FilterMenu panel, int limit) {
		this.panel = panel;
		this.limit = limit;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.setState(PropertyType.BRIDGE);
		panel.resetIntParams();
		panel.setIntParam(0, limit);
		TaskExecutor.getSharedPool().submit(panel);
	}
}
