/*
 * Builds and draws a depth-first spanning tree, or a forest when the graph is not connected, on a
 * worker thread. The constructor places the canvas above an HTML text pane, starts the thread and
 * sets a replicate of the main form's graph. setGraph sets state 2, and run, which polls once a
 * second, handles that state by walking from vertex 1 and drawing each tree edge in color 4 as it
 * is found before returning to the idle state 1. State 3 refreshes the canvas on the Swing thread
 * through DepthTreeRefresher.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * <p/>
 * The depth first spanning tree, a spanning tree in which vertices are numbered
 * from 1 to the size of the graph, in the depth first order during a depth
 * first search. We start from, say, node 1, visiting everything that is
 * reachable before returning to node 1's neighbors.
 * </p>
 * 
 */
public class DepthTreeDisplay extends BaseDisplay implements Runnable {

    private static final long serialVersionUID = 1L;

    private static final Logger log =
	    Logger.getLogger(DepthTreeDisplay.class.getName());

    protected GraphCanvas graphDisplay;
    private JEditorPane textArea = new JEditorPane("text/html", "Text");
    protected JScrollPane scrollPane = new JScrollPane(textArea);
    protected JPanel southPanel;
    private VertexColorer workerDisplay;

    /**
     * volatile so that the loop in run sees a change made by killThreads on another thread.
     */
    protected volatile boolean again = true;
    protected Thread workThread = null;
    /**
     * 1 means idle, 2 means build the tree and 3 means refresh on the Swing thread; any other
     * value idles.
     */
    protected int state = 1;
    Cursor workCursor = new Cursor(Cursor.WAIT_CURSOR);
    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * Passed to invokeAndWait in state 3, so refresh runs on the Swing event thread.
     */
    Runnable updateAComponent = new DepthTreeRefresher(this);

    public DepthTreeDisplay(GraphWindow c, Image nullImage, Image gui,
	    Color back) {
	super(c, nullImage, back, VERTICAL_SPLIT);
	textArea.setFont(textFont);
	graphDisplay = new GraphCanvas(this);
	setTopComponent(graphDisplay);
	southPanel = new JPanel();
	southPanel.setLayout(new BorderLayout(1, 1));
	southPanel.add(scrollPane, BorderLayout.CENTER);
	setBottomComponent(southPanel);
	workThread = new Thread(this);
	workThread.setPriority(Thread.NORM_PRIORITY + 1);
	workThread.start();
	// The thread is already running; setGraph moves it to state 2, so the tree is built on its
	// next pass.
	setGraph(form2.graph1.replicate());
	turnon();
    }

    public void turnon() {

	onOff = 1;
	graphDisplay.setRefreshIndicator(1);
	graphDisplay.turnon();
	if (graph != null)
	    graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay
		.getMaxY(), drawWidth, null);

