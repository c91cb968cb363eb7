package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks the input graph against a given pattern graph, such as a cycle,
 * using a subgraph matcher.
 */

public final class CycleCheckProperty extends GraphProperty {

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
	 * The pattern graph to match against.
	 */
	private Graph M;

	/**
	 * Instantiates a new CycleCheckProperty instance.
	 * @param G
	 * The pattern graph to match against.
	 */
	public CycleCheckProperty(Graph G) {
		// Only a reference to the pattern is stored. The same Graph object is passed to every
		// match.
		this.M = G;
	}

	/**
	 * Runs the subgraph matcher on the input graph and the pattern graph.
	 * @param G
	 * The input graph to be tested.
	 * @return
	 * Returns true unless the first entry of the mapping is 2.
	 */
	@Override
	public final boolean pass2(Graph G) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(this.getClass().getName(), "pass(" + G.getTitle()
					+ ")");

		m_result = new GraphData();
		SubgraphMatcher sm = new SubgraphMatcher(G, M, true);
		sm.run();
		int[] map = sm.getMapping();
		// Only a first mapping entry of exactly 2 fails. Any other value passes, including 0. No
		// info text is ever set, so getResult is always empty.
		if (map[0] != 2)
			return true;
		else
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
