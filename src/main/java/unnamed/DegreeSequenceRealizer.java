package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DegreeSequenceRealizer extends Algorithm {
	
	private static final Logger logger = Logger.getLogger(DegreeSequenceRealizer.class.getName());

	private ArrayList sequences;
	private ArrayList degreeSequence;
	private Random random;

	public DegreeSequenceRealizer(List anInputSequence) {
		super(new Graph());

		random = new Random();
		sequences = new ArrayList();
		degreeSequence = new ArrayList(anInputSequence);

		// Sort the sequence in descending order.
		Collections.sort(degreeSequence);
		Collections.reverse(degreeSequence);

		// sequences[0] is the input; each later entry is one reduction step.
		sequences.add(degreeSequence);
	}

	private void buildRealization(Graph g, ArrayList degreeSequence) {
		// The new vertex needs this many neighbours, taken from the following entries.
		int size = (Integer) degreeSequence.get(0);

		// create a new vertex and mark the last one's index
		g.addVertex(random.nextInt(190), random.nextInt(190), 0, 0);
		int to = g.getNum();
		ArrayList mdegs = new ArrayList();
		for (int i = 1; i <= size; i++) {
			// Each target is one less, because that is the degree the neighbour had before this
			// vertex existed.
			mdegs.add(((Integer) degreeSequence.get(i)).intValue() - 1);
		}

		// connect dots to the new vertex that have corresponding degrees
		for (int i = 1; i < g.getNum(); i++) {
			int deg = g.getDegree(i);
			int c = -1;
			for (int d = 0; d < mdegs.size(); d++) {
				int deg2 = ((Integer) mdegs.get(d)).intValue();
				if (deg == deg2) {
					g.setAdjacency(to, i);
					c = d;
					break;
				}
			}

			if (c >= 0) {
				mdegs.remove(c);
			}
		}
	}

	@Override
	public final void execute2() {
		// Entering the method.
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "execute()");
		}

		// Set the max value of the progressbar in parts.
		ArrayList s = (ArrayList) sequences.get(0);
		// First phase: progress up to twice the input length.
		setMax(2 * s.size());

		// Find a sequence list that can be built.
		boolean ended = false;
		int count = 1;
		while (!ended) {
			// Check if the sequence consists of zeros (no more isolated vertices).
			if (((Integer) s.get(0)).intValue() == 0) {
				ended = true;
				break;
			}

			// Update the progress bar.
			setCurrentIteration(count++);
			setProgressString("Checking if sequence is graphic ");

			Integer max = (Integer) s.get(0);
			boolean broken = false;

			// Remove neighbors of the degree-max vertex.
			ArrayList t = new ArrayList();
			for (int i = 1; i <= max.intValue(); i++) {
				// Check if the next number is already zero.
				if (i == s.size() || ((Integer) s.get(i)).intValue() <= 0) {
					broken = true;
					break;
				}

				// Add reduced sequence to the list.
				int next = ((Integer) s.get(i)).intValue() - 1;
				// Example: [3,3,2,2,2] becomes [2,2,1,1], then [1,1,0], then [0,0].
				t.add(next);
			}

			// Stop the loop if the sequence is not graphic.
			if (broken) {
				this.setMessage("The sequence is not graphic");
				break;
			}

			// Copy the remaining degrees.
			for (int i = max.intValue() + 1; i < s.size(); i++) {
				t.add((Integer) s.get(i));
			}

			// Sort the list in descending order.
			Collections.sort(t);
			Collections.reverse(t);

			// Add the reduced list to the sequences.
			s = t;
			sequences.add(s);
		}

		// Check if the sequence is graphic (valid).
		if (!ended) {
			graph = null;
			return;
		}

		int num = sequences.size() - 1;
		// The all-zero sequence: the realization starts as that many isolated vertices.
		ArrayList lastRealization = (ArrayList) sequences.get(num);
		try {
			graph = GraphFactory.getGraph(lastRealization.size());
		} catch (Exception e) {
			e.printStackTrace();
		}

		setMax(num);

		// Create a new graph from the lowest sequence to highest.
		for (int i = num; i > 0; i--) {

			// Update the progress bar.
			setCurrentIteration(num - i);
			setProgressString("Constructing realization ");

			// Build a realization for a list of degrees
			ArrayList seq = (ArrayList) sequences.get(i - 1);
			buildRealization(graph, seq);
		}

		CircularLayout ac = new CircularLayout(graph);
		ac.execute2();
		ac.setRunning(true);
		graph = ac.getGraph();
	}

	@Override
	public final synchronized Graph getGraph() {
		if (isRunning()) {
			return graph;
		}

		return null;
	}

}