	graphDisplay.setImage(workspace);

    }

    public int getMaxY() {
	return graphDisplay.getMaxY();
    }

    public void setBack(Color b) {
	graphDisplay.setBackground(b);
	refresh();
    }

    public void setGraph(Graph aGraph) {
	// The previous graph's threads are stopped before it is replaced.
	if (graph != null) {
	    if (graph instanceof VertexColorer) {
		VertexColorer ig = (VertexColorer) graph;
		ig.killThreads();
	    }
	    graph.killThreads();
	}
	if (graphDisplay != null)
	    graphDisplay.cls();
	graph = aGraph;
	if (textArea != null)
	    textArea.setText("<html> Finding Depth First Spanning Tree");
	switchState(2);
    }

    /**
     * Return a copy of the graph -- could be the colored graph.
     */
    public Graph getGraph() {
	return graph.replicate();
    }

    public int getMaxX() {
	return graphDisplay.getMaxX();
    }

    public void refresh() {
	if (graphDisplay != null) {
	    graphDisplay.setMax();
	    graphDisplay.cls();
	    if (graph != null)
		graph
		    .draw(offScreen, graphDisplay.getMaxX(),
			graphDisplay.getMaxY(), drawWidth, null);
	    graphDisplay.setImage(workspace);
	}
    }

    public void run() {
	again = true;
	while (again) {
	    switch (state) {

	    case 2:
		refresh();
		// bail on null graphs, else NPE's happen below.
		if (graph == null) {
		    switchState(1);
		    break;
		}
		Graph aGraph = graph;
		int counter;
		aGraph.isConnected();
		if (!aGraph.isConnected())
		    textArea
			.setText("<html> Graph is not connected so we will get a forest");
		// visited[v] holds the order in which vertex v was reached, starting at 1, and 0 means
		// unvisited; index 0 is unused. Vertex 1 is the root with number 1.
		int[] visited = new int[aGraph.getNum() + 1];
		if (visited.length > 1)
		    visited[1] = 1;
		for (int i = 2; i < visited.length; i++)
		    visited[i] = 0;
		counter = 1;
		int vertices = aGraph.getNum();
		int current = 1;
		// The loop ends once counter equals the vertex count, meaning every vertex has a number.
		// With 0 or 1 vertices it does not run.
		while (counter < vertices) {
		    int neighborFlag = 1;
		    // After the first tree edge, neighborFlag is 0, so the product blocks any further step
		    // in this scan and at most one edge is added per pass. From vertex 1 with neighbors 2
		    // and 3, vertex 2 is taken first, numbered 2 and becomes current.
		    for (int neighbors = 1; neighbors <= vertices; neighbors++) {
			if (neighborFlag * aGraph.getAdjacency(current, neighbors) != 0
			    && visited[neighbors] == 0) {
			    aGraph.setEdgeColorsOn(true);
			    aGraph.setEdgeColor(
				neighbors, current,
				4);
			    aGraph
				.drawEdge(offScreen,
				    graphDisplay.getMaxX(), graphDisplay
					.getMaxY(), neighbors, current);
			    graphDisplay.setImage(workspace);
			    counter++;
			    neighborFlag = 0;
			    visited[neighbors] = counter;
			    current = neighbors;
			}

		    }
		    int little = 0;
		    // At a dead end, current moves to the adjacent vertex reached most recently
		    // before it, which is its parent in the tree.
		    if (neighborFlag == 1) {
			// we are a dead end
			little = current;
			// Example: with the path 1, 2, 3 numbered 1, 2, 3, and vertex 3 adjacent to 1 and 2,
			// vertex 3 is a dead end. Both 1 and 2 qualify, and 2 wins because its number is
			// higher.
			for (int j = 1; j <= vertices; j++) {
			    if (aGraph.getAdjacency(little, j) != 0
				&& visited[j] < visited[little]
				&& visited[j] != 0
				&& (current == little || visited[j] > visited[current]))
				current = j;
			}
		    }
		    // No earlier adjacent vertex was found, so this component is exhausted. The
		    // lowest-numbered unvisited vertex becomes a new root. One exists because counter is
		    // still below the vertex count.
		    if (little == current) {
			textArea
			    .setText("<html> Graph is not connected so we get a spanning forest");
			int check = 1;
			while (current == little) {
			    if (visited[check] == 0) {
				counter++;
				visited[check] = counter;
				current = check;
			    }
			    check++;
			}
		    }
		}
		textArea
		    .setText("<html> A Depth first spanning tree is displayed.");
		// State returns to idle only if setGraph did not swap the graph during the build;
		// otherwise the state it set is kept and the new graph is built next.
		synchronized (this) {
		    if (graph == aGraph)
			state = 1;
		}
		break;
	    case 3:
		try {
		    // invokeAndWait blocks this thread until refresh has finished on the Swing thread;
		    // failures are only logged.
		    SwingUtilities.invokeAndWait(updateAComponent);
		}
		catch (Exception e) {
		    log
			.info("DepthTreeDisplay.run -- in invokeAndWait "
				+ e.getMessage());
		}
		switchState(1);
		break;
	    default:
		break;
	    }
	    try {
		log.fine("DepthTreeDisplay workthread is alive! State is "
			+ state);
		// Because of this one-second poll, a state change can wait up to a second before it is
		// handled.
		Thread.sleep(1000);
	    }
	    catch (java.lang.InterruptedException e) {
	    }
	}
	System.out.println("DepthTreeDisplay thread about to exit");
    }

    /**
     * Sets the state read by the work thread.
     */
    public synchronized void switchState(int s) {
	state = s;
    }

    public void receiveSignal(int id) {
	// Only signal 1 is handled; it asks the main form for a timed delayed refresh.
	if (id == 1)
	    form2
		.switchState(AppState.TIMED_DELAYED_REFRESH);
    }

    protected void killThreads() {
	System.out.println("killing the articulation  workThread");
	if (workerDisplay != null)
	    workerDisplay.killThreads();
	// Clearing again ends run after its current sleep.
	again = false;
    }

    public GraphCanvas getCanvas() {
	return graphDisplay;
    }

    public JEditorPane getMainTextArea() {
	return textArea;
    }

    public void snapShot() {
	throw new UnsupportedOperationException(
	    "Method not implemented in ClusterDisplay");
    }
}
