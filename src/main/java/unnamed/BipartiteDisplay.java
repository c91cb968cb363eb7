/*
 * Tests whether the current graph is bipartite and, if it is, morphs the graph into a two-sided
 * layout. mainLogic runs BipartiteLayout. On success it stores the colored graph as the second
 * graph, keeps the layout's HomotopyRenderer and relabels the button Morph; on failure it shows a
 * message and disables the button. actionPerformed acts on the button label: Morph sets work state
 * 3 when the bipartite flag is set, and Halt! stops the graph's threads and starts a fresh work
 * thread in state 1.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public class BipartiteDisplay extends IsoDisplay {
    
    private static final long serialVersionUID = 1L;
    
    private static final Logger logger = Logger
            .getLogger(BipartiteDisplay.class.getName());
    
    private boolean bipartite = false;
    private HomotopyRenderer graphSeq;
    Set leftSet = new HashSet();
    Set rightSet = new HashSet();

    public BipartiteDisplay(final GraphWindow applet, final Image osImage,
            final Image wsImage, final Color c) {
        super(applet, osImage, wsImage, c);
        setGraph(applet.graph1);
    }

    

    protected void mainLogic() {
        setCursor(workCursor);
        getTextArea().setText(
                "Checking if the graph " + graph.getTitle()
                + " is bipartite.");
        // The button becomes a Halt! control while the check runs, so the user can abandon it
        // through actionPerformed.
        startButton.setEnabled(true);
        startButton.setText("Halt!");
        BipartiteLayout bipartiteLayoutAlgorithm =  new BipartiteLayout(this.graph);
        bipartiteLayoutAlgorithm.execute2();
        bipartiteLayoutAlgorithm.setRunning(true);
        // A null colored graph means the algorithm failed, so its message is shown and the button
        // is disabled.
        if (bipartiteLayoutAlgorithm.getColoredGraph() == null){
            this.getTextArea().setText(bipartiteLayoutAlgorithm.getMessage());
            this.startButton.setText("Start");
            this.startButton.setEnabled(false);
            setCursor(normalCursor);
            return;
        }
        // A non-bipartite result also disables the button, so Morph cannot be requested for this
        // graph.
        if (!bipartiteLayoutAlgorithm.isBipartite()){
            System.out.println("False!!");
            this.getTextArea().setText(this.graph.getTitle() + " is not bipartite.");
            this.startButton.setText("Start");
            this.startButton.setEnabled(false);
            setCursor(normalCursor);
            return;
        }
        this.getTextArea().setText(this.graph.getTitle() + " is bipartite.");
        bipartite = true;
        graphSeq = bipartiteLayoutAlgorithm.getLayout();
        this.setGraph2(bipartiteLayoutAlgorithm.getColoredGraph());
        refresh();
        this.startButton.setText("Morph");
        this.startButton.setEnabled(true);
        setCursor(normalCursor);
    }
    
    
    public void setGraph2(Graph g) {
        super.setGraph2(g);
    }
    
    
    /**
     * Also puts a replica of g in the second pane, so both panes show the same graph until a
     * successful check replaces the second one.
     */
    public void setGraph(Graph g) {
        super.setGraph(g);
        this.setGraph2(g.replicate());
        this.refresh();
    } // setGraph
    
    
    public void actionPerformed(ActionEvent e) {
        String cmd;

        cmd = e.getActionCommand();
        if ("Start".equals(cmd)) { //if the graph has not been set yet
            if (this.graph == null) // if the graph has not been given as yet
            {
                textArea.setText("Choose a graph.");
            }
        }
        if ("Redo".equals(cmd)) {
            refresh();
            startButton.setText("Morph");
        }

        if ("Morph".equals(cmd)) {
            if (bipartite) {
                this.switchState(3);
            }
            else{
                this.startButton.setText("Start");
                this.startButton.setEnabled(false);
                this.textArea.setText("Not Bipartite");
            }
        }

        // Clears again so the old work loop ends, then starts a replacement thread in idle state
        // 1; this happens only when a work thread exists.
        if ("Halt!".equals(cmd)) {
            again = false;
            graph.killThreads();
            if (this.workThread != null) {
                this.workThread = null;
                textArea.setText("Search abandoned");
                this.setCursor(normalCursor);
                this.switchState(1);
                this.workThread = new Thread(this);
                this.workThread.setPriority(Thread.NORM_PRIORITY + 1);
                workThread.start();
                this.turnon();
            }
        }
    } //actionPerformed()
    
    /**
     * Needs a successful mainLogic first, because graphSeq is set only there; run is called
     * directly, so the caller waits until the morph ends.
     */
    protected void homotopy() {
        graphSeq.setCanvas(this.graphDisplay);
        graphSeq.setGraphics(this.offScreen);
        graphSeq.setImage(this.workspace);
        graphSeq.run();
    }
    
    
    /**
     * Logs both sets on one line; every element must be an Integer, or the cast throws.
     */
    void printState(Set left, Set right) {
        String s = "Left: ";
        for (Iterator it = left.iterator(); it.hasNext();) {
            Integer i = (Integer) it.next();
            s = s + i + " ";

        }
        s = s + "Right: ";
        for (Iterator it = right.iterator(); it.hasNext();) {
            Integer i = (Integer) it.next();
            s = s + i + " ";
        }
        logger.info(s);
    } //printState()

    

}
