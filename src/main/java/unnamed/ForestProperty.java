package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks to see if a graph is a forest of trees.
 * A graph is a forest if its connected components are trees.
 */

public final class ForestProperty extends GraphProperty {

	/**
	 * Stores the property to describe what was done, and (more importantly) a
	 * message to be displayed if the property was successful.
	 */
	private GraphData m_result = new GraphData();

	/**
	 * java.util.logging logger for logging messages.
	 */
	private Logger logger = Logger.getLogger(this.getClass().getName());

	/**
	 * Instantiates a new forestProperty instance. This property checks
	 * to see if a graph is a forest.
	 */
	public ForestProperty() {
		// Holds no parameters. Every instance behaves the same way.
		;
	}

	/**
	 * Checks to see if a graph is a forest.
	 * @param G
	 *            A reference to the graph being analyzed.
	 * @return
	 * True if the graph is a forest and false if not.
	 */
	@Override
	public final boolean pass2(Graph G) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(this.getClass().getName(), "pass(" + G.getTitle()
					+ ")");
		
		m_result = new GraphData();

		ForestLayout D = new ForestLayout(G);
		D.run();
		D.setRunning(true);
		
		Graph g = D.getGraph();
		// A null graph from ForestLayout is what marks the input as not a forest. In that case G's
		// locations are left as they were.
		if (g == null) {
			return false;
		}
                
      		String info = "The graph is a forest. ";
      		
      		m_result.setInfo(info);
      		// The forest layout's vertex locations are copied into the input graph.
      		G.setLc(D.getGraph().getLocation());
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
