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
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Given a graph, finds the connectivity of the graph 
 * and provides a witness to the connectivity
 */

public final class VertexConnectivityDisplay extends BaseDisplay implements Runnable {

    private static Logger LOGGER = Logger.getLogger("petersen.gui.container.VertexConnectivityDisplay");

    private static final long serialVersionUID = 1L;

    /** To signal the end of the thread method */
    protected volatile boolean again;

    /** The graph with the cut vertices marked, once found */
    VertexColorer labeledGraph;

    /** The canvas where the graph is displayed */
    protected GraphCanvas graphDisplay;

    /** The panel that holds the text area */
    protected JPanel southPanel;

    /** The state of the finite state machine */
    protected int state;

    /** The area that displays connectivity info */
    JEditorPane textArea = new JEditorPane("text/html", "Text");

    /** The scroll pane for the text area */
    protected JScrollPane scrollPane = new JScrollPane(textArea);

    /** Refreshes the display when run on the event thread */
    Runnable updateAComponent = new VertexConnectivityRefresher(this);

    /** A busy cursor */
    Cursor workCursor = new Cursor(Cursor.WAIT_CURSOR);

    /** A normal cursor */
    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    /** Does the actual work associated with this display */
    protected Thread workThread = null;

    static {
        Logger.getLogger(BridgeDisplay.class.getName());
    }

    /**
     * Creates the display, starts its worker thread and begins finding the
     * connectivity of the main form's current graph.
     * 
     * @param mainform
     *           The main form of the app.
     * @param image
     *           The image passed on to the base display.
     * @param coloredImage
     *           Not used.
     * @param background
     *           The background color of this display.
     */
    public VertexConnectivityDisplay(GraphWindow mainform, Image image,
            Image coloredImage, Color background) {

        super(mainform, image, background, JSplitPane.VERTICAL_SPLIT);

        // State 1 is idle, since run() does nothing for it. State 2 starts a computation and state
        // 3 refreshes on the event thread.
        this.state = 1;
        this.again = true;

        this.textArea.setFont(textFont);

        this.graphDisplay = new GraphCanvas(this);

        this.setTopComponent(graphDisplay);

        this.southPanel = new JPanel();
        this.southPanel.setLayout(new BorderLayout(1, 1));

        this.southPanel.add(scrollPane, BorderLayout.CENTER);
        this.setBottomComponent(southPanel);

        // The worker polls state about once a second. It is started before setGraph switches to
        // state 2, so the first computation begins on whichever pass sees state 2.
        this.workThread = new Thread(this);
        this.workThread.setPriority(Thread.NORM_PRIORITY + 1);
        this.workThread.start();

        Graph g = form2.graph1;
        this.setGraph(g);
        this.turnon();
    }

    public final void actionPerformed(ActionEvent e) {

    }

    /**
     * This changes the background color of the display and redraws it.
     * 
     * @param color The new color
     */
    @Override
    public final void setBack(Color color) {
        this.graphDisplay.setBackground(color);
        this.refresh();
    }

    /**
     * This sets to a new graph.
     * 
     * @param newGraph The new graph
     */
    @Override
    public final void setGraph(Graph newGraph) {

        // Threads of the outgoing graph are stopped before it is replaced.
        if (this.graph != null) {

            if (this.graph instanceof VertexColorer) {

                VertexColorer labeledGraph = (VertexColorer) this.graph;

                labeledGraph.killThreads();
            }

            this.graph.killThreads();

        }

        if (this.graphDisplay != null) {
            this.graphDisplay.cls();
        }

        this.graph = newGraph;

        if (this.textArea != null) {
            this.textArea.setText("Finding vertex connectivity");
        }

        // Asks the worker loop to start a fresh computation on its next pass.
        this.switchState(2);
    }

    /**
     * This returns a copy of the displayed graph.
     * 
     * @return The graph.
     */
    @Override
    public final Graph getGraph() {
        return this.graph.replicate();
    }

    /**
     * This gets the maximum x-coordinate of the display. From the corresponding
     * graphCanvas method.
     * 
     * @return Maximum x-coordinate.
     */
    @Override
    public final int getMaxX() {
        return this.graphDisplay.getMaxX();
    }

    /**
     * This gets the maximum y-coordinate of the display.
     * 
     * @return Maximum y-coordinate.
     */
    @Override
    public final int getMaxY() {
        return this.graphDisplay.getMaxY();
    }

