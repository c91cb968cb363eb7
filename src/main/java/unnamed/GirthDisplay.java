package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Canvas on top and text below. A background thread polls state once a second and starts a girth
 * search when asked.
 */
public class GirthDisplay extends BaseDisplay implements ProgressReporter,
		Runnable {
	private static final long serialVersionUID = 1L;

	// Registers the display's loggers.
	static {
		// getLogger only creates or looks up the loggers; the returned references are not kept.
		Logger.getLogger("petersen.gui.containers.GirthDisplay");
		Logger.getLogger(GirthDisplay.class.getName());
	}

	protected volatile boolean again = true;

	protected GraphCanvas graphDisplay;
	private boolean refreshRequest;

	protected JPanel southPanel;

	/**
	 * 1 is idle, 2 starts a girth search, and 3 refreshes the canvas on the event thread.
	 */
	protected int state = 1;

	JEditorPane textArea = new JEditorPane("text/html", "Text");
	protected JScrollPane scrollPane = new JScrollPane(textArea);

	Runnable updateAComponent = new RefreshTask5(this);

	Cursor workCursor = new Cursor(Cursor.WAIT_CURSOR);
	Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);

	protected Thread workThread = null;
	/**
	 * Volatile so the work thread sees cancel() from other threads. It is reset when a search
	 * starts.
	 */
	private volatile boolean cancelled;
	private int currentIteration;
	private int max;
	private String progressString;

	/**
	 * Constructor.
	 */
	public GirthDisplay(GraphWindow gw, Image ws1, Image ws2, Color ec) {
		super(gw, ws1, ec, JSplitPane.VERTICAL_SPLIT);
		textArea.setFont(textFont);
		graphDisplay = new GraphCanvas(this);
		setTopComponent(graphDisplay);
		southPanel = new JPanel();
		southPanel.setLayout(new BorderLayout(1, 1));
		southPanel.add(scrollPane, BorderLayout.CENTER);
		setBottomComponent(southPanel);
		// The thread must exist before setGraph below switches to state 2, or that request would
		// never run.
		workThread = new Thread(this);
		// Priority 6 is one above Thread.NORM_PRIORITY.
		workThread.setPriority(Thread.NORM_PRIORITY + 1);
		workThread.start();
		// The call made from the superclass constructor ran before the field initializers. Those
		// reset state to 1, and textArea was null then, so the request is repeated here.
		this.setGraph(form2.graph1);
		turnon();
	}

	/**
	 * Returns a duplicate of the graph currently displayed.
	 */
	public Graph getGraph() {
		return graph.replicate();
	}

	public int getMaxX() {
		return (graphDisplay).getMaxX();
	}

	public int getMaxY() {
		return (graphDisplay).getMaxY();
	}

	/**
	 * Returns the canvas.
	 */
	public GraphCanvas getCanvas() {
		return graphDisplay;
	}

	/**
	 * Returns the main text area.
	 */
	public JEditorPane getMainTextArea() {
		return textArea;
	}

	/**
	 *     Override the superclass's killThreads().
	 */
	protected void killThreads() {
		if (graph != null)
			graph.killThreads();
		// Ends the work loop after its current sleep, so the thread may linger up to a second.
		again = false;
	}

	/**
	 * Handles signals; signal 1 asks the window for a delayed refresh.
	 *
	 */
	public void receiveSignal(int whatMessage) {
		if (whatMessage == 1) {
			form2.switchState(AppState.TIMED_DELAYED_REFRESH);
		}
	}

	/**
	 * Redraws the graph on the canvas.
	 *
	 */
	public void refresh() {
		if (graphDisplay != null) {
			graphDisplay.setMax();
			graphDisplay.cls();
			if (graph != null)
				graph.draw(offScreen, graphDisplay.getMaxX(),
						graphDisplay.getMaxY(), drawWidth, null);
			graphDisplay.setImage(workspace);
		}
	}

	/**
	 * Work loop: state 2 starts a girth search, state 3 refreshes the
	 * display, state 1 is idle.
	 *
	 */
	public void run() {
		again = true;
		while (again) {
			switch (state) {
			// Only a pending refresh request redraws first; a null graph drops back to idle
			// without searching.
			case 2:
				// Go idle before reading the request so one made while this search starts is kept.
				switchState(1);
				cancelled = false;
				if (refreshRequest) {
					refresh();
					refreshRequest = false;
				}
				if (graph == null) {
					break;
				}

				// runProcess returns once the process is queued, so the loop does not block during
				// the search.
				CircuitAlgorithm process = new CircuitAlgorithm(graph);
				runProcess(process, "Finding girth",
						new GirthResultTask(this, process));

				break;

			case 3:
				try {
					// Blocks the work thread until refresh has run on the event thread. Failures
					// are ignored and the loop goes idle.
					SwingUtilities.invokeAndWait(updateAComponent);
				} catch (Exception e) {
				}
				switchState(1);
				break;
			}
			try {
				// New requests are picked up within about a second.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Sets the background color of the canvas.
	 *
	 */
	public void setBack(Color c) {
		graphDisplay.setBackground(c);
		refresh();
	}

	/**
	 * Sets the graph and requests a new girth search.
	 *
	 */
	public void setGraph(Graph g) {
		// Go idle before swapping graphs so the loop cannot start a search on the old graph.
		cancel();
		switchState(1);
		if (graph != null) {
			// A VertexColorer gets its own killThreads as well as the Graph one.
			if (graph instanceof VertexColorer) {
				((VertexColorer) graph).killThreads();
			}
			graph.killThreads();
		}
		if (graphDisplay != null) {
			graphDisplay.cls();
		}
		graph = g;
		if (textArea != null) {
			textArea.setText("Finding girth of the graph");
		}
		// Requests a search on the new graph at the next pass of the loop.
		switchState(2);
		refreshRequest = true;
	}

	public void snapShot() {
		throw new java.lang.UnsupportedOperationException(
				"Method not implemented in GirthDisplay");
	}

	/**
	 * Sets the state of the work loop.
	 *
	 */
	public synchronized void switchState(int newState) {
		// Synchronized so the state change does not interleave with other callers.
		state = newState;
	}

	/**
	 * Turns the display on and draws the graph.
	 *
	 */
	public void turnon() {
		onOff = 1;
		graphDisplay.setRefreshIndicator(1);
		graphDisplay.turnon();
		if (graph != null)
			graph.draw(offScreen, graphDisplay.getMaxX(),
					graphDisplay.getMaxY(), drawWidth, null);
		graphDisplay.setImage(workspace);
	}

	@Override
	public void cancel() {
		cancelled = true;
	}

	@Override
	public int getCurrentIteration() {
		return currentIteration;
	}

	@Override
	public int getMax() {
		return max;
	}

	@Override
	public String getProgressString() {
		return progressString;
	}

	/**
	 * Sets currentIteration.
	 *
	 * @param currentIteration
	 *            The currentIteration to set
	 */
	public void setCurrentIteration(int currentIteration) {
		this.currentIteration = currentIteration;
	}

	/**
	 * Sets max.
	 *
	 * @param max
	 *            The max to set
	 */
	public void setMax(int max) {
		this.max = max;
	}

	/**
	 * Sets progressString.
	 *
	 * @param progressString
	 *            The progressString to set
	 */
	public void setProgressString(String progressString) {
		this.progressString = progressString;
	}

	/**
	 * Returns cancelled.
	 *
	 * @return the cancelled
	 */
	public boolean isCancelled() {
		return cancelled;
	}
}
