/*
 * Switches the filter panel to PropertyType.INDEP with the limit as int parameter 0 and
 * Comparison.GE as object parameter 0, then submits it to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IndependentSetGeAction implements ActionListener {
	private int limit;
	private FilterMenu panel;

	IndependentSetGeAction(FilterMenu panel, int limit) {
		this.panel = panel;
		this.limit = limit;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.setState(PropertyType.INDEP);
		panel.resetIntParams();
		panel.setIntParam(0, limit);
		panel.resetObjectParams();
		panel.setObjectParam(0, Comparison.GE);
		TaskExecutor.getSharedPool().submit(panel);
	}
}
