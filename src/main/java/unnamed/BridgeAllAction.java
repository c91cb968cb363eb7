/*
 * Takes the same steps as the bridge action with a limit, but stores -1 at int index 0 before it
 * submits the panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BridgeAllAction implements ActionListener {
	private FilterMenu panel;

	BridgeAllAction(FilterMenu panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.setState(PropertyType.BRIDGE);
		panel.resetIntParams();
		panel.setIntParam(0, -1);
		TaskExecutor.getSharedPool().submit(panel);
	}
}