    /**
     * This returns the graph canvas.
     */
    public final GraphCanvas getCanvas() {
        return this.graphDisplay;
    }

    /**
     * This gets the status area.
     */
    public final JEditorPane getMainTextArea() {
        return this.textArea;
    }

    /**
     * Stops the threads of the labeled graph and ends the worker loop.
     */
    @Override
    protected final void killThreads() {

        if (this.labeledGraph != null) {
            this.labeledGraph.killThreads();
        }

        // Ends the worker loop after its current sleep; a computation already handed to the
        // executor is not stopped here.
        this.again = false;
    }

    /**
     * Handles signals from the App. On signal 1 the main form is switched to
     * a delayed refresh.
     */
    @Override
    public final void receiveSignal(int sig) {
        // Other signal values are ignored.
        if (sig == 1) {
            this.form2.switchState(AppState.TIMED_DELAYED_REFRESH);
        }
    }

    /**
     * Refreshes the screen. Can be explicitly called, such as when a new
     * background color is selected.
     */
    @Override
    public final void refresh() {

        if (this.graphDisplay != null) {

            // setMax runs before getMaxX and getMaxY are read for drawing.
            this.graphDisplay.setMax();
            this.graphDisplay.cls();

            if (this.graph != null) {
                this.graph.draw(this.offScreen, this.graphDisplay.getMaxX(),
                        this.graphDisplay.getMaxY(), this.drawWidth, null);
            }
            this.graphDisplay.setImage(this.workspace);
        }

    }

    /**
     * Finds the connectivity of the graph and a witness to that connectivity. 
     */
    @Override
    public final void run() {

        // again is reset on entry, so only a killThreads call made after this point ends the loop.
        this.again = true;

        while (this.again) {

            // State 2 hands a computation to the executor and returns to idle at once, with the
            // result reported through vc.callback. State 3 refreshes and then returns to 1.
            switch (this.state) {

            case 2: {

                // Back to idle before the graph is read, so a request made meanwhile is kept.
                this.switchState(1);

                // Each pass in state 2 builds a new VertexConnectivity and a new progress dialog
                // for the current graph.
                VertexConnectivity vc = new VertexConnectivity(this.graph);

                Settings.getInstance();

                ProgressDialog progressDialog = new ProgressDialog(this,
                        "Vertex Connectivity:", "note", 0,
                        vc.getMax(), vc);

                ConnectivityResultTask resultTask = new ConnectivityResultTask(
                        this, vc, progressDialog);

                // Set before execute, so the result task is in place when vc starts.
                vc.callback = resultTask;

                this.refresh();
                progressDialog.start();
                TaskExecutor.getSharedPool().execute(vc);

                break;
            }

            case 3: {

                try {
                    // Blocks this worker until the refresher has run on the event thread; a
                    // failure is logged and the state still drops back to 1.
                    SwingUtilities.invokeAndWait(this.updateAComponent);
                } catch (Exception exc) {
                    LOGGER.severe("VertexConnectivityDisplay.run -- in invokeAndWait "
                            + exc.getMessage());
                }

                this.switchState(1);
                break;
            }

            default: {
                break;
            }

            }

            try {
                // Because of the one-second poll, a state change can wait up to a second to be
                // acted on; an interrupt only cuts the sleep short.
                Thread.sleep(1000);
            } catch (InterruptedException ie) {
            }

        }

    }

    /**
     * Snapshots are not supported by this display.
     * 
     * @throws UnsupportedOperationException always
     */
    public final void snapShot() {
        throw new UnsupportedOperationException("Method not implemented in "
                + this.getClass().getName());
    }

    /**
     * Switches the state of the finite state machine.
     * 
     * @param change
     *           New state.
     */
    public final synchronized void switchState(int change) {
        this.state = change;
    }

    /**
     * Turns the display on and draws the graph, if any.
     */
    @Override
    public final void turnon() {
        // onOff 1 marks the display as on; the graph is drawn only if one is set.
        this.onOff = 1;
        this.graphDisplay.setRefreshIndicator(1);
        this.graphDisplay.turnon();

        if (this.graph != null) {
            this.graph.draw(this.offScreen, this.graphDisplay.getMaxX(),
                    this.graphDisplay.getMaxY(), this.drawWidth, null);
        }
        this.graphDisplay.setImage(this.workspace);
    }

}
