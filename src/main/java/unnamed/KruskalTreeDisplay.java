/*
 * Shows one graph and computes its minimum spanning tree on a background worker thread, or a
 * spanning forest when the graph is disconnected, drawing each chosen edge in red. setGraph stops
 * the old graph's threads, stores the new graph, and sets state 2 with a pending redraw. The
 * worker loop in run polls the state once a second. State 2 redraws if asked, runs a Kruskal-style
 * edge selection and writes the total weight to the text pane. State 3 runs refresh on the Swing
 * event thread through DisplayRefresher and then returns to idle state 1.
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

public class KruskalTreeDisplay extends BaseDisplay implements Runnable {
    private static Logger displayLogger = Logger.getLogger("petersen.gui.containers.KruskalTreeDisplay");
    private static final long serialVersionUID = 1L;
    /**
     * volatile, so a killThreads call from another thread stops the loop in run after its current
     * pass.
     */
    protected volatile boolean again = true;
    private VertexColorer spanningGraph;
    protected GraphCanvas graphDisplay;
    /**
     * Set by setGraph, so the worker redraws the new graph before drawing red edges over it.
     */
    private boolean refreshRequest;
    private static final Logger logger2 = Logger.getLogger(KruskalTreeDisplay.class.getName());
    protected JPanel southPanel;
    /**
     * Worker command: 2 computes the spanning tree, 3 refreshes on the event thread, and any other
     * value idles.
     */
    protected int state = 1;
    private JEditorPane textArea = new JEditorPane("text/html", "Text");
    protected JScrollPane scrollPane = new JScrollPane(textArea);
    /**
     * Passed to SwingUtilities.invokeAndWait so that refresh runs on the event thread.
     */
    Runnable updateAComponent = new DisplayRefresher(this);
    Cursor workCursor = new Cursor(Cursor.WAIT_CURSOR);
    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    protected Thread workThread = null;

    public KruskalTreeDisplay(GraphWindow window, Image image, Image secondImage, Color color) {
        super(window, image, color, VERTICAL_SPLIT);
        textArea.setFont(textFont);
        graphDisplay = new GraphCanvas(this);
        setTopComponent(graphDisplay);
        southPanel = new JPanel();
        southPanel.setLayout(new BorderLayout(1, 1));
        southPanel.add(scrollPane, "Center");
        setBottomComponent(southPanel);
        workThread = new Thread(this);
        workThread.setPriority(Thread.NORM_PRIORITY + 1);
        workThread.start();
        // The worker is already running, so this queues the first computation for form2.graph1.
        setGraph(form2.graph1);
        turnon();
    }

    public Graph getGraph() {
        return graph.replicate();
    }

    public int getMaxX() {
        return graphDisplay.getMaxX();
    }

    public int getMaxY() {
        return graphDisplay.getMaxY();
    }

    public GraphCanvas getCanvas() {
        return graphDisplay;
    }

    public JEditorPane getMainTextArea() {
        return textArea;
    }

    /**
     * Clearing the flag alone stops the loop; spanningGraph's threads are stopped only when that
     * field is set.
     */
    protected void killThreads() {
        displayLogger.info("killing the articulation  workThread");
        if (spanningGraph != null)
            spanningGraph.killThreads();
        again = false;
    }

    public void receiveSignal(int i) {
        if (i == 1)
            form2.switchState(AppState.TIMED_DELAYED_REFRESH);
    }

    public void refresh() {
        if (graphDisplay != null) {
            graphDisplay.setMax();
            graphDisplay.cls();

            if (graph != null)
                graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), drawWidth, null);
            graphDisplay.setImage(workspace);
        }
    }

    public void run() {
        again = true;
        // Wakes once a second and acts on state; the loop ends only when again is cleared.
        while (again) {
            switch (state) {
            case 2: {
            	// Redrawing first gives the red edges a fresh picture of the graph to be drawn
            	// over.
            	if (refreshRequest) {
                    refresh();
                    refreshRequest = false;
                }
                // nothing to compute without a graph
                if (graph == null) {
                    switchState(1);
                    break;
                }
                Graph graph;
                // Works on a local reference, so a setGraph call made during the computation
                // cannot swap the graph partway through.
                if (!(graph = this.graph).isConnected())
                    textArea.setText("Graph is not connected so we will get a forest");
                
                int totalWeight = 0;

                // component[v] is the component label of vertex v. Index 0 stays 0, and 0 is never
                // a label, because labels are vertex numbers from 1.
                int[] component = new int[graph.getNum() + 1];
                int vertexCount;
                int[][] tree = new int[(vertexCount = graph.getNum()) + 1][vertexCount + 1];
                //each vertex starts in its own component
                for (int v = 1; v < component.length; v++)
                    component[v] = v;
                
                //There are no edges in the tree yet so all entries are 0
                for (int v = 1; v <= vertexCount; v++)
                    for (int w = 1; w <= vertexCount; w++)
                        tree[v][w] = 0;
                        
                
                //each pass picks the lightest edge joining two different components
                int minWeight = Integer.MAX_VALUE;
                int edgeCount = 0;
                int from = 1;
                int to = 1;
                // from and to start at 1 only so the loop is entered. Each pass resets them, and a
                // pass that finds no joining edge leaves both at 0, which ends the loop.
                while ((from + to) != 0) { 
                    from = 0;
                    to = 0;
                    // Scans every ordered pair for the lightest nonzero weight that joins two
                    // components; zero means no edge, and with strict < the first pair in row
                    // order wins a tie. For weights 1-2:4, 2-3:1 and 1-3:5, the passes pick 2-3,
                    // then 1-2, then nothing, for a total weight of 5.
                    for (int x = 1; x <= vertexCount; x++)
                        for (int y = 1; y <= vertexCount; y++)
                            if ((component[x] != component[y])
                                && (graph.getAdjacency(x, y) != 0)
                                && (graph.getAdjacency(x, y) < minWeight)) {
                                minWeight = graph.getAdjacency(x, y);
                                from = x;
                                to = y;
                            }
                    // Relabels every vertex in to's component with from's label, merging the two
                    // components. On the final empty pass target is component[0], which is 0; no
                    // vertex carries that label, so nothing changes.
                    int target = component[to];
                    for (int z = 1; z <= vertexCount; z++)
                        if (component[z] == target)
                            component[z] = component[from];
                    // Each chosen edge is drawn in red into the buffer and pushed to the canvas at
                    // once, so the tree grows on screen.
                    offScreen.setColor(Color.RED);
                    graph.drawEdge(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), from, to);
                    graphDisplay.setImage(workspace);
                    // tree records the chosen edge's weight in both directions.
                    tree[from][to] = graph.getAdjacency(from, to);
                    tree[to][from] = graph.getAdjacency(to, from);
                    totalWeight += graph.getAdjacency(from, to);
                    edgeCount++;
                    minWeight = Integer.MAX_VALUE;
                }
                // The final pass finds no edge but still runs the steps above with from and to at
                // 0, so one extra edge was counted.
                edgeCount--;
                // kind picks the message: 0 for no vertices, 1 for no edges chosen, 2 for fewer
                // than vertexCount - 1 edges (a forest), 3 otherwise. In the three-vertex example
                // edgeCount ends at 2, which gives kind 3.
                int kind;
                if (vertexCount == 0)
                    kind = 0;
                else if (edgeCount == 0)
                    kind = 1;
                else if ((edgeCount > 0) && (edgeCount < vertexCount - 1))
                    kind = 2;
                else
                    kind = 3;
                switch(kind) {
                case 0:
                	textArea.setText("No graph yet");
                	break;
                case 1:
                	textArea.setText("Graph is null.");
                	break;
                case 2:
                	textArea.setText(new StringBuilder("Minimal spanning forest (in red) has total weight ").append(totalWeight).toString());
                	break;
                case 3: 
                	textArea.setText(new StringBuilder("Minimal spanning tree (in red) has total weight ").append(totalWeight).toString());
                	break;
                default:
                	break;
                }	
                // The state is left at 2, so the next pass repeats the computation and redraws the
                // red edges.
                break;
            }
            case 3:
            	try {
                    // invokeAndWait blocks the worker until refresh has run on the event thread;
                    // failures are only logged.
                    SwingUtilities.invokeAndWait(updateAComponent);
                } catch (Exception e) {
                    logger2.info(new StringBuilder("KruskalTreeDisplay.run -- in invokeAndWait ").append(e.getMessage()).toString());
                }
                switchState(1);
                break;
            default:
                break;
            }
            try {
            	logger2.info(new StringBuilder().append("KruskalTreeDisplay workthread is alive! State is ").append(state).toString());
                // An interrupt cuts the sleep short, and the loop goes on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
        logger2.info("KruskalTreeDisplay thread about to exit");
    }

    /**
     * Recolours the canvas and redraws so the new background shows.
     */
    public void setBack(Color color) {
        graphDisplay.setBackground(color);
        refresh();
    }

    /**
     * Stops the threads of the graph being replaced, then clears the canvas before the new graph
     * is stored.
     */
    public void setGraph(Graph graph) {
        if (this.graph != null) {
            if (this.graph instanceof VertexColorer) {
                VertexColorer colorer;
                (colorer = (VertexColorer) this.graph).killThreads();
            }
            this.graph.killThreads();
        }
        if (graphDisplay != null)
            graphDisplay.cls();
        this.graph = graph;
        if (textArea != null)
            textArea.setText("Finding miminal spanning tree using Kruskal's algorithm");
        // The worker picks up state 2 on its next pass, and refreshRequest makes it redraw before
        // computing.
        switchState(2);
        refreshRequest = true;
    }

    public void snapShot() {
        throw new UnsupportedOperationException("Method not implemented in ClusterDisplay");
    }

    /**
     * Synchronized setter shared by setGraph and the worker thread.
     */
    public synchronized void switchState(int state) {
        this.state = state;
    }

    /**
     * Unlike refresh, this neither resizes nor clears the canvas; it only draws the graph into the
     * buffer and shows it.
     */
    public void turnon() {
        onOff = 1;
        graphDisplay.setRefreshIndicator(1);
        graphDisplay.turnon();

        if (graph != null)
            graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), drawWidth, null);
        graphDisplay.setImage(workspace);
    }    
}
