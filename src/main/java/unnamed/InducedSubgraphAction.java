/*
 * Reduces the host's graph to the vertices that are selected by deleting every unselected one,
 * then clears the selection and redraws. With no vertex selected, it shows an error and leaves the
 * graph as it was.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class InducedSubgraphAction implements ActionListener {
	
	private OperationsMenu menu;
	
	InducedSubgraphAction(final OperationsMenu menu) {
		this.menu = menu;
	}
	
	public final void actionPerformed(ActionEvent eve) {
		Graph graph = menu.host.getGraph();
		OperationsMenu.LOG.fine("Graph is " + graph.getTitle());
		if (graph.numberOfSelectedVertices() == 0) {
			JOptionPane.showMessageDialog(menu.host, "No vertices are selected. ",
					"Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Visits vertex numbers from getNum() down to 1, so vertex 0 is never examined.
		for (int vertex = graph.getNum(); vertex > 0; vertex--) {
			if (!graph.isSelectedVertex(vertex)) {
				graph.deleteVertex(vertex);
			}
		}
		graph.deSelectAll();
		menu.host.setGraph(graph);
		menu.host.refresh();
	}
	
}
