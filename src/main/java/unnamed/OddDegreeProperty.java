package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks for the total number of vertices of odd degree. A count of one means
 * that a graph has only one vertex whose degree is odd. The total number of 
 * odd degree vertices can be <=, >=, or ==. A count of -1 means that a 
 * graph has an unspecified (but positive) number of vertices with an odd degree.
 */
public final class OddDegreeProperty extends GraphProperty {

	/**
	 * The total number of vertices of odd degree to compare against.
	 */
	private int m_odd;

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
	 * Instantiates a new OddDegreeProperty instance. This property looks for the total number
	 * of odd degree vertices.
	 * @param v
	 * The number of odd degree vertices.
	 * @param b
	 * The method of comparison. Specify Comparison.LE, Comparison.GE or Comparison.EQ.
	 */
	public OddDegreeProperty(int v, Object b) {
		m_odd = v;
		m_cmp = (Comparison) b;
	}

	/**
	 * Checks a graph for a specific number of vertices of odd degree.
	 * @param G
	 *            The input graph.
	 * @return
	 * True if the property exists in the input graph and false if it doesn't.
	 */
	@Override
	public final boolean pass2(Graph G) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(this.getClass().getName(), "pass(" + G.getTitle()
					+ ")");

        	m_result = new GraphData();
        	OddDegreeFinder df = new OddDegreeFinder(G);
        	df.run();
                int delta = df.getOddCount();
                // The message and halos below assume one array entry per odd vertex, so
                // array.length matches delta.
                Integer[] array = df.getOddVertices();
                if (delta > 1)
                {
                    // Example text: "Odd degree vertices for G1 are: 2, 5."
                    String info = "Odd degree vertices for " + G.getTitle() + " are: " +array[0];
                    for (int i = 1; i < array.length; i++)
                    {
                        info += ", " + array[i];
                    }
                    info += ".";
                    m_result.setInfo(info);
                }
                else if (delta == 1 )
                {
                    String info = "Odd degree vertex for " + G.getTitle() + " is vertex " +array[0] + ".";
                    m_result.setInfo(info);
                }
                else if (delta == 0)
                {
                    String info = G.getTitle() + " has no odd degree vertices.";
                    m_result.setInfo(info);
                }
                
                // Halos are applied to G whether or not the comparison below passes.
                G.deHalo();
                for (int i = 0; i < array.length; i++)    
                G.halo(array[i]);
                
                // -1 means "any positive count" and passes before m_cmp is checked. With delta 0
                // it falls through to the switch, where GE still passes because 0 >= -1, while LE
                // and EQ fail.
                if ((m_odd == -1) && (delta > 0))
                    return true;

                switch (m_cmp) {
                case LE:
                        if (delta <= m_odd) {
                            return true;
                        }
                        break;
                case GE:
                        if (delta >= m_odd) {
                            return true;
                        }
                        break;
                case EQ:
                        if (delta == m_odd) {
                            return true;
                        }
                        break;
                }
                // Info is cleared on failure, so the message built above only survives when the
                // test passes.
                m_result.setInfo(null);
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
