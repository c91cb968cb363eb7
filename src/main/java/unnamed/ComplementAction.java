/*
 * Complements the host's graph object in place, clears its emphasis, hands it back to the host and
 * redraws.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComplementAction implements ActionListener {
	
	private OperationsMenu menu;
	
	ComplementAction(final OperationsMenu menu) {
		this.menu = menu;
	}
		
	public final void actionPerformed(ActionEvent eve) {
		Graph graph = menu.host.getGraph();
		graph.complement();
		graph.deemphasize();
		menu.host.setGraph(graph);
		menu.host.refresh();
	}
	
}
