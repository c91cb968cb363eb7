package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks for the presence of a specific girth value. Girth is the cardinality 
 * of the smallest cycle in a graph (if one exists).  The size can be <=, >= or ==.
 */
public final class GirthProperty extends GraphProperty {
	/**
	 * The max, min or exact girth value that a graph must have to pass this test.
	 */
	private int m_girth;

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
	 * Instantiates a new GirthProperty instance. This property looks for a specific girth value.
	 * Girth is the size of the smaller cycle. The size can be <=, >= or ==. A graph's girth is the
	 * cardinality of its shortest cycle.
	 * @param v
	 * The size of the cycle.
	 * @param b
	 * The method of comparison. Specify Comparison.LE, Comparison.GE or Comparison.EQ
	 */
	public GirthProperty(int v, Object b) {
		m_girth = v;
		m_cmp = (Comparison) b;
	}

	/**
	 * Checks the input graph for the given girth property.
	 * @param G
	 * The input graph.
	 */
	@Override
	public final boolean pass2(Graph G) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(this.getClass().getName(), "pass(" + G.getTitle()
					+ ")");

		m_result = new GraphData();

		CircuitAlgorithm ex = new CircuitAlgorithm(G);
		ex.run();
                
                boolean indicator = false;

		// A circuit size of 0 means there is no cycle. Mapping it to MAX_VALUE makes GE pass for
		// any bound, while LE and EQ fail unless m_girth is MAX_VALUE too.
		int girth = ex.getCircuitSize();
		// A graph without cycles has infinite girth
		if (girth == 0)
		    girth = Integer.MAX_VALUE;
		switch (m_cmp) {
		case LE:
			if (girth <= m_girth) {
			    indicator = true;
			}
			break;
		case GE:
			if (girth >= m_girth) {
			    indicator = true;
			}
			break;
		case EQ:
			if (girth == m_girth) {
			    indicator = true;
			}
			break;
		}

		if (indicator == true) {
                        String info;
			if (girth != Integer.MAX_VALUE){
    			// The cycle's vertices are in array[1..length-1]. Index 0 is not read.
    			int[] array = ex.getCircuit();
			info = "Girth is " + girth + ".";

			info += " A cycle of minimum length is {" + array[1];

			G.setEdgeColorsOn(true);
			// Old halos are cleared so that only this cycle's coloring stands out.
			G.deHalo();

			// Consecutive vertices are joined. For example, array {_, 1, 2, 3} colors (1,2) and
			// (2,3) and writes "{1, 2, 3}".
			for (int i = 2; i < array.length; i++) {
				info += ", " + array[i];
				G.setEdgeColor(array[i - 1], array[i], 5);
			}

			// This closes the cycle from the last vertex back to the first, (3,1) in that example.
			G.setEdgeColor(array[array.length - 1], array[1], 5);

			info += "}.";
			}
                        else
                            info = "Graph has no cycles so its girth is infinite.";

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
