/*
 * Shows two graphs side by side, searches for an isomorphism between them on a background worker
 * thread, and can then animate the first graph into the layout of the second. The Swing side
 * (setGraph and the button handler) only sets a state number through switchState. The worker loop
 * in run polls that number, runs mainLogic for state 2 and homotopy for state 3, then drops back
 * to idle state 1. mainLogic rejects a pair cheaply by vertex count and degree counts before
 * calling the graph's own search, and stores the resulting mapping in isomorphism for homotopy to
 * read. The start button's label is the command its next click issues: Start, Halt!, Morph or
 * Redo.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class IsoDisplay extends BaseDisplay implements ActionListener, Runnable {
    private static Logger logger = Logger.getLogger(IsoDisplay.class.getName());
    private static final long serialVersionUID = 1L;
    /**
     * Keeps the worker loop in run going; killThreads clears it through the synchronized setAgain
     * to end the loop after its current pass.
     */
    protected boolean again = true;
    protected JPanel centerPanel;
    protected JPanel southPanel;
    /**
     * Second graph of the pair, drawn on graphDisplay2; setGraph fills this field before graph.
     */
    protected Graph graph2;
    /**
     * Morph target built by homotopy: graph's adjacency, with each vertex placed where its image
     * sits in graph2.
     */
    protected Graph graph3;
    protected GraphCanvas graphDisplay;
    private GraphCanvas graphDisplay2;
    /**
     * Result of graph.equals2: index 0 is 1 when a mapping was found, and entry v names the graph2
     * vertex matched to vertex v of graph. mainLogic replaces these three initial slots before
     * Morph can reach homotopy.
     */
    protected int[] isomorphism = new int[3];
    /**
     * True only after a successful search for the current pair; setGraph clears it, and Morph will
     * not queue state 3 without it.
     */
    protected boolean isopresent = false;
    /**
     * Its label is the action command that actionPerformed dispatches on, so changing the text
     * changes what the next click does.
     */
    protected JButton startButton = new JButton("Start");
    /**
     * Worker command read by run: 2 searches, 3 morphs, and any other value idles.
     */
    protected int state = 1;
    protected JEditorPane textArea = new JEditorPane("text/html", "Text");
    private JScrollPane scrollPane = new JScrollPane(textArea);
    protected Cursor workCursor = Settings.getInstance().WORK_CURSOR;
    protected Cursor normalCursor = Settings.getInstance().normalCursor;
    /**
     * run keeps looping only while this still refers to its own thread, so assigning a new thread
     * retires the old loop; volatile makes that assignment visible to the worker.
     */
    protected volatile Thread workThread = null;

    public IsoDisplay(GraphWindow window, Image image, Image secondImage, Color color) {
        super(window, image, secondImage, color);
        IsoDisplay display = this;
        textArea.setFont(display.textFont);
        display.textArea.setText("Choose a graph for the left screen.");
        display.graphDisplay = new GraphCanvas(display);
        display.graphDisplay2 = new GraphCanvas(display);
        display.topPane.setLeftComponent(display.graphDisplay);
        display.topPane.setRightComponent(display.graphDisplay2);
        display.southPanel = new JPanel();
        display.southPanel.setLayout(new BorderLayout(1, 1));
        display.southPanel.add(display.scrollPane, "Center");
        display.startButton.addActionListener(display);
        // Stays disabled until a search starts; mainLogic then enables it labelled Halt!.
        display.startButton.setEnabled(false);
        display.southPanel.add(display.startButton, "East");
        display.setBottomComponent(display.southPanel);
        // The worker starts polling at once in idle state 1; nothing runs until setGraph has both
        // graphs and switches to state 2.
        workThread = new Thread(this);
        workThread.setPriority(Thread.NORM_PRIORITY + 1);
        workThread.start();
        turnon();
    }

    /**
     * Each command is tested separately against the button label, so only the branch matching the
     * current label acts.
     */
    public void actionPerformed(ActionEvent event) {
        String actionCommand = event.getActionCommand();

        if ("Start".equals(actionCommand) && (graph == null))
            textArea.setText("Choose a graph for the left screen.");

        // Redo redraws both graphs in their own layouts, undoing the morph on screen, and rearms
        // Morph with the mapping still held in isomorphism.
        if ("Redo".equals(actionCommand)) {
            refresh();
            startButton.setText("Morph");
        }

        if ("Morph".equals(actionCommand)) {
            // Morph only queues state 3; homotopy then runs on the worker thread.
            if (isopresent)
                switchState(3);
            else {
                startButton.setText("Start");
                startButton.setEnabled(false);
                textArea.setText("No Isomorphism");
            }
        }

        if ("Halt!".equals(actionCommand)) {
            // Replacing workThread below ends the current worker's loop, even though the
            // replacement's run() sets again back to true.
            again = false;
            // Asks the graph to stop its threads before the worker is swapped out.
            graph.killThreads();
            if (workThread != null) {
                workThread = null;
                textArea.setText("Search abandoned");
                setCursor(normalCursor);
                switchState(1);
                // A fresh worker in idle state 1 takes over, so the next setGraph can still queue
                // a search.
                workThread = new Thread(this);
                workThread.setPriority(Thread.NORM_PRIORITY + 1);
                workThread.start();
                turnon();
            }
        }
    }

    /**
     * Returns graph.replicate() rather than the field itself; graph must be set, or the call
     * throws NullPointerException.
     */
    public Graph getGraph() {
        return graph.replicate();
    }

    public Graph getGraph2() {
        return graph2;
    }

    public Graph getGraph3() {
        return graph3;
    }

    public GraphCanvas getGraphDisplay() {
        return graphDisplay;
    }

    public GraphCanvas getGraphDisplay2() {
        return graphDisplay2;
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

    public JScrollPane getScrollPane() {
        return scrollPane;
    }

    public JEditorPane getMainTextArea() {
        return textArea;
    }

    public JEditorPane getTextArea() {
        return textArea;
    }

    /**
     * Builds graph3 from graph's adjacency and graph2's geometry under the found mapping, then
     * animates graph into graph3 on the left canvas. For a mapping 1->3, vertex 1 of graph3 gets
     * both location components of vertex 3 in graph2, and the edge shape from 1 to 2 is copied
     * from the shape between 3 and isomorphism[2].
     */
    protected void homotopy() {
        graph3 = null;
        try {
            // A graph with the same vertex count; only its adjacency, locations and shapes are
            // filled in below.
            graph3 = GraphFactory.getGraph(graph.getNum());
        } catch (Exception e) {
        }
        graph3.setAdjacency(graph.getAdjacency());
        for (int v = 1; v < graph.getNum() + 1; ++v) {
            graph3.setLc(v, graph2.getLocation(isomorphism[v], 1), graph2.getLocation(isomorphism[v], 2));
            for (int w = 1; w < graph3.getNum() + 1; ++w)
                graph3.setShape(v, w, graph2.getShape(isomorphism[v], isomorphism[w]));
        }
        HomotopyRenderer renderer;
        (renderer = new HomotopyRenderer(graph, graph3, 80)).setCanvas(graphDisplay);
        renderer.setGraphics(offScreen);
        renderer.setImage(workspace);
        // run() is called directly, so the worker blocks until the animation ends; only then does
        // the caller relabel the button Redo.
        renderer.run();
    }

    /**
     * Synchronized so the worker sees a value stored through setAgain.
     */
    final synchronized boolean isAgain() {
        return again;
    }

    /**
     * Ends the worker loop after its current pass; unlike Halt, this starts no replacement worker.
     */
    protected final void killThreads() {
        if (graph != null)
            graph.killThreads();
        setAgain(false);
    }

    /**
     * Runs on the worker thread. Each of the three early returns restores the normal cursor and
     * the Start label, so the display is ready for the next setGraph.
     */
    protected void mainLogic() {
        setCursor(workCursor);
        textArea.setText(new StringBuilder("Looking for an isomorphism between ").append(graph.getTitle()).append(" and ")
                .append(graph2.getTitle()).append(".").toString());
        // Enabled as Halt! for the whole search, so the user can abandon it.
        startButton.setEnabled(true);
        startButton.setText("Halt!");

        // Different vertex counts rule out any one-to-one mapping, so no search is needed.
        if (graph.getNum() != graph2.getNum()) {
            textArea.setText(new StringBuilder(String.valueOf(graph.getTitle())).append(" cannot be isomorphic to ").append(graph2.getTitle())
                    .append(" since they don't have the same number of vertices.").toString());
            startButton.setText("Start");
            startButton.setEnabled(false);
            setCursor(normalCursor);
            return;
        }

        int vertexCount;
        // Column 1 holds the row sums of graph's adjacency matrix and column 2 those of graph2;
        // column 0 and row 0 are never used. With 0/1 entries, a row sum is the degree of that
        // vertex.
        int[][] degrees = new int[(vertexCount = graph.getNum()) + 1][3];
        for (int v = 1; v < vertexCount + 1; ++v) {
            degrees[v][0] = 0;
            degrees[v][1] = 0;
            degrees[v][2] = 0;
        }

        for (int v = 1; v < vertexCount + 1; ++v) {
            for (int w = 1; w < vertexCount + 1; ++w) {
                degrees[v][1] += graph.getAdjacency(v, w);
                degrees[v][2] += graph2.getAdjacency(v, w);
            }
        }

        int countGraph1 = 0;
        int countGraph2 = 0;
        int mismatchDegree = 0;

        // The counts are reset for each d, so the first d where they differ is the smallest degree
        // whose counts differ. For degrees {1,1,2} against {2,2,2}, they differ at d = 1, with 2
        // against 0.
        for (int d = 1; d < vertexCount; ++d) {
            countGraph1 = countGraph2 = 0;
            for (int v = 1; v < vertexCount + 1; ++v) {
                if (degrees[v][1] == d)
                    countGraph1++;
                if (degrees[v][2] == d)
                    countGraph2++;
            }

            if (countGraph1 != countGraph2) {
                mismatchDegree = d;
                // Jumping d to vertexCount ends the loop while keeping both counts for the message
                // below.
                d = vertexCount;
            }
        }

        // mismatchDegree stays 0 when every degree from 1 to vertexCount - 1 has equal counts on
        // both sides; degree 0 is not compared.
        if (mismatchDegree != 0) {
            textArea.setText(new StringBuilder(String.valueOf(graph.getTitle())).append(" cannot be isomorphic to ").append(graph2.getTitle())
                    .append(" since one has ").append(countGraph1).append(" vertices of degree ").append(mismatchDegree)
                    .append(" while the other has ").append(countGraph2).append(" vertices of degree ").append(mismatchDegree)
                    .append(".").toString());
            startButton.setText("Start");
            setCursor(normalCursor);
            return;
        }

        ProgressDialog progress;
        (progress = new ProgressDialog(this, "Isomorphism: ", "Note", 0, 10, graph)).start();
        try {
            // The full search; the array it returns replaces isomorphism.
            isomorphism = graph.equals2(graph2);
        } catch (Exception e) {
            // Any exception ends the attempt, shows its message and disables the button.
            textArea.setText(e.getMessage());
            startButton.setText("Start");
            startButton.setEnabled(false);
            setCursor(normalCursor);
            return;
        } finally {
            progress.stopAndClose();
        }

        // Index 0 flags success; entries from 1 onward form the mapping.
        if (isomorphism[0] == 1) {
            isopresent = true;
            String text = "The isomorphism is";
            // Builds text such as "The isomorphism is a<->c, b<->a." from vertex labels, putting a
            // comma after every pair but the last.
            for (int v = 1; v < isomorphism.length; ++v) {
                text = new StringBuilder(String.valueOf(text)).append(" ").append(graph.getLabel(v)).append("<->")
                        .append(graph2.getLabel(isomorphism[v])).toString();
                if (v < isomorphism.length - 1)
                    text = new StringBuilder(String.valueOf(text)).append(", ").toString();
            }
            String message = new StringBuilder(String.valueOf(text)).append(".").toString();
            textArea.setText(message);
            setCursor(normalCursor);
            // The button is still enabled from the Halt! step, so Morph can be clicked straight
            // away.
            startButton.setText("Morph");
        } else {
            // A finished search without a mapping disables the button until setGraph delivers a
            // new graph.
            isopresent = false;
            textArea.setText("Petersen has tried all possible mappings. The two graphs are not isomorphic.");
            startButton.setText("Start");
            startButton.setEnabled(false);
            setCursor(normalCursor);
        }
    }

    /**
     * Only signal 1 has an effect: it asks form2 to switch to a timed delayed refresh.
     */
    public final void receiveSignal(int i) {
        if (i == 1)
            form2.switchState(AppState.TIMED_DELAYED_REFRESH);
    }

    /**
     * Resizes and clears both canvases, then draws each graph into its own off-screen buffer.
     * setImage is called even when that graph is null, so the cleared buffer is shown.
     */
    public final void refresh() {
        if (graphDisplay != null) {
            graphDisplay.setMax();
            graphDisplay.cls();

            graphDisplay2.setMax();
            // The right canvas is cleared through its own buffer pair, offScreen2 and workspace2.
            graphDisplay2.cls(offScreen2, workspace2);

            if (graph != null)
                graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), drawWidth, null);
            graphDisplay.setImage(workspace);

            if (graph2 != null)
                graph2.draw(offScreen2, graphDisplay2.getMaxX(), graphDisplay2.getMaxY(), drawWidth, null);
            graphDisplay2.setImage(workspace2);
        }
    }

    /**
     * Polls state every WORK_THREAD_SLEEP interval; each job sets state back to 1 afterwards, so
     * it runs once per request.
     */
    public void run() {
        again = true;
        // The identity check lets the Halt handler retire this loop by replacing workThread.
        while (isAgain() && workThread == Thread.currentThread()) {
            switch (state) {
            case 2:
                mainLogic();
                switchState(1);
                break;
            case 3:
                homotopy();
                // The button text is set from the worker thread, once the morph has finished.
                startButton.setText("Redo");
                switchState(1);
                break;
            default:
                break;
            }

            try {
                // The sleep keeps the idle loop from spinning; an interrupt is only logged and the
                // loop carries on.
                Thread.sleep(Settings.getInstance().WORK_THREAD_SLEEP);
            } catch (InterruptedException e) {
                logger.info("IsoDisplay Thread interrupted");
            }
        }
    }

    final synchronized void setAgain(boolean again) {
        this.again = again;
    }

    /**
     * Recolours both canvases and redraws them so the new background shows.
     */
    public void setBack(Color color) {
        graphDisplay.setBackground(color);
        graphDisplay2.setBackground(color);
        refresh();
    }

    /**
     * The first graph received fills graph2, and every later one replaces graph. Either way the
     * last mapping is discarded for Morph, and once both graphs are set a new search is queued with
     * state 2.
     */
    public void setGraph(Graph graph2) {
        if (this.graph2 == null)
            this.graph2 = graph2;
        else
            graph = graph2;
        isopresent = false;
        if (startButton != null)
            startButton.setEnabled(false);
        if (graph != null && this.graph2 != null)
            switchState(2);
        refresh();
    }

    public void setGraph2(Graph graph2) {
        this.graph2 = graph2;
    }

    public void setGraph3(Graph graph3) {
        this.graph3 = graph3;
    }

    public void setGraphDisplay(GraphCanvas graphDisplay) {
        this.graphDisplay = graphDisplay;
    }

    public void setGraphDisplay2(GraphCanvas graphDisplay2) {
        this.graphDisplay2 = graphDisplay2;
    }

    public void setScrollPane(JScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    public void setTextArea(JEditorPane textArea) {
        this.textArea = textArea;
    }

    public void snapShot() {
        throw new UnsupportedOperationException(new StringBuilder("Method not implemented in ").append(getClass()).toString());
    }

    /**
     * Synchronized setter used by the Swing handlers and by the worker; run sees the new value on
     * its next pass.
     */
    public synchronized void switchState(int state) {
        this.state = state;
    }

    /**
     * Only clears onOff; the canvases and the worker keep running.
     */
    public void turnoff() {
        onOff = 0;
    }

    /**
     * Switches both canvases on and redraws both graphs; only the right canvas is cleared here.
     */
    public void turnon() {
        onOff = 1;
        graphDisplay.setRefreshIndicator(1);
        graphDisplay2.setRefreshIndicator(1);
        graphDisplay.turnon();
        graphDisplay2.cls(offScreen2, workspace2);
        graphDisplay2.turnon();
        if (graph != null)
            graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), drawWidth, null);
        graphDisplay.setImage(workspace);

        if (graph2 != null)
            graph2.draw(offScreen2, graphDisplay2.getMaxX(), graphDisplay2.getMaxY(), drawWidth, null);
        graphDisplay2.setImage(workspace2);
    }
}
