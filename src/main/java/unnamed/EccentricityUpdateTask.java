package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;

/**
 * Manages the result display of eccentricity in {@link EccentricityDisplay}
 * after the computations in {@link Eccentricity} are complete.
 * Interprets locational results and values as colors. Prepares results to be
 * displayed in list by {@link ListUpdateTask}
 * 
 */
final class EccentricityUpdateTask implements Runnable {

	final EccentricityDisplay display;
	/** progressDialog */
	private final ProgressDialog progressDialog;
	/** current {@link Eccentricity} instance */
	private final Eccentricity eccentricityAlg;

	/**
	 * Display results from eccentricity thread
	 * 
	 * @param disp
	 *            {@link EccentricityDisplay} to update
	 * @param pDialog
	 *            {@link ProgressDialog} GUI progress reporter
	 * @param algorithm
	 *            {@link Eccentricity} thread
	 */
	EccentricityUpdateTask(EccentricityDisplay disp, ProgressDialog pDialog,
			Eccentricity algorithm) {
		this.display = disp;
		this.progressDialog = pDialog;
		this.eccentricityAlg = algorithm;
	}

	/**
	 * Shows the computed eccentricities in the display
	 */
	@Override
	public final void run() {
		// -1 marks values not yet read from the algorithm.
		int radius = -1;
		int dia = -1;
		int ecc = -1;
		// stop the progress bar
		progressDialog.stopAndClose();
		VertexColorer brush = (VertexColorer) display.graph;
		// Every vertex and edge goes back to color 1 before the result colors are applied.
		for (int i = 1; i <= display.graph.getNum(); i++) {
			brush.setVertexColor(i, 1); // default color 1
			for (int j = 1; j <= display.graph.getNum(); j++) {
				display.graph.setEdgeColor(i, j, 1);
			}
		}
		String tstr = "";
		ArrayList list = new ArrayList(); // distance to furthest vertices
		// A negative radius means no result, so the algorithm's message is shown instead.
		if (eccentricityAlg.getRadius() >= 0) {
			tstr = "<html>The <FONT color='RED'>radius of the graph is "
					+ eccentricityAlg.getRadius() + " </FONT>"
					+ "and the <FONT color='GREEN'>diameter is "
					+ eccentricityAlg.getDiameter() + "</FONT>.";
			tstr += "The red vertices have minimum eccentricity "
					+ "and form the center of the graph.";
			tstr += "The green vertices have maximum eccentricity "
					+ "and form the periphery.";
			if (display.graph.getNum() > 0) {
				tstr += "<br>Click on a row for a vertex in the list below "
						+ "to display a most distant vertex from that vertex"
						+ " and the shortest path to it.";
				radius = eccentricityAlg.getRadius();
				dia = eccentricityAlg.getDiameter();
				for (int i = 1; i <= display.graph.getNum(); i++) {
					ecc = eccentricityAlg.getEccentricity(i);
					String str = "<html>";
					// Center is tested before periphery, so when radius equals diameter (e.g. a
					// complete graph, both 1) every vertex is shown red.
					if (ecc == radius) { // center
						str += "<FONT color='RED'>";
					} else if (ecc == dia) { // periphery
						str += "<FONT color='GREEN'>";
					} else {
						str += "<FONT color='BLACK'>";
					}
					// The selection listener parses the third space-separated token: "<html><FONT
					// color='RED'>Vertex 3 has eccentricity 2" yields "3" at index 2, so this
					// prefix must keep exactly one space.
					list
							.add(str + "Vertex " + i
									+ " has eccentricity " + ecc);
					if (ecc == radius) {
						brush.setVertexColor(i, 3); // center
					} else if (ecc == dia) {
						brush.setVertexColor(i, 2);// periphery
					} else { // not on center or periphery
						brush.setVertexColor(i, 4);
					}
				} // cols (vertices)
			} // if verts > 0
		} else { // no result, show the algorithm's message
			tstr = eccentricityAlg.getMessage();
		}
		display.refresh();
		display.textArea.setText(tstr);
		// The finished algorithm is published only after results are applied; the selection
		// listener reads paths from it.
		display.eccentricityAlg = this.eccentricityAlg;

		// The rows are handed to the event dispatch thread for the JList.
		EventQueue.invokeLater(new ListUpdateTask(this, list));

	} // run

} // EccentricityUpdateTask
