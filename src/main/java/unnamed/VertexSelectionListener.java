package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Handles event of user selection of a list element
 * The list elements show the distance and key path
 * information for the selected vertex. This responds
 * to the selection by displaying the path in the graph.
 */
final class VertexSelectionListener implements ListSelectionListener {
	private Logger logger;
	private EccentricityDisplay display;

	private VertexSelectionListener(EccentricityDisplay app) {
		this.display = app;
		// The logger is named after the ListSelectionListener interface, not this class.
		logger = Logger.getLogger(ListSelectionListener.class.getName());
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "Constructor");
		}
	}

	/**
	 * Compute path from already computed result
	 * and highlight this in display
	 */
	@Override
	public final void valueChanged(ListSelectionEvent e) {
		JList list = (JList) e.getSource();
		if (e.getValueIsAdjusting()) { // in middle of move -- do NOT take action
		} else {
			String rootVertex = (String) list.getSelectedValue();
			if (rootVertex == null) {
				return; // escape if no selection
			}
			String[] tstr = rootVertex.split(" ");
			// Token 2 is the vertex number from a row like "<html><FONT color='RED'>Vertex 3 has
			// ...".
			int root = Integer.parseInt(tstr[2].trim());

			String text = "";
			ArrayList list2;

			VertexColorer brush = (VertexColorer) display.graph;
			for (int i = 1; i <= display.graph.getNum(); i++) {
				brush.setVertexColor(i, 1); // default color 1
				for (int j = 1; j < display.graph.getNum(); j++) {
					display.graph.setEdgeColor(i, j, 1);
				}
			}
			if (display.eccentricityAlg.getRadius() < 0) { // not finished or disconnected etc
				display.textArea.setText(display.eccentricityAlg.getMessage());
			} else {
				text = "<html>The <FONT color='RED'>radius of the graph is "
						+ display.eccentricityAlg.getRadius()
						+ " </FONT>"
						+ "and the <FONT color='GREEN'>diameter is "
						+ display.eccentricityAlg.getDiameter() + "</FONT>.";
				text += "The red vertices have minimum eccentricity "
						+ "and form the center of the graph.";
				text += "The green vertices have maximum eccentricity"
						+ " and form the periphery of the graph.";
				list2 = new ArrayList(); // distance to furthest vertices
				if (display.graph.getNum() > 0) {
					text += "<br>Click on a row for a vertex in the list below "
							+ "to display a most distant vertex from that vertex"
							+ " and the shortest path to it.";
					int radius = display.eccentricityAlg.getRadius();
					int dia = display.eccentricityAlg.getDiameter();
					for (int i = 1; i <= display.graph.getNum(); i++) {
						int ecc = display.eccentricityAlg.getEccentricity(i);
						String str = "<html>";
						if (ecc == radius) { // center
							str += "<FONT color='RED'>";
						} else if (ecc == dia) { // periphery
							str += "<FONT color='GREEN'>";
						} else {
							str += "<FONT color='BLACK'>";
						}
						list2.add(str + "Vertex " + i + " has eccentricity "
								+ ecc);
						if (ecc == radius) {
							brush.setVertexColor(i, 3); // center
						} else if (ecc == dia) {
							brush.setVertexColor(i, 2);// dia
						} else { // not on center or periphery
							brush.setVertexColor(i, 4);
						}
					} // cols (vertices)
				} // if verts > 0
				display.textArea.setText(text);
				display.refresh();
				// setListData clears the selection, which calls this listener again with no
				// selected value; the null check above ends that call.
				if (display.graph.getNum() > 1) {
					// list2 contains its own data
					EventQueue.invokeLater(new EccentricityListUpdater(display,
							list2));
				}
			}

			int far = display.eccentricityAlg.getFarthest(root);
			// Path rows are steps from root; column 2 is the next vertex, starting at row 1.
			int[][] path = display.eccentricityAlg.getPaths()[root][far];
			int rad = display.eccentricityAlg.getRadius();
			int dia = display.eccentricityAlg.getDiameter();
			int ecc = display.eccentricityAlg.getEccentricity(root);
			int col;
			// The path color follows the root's class: 5 for center, 4 for periphery, 6 otherwise.
			if (ecc == rad) { // center
				col = 5;
			} else if (ecc == dia) { // periphery
				col = 4;
			} else {
				col = 6;
			}
			int root2 = root;
			int ndx2 = 1; // first Node on path from root
			int ndx1 = 0;
			brush = (VertexColorer) display.graph;
			// Walks the steps until it reaches far, coloring each edge, e.g. 1 -> 4 -> 7 colors
			// 1-4 and then 4-7.
			while (root2 != far) {
				ndx1 = root2;
				root2 = path[ndx2][2];
				brush.setEdgeColor(ndx1, root2, col);
				ndx2++;
			}
			display.refresh();

		}
	}

	/**
	 * The byte argument only selects this package-visible constructor over the private one; its
	 * value is ignored.
	 */
	VertexSelectionListener(EccentricityDisplay disp, byte b) {
		this(disp);
	}// VertexSelectionListener
}
