/*
 * Searches a graph for a Hamilton circuit and animates it on a TraversalDisplay. setGraph stops
 * any animation, drops the old circuit, disables the slow and fast controls and switches the work
 * state to 2; traversal, the hook supplied here, runs hamilton. hamilton builds a HamiltonCircuit,
 * observes it and starts its animation. Each notification to update then lists the labels found so
 * far and draws arrows between them.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Logger;

import javax.swing.JSplitPane;

public class HamiltonDisplay extends TraversalDisplay implements Runnable, Observer {

	private static Logger logger = Logger.getLogger(HamiltonDisplay.class.getName());
	
	private static final long serialVersionUID = 1L;

	protected HamiltonCircuit hamilton = null;
	protected boolean hamiltonPresent = false;
	
	/**
	 * Constructor.
	 */
	public HamiltonDisplay(GraphWindow gw, Image ws1, Image ws2, Color ec) {
		super(gw, ws1, ec, JSplitPane.VERTICAL_SPLIT);

		workThread = new Thread(this);
		workThread.setPriority(Thread.NORM_PRIORITY + 1);
		workThread.start();
		this.turnon();
	}
	
	/**
	 *    Finds a Hamilton circuit, if one exists, in the graph.
	 *
	 */
	protected void hamilton() {
		super.setCursor(Settings.getInstance().WORK_CURSOR);
		// stopAnimation is static, so whatever circuit animation is running is halted before the
		// new search.
		HamiltonCircuit.stopAnimation();
		textArea.setText("Looking for a Hamilton circuit in " + graph.getTitle() + ".");
		try {
			hamilton = new HamiltonCircuit(graph);
		} catch( Exception e ) {
			// The isolated-vertex error gets its own wording; every other error, including the
			// null-graph one, shows the exception's message.
			String message = e.getMessage();
			if( e != HamiltonCircuit.NULL_GRAPH_ERROR ) {
				message = e.getMessage();
			}
			if( e == HamiltonCircuit.ISOLATED_VERTEX_ERROR ) {
				message = "The graph is not connected -- it has one or more isolated vertices.";
			}
			textArea.setText(message);
		}
	
		// A failed construction leaves hamilton as it was; setGraph sets it to null first, so
		// after a new graph this branch runs only on success.
		if( hamilton != null ) {
			hamilton.addObserver(this);
			textArea.setText("Found it!");
			if( slow != null )
				slow.setEnabled(true);
			if( fast != null )
				fast.setEnabled(true);
			hamilton.startAnimation(new Panel());
		}
	
		super.setCursor(Settings.getInstance().NORMAL_CURSOR);
	}	// hamilton()

	/**
	 *    Override the superclass's killThreads().
	 */
	protected void killThreads() {
		// Only while running, as in TraversalDisplay: the stop is static.
		if (again)
			HamiltonCircuit.stopAnimation();
		again = false;
	}

	/**
	 *    Tells the display which graph it is to display.
	 *
	 */
	public void setGraph(Graph aGraph) {
		graph = aGraph;
		HamiltonCircuit.stopAnimation();
		hamilton = null;
		hamiltonPresent = false;
		if( slow != null )
			slow.setEnabled(false);
		if( fast != null )
			fast.setEnabled(false);
		this.switchState(2);
		refresh();
	
	}	// setGraph()

	/**
	 *    Calls <code>hamilton</code> to run a traversal of the graph.
	 *
	 */
	protected void traversal() {
		hamilton();
	}

	/**
	 *    Shows the circuit found so far and draws its arrows
	 *    whenever the traversal reports progress.
	 *
	 */
	public synchronized void update(Observable o, Object o1) {
		String message = "Hamilton Circuit: ";
		String[] labels = null;
		HamiltonCircuit hh = (HamiltonCircuit) o;
		// Notifications from any circuit other than the current one are ignored.
		if( hh != hamilton ) return;
		int i = 0;
	
		// Each label after the first adds an arrow from the previous vertex, with both labels
		// parsed as integers; e.g. labels {1,4,2} give the text 1 4 2 and arrows 1 to 4 and 4 to
		// 2.
		if( (labels = hh.getLabels()) != null ) {
			while( ( labels.length > i ) &&
					( labels[i] != null ) &&
					( labels[i] != "") ) {
				message = message+labels[i]+" ";
	
				if( i > 0 ) {
					offScreen.setColor(myColor.getColor(currentColor));
					graph.drawArrow(offScreen, graphDisplay.getMaxX(),
							graphDisplay.getMaxY(), Integer.parseInt(labels[i-1]),
							Integer.parseInt(labels[i]));
					graphDisplay.setImage(workspace);
					logger.fine("HamiltonDisplay.update: from " + labels[i-1] +
							" to " + labels[i]);
				}
				i++;
			}
			textArea.setText(message);
		}
	
		if( i == 1 ) {
			currentColor++;
		}
	}	// update()
}
