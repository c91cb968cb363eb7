/*
 * Menu action that switches the filter panel to PropertyType.ARTICULATION, clears its int
 * parameters, stores the limit at index 0 and submits the panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArticulationAction implements ActionListener {
	private int limit;
	private FilterMenu panel;

	ArticulationAction(FilterMenu panel, int limit) {
		this.panel = panel;
		this.limit = limit;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.setState(PropertyType.ARTICULATION);
		panel.resetIntParams();
		panel.setIntParam(0, limit);
		TaskExecutor.getSharedPool().submit(panel);
	}
}
