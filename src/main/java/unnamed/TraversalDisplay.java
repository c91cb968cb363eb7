package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Image;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * <p/>
 * Superclass of the traversal displays. It sets up the display and has the
 * code the traversals share.
 * </p>
 */
public abstract class TraversalDisplay extends BaseDisplay {

    private static final long serialVersionUID = 1L;

    protected volatile boolean again = true;
    /**
     * Palette index for the next edge colour. DepthFirstDisplay raises it once per pass.
     */
    protected int currentColor = 3;
    protected JButton fast = new JButton("Fast");
    protected int findVertex = 0;
    protected GraphCanvas graphDisplay;
    ColorPalette myColor = ColorPalette.getCPColor();
    protected JButton slow = new JButton("Slow");
    protected JPanel southPanel;
    protected int startVertex = 1;
    /**
     * Read by run(): 2 runs traversal() once, 3 only resets to 1, and any other value idles.
     */
    protected int state = 1;

    protected String str2 = "";
    protected JEditorPane textArea = new JEditorPane("text/html", "Text");
    protected JScrollPane scrollPane = new JScrollPane(textArea);
    protected EdgeAnimator traversal = null;
    protected boolean traversalPresent = false;
    protected Thread workThread = null;

    static {
        Logger.getLogger(TraversalDisplay.class.getName());
    }

    public TraversalDisplay(GraphWindow c, Image nullImage, Color back) {
        super(c, nullImage, back);
    }

    /**
     * Only this constructor builds the canvas and panels. The other constructors leave
     * graphDisplay null, and refresh then draws nothing.
     */
    public TraversalDisplay(GraphWindow owner, Image canvasImg,
                            Color back, int useWorker) {
        super(owner, canvasImg, back, useWorker);
        textArea.setFont(textFont);
        graphDisplay = new GraphCanvas(this);
        setTopComponent(graphDisplay);
        southPanel = new JPanel();
        southPanel.setLayout(new BorderLayout(1, 1));
        southPanel.add(scrollPane, BorderLayout.CENTER);
        JPanel trivial = new JPanel();
        trivial.setLayout(new GridLayout(1, 2, 5, 5));
        slow.addActionListener(new SlowerAnimeListener(this));
        trivial.add(slow);
        fast.addActionListener(new FasterAnimeListener(this));
        trivial.add(fast);
        southPanel.add(trivial, BorderLayout.EAST);
        setBottomComponent(southPanel);
        // Menu items may be absent, so listeners are attached only to items that exist.
        if (owner.findItem != null)
            owner.findItem.addActionListener(new FindVertexListener(this));
        if (owner.startItem != null)
            owner.startItem.addActionListener(new StartVertexAction(this));
        // This must come after graphDisplay is built, because setGraph refreshes the canvas and
        // queues the first traversal.
        setGraph(form2.graph1);
    }

    protected abstract void traversal();

    public TraversalDisplay(GraphWindow c, Image textureImage, Image iconImg,
                            Color back) {
        super(c, textureImage, iconImg, back);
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
     * stopAnimation is static, so it stops every animation; it is called only while this display
     * still runs, so a closed display that is finalized later leaves other windows' animations
     * alone. Clearing again ends run() after its current sleep.
     */
    protected void killThreads() {
        if (again)
            EdgeAnimator.stopAnimation();
        again = false;
    }

    /**
     * Signal 1 asks the main form for a delayed refresh.
     */
    public void receiveSignal(int id) {
        if (id == 1)
            form2.switchState(AppState.TIMED_DELAYED_REFRESH);
    }

    public void refresh() {
        if (graphDisplay != null) {
            graphDisplay.setMax();
            graphDisplay.cls();
            if (graph != null)
                graph
                        .draw(offScreen, graphDisplay.getMaxX(), graphDisplay
                                .getMaxY(), drawWidth, null);
            graphDisplay.setImage(workspace);
        }
    }

    public void setBack(Color back) {
        graphDisplay.setBackground(back);
        refresh();
    }

    /**
     * Reuses setGraph on the same graph so the traversal is discarded and queued again.
     */
    public void setFindVertex(int i) {
        findVertex = i;
        setGraph(graph);
    }

    /**
     * Any graph change drops the current traversal and disables the speed buttons until a new one
     * exists. State 2 has the work thread rerun traversal() within about a second.
     */
    public void setGraph(Graph g) {
        graph = g;
        EdgeAnimator.stopAnimation();
        traversal = null;
        traversalPresent = false;
        if (slow != null)
            slow.setEnabled(false);
        if (fast != null)
            fast.setEnabled(false);
        switchState(2);
        refresh();
    }

    public void setStartVertex(int i) {
        startVertex = i;
        setGraph(graph);
    }

    /**
     * 
     * @throws java.lang.UnsupportedOperationException
     */
    public void snapShot() {
        throw new UnsupportedOperationException("Method not implemented in "
                + this.getClass());
    }

    /**
     * Sets the state read by the work thread.
     */
    public synchronized void switchState(int s) {
        // Called from both the Swing thread and the work thread.
        state = s;
    }

    public void turnoff() {
        onOff = 0;
    }

    /**
     * Turns the display on and draws the graph.
     */
    public void turnon() {
        onOff = 1;
        graphDisplay.setRefreshIndicator(1);
        graphDisplay.turnon();
        if (graph != null)
            graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay
                    .getMaxY(), drawWidth, null);
        graphDisplay.setImage(workspace);
    }

    /**
     * Polls state once per second. Interrupts are swallowed, so only clearing again ends the loop.
     */
    public void run() {
        again = true;
        while (again) {
            switch (state) {
            case 2:
                // traversal() runs on this thread. Resetting to 1 first means each request runs it once,
                // and a request made during the run is kept.
                switchState(1);
                traversal();
                break;
            case 3:
                switchState(1);
                break;
            default:
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
    }
}
