package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks to see if the graph has a Euler circuit and displays it if one exists.
 */
public final class EulerianProperty extends GraphProperty {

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
	 * Instantiates a new EulerianProperty instance. This property looks for
	 * an Euler circuit.
	 */
	public EulerianProperty() {
		;
	}

	/**
	 * Indicates whether a graph is Eulerian, and if it is displays
	 * an Euler circuit from which the property was deduced.
	 * @param G
	 * The input graph to be tested.
	 * @return
	 * Returns true if the property exists and false if it doesn't.
	 */
	@Override
	public final boolean pass2(Graph G) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(this.getClass().getName(), "pass(" + G.getTitle()
					+ ")");

		// Logged at INFO on every call, unlike the FINEST entry trace above.
		logger.info("Graph is " + G.getTitle());

		m_result = new GraphData();

		try {
			EulerPathFinder E = new EulerPathFinder(G);

			// Zero odd-degree vertices is taken as the sign that an Euler circuit exists. Any
			// other count fails, and no text is stored.
			if (E.getOddVertexCount() != 0)
				return false;
			else {
				String info = " The graph has an Euler circuit: "
						+ E.getPathText();

				m_result.setInfo(info);
				return true;
			}
		} catch (Exception ex) {
			// Any exception from EulerPathFinder counts as failure and leaves the result empty.
			return false;
		}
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
