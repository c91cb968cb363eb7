/*
 * Switches the filter panel to PropertyType.ODD_DEG_VERTS with the limit as int parameter 0 and
 * Comparison.LE as object parameter 0, then submits the panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OddDegreeVertsLeAction implements ActionListener {
	private int limit;
	private FilterMenu panel;

	OddDegreeVertsLeAction(FilterMenu panel, int limit) {
		this.panel = panel;
		this.limit = limit;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.setState(PropertyType.ODD_DEG_VERTS);
		panel.resetIntParams();
		panel.setIntParam(0, limit);
		panel.resetObjectParams();
		panel.setObjectParam(0, Comparison.LE);
		TaskExecutor.getSharedPool().submit(panel);
	}
}
