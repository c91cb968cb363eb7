package unnamed;

/**
 * Abstract base class for all graph properties. A graph property tests the
 * input graph for some structure and reports the result.
 */
public abstract class GraphProperty {

	/**
	 * Checks to see if the property exists in the input graph. Subclasses 
	 * implement this method to test a part of a graph.
	 * 
	 * @param G
	 *            The input graph.
	 * @return True if the property returns as being present in the input graph,
	 *         or false if the property is not present.
	 */
	public boolean pass2(Graph G) {
		// By default every graph fails. Subclasses override this with their own test.
		return false;
	}

	/**
	 * Returns the graph that was operated on by the subclass.
	 * 
	 * @return The graph passed into the pass2() method, or possibly a modified
	 *         version of that graph.
	 */
	public Graph getGraph() {
		// The default returns null. None of the property classes here override it.
		return null;
	}

	/**
	 * Returns some detailed text about the results of running the graph
	 * algorithm represented by the subclass.
	 * 
	 * @return Detailed text explaining why the output graph of running the
	 *         graph algorithm is the way it is.
	 */
	public GraphData getResult() {
		// The default returns null. The subclasses here return a GraphData that may have no info
		// set.
		return null;
	}
}
