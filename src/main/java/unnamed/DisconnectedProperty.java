package unnamed;

import java.util.logging.Logger;

/**
 * Checks to see if a graph is disconnected. In english, this means that the graph consists of
 * more than one connected component. A graph is <b>not</b> disconnected if it consists of
 * a single connected component.
 */
public final class DisconnectedProperty extends GraphProperty {

	/**
	 * Stores the property to describe what was done, and (more importantly) a
	 * message to be displayed if the property was successful.
	 */
	private GraphData m_result = new GraphData();

	/**
	 * Instantiates a new DisconnectProperty instance. This property checks
	 * to see if a graph is disconnected.
	 */
	public DisconnectedProperty() {
		Logger.getLogger(this.getClass().getName());
	}

	/**
	 * Checks to see if a graph is disconnected. In english, this means that the 
	 * graph consists of more than one connected component.
	 * @param G
	 *            A reference to the graph being analyzed.
	 * @return
	 * True if the graph is disconnected, and false if the graph is not disconnected.
	 */
	@Override
	public final boolean pass2(Graph G) {

		// A connected graph fails here, and getResult keeps whatever text it already held.
		if (G.isConnected())
			return false;

		// m_result is never replaced in this class, so the same GraphData gets this text again on
		// each disconnected graph.
		m_result.setInfo("The graph is not connected. ");
		// The component layout overwrites G's vertex locations only when the graph is
		// disconnected.
		ComponentLayout clayout = new ComponentLayout(G);
		clayout.run();
		if (clayout.getGraph() != null)
			G.setLc(clayout.getGraph().getLocation());
		return true;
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
