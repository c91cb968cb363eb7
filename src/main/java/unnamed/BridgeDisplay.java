/*
 * Finds and colors the bridge edges of the current graph. setGraph stops the previous graph's
 * threads, installs the new graph and sets work state 2. The work thread started in the
 * constructor checks that state once a second. In state 2 it returns to idle, builds a
 * BridgeFinder with a ProgressDialog and a BridgeResultTask as its callback, and hands the finder
 * to the shared pool. State 3 instead redraws the canvas on the Swing event thread. The graph,
 * colorer, state and again fields are shared by the Swing side, the work thread and the result
 * task.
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
 * Find the bridge edges of a general undirected graph.
 */
public class BridgeDisplay extends BaseDisplay implements Runnable {

    /*
     * (non-Javadoc) @see unnamed.BaseDisplay#getGraph()
     */
    @Override
    public Graph getGraph() {
        return graph.replicate();
    }

    /*
     * (non-Javadoc) @see unnamed.BaseDisplay#getMaxX()
     */
    @Override
    public int getMaxX() {
        return graphDisplay.getMaxX();
    }

    /*
     * (non-Javadoc) @see unnamed.BaseDisplay#getMaxY()
     */
    @Override
    public int getMaxY() {
        return graphDisplay.getMaxY();
    }

    public GraphCanvas getCanvas() {
        return this.graphDisplay;
    }

    public JEditorPane getMainTextArea() {
        return textArea;
    }

    /*
     * (non-Javadoc) @see unnamed.BaseDisplay#killThreads()
     */
    @Override
    protected void killThreads() {
        // Stops the colorer's threads if a result has been installed, then clears again so run
        // leaves its loop after its current sleep.
        if (colorer != null) {
            colorer.killThreads();
        }
        again = false;
    }

    /*
     * (non-Javadoc) @see unnamed.BaseDisplay#receiveSignal(int)
     */
    public void receiveSignal(int signal) {
        if (signal == 1) {
            form2.switchState(AppState.TIMED_DELAYED_REFRESH);
        }
    }

    /*
     * (non-Javadoc) @see unnamed.BaseDisplay#refresh()
     */
    @Override
    public void refresh() {
        // Does nothing until the canvas exists; otherwise it resets the canvas bounds, clears it,
        // redraws the graph offscreen and pushes the workspace image to the canvas.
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

    /*
     * (non-Javadoc) @see unnamed.BaseDisplay#setBack(java.awt.Color)
     */
    @Override
    public void setBack(Color c) {
        graphDisplay.setBackground(c);
        refresh();
    }

    /*
     * (non-Javadoc) @see unnamed.BaseDisplay#setGraph(unnamed.Graph)
     */
    @Override
    public void setGraph(Graph g) {
        // The outgoing graph's threads are stopped first, including its colorer threads when it is
        // a VertexColorer left by an earlier result.
        if (this.graph != null) {
            if (this.graph instanceof VertexColorer) {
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
            this.textArea.setText("Finding Bridge Edges");
        }
        // State 2 asks the work thread to start a new bridge search on its next pass.
        switchState(2);
    }

    public void snapShot() {
        throw new UnsupportedOperationException("Method not implemented in "
                + this.getClass().getName());
    }

    protected GraphCanvas graphDisplay;

    JEditorPane textArea;

    protected JScrollPane scrollPane;

    protected JPanel southPanel;

    VertexColorer colorer;

    /**
     * Volatile because killThreads clears it from another thread while run keeps reading it.
     */
    protected volatile boolean again = true;

    protected Thread workThread = null;

    /**
     * 1 is idle, 2 starts a search and 3 redraws on the event thread; switchState writes it under
     * this object's lock.
     */
    protected int state = 1; // current state of the thread

    Cursor workCursor = new Cursor(Cursor.WAIT_CURSOR); // wait cursor

    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR); // normal cursor

    // to refresh a component safely!
    Runnable updateAComponent;
    static final Logger classLogger = Logger
            .getLogger(ArticulationDisplay.class.getName());

    private static Logger logger = Logger.getLogger("petersen.gui.container.BridgeDisplay");

    /*
     * (non-Javadoc) @see unnamed.BaseDisplay#turnon()
     */
    @Override
    public void turnon() {
        onOff = 1;
        graphDisplay.setRefreshIndicator(1);
        graphDisplay.turnon();
        if (graph != null) {
            graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay
                    .getMaxY(), this.drawWidth, null);
        }
        graphDisplay.setImage(workspace);
    }

    /**
     * 
     * @param applet the main form
     * @param osImage the offscreen image
     * @param wsImage the workspace image
     * @param c the panel background color
     */
    public BridgeDisplay(final GraphWindow applet, final Image osImage,
            final Image wsImage, final Color c) {
        super(applet, osImage, c, VERTICAL_SPLIT);
        updateAComponent = new BridgeRefreshTask(this);
        textArea = new JEditorPane("text/html", "Text");
        textArea.setFont(textFont);
        scrollPane = new JScrollPane(textArea);
        this.graphDisplay = new GraphCanvas(this);

        this.setTopComponent(graphDisplay);

        southPanel = new JPanel();
        southPanel.setLayout(new BorderLayout(1, 1));
        southPanel.add(scrollPane, "Center");
        this.setBottomComponent(southPanel);
        
        // The thread starts before setGraph, which only sets state 2, so the first search begins
        // on a later pass of the thread.
        workThread = new Thread(this);
        workThread.setPriority(Thread.NORM_PRIORITY + 1);
        workThread.start();
        this.setGraph(form2.graph1);
        this.turnon();
    }

    public void actionPerformed(final ActionEvent e) {
        // nothing to do here
    }

    /**
     * run.
     */
    public void run() {
        again = true; // ensure that the following loop runs.
        while (again) {

            // the thread polls its state until switchState requests a job
            switch (state) {
                case 1:
                    break;

                case 2:
                    // Resetting to idle first launches each request once; a setGraph made during
                    // the search sets state 2 again and starts another search.
                    switchState(1);
                    final BridgeFinder finder = new BridgeFinder(graph);
                    // the progress dialog watches the finder's progress
                    final ProgressDialog progressDialog = new ProgressDialog(
                            this, "Bridge Edges: ", "Note",
                            0, 10, finder);
                    Settings.getInstance();
                    BridgeResultTask resultTask =
                            new BridgeResultTask(this, 
                                    progressDialog, finder);
                    // The finder runs this task when it completes; the task closes the dialog,
                    // writes the bridge list and installs the colored graph.
                    finder.callback = resultTask;

                    refresh();
                    progressDialog.start();
                    // The search runs on the shared pool, so this thread goes back to checking its
                    // state instead of waiting.
                    TaskExecutor.getSharedPool().execute(finder);
                    break;

                case 3:
                    try {
                        // Blocks this thread until the refresh has run on the event thread;
                        // failures are only logged.
                        SwingUtilities.invokeAndWait(updateAComponent);
                    }
                    catch (Exception e) {
                        logger
                                .severe("BridgeDisplay.run -- in invokeAndWait "
                                        + e.getMessage());
                    }
                    // Falls through into default, which only breaks.
                    switchState(1);

                default:
                    break;
            } // end switch

            try {
                // This one-second sleep bounds how long a state request waits before it is acted
                // on.
                Thread.sleep(1000);
            }
            catch (InterruptedException e) {
            }

        } // while again
    } // run()

    /**
     * 
     * @param requestedState the new state of this Display
     */
    public synchronized void switchState(int requestedState) {
        state = requestedState;
    }
}
