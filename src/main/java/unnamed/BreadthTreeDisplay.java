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
 * Shows a breadth first spanning tree, or a forest, of the current graph. A work thread draws it
 * edge by edge.
 */
public class BreadthTreeDisplay extends BaseDisplay implements Runnable {

    private static final long serialVersionUID = 1L;

    final static Logger logger = Logger.getLogger(BreadthTreeDisplay.class
            .getName());

    protected GraphCanvas graphDisplay;

    private JEditorPane textArea;

    protected JScrollPane scrollPane;

    protected JPanel southPanel;

    private VertexColorer colorer;

    /* secondary worker thread variables */
    protected volatile boolean again = true;

    protected Thread workThread = null;

    /* secondary thread state variables */
    protected int state = 1; // current state of the thread

    /* mouse cursors */
    Cursor workCursor = new Cursor(Cursor.WAIT_CURSOR); // wait cursor

    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR); // normal cursor

    // to refresh a component safely!
    Runnable updateAComponent;

    /**
     * 
     * @param applet
     *            the applet
     * @param osImage
     *            the offscreen image
     * @param wsImage
     *            the workspace image
     * @param canvasColor
     *            the panel background color
     */
    public BreadthTreeDisplay(GraphWindow applet, Image osImage, Image wsImage,
            Color canvasColor) {

        super(applet, osImage, canvasColor, VERTICAL_SPLIT);
        // setGraph below writes textArea and clears graphDisplay, so these must be created first.
        updateAComponent = new RefreshTask(this);
        textArea = new JEditorPane("text/html", "Text");
        textArea.setFont(textFont);
        scrollPane = new JScrollPane(textArea);

        this.graphDisplay = new GraphCanvas(this);
        this.setTopComponent(graphDisplay);

        southPanel = new JPanel();
        southPanel.setLayout(new BorderLayout(1, 1));
        southPanel.add(scrollPane, "Center");
        this.setBottomComponent(southPanel);

        // The thread is running before setGraph requests state 2, and it picks that state up on
        // its next poll.
        workThread = new Thread(this);
        workThread.setPriority(Thread.NORM_PRIORITY + 1);
        workThread.start();
        
        setGraph(form2.graph1.replicate());
        turnon();
    }

    /*
     * (non-Javadoc)
     * @see unnamed.BaseDisplay#turnon()
     */
    @Override
    public void turnon() {
        onOff = 1;
        graphDisplay.setRefreshIndicator(1);
        graphDisplay.turnon();
        if (graph != null) {
            graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay
                    .getMaxY(), drawWidth, null);
        }
        graphDisplay.setImage(workspace);
    }

    /*
     * (non-Javadoc)
     * @see unnamed.BaseDisplay#getMaxY()
     */
    @Override
    public int getMaxY() {
        return graphDisplay.getMaxY();
    }

    /*
     * (non-Javadoc)
     * @see unnamed.BaseDisplay#setBack(java.awt.Color)
     */
    @Override
    public void setBack(Color c) {
        this.graphDisplay.setBackground(c);
        refresh();
    }

    /* (non-Javadoc)
     * @see unnamed.BaseDisplay#setGraph(unnamed.Graph)
     */
    @Override
    public void setGraph(Graph g) {

        // Stops the outgoing graph's threads before replacing it; a VertexColorer also gets its
        // own killThreads call.
        if (this.graph != null) {
            if (this.graph instanceof VertexColorer) {  // get rid of the colorer causing this state to exist
                VertexColorer x = (VertexColorer) this.graph;
                x.killThreads();
            }
            this.graph.killThreads();
        }
        if (graphDisplay != null) {
            graphDisplay.cls();
        }
        this.graph = g;
        if (textArea != null) {
            this.textArea
                    .setText("<html>Finding Breadth First Spanning Tree");
        }
        // The work thread notices this within about a second, on its next poll.
        switchState(2);
    }

    
    @Override
    public Graph getGraph() {
        // Callers get a replica; graph must already be set.
        return graph.replicate();
    }

    /* (non-Javadoc)
     * @see unnamed.BaseDisplay#getMaxX()
     */
    @Override
    public int getMaxX() {
        return graphDisplay.getMaxX();
    }

    /*
     * (non-Javadoc)
     * @see unnamed.BaseDisplay#refresh()
     */
    @Override
    public void refresh() {
        logger.info("refresh called!");
        if (graphDisplay != null) {
            graphDisplay.setMax();
            graphDisplay.cls();
            if (graph != null) {
                graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay
                        .getMaxY(), drawWidth, null);
            }
            graphDisplay.setImage(workspace);
        }
    }

    /**
     * Polls state about once a second until killThreads clears again. State 1 idles, 2 builds the
     * tree and 3 refreshes on the event thread. States 2 and 3 go back to 1 when done.
     */
    public void run() {
        Graph g1;

        again = true; // ensure that the following loop runs.

        while (again) {
            // the thread polls its state until switchState requests a job
            switch (state) {
                case 1:
                    break;

                case 2:
                    // Counts vertices marked so far; the build ends when it reaches getNum().
                    int count; // number of vertices reached so far
                    int[] nodeTable;

                    refresh();
                    if (graph == null) {
                        switchState(1);
                        break;
                    }
                    g1 = graph;
                    if (!g1.isConnected()) {
                        this.textArea
                                .setText("<html>Graph is not connected so we will get a forest");
                    }
                    // Codes per vertex, index 0 unused: 0 unvisited, 1 waiting for expansion, 2
                    // expanded, 3 reached while expanding the current j. Vertex 1 is the first
                    // root.
                    nodeTable = new int[g1.getNum() + 1];

                    nodeTable[1] = 1;
                    for (int j = 2; j < nodeTable.length; j++) {
                        nodeTable[j] = 0;
                    }
                    count = 1;
                    int last = 0;
                    // while we haven't yet processed
                    // all the nodes in the graph
                    while (count < g1.getNum()) {
                        // Lets the code detect a sweep that reached no new vertex.
                        last = count;
                        // process the marked vertices 1, 2, ... n
                        for (int j = 1; j <= g1.getNum(); j++) {
                            // if vertex j is marked visited and unprocessed
                            if (nodeTable[j] == 1) {
                                // mark vertex j as processed
                                nodeTable[j] = 2;
                                // now display all the edges part of the tree
                                // formed from j's children
                                for (int k = 1; k <= g1.getNum(); k++) {
                                    // Only unvisited k gets a tree edge, so each non-root vertex
                                    // is reached by exactly one edge.
                                    if (nodeTable[k] == 0) {
                                        if (g1.getAdjacency(j, k) != 0) {
                                            g1.setEdgeColorsOn(true);
                                            g1.setEdgeColor(j, k, 4);
                                            g1
                                                    .drawEdge(
                                                            offScreen,
                                                            graphDisplay
                                                                    .getMaxX(),
                                                            graphDisplay
                                                                    .getMaxY(),
                                                            j, k);
                                            graphDisplay.setImage(workspace);
                                            count++;
                                            nodeTable[k] = 3;
                                        }
                                    } // if vertex k is not yet visited
                                }
                            } // if vertex j processed and visited
                        } // for each vertex j
                        // mark any records we processed as visited
                        for (int k = 1; k <= g1.getNum(); k++) {
                            // This runs after the whole sweep, so a vertex reached in it is
                            // expanded in the next sweep, one level further out.
                            if (nodeTable[k] == 3)
                                nodeTable[k] = 1;
                        }

                        // this could occur if the graph was not connected
                        if (count == last) {
                            // Example: edge 1-2 and isolated vertex 3. The second sweep adds
                            // nothing, so vertex 3 becomes a new root and count reaches 3.
                            this.textArea
                                    .setText("<html>Graph is not connected so we get a spanning forest");
                            // count < getNum() guarantees an unvisited vertex exists, so this
                            // search stops within the table.
                            int v = 1;
                            while (nodeTable[v] != 0) {
                                v = v + 1;
                            }
                            nodeTable[v] = 1; // set vertex v as visited
                            // don't yet process it
                            count++;
                        }
                    } // while there are nodes left to process

                    this.textArea
                            .setText("<html> Breadth first spanning tree is displayed.");
                    synchronized (this) {
                        if (graph == g1) {
                            state = 1; // wait for the next job
                        }
                    }
                    break;

                case 3:
                    try {
                        // Blocks this thread until refresh has run on the event thread.
                        SwingUtilities.invokeAndWait(updateAComponent);
                    }
                    catch (Exception e) {
                        logger.fine("BreadthTreeDisplay.run -- in invokeAndWait "
                                        + e.getMessage());
                    }
                    switchState(1);
                    break;
            } // end switch

            try {
                logger.fine("BreadthTreeDisplay workthread is alive! State is " + state);
                // An interrupt only shortens this wait; the loop continues.
                Thread.sleep(1000);
            }
            catch (InterruptedException e) {
                // bang the interrupt on the floor
            }

        } // while again
        logger.fine("BreadthTreeDisplay thread about to exit");
    }

    /**
     * 
     * @param requestedState
     *            the new state of the work thread
     * 
     */
    public synchronized void switchState(int requestedState) {
        // run() reads the requested state on its next poll.
        state = requestedState;
    }

    /*
     * (non-Javadoc)
     * @see unnamed.BaseDisplay#receiveSignal(int)
     */
    public void receiveSignal(int signal) {
        // Signal 1 asks the form for a timed delayed refresh; other signals are ignored.
        if (signal == 1) {
            form2.switchState(AppState.TIMED_DELAYED_REFRESH);
        }
    }

    /*
     * (non-Javadoc)
     * @see unnamed.BaseDisplay#killThreads()
     */
    protected void killThreads() {
        logger.fine("killing the articulation  workThread");
        if (colorer != null) {
            colorer.killThreads();
        }
        // run() exits after its current sleep, because the thread is not interrupted.
        again = false;
    }

    public GraphCanvas getCanvas() {
        return this.graphDisplay;
    }

    public JEditorPane getMainTextArea() {
        return textArea;
    }

    /**
     * Always throws, since this display offers no snapshot.
     */
    public void snapShot() {
        throw new UnsupportedOperationException("Method not implemented in " +
                "ClusterDisplay");
    }

}
