package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import petersen.gui.Petersen;

/**
 * ActionListener for deleting selected vertices from the current graph.
 */
public final class DeleteVerticesAction implements ActionListener {
	private Petersen app;

	public DeleteVerticesAction(Petersen _app) {
		app = _app;
	}

	// Deletes the selected vertices from the graph, or reports that none are selected.
	@Override
	public final void actionPerformed(ActionEvent ev) {
		Graph tmp;
		if ((tmp = app.getGraph()).hasSelectedVertices()) {
			// Walks the indices from getNum() down to 1, so if deleting a vertex renumbers higher
			// ones, the vertices still to be checked keep their indices.
			for (int i = tmp.getNum(); i > 0; i--)
				if (tmp.isSelectedVertex(i)) {
					tmp.deleteVertex(i);
				}
			// The edited graph is handed back so the application picks up the deletions.
			app.setGraph(tmp);
		} else {
			JOptionPane.showMessageDialog(app, "No vertices are selected.", "No vertices selected",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
	}

}
