/*
 * Searches graph2 for a subgraph isomorphic to graph. mainLogic rejects the case where graph has
 * more vertices than graph2 and keeps Morph disabled. Otherwise it hands a SubgraphMatcher to
 * runProcess, with an IsomorphismUpdater to receive the result.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;

/**
 * 
 * A GraphDisplay which looks for a subgraph of the second graph
 * isomorphic to the first graph.
 * 
 */

public final class SubgraphDisplay extends IsoDisplay {

	private static final long serialVersionUID = 1L;

	// ordinary constructor
	public SubgraphDisplay(GraphWindow form, Image off, Image workspace, Color textColor) {
		super(form, off, workspace, textColor);
		startButton.setText("Morph");
		// Morph starts disabled, and mainLogic leaves it disabled when the search cannot run.
		startButton.setEnabled(false);
	}

	@Override
	protected final void mainLogic() {
		setCursor(workCursor);
		getTextArea().setText(new StringBuilder("Looking for a subgraph isomorphic to ").append(graph.getTitle())
				.append(" in ").append(getGraph2().getTitle()).append(".").toString());
		// A graph with more vertices cannot fit inside graph2, so no search is started.
		if (graph.getNum() > getGraph2().getNum()) {
			getTextArea().setText(new StringBuilder(String.valueOf(graph.getTitle())).append(" cannot be a subgraph of ")
					.append(getGraph2().getTitle()).append(" since it has more vertices than ")
					.append(getGraph2().getTitle()).append(".").toString());
			startButton.setText("Morph");
			startButton.setEnabled(false);
			setCursor(normalCursor);
			return;
		}
		SubgraphMatcher worker = new SubgraphMatcher(getGraph2(), graph);
		Runnable task = new IsomorphismUpdater(this, worker);
		super.runProcess(worker, "Finding Subgraph", task);
	}
}
