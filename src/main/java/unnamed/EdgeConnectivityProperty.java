package unnamed;

import java.util.logging.Logger;

/**
 * Checks for the presence of a specific edge connectivity. Given a graph G,
 * disconnect it by deleting edges. If G becomes disconnected, then a set of
 * edges whose removal results in a disconnected G is called an edge cut set.
 * The edge connectivity is the minimum cardinality of all edge cut sets of G.
 * The input value specifies an exact connectivity.
 */
public final class EdgeConnectivityProperty extends GraphProperty {
	/**
	 * Stores the property to describe what was done, and (more importantly) a
	 * message to be displayed if the property was successful.
	 */
	private GraphData m_result = new GraphData();

	/**
	 * The edge connectivity that the graph must have.
	 */
	private int m_connectivity;

	/**
	 * Instantiates a new EdgeConnectivityProperty instance. This property 
	 * looks for the presence of a specific edge connectivity.  
	 * @param n
	 * The edge connectivity to look for.
	 */
	public EdgeConnectivityProperty(int n) {
		Logger.getLogger(this.getClass().getName());
		m_connectivity = n;
	}

	/**
	 * Checks whether a connected graph has the given edge connectivity, the
	 * minimum cardinality of all edge cut sets.
	 * @param G
	 * The input graph.
	 */
	@Override
	public final boolean pass2(Graph G) {

		// This return comes before m_result is replaced, so getResult still holds whatever the
		// previous call stored.
		if (!G.isConnected())
			return false;

		m_result = new GraphData();
		EdgeConnectivity ec = new EdgeConnectivity(G);
		ec.run();

		int num_components = ec.getEdgeConnectivity();

		if (num_components == m_connectivity) {
			String info = "Edge Connectivity " + num_components + ". ";
			info += "A minimal edge cut set is: {";

			int[][] array = ec.getCutEdges();

			G.setEdgeColorsOn(true);
			for (int i = 1; i < array.length; i++) {
				// Starting j at i scans only the upper triangle, so each undirected cut edge is
				// listed once.
				for (int j = i; j < array[i].length; j++) {
					if (array[i][j] > 0) {
						info += " (" + i + "," + j + "), ";

						// Color code 5 is the same value GirthProperty and
						// IndependenceNumberProperty use for their highlights.
						G.setEdgeColor(i, j, 5);
					}
				}
			}

			// This cuts off the trailing ", ". For example, "{ (1,2),  (2,3), " becomes "{ (1,2),
			// (2,3)", and then "}." is appended.
			int lastComma = info.lastIndexOf(',');
			if (lastComma >= 0)
				info = info.substring(0, lastComma);
			info += "}.";
			m_result.setInfo(info);
			return true;
		}

		return false;
	}

	/**
	 * Gets the text to display as a result of this Property.
	 * @return
	 * A GraphData object that can be empty but may have text to display.
	 */
	@Override
	public final GraphData getResult() {
		return m_result;
	}
}
