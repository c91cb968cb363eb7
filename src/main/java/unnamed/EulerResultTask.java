package unnamed;

/**
 * Finishes the edge connectivity work: closes the progress dialog and shows
 * the result in the display panel.
 * 
 */
final class EulerResultTask implements Runnable {

	/** the display panel for which this class will do the work */
	private EdgeConnectivityDisplay panel;

	/** the progress dialog that has to be closed when we are done */
	private final ProgressDialog task;

	/** the result of the edge connectivity computation */
	private final EdgeConnectivity result;

	/**
	 * Construct a new EulerResultTask to finalise the edge connectivity work.
	 * 
	 * @param p
	 *            the edgeconn panel for which we will be working
	 * @param task
	 *            the progress dialog that needs to be closed when we are done
	 * @param edgconn
	 *            the edge connectivity
	 */
	EulerResultTask(EdgeConnectivityDisplay p, ProgressDialog task,
			EdgeConnectivity edgconn) {
		panel = p;
		this.task = task;
		result = edgconn;
	}

	@Override
	public final void run() {
		// The dialog is closed before either outcome is handled, so it is also closed when the
		// result is zero.
		task.stopAndClose();
		// Zero edge connectivity: only the message is shown and the panel state is set to 1. No
		// graph or cut edges are taken.
		if (result.getEdgeConnectivity() == 0) {
			panel.textArea.setText(result.getMessage());
			return;
		}
		panel.coloredGraph = (VertexColorer) result.getGraph();
		int[][] cuts = result.getCutEdges();
		if (panel.coloredGraph.getLabelState() == LabelMode.NOLABELS)
			panel.coloredGraph.setLabelState(LabelMode.NUMBERS);
		String s1 = "The graph is " + result.getEdgeConnectivity()
				+ "-edge-connected.";
		if (result.getEdgeConnectivity() == 1)
			s1 += "It can be disconnected by removing the edge in red. The edges is: ";
		else
			s1 += "It can be disconnected by removing the edges in red. The edges are: ";
		// fill in the rest of the information
		String edges = "";
		// Row and column 0 are skipped. Every ordered pair is scanned, so an edge marked at both
		// [i][j] and [j][i] is listed twice.
		for (int i = 1; i < cuts.length; i++)
			for (int j = 1; j < cuts.length; j++) {
				if (cuts[i][j] == 1)
					edges += " [" + panel.coloredGraph.getLabel(i) + "," + panel.coloredGraph.getLabel(j) + "],";
			}
		// Drops the trailing comma: " [1,2], [3,4]," ends as " [1,2], [3,4]."
		if (edges.length() > 0)
			s1 += edges.substring(0, edges.length() - 1) + ".";
		else
			s1 += "None.";
		panel.textArea.setText(s1);
		panel.graph = panel.coloredGraph;
		panel.refresh();
	}

}
