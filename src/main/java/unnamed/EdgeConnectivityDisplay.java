/*
 * Shows a graph and computes its edge connectivity on a background pool, driven by a worker thread
 * that polls a shared state flag. setGraph stores the new graph and sets state 2; the worker,
 * waking once a second, sees it, builds an EdgeConnectivity job with a progress dialog and an
 * EulerResultTask callback, and hands the job to the shared TaskExecutor pool. State 3 asks the
 * worker to redraw the canvas on the event thread, then drops back to 1 (idle). killThreads clears
 * again, which ends the worker loop after its current sleep.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Edge connectivity of the graph, and each edge color coded edge and cut edges
 * 
 */
public final class EdgeConnectivityDisplay extends BaseDisplay implements
		Runnable {

	private static Logger logger = Logger
			.getLogger("petersen.gui.container.EdgeConnectivityDisplay");
	private static final long serialVersionUID = 1L;
	/** start stop target for {@link run()} */
	protected volatile boolean again = true;
	VertexColorer coloredGraph;
	protected GraphCanvas graphDisplay; // upper display
	protected JPanel southPanel;
	/**
	 * Worker command: 1 idle, 2 compute connectivity for graph, 3 refresh on the event thread;
	 * written through switchState and read by run() each second.
	 */
	protected volatile int state = 1;
	JEditorPane textArea = new JEditorPane("text/html", "Text");

	protected JScrollPane scrollPane = new JScrollPane(textArea);
	/**
	 * The refresh is wrapped as a Runnable so run() can hand it to invokeAndWait.
	 */
	Runnable updateAComponent = new RefreshTask4(this);
	Cursor workCursor = new Cursor(Cursor.WAIT_CURSOR);
	Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	protected Thread workThread = null;

	static {
		Logger.getLogger(EdgeConnectivityDisplay.class.getName());
	}

	public EdgeConnectivityDisplay(GraphWindow tframe, Image toolIcon,
			Image offScreenImage, Color paintColor) {

		super(tframe, toolIcon, paintColor, VERTICAL_SPLIT);

		textArea.setFont(this.textFont);

		graphDisplay = new GraphCanvas(this);

		this.setTopComponent(graphDisplay);
		southPanel = new JPanel();
		southPanel.setLayout(new BorderLayout(1, 1));
		southPanel.add(scrollPane, BorderLayout.CENTER);
		this.setBottomComponent(southPanel);

		// The worker is started before setGraph, so the state 2 set there is picked up on its next
		// poll.
		this.workThread = new Thread(this);
		workThread.setPriority(Thread.NORM_PRIORITY + 1);
		workThread.start();

		this.setGraph(form2.graph1);

		turnon();
	}

	/**
	 * Respond to actions
	 * 
	 */
	public final void actionPerformed(ActionEvent e) {
	}

	@Override
	public final Graph getGraph() {
		return graph.replicate();
	}

	@Override
	public final int getMaxX() {
		return graphDisplay.getMaxX();
	}

	@Override
	public final int getMaxY() {
		return graphDisplay.getMaxY();
	}

	public final GraphCanvas getCanvas() {
		return graphDisplay;
	}

	public final JEditorPane getMainTextArea() {
		return textArea;
	}

	/**
	 * stop any thread and go on standby
	 * 
	 */
	@Override
	protected final void killThreads() {
		if (coloredGraph != null) {
			coloredGraph.killThreads();
		}
		again = false;
	}// killThreads

	@Override
	public final void receiveSignal(int message) {
		if (message == 1) // reset display
			form2.switchState(AppState.TIMED_DELAYED_REFRESH);
	}

	/**
	 * Refresh the display
	 * 
	 */
	@Override
	public final void refresh() {
		if (graphDisplay != null) { // can have a refresh even though no graph
			graphDisplay.setMax();
			graphDisplay.cls();
			if (graph != null) {
				graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay
						.getMaxY(), drawWidth, null);
			}
			graphDisplay.setImage(workspace);
		}
	}

	@Override
	public final void run() {
		again = true;
		// Polls state once per second, so a change made by switchState can wait up to that second
		// before it is acted on.
		while (again) { // set false by killThreads
			switch (state) {
			case 2:
				// Back to idle before the graph is read, so a setGraph() arriving meanwhile
				// still triggers its own computation.
				switchState(1);
				EdgeConnectivity algorithm = new EdgeConnectivity(graph);
				ProgressDialog pDialog = new ProgressDialog(this,
						"Edge Connectivity: ", "Note", 0, 10, algorithm);
				EulerResultTask euler = new EulerResultTask(this, pDialog,
						algorithm);
				algorithm.callback = euler;
				refresh();
				pDialog.start();
				// The computation runs on the pool, not on this thread, so the loop keeps polling;
				// euler receives the result as the algorithm's callback.
				TaskExecutor.getSharedPool().execute(algorithm );
				break;
		
			case 3:
				try {
					// Blocks this worker until the repaint has run on the event thread, so
					// switchState(1) below only follows a finished refresh; a failure is only
					// logged and the state still resets.
					SwingUtilities.invokeAndWait(this.updateAComponent);
				} catch (Exception exc) {
					logger
							.severe("EdgeConnectivityDisplay.run -- in invokeAndWait "
									+ exc.getMessage());
				}
				switchState(1);
				break;
			default:
				break; // waiting
			}// switch
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ie) {
			}
			;
		}// while every "time interval"
	}// run

	@Override
	public final void setBack(Color paintColor) {
		graphDisplay.setBackground(paintColor);
		refresh();
	}

	@Override
	public final void setGraph(Graph newGraph) {
		// The outgoing graph's threads, including its colorer threads, are stopped before it is
		// replaced.
		if (graph != null) {
			if (graph instanceof VertexColorer) {
				VertexColorer brush = (VertexColorer) graph;
				brush.killThreads();
			}
			graph.killThreads();
		}
		if (graphDisplay != null)
			graphDisplay.cls();
		graph = newGraph;
		if (textArea != null)
			textArea.setText("Finding edge connectivity");
		// Only requests the computation; the worker performs it, so this returns at once.
		switchState(2);
	}

	public final void snapShot() {
		throw new UnsupportedOperationException("Method not implemented in "
				+ this.getClass().getName());
	}

	public final synchronized void switchState(int stateIndex) {
		state = stateIndex;
	}

	@Override
	public final void turnon() {
		onOff = 1; // unlock
		graphDisplay.setRefreshIndicator(1);
		graphDisplay.turnon();
		if (graph != null) {
			graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay
					.getMaxY(), drawWidth, null);
		}
		graphDisplay.setImage(workspace);
	}
}
