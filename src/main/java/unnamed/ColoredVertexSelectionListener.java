/*
 * Reacts to a list selection in CliquesDisplay2 by reading the vertex numbers between the braces
 * of the selected string. It builds a vertex-colored copy of the owner's graph, resets every
 * vertex to color 1 and colors the selected vertices and each edge between them. That graph then
 * replaces the owner's and the owner is refreshed. Entries containing "BLACK" use vertex color 4
 * and edge color 6; all others use 3 and 5.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Colors the vertices listed in the selected entry and the edges between
 * them.
 * 
 */
final class ColoredVertexSelectionListener implements
		ListSelectionListener {

	private CliquesDisplay2 owner;

	private ColoredVertexSelectionListener(CliquesDisplay2 owner) {
		this.owner = owner;
	}

	public final void valueChanged(ListSelectionEvent event) {

		JList theList = (JList) event.getSource();
		// Events fired while the selection is still changing are skipped, so only the final
		// selection recolors the graph.
		if (event.getValueIsAdjusting())
			return;
		String s = (String) theList.getSelectedValue();
		if (s == null)
			return;

		int color;
		if (s.contains("BLACK"))
			color = 4;
		else
			color = 3;

		// For "{1, 4, 7}" the substring is "1, 4, 7", which splits into "1", " 4" and " 7";
		// parseInt trims each of these first. A string without braces makes substring throw.
		int lower = s.indexOf('{') + 1;
		int upper = s.indexOf('}');
		s = s.substring(lower, upper);

		String[] stringVerts = s.split(",");

		VertexColorer graphVertexColored = null;
		try {
			graphVertexColored = GraphFactory.getGraphVertexColored(owner.graph);
			
			graphVertexColored.setColStrategy(ColorMode.MULTI_COLORED);
			graphVertexColored.setEdgeColorsOn(true);
		}
		catch (Exception e) {
			CliquesDisplay2.logger.severe("Failed to construct colored graph"
					+ e);
			return;
		}
		// Every vertex is reset to colour 1, and the edge colours cleared, so only the selected
		// entry stays highlighted.
		graphVertexColored.setEdgeColors(new Hashtable());
		for (int i = 1; i <= owner.graph.getNum(); i++)
			graphVertexColored.setVertexColor(i, 1);
		ArrayList<Integer> vertsAdded = new ArrayList<Integer>();
		for (int i = 0; i < stringVerts.length; i++) {
			int vert = Integer.parseInt(stringVerts[i].trim());
			graphVertexColored.setVertexColor(vert, color);

			// Each new vertex is joined to every vertex added before it, so k selected vertices
			// color all k(k-1)/2 pairs; three vertices give three edges.
			for (Integer v : vertsAdded)
				graphVertexColored.setEdgeColor(vert, v, color + 2);
			vertsAdded.add(vert);
		}
		owner.graph = graphVertexColored;
		owner.refresh();
	}

	/**
	 * The byte argument is ignored; this only makes the private constructor reachable from within
	 * the package.
	 */
	ColoredVertexSelectionListener(CliquesDisplay2 owner, byte b) {
		this(owner);
	}
}
