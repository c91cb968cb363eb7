package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks to see if the graph has a Hamilton circuit and displays it if one exists.
 */
public final class HamiltonianProperty extends GraphProperty {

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
	 * Instantiates a new hamiltonianProperty instance. This property looks for
	 * a Hamilton circuit.
	 */
	public HamiltonianProperty() {
		;
	}

	/**
	 * Indicates whether of a graph is Hamiltonian, and if it is displays
	 * a Hamilton circuit from which the property was deduced.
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

		logger.info("Graph is " + G.getTitle());

		m_result = new GraphData();

		try {
			HamiltonCircuit H = new HamiltonCircuit(G);

			// Only a status of 0 counts as a Hamilton circuit. Any other status fails without
			// storing text.
			if (H.getStatus() != 0)
				return false;
			else {
				String info = " The graph has a Hamilton circuit: "
						+ H.getCircuitText();

				m_result.setInfo(info);
				return true;
			}
		}

		catch (Exception ex) {
			// The exception message goes to standard output, not to the logger, and the property
			// fails.
			System.out.println(ex.getMessage());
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
