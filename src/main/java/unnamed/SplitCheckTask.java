/*
 * Finishes a split-graph check once SplitGraphAlgorithm has a verdict; SplitGraphDisplay installs
 * it as the worker's callback. It closes the progress dialog and then handles three outcomes. A
 * null result shows the algorithm's message, and false reports that the graph is not split. True
 * records split, enables Morph and builds a colored, rearranged copy that becomes the display's
 * graph2.
 */
package unnamed;

import java.awt.Shape;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

final class SplitCheckTask implements Runnable {

	private SplitGraphDisplay display;

	SplitCheckTask(SplitGraphDisplay display, ProgressDialog d, SplitGraphAlgorithm w) {
		this.display = display;
		this.splitCheck = d;
		this.checker = w;
	}

	private final ProgressDialog splitCheck;
	private final SplitGraphAlgorithm checker;

	/**
	 * Once the checking algorithm has finished, this takes over. Stop and close
	 * the ProgressDialog Set title, colors etc. of graphs
	 */
	@Override
	public final void run() {
		splitCheck.stopAndClose();
		// getResult is a Boolean with three outcomes; in both non-split branches the start button
		// is disabled so no morph can begin.
		if (checker.getResult() == null) {
			display.textArea.setText(checker.getMessage());
			display.startButton.setText("Start");
			display.startButton.setEnabled(false);
			return;
		} else if (checker.getResult() == false) {
			display.getTextArea()
					.setText(new StringBuilder(String.valueOf(display.graph.getTitle())).append(" is not a split graph.").toString());
			display.split = false;
			display.startButton.setText("Start");
			display.startButton.setEnabled(false);
			display.setCursor(display.normalCursor);
			return;
		}
		List clique = checker.getClique();
		List independant = checker.getIndependent();
		display.getTextArea().setText(new StringBuilder(String.valueOf(display.graph.getTitle())).append(" is a split graph.").toString());
		display.split = true;
		display.startButton.setText("Morph");
		display.startButton.setEnabled(true);
		display.setCursor(display.normalCursor);
		// Display the result
		VertexColorer c2 = null;
		try {
			c2 = GraphFactory.getGraphVertexColored(display.graph);
		} catch (Exception exc) {
			SplitGraphDisplay.logger.log(Level.SEVERE, "Failed to create colored graph", exc);
		}
		Integer i, j;
		// Clique vertices get color 3 on the colored copy, and every edge between two clique
		// members gets color 3 on the original graph; independent vertices get color 1.
		for (Iterator itClique = clique.iterator(); itClique.hasNext();) {
			i = (Integer) itClique.next();
			c2.setVertexColor(i, 3);
			for (Iterator it2 = clique.iterator(); it2.hasNext();) {
				j = (Integer) it2.next();
				if (i != j) { // no loops
					display.graph.setEdgeColor(i, j, 3);
				}
			}
		}
		for (Iterator itInd = independant.iterator(); itInd.hasNext();) {
			c2.setVertexColor((Integer) itInd.next(), 1);
		}
		Graph split = null;
		try {
			// The map sends vertex k of the complete split layout to an original vertex, listing
			// clique members first and then independent ones. For example, clique [4, 2] and
			// independent [1, 3] give 1 to 4, 2 to 2, 3 to 1 and 4 to 3. The copy loops below need
			// the two lists together to cover all split.getNum() vertices.
			split = GraphFactory.getGraph(display.graph.getNum(), clique.size(), GraphType.COMPLETE_SPLIT);
			Map map = new HashMap(); // from split graph to original
			int itr = 1;
			for (int vertex = 0; vertex < clique.size(); vertex++) {
				i = (Integer) clique.get(vertex);
				map.put(itr, i);
				itr++;
			}
			for (int vertex = 0; vertex < independant.size(); vertex++) {
				i = (Integer) independant.get(vertex);
				map.put(itr, i);
				itr++;
			}
			for (int vertex = 1; vertex <= split.getNum(); vertex++) {
				double[] lc = split.getLc(vertex);
				c2.setLc((Integer) map.get(vertex), lc[1], lc[2]);
			}
			for (int to = 1; to <= split.getNum(); to++) {
				for (int from = 1; from <= split.getNum(); from++) {
					Shape adjShape = split.getAdjShape(to, from);
					c2.setAdjShape((Integer) map.get(to), (Integer) map.get(from), adjShape);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		display.setGraph2(c2);
		display.setCursor(display.normalCursor);
		display.refresh();
	}
}
