/*
 * Replaces the host's graph with its line graph. If construction throws, the message is shown and
 * the variable still holds the original graph, which is set back and redrawn.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class LineGraphAction implements ActionListener {
	
	private OperationsMenu menu;
	
	LineGraphAction(final OperationsMenu menu) {
		this.menu = menu;
	}
	
	public final void actionPerformed(ActionEvent eve) {
		Graph graph = menu.host.getGraph();
		try {
			graph = new LineGraph(graph);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(menu.host,
					"Failed to construct the line graph. " + e.getMessage(),
					"Error", JOptionPane.ERROR_MESSAGE);
		}
		menu.host.setGraph(graph);
		menu.host.refresh();
	}
	
}
