package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks for the presence of a regular graph, meaning one in which
 * all vertices have the same degree. A graph is r-regular if it is regular
 * and that degree is r.  The degree r can be <=, >= or == to a specific
 * value.
 */
public final class RegularProperty extends GraphProperty {

	/**
	 * The max, min or exact regular value.
	 */
	private int m_regular;

	/**
	 * Comparison value that is EQ, LE or GE.
	 */
	private Comparison m_cmp;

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
	 * Instantiates a new RegularProperty instance. This property looks for the presence of 
	 * a regular graph, meaning one in which all vertices have the same degree.
	 * @param r
	 * An int used as a value to compare graphs to in order to test for the 
	 * presence of the property.
	 * @param b
	 * An Object that is really a Comparison describing the type of comparison to do.
	 * Values can be LE, GE or EQ.
	 */
	public RegularProperty(int r, Object b) {
		m_regular = r;
		m_cmp = (Comparison) b;
	}

	/**
	 * Checks for the presence of the defined parameters of this RegularProperty.
	 * @param G
	 *            The input graph.
	 * @return
	 * True if the input graph has the property and false if not.
	 */
	@Override
	public final boolean pass2(Graph G) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(this.getClass().getName(), "pass(" + G.getTitle()
					+ ")");

		m_result = new GraphData();
		RegularityChecker rc = new RegularityChecker(G);
		rc.run();

		// A graph that is not regular fails whatever m_cmp is.
		if (rc.isRegular()) {
			int rdegree = rc.getRegularDegree();

			String info = "The graph " + G.getTitle() + " is regular of degree "
					+ rdegree + ".";
			// Info is set before the comparison, so a 3-regular graph tested with EQ 2 returns
			// false but still reports "regular of degree 3."
			m_result.setInfo(info);

			boolean returnIndicator = false;

			// The comparison reads graph degree against bound, so LE 3 accepts degrees 0 to 3.
			switch (m_cmp) {
			case LE:
				returnIndicator = (rdegree <= m_regular);
				break;
			case GE:
				returnIndicator = (rdegree >= m_regular);
				break;
			case EQ:
				returnIndicator = (rdegree == m_regular);
				break;
			}

			return returnIndicator;
		}

		// The info text is kept even though the property fails.
		String info = "The graph " + G.getTitle() + " is not regular .";
		m_result.setInfo(info);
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
