package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks for the presence of an Independence number.
 * The independence number is the maximum size of the set
 * of vertices such that no vertex in the set is adjacent 
 * to another vertex in the set.
 */
public final class IndependenceNumberProperty extends GraphProperty {
	/**
	 * The max, min or exact independence number the graph must have to pass
	 * this test.
	 */
	private int m_number;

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
	 * Instantiates a new IndependenceNumberProperty instance. This property looks for the presence of 
	 * a specific independence number.
	 * @param b
	 * The independence number to look for.
	 * @param a
	 * An Object that is really a Comparison describing the type of comparison to do.
	 * Values can be LE, GE or EQ.
	 */
	public IndependenceNumberProperty(int b, Object a) {
		m_number = b;
		m_cmp = (Comparison) a;
	}

	/**
	 * Indicates whether of a graph has a independence number with the stated type of
	 * comparison of a specific value.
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

		m_result = new GraphData();

		IndependentSetsAlgorithm nn = new IndependentSetsAlgorithm(G);

		nn.run();
                
                boolean indicator = false;

		// aa stays null unless a set of exactly the maximum size is found in the loop below.
		List aa = null;

		int number = nn.getMaxSetSize();
		switch (m_cmp) {
		case LE:
			if (number <= m_number) {
			    indicator = true;
			}
			break;
		case GE:
			if (number >= m_number) {
			    indicator = true;
			}
			break;
		case EQ:
			if (number == m_number) {
			    indicator = true;
			}
			break;
		}

		if (indicator == true) {
                        List sets = nn.getResult();
                        String info = "Independence number is " + number + ".";
			info += " A maximum independent set is {";
			// Pick the first independent set of maximum size
			for (Iterator it = sets.iterator(); it.hasNext();) {
                                List element = (List) it.next();
				if (element.size() == number) {
					aa = element;
                                        break;
                                }
                        }
		
			
			G.setEdgeColorsOn(true);
			// Old halos are cleared before the chosen set is marked.
			G.deHalo();

			for (int i = 0; i < aa.size(); i++) {
				if (i > 0)
					info += ",";
				// This builds text like "{ 1, 4, 6}." with a comma before every element after the
				// first.
				info += " " + aa.get(i);
				G.halo((Integer) aa.get(i));
				// Every ordered pair in the set, including a vertex with itself, is passed to
				// setEdgeColor with color 5.
				for (int p = 0; p < aa.size(); p++)
					G.setEdgeColor(((Integer) aa.get(i)).intValue(),
							((Integer) aa.get(p)).intValue(), 5);
			}

			info += "}.";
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
