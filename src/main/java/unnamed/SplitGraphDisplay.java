/*
 * Checks whether a graph splits into a clique and an independent set, and morphs it into that
 * layout. mainLogic runs SplitGraphAlgorithm on the shared pool with a progress dialog, using
 * SplitCheckTask as its callback. That task sets split and installs the rearranged colored copy as
 * graph2. actionPerformed acts on the button commands, and homotopy animates from graph to graph2.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * 
 * A class to present a display to show split graphs
 * 
 * A graph is called a <i>split graph</i> if it consists of a clique
 * and an independent set.
 *
 */

public class SplitGraphDisplay extends IsoDisplay {

	static final Logger logger = Logger.getLogger(SplitGraphDisplay.class.getName());
	
	private static final long serialVersionUID = 1L;
	
	boolean split = false;

	List independent = new ArrayList();
	List clique = new ArrayList();
	List undecided = new ArrayList();

	// ordinary constructor
	public SplitGraphDisplay(GraphWindow form, Image off, Image work, Color color) {
		super(form, off, work, color);
		setGraph(form.graph1);
	}

	@Override
	protected void mainLogic() {
		// Start is disabled while the check runs; SplitCheckTask relabels and re-enables the
		// button when the verdict arrives.
		setCursor(workCursor);
		getTextArea().setText(
				new StringBuilder("Checking if the graph ").append(graph.getTitle()).append(" is a split graph.")
						.toString());
		startButton.setText("Start");
		startButton.setEnabled(false);
		SplitGraphAlgorithm worker = new SplitGraphAlgorithm(graph);
		ProgressDialog splitCheck = new ProgressDialog(this, "Check if split graph: ", "Note",
				0, 10, worker);
		Runnable task = new SplitCheckTask(this, splitCheck, worker);
		// The callback is set before execute so the worker holds it from the start of its run.
		worker.callback = task;
		refresh();
		splitCheck.start();
		TaskExecutor.getSharedPool().execute(worker);
	}

	@Override
	public void setGraph2(Graph newGraph) {
		super.setGraph2(newGraph);
	}

	@Override
	public void setGraph(Graph newGraph) {
		super.setGraph(newGraph);
		// newGraph must be non-null; graph2 starts as a replica so both panes show the same graph
		// until a check completes.
		setGraph2(newGraph.replicate());
		refresh();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String choice = e.getActionCommand();
		if ("Start".equals(choice) && (graph == null)) {
			textArea.setText("Choose a graph.");
		}
		if ("Redo".equals(choice)) {
			refresh();
			startButton.setText("Morph");
		}
		if ("Morph".equals(choice)) {
			if (split) {
				switchState(3);
			} else {
				startButton.setText("Start");
				startButton.setEnabled(false);
				textArea.setText("Not a split graph");
			}
		}
		// Halt replaces the worker thread with a new one on this display, in idle state 1.
		if ("Halt!".equals(choice)) {
			again = false;
			graph.killThreads();
			if (workThread != null) {
				workThread = null;
				textArea.setText("Search abandoned");
				setCursor(normalCursor);
				switchState(1);
				workThread = new Thread(this);
				workThread.setPriority(Thread.NORM_PRIORITY + 1);
				workThread.start();
				turnon();
			}
		}
	}

	@Override
	protected void homotopy() {
		HomotopyRenderer morph = new HomotopyRenderer(graph, graph2, 80);
		morph.setCanvas(graphDisplay);
		morph.setGraphics(offScreen);
		morph.setImage(workspace);
		morph.run();
	}
}
