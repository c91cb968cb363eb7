/*
 * Replaces the host's graph with a prism that GraphFactory builds from it. If building throws, the
 * message is shown and the original graph is set back and redrawn.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class PrismAction implements ActionListener {
	
	private OperationsMenu menu;
	
	PrismAction(final OperationsMenu menu) {
		this.menu = menu;
	}
		
	public final void actionPerformed(ActionEvent eve) {
		Graph graph = menu.host.getGraph();
		try {
			graph = GraphFactory.getPrism(graph);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(menu.host,
					"Failed to construct the prism. " + e.getMessage(),
					"Error", JOptionPane.ERROR_MESSAGE);
		}
		menu.host.setGraph(graph);
		menu.host.refresh();
	}
	
}
