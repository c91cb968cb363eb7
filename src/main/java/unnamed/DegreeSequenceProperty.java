package unnamed;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks for the presence of a specific degree sequence. The graph's degree
 * sequence must match the given list of degrees element by element.
 */
public final class DegreeSequenceProperty extends GraphProperty {
	/**
	 * Stores the property to describe what was done, and (more importantly) a
	 * message to be displayed if the property was successful.
	 */
	private GraphData m_result = new GraphData();

	/**
	 * The degree sequence that the input graph must have.
	 */
	private ArrayList m_degreesequence;

	/**
	 * java.util.logging logger for logging messages.
	 */
	private Logger logger = Logger.getLogger(this.getClass().getName());

	/**
	 * Instantiates a new DegreeSequenceProperty instance. This property looks for
	 * a specific degree sequence.
	 * @param o
	 * An object that is real ArrayList cast into an Object. The ArrayList
	 * has Integers in it that are specify degrees of vertices.
	 */
	public DegreeSequenceProperty(Object o) {
		// The list must hold Integers. Any other element type makes pass2 throw
		// ClassCastException.
		m_degreesequence = (ArrayList) o;
	}

	/**
	 * Checks whether a graph has the specific degree sequence.
	 * @param G
	 * The input graph.
	 * @return
	 * True if the degree sequences match and false if not.
	 */
	@Override
	public final boolean pass2(Graph G) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(this.getClass().getName(), "pass(" + G.getTitle()
					+ ")");

		m_result = new GraphData();
		int[] degree = G.getDegreeSequence();

		// Checking the length first keeps the index loop below in bounds for both sequences.
		if (degree.length != m_degreesequence.size())
			return false;

		// Degrees are compared position by position in the order getDegreeSequence returns them,
		// so [2, 1, 1] and [1, 1, 2] do not match.
		for (int i = 0; i < degree.length; i++) {
			if (degree[i] != ((Integer) m_degreesequence.get(i)).intValue())
				return false;
		}

        // Display a text description of the property.
        String info = "The graph " + G.getTitle() + " has degree sequence " + m_degreesequence + ".";
        // The list prints through ArrayList.toString, e.g. "has degree sequence [2, 2, 2]."
        m_result.setInfo(info);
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
