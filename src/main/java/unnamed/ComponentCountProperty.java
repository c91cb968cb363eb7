package unnamed;

import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks for the presence of a specific number of connected components. The
 * number may be specified using >=, <= or =.
 */
public final class ComponentCountProperty extends GraphProperty {

	/**
	 * The number of connected components that the graph must have.
	 */
	private int m_where = 0;

	/**
	 * Comparison value that is EQ, LE or GE.
	 */
	private Comparison m_value = null;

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
	 * Instantiates a new ComponentCountProperty instance. This property looks
	 * for the presence of a specific number of connected components.
	 * 
	 * @param i
	 *            The number of components to look for.
	 * @param eq
	 *            The type of comparison to perform. Values can be LE, GE or EQ.
	 */
	public ComponentCountProperty(int i, Object eq) {
		m_where = i;
		// The cast throws ClassCastException if eq is not a Comparison. A null value gets through
		// here but makes the switch in pass2 throw NullPointerException.
		m_value = (Comparison) eq;
	}

	/**
	 * Determine whether the graph has the specified number of connected
	 * components.
	 * 
	 * @param G
	 *            A reference to the graph being analyzed.
	 * @return
	 * True if the graph as the given property or false if it doesn't.
	 */
	@Override
	public final boolean pass2(Graph G) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(this.getClass().getName(), "pass(" + G.getTitle()
					+ ")");

		boolean indicator = false;
		// Replaced on every call so that a failing test leaves empty info, not the previous
		// graph's message.
		m_result = new GraphData();
		ConnectedComponentsFinder f = new ConnectedComponentsFinder(G);

		f.run();

		int num_comps = f.getComponentCount().intValue();
		switch (m_value) {
		case LE:
			if (num_comps <= m_where) {
				indicator = true;
			}
			break;
		case GE:
			if (num_comps >= m_where) {
				indicator = true;
			}
			break;
		case EQ:
			if (num_comps == m_where) {
				indicator = true;
			}
			break;
		}

		if (indicator == true) {
			Vector components = f.getComponents();

			String info = "There are " + num_comps + " connected components: ";

			// Singular wording for exactly one component.
			if (num_comps == 1) {
				info = "There is one connected component: ";
			}

			// Each inner Vector prints through toString. For example, "There are 2 connected
			// components:  [1, 2] [3]." has a double space after the colon.
			for (Iterator it = components.iterator(); it.hasNext();)
				info += " " + ((Vector) it.next()).toString();

			m_result.setInfo(info + ".");

			// The component layout is only computed when the test passes. It overwrites G's vertex
			// locations when the layout accepts the graph.
			ComponentLayout clayout = new ComponentLayout(G);
			clayout.run();
			if (clayout.getGraph() != null)
				G.setLc(clayout.getGraph().getLocation());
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
