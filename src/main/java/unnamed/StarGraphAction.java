/*
 * Builds a graph through GraphFactory from 4 and the star type, sets it as object parameter 0
 * under PropertyType.FREE, and submits the filter panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

final class StarGraphAction implements ActionListener {
	private FilterMenu panel;

	StarGraphAction(FilterMenu panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		try {
			Graph graph = GraphFactory.getGraph(4, GraphType.STAR);
			panel.setState(PropertyType.FREE);
			panel.resetObjectParams();
			panel.setObjectParam(0, graph);
			TaskExecutor.getSharedPool().submit(panel);
		} catch (Exception ex) {
			// Any exception from building or submitting is logged at SEVERE rather than passed to
			// the caller.
			FilterMenu.logger.log(Level.SEVERE, "failed to create triangle", ex);
		}
	}
}
