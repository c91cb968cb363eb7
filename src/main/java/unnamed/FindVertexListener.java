/*
 * Asks the user for a vertex label and turns it into a vertex number through the display's graph.
 * If the number lies between 1 and the vertex count, it becomes the display's find vertex, and
 * setFindVertex resets the graph so the traversal runs again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class FindVertexListener implements ActionListener {

	private TraversalDisplay display;
	FindVertexListener(TraversalDisplay m) {
		super();
		display = m;
	}
	public final void actionPerformed(ActionEvent event) {
		String s = JOptionPane.showInputDialog(display.form2,
			"Input vertex to be found");
		int num = display.graph.getVertexNumber(s);
		// A result of 0 or one above the vertex count is reported in the text area as no such
		// vertex.
		if (num == 0 || num > display.graph.getNum()) {
			display.textArea.setText("No such vertex " + s
				+ ". Choose an end vertex");
			return;
		}
		if (num <= 0 || num > display.graph.getNum()) return;
		display.setFindVertex(num);
	}
}
