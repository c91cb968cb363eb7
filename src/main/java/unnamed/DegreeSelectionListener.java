package unnamed;

import java.util.List;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listens for selection of an element in the list on the right side of the
 * display. Switches all vertices of the graph to one color and the vertices
 * of the selected degree to another
 *
 */
final class DegreeSelectionListener implements ListSelectionListener {

	private StatDisplay statDisplay;

	DegreeSelectionListener(StatDisplay statDisplay) {
		this.statDisplay = statDisplay;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e) {
		JList list = (JList) e.getSource();
		// Events fired while the selection is still adjusting are ignored.
		if (!e.getValueIsAdjusting()) {
			String s = (String) list.getSelectedValue();
			if (s == null || (statDisplay.degreeDistribution == null)) {
				return;
			}
			String[] tokens = s.split(" ");
			// The degree is the last word of the row text built by StatDisplay.setGraph.
			int degree = Integer.parseInt(tokens[tokens.length - 1]);
			List temp = (List) statDisplay.degreeDistribution.get(degree);
			VertexColorer c2 = null;
			try {
				c2 = GraphFactory.getGraphVertexColored(statDisplay.graph);
				c2.setColStrategy(ColorMode.MULTI_COLORED);
				c2.setEdgeColorsOn(true); // Ensure edges' colors respect vertex colors
			} catch (Exception exc) {
				StatDisplay.logger.severe(new StringBuilder("Failed to construct colored graph").append(exc).toString());
				return;
			}
			// All vertices are first reset to color 1, then the vertices of the selected degree
			// get color 3.
			for (int i = 1; i <= statDisplay.graph.getNum(); i++) {
				c2.setVertexColor(i, 1);
			}
			for (int i = 0; i < temp.size(); i++) {

				c2.setVertexColor(((Integer) temp.get(i)).intValue(), 3);
			}
			// The colored graph replaces the display's graph, so later selections wrap this
			// colored graph.
			statDisplay.graph = c2;
			statDisplay.refresh();
		}
	}
}
