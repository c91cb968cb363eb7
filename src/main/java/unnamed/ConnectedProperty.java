package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks to see if a graph is connected. In english, this means that the graph consists of
 * a single connected component. A graph is <b>not</b> connected if it consists of more
 * than one connected component.
 */
public final class ConnectedProperty extends GraphProperty {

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
	 * Instantiates a new ConnectProperty instance. This property checks
	 * to see if a graph is connected.
	 */
	public ConnectedProperty() {
		// Holds no parameters. Every instance behaves the same way.
		;
	}

	/**
	 * Checks to see if a graph is connected. In english, this means that the 
	 * graph consists of a single connected component. A graph is <b>not</b> 
	 * connected if it consists of more than one connected component.
	 * @param G
	 *            A reference to the graph being analyzed.
	 * @return
	 * True if the graph is connected, and false if the graph is not connected.
	 */
	@Override
	public final boolean pass2(Graph G) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(this.getClass().getName(), "pass(" + G.getTitle()
					+ ")");

		// Reset before testing, so a disconnected graph leaves an empty GraphData rather than the
		// last message.
		m_result = new GraphData();
		// The test uses Graph.isConnected directly, not ConnectedComponentsFinder.
		if (G.isConnected()) {
			m_result.setInfo("The graph is connected. ");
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
