/*
 * Runs a breadth first search from the start vertex and animates the result. traversal() runs an
 * EdgeLabelingAlgorithm under a progress dialog, wraps its edges in an EdgeAnimator and registers
 * this display as that animator's observer. update() then handles each animation step: it redraws
 * the edges visited so far and writes the visiting order into the text area.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Logger;

public class BfsDisplay extends TraversalDisplay implements Runnable,
        Observer {

    private static final long serialVersionUID = -6857841344400082217L;

    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(BfsDisplay.class
            .getName());


    /**
     * Starts this display's own work thread at slightly above normal priority before turnon draws
     * the initial picture.
     */
    public BfsDisplay(GraphWindow applet, Image osImage, Image wsImage,
            Color canvasColor) {
        super(applet, osImage, canvasColor, VERTICAL_SPLIT);

        workThread = new Thread(this);
        workThread.setPriority(Thread.NORM_PRIORITY + 1);
        workThread.start();
        turnon();
    }

    protected void traversal() {

        setCursor(Settings.getInstance().WORK_CURSOR);
        str2 = "";
        EdgeAnimator.stopAnimation();
        
        textArea.setText("Performing a Breadth First Search in "
                + graph.getTitle() + ".");
       
        // Cleared first so that a failed search leaves no animator, and the block after the catch
        // starts nothing.
        traversal = null;
        try {
            EdgeLabelingAlgorithm algorithm =
                    new EdgeLabelingAlgorithm(this.graph, this.startVertex);
            ProgressDialog progress =
                    new ProgressDialog(this, "Breadth First Traversal: ",
                            "Note", 0, 10, algorithm);
            
            // The dialog is shown just while execute2 runs and is closed once it returns.
            progress.start();
            algorithm.execute2();
            algorithm.setRunning(true);
            progress.stopAndClose();
            // Without edges the algorithm's message is shown by the catch below.
            if (algorithm.getEdges() == null) {
                throw new Exception(algorithm.getMessage());
            }
            traversal = new EdgeAnimator(algorithm.getEdges(), this.graph);
            traversal.setColors(Settings.getInstance().ANIME_COLOR);
        }
        catch (Exception e) {
            // Failures land here, including the one thrown above when no edges were produced; the
            // isolated-vertex exception gets a fixed explanation instead of its own message.
            String msg = e.getMessage();
            if (e != Graph.GRAPH_IS_NULL)
                msg = e.getMessage();
            if (e == Graph.ISOLATED_EXCEPTION) {
                msg = "The graph is not connected -- it has one or more isolated vertices";
            }
            textArea.setText(msg);
        }
        
        // Only a successful search has an animator here; each speed button is enabled only if it
        // exists.
        if (traversal != null) {
            traversal.addObserver(this);
            textArea
            .setText("Found it!");
            if (slow != null)
                slow.setEnabled(true);
            if (fast != null)
                fast.setEnabled(true);
            traversal.startAnimation(new Panel());
        }
        
        setCursor(Settings.getInstance().NORMAL_CURSOR);
        
    }

    /*
     * (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object) 
     */
    public synchronized void update(Observable o, Object arg) {
        EdgeAnimator animate = null;
        String str = "<html>Breadth First Search: "
                + "Vertices are being accessed in the following order: "; //$NON-NLS-1$

        int i = 0;
        // Notifications from any animator other than the current traversal are ignored, so an old
        // animation cannot draw over a newer one.
        if ((animate = (EdgeAnimator) o) != traversal)
            return;
        String[][] tempStore = animate.getLabels();
        if (tempStore != null) {
            // Reads rows until the array ends or a row's column 0 is null; column 0 is the
            // from-vertex and column 1 the reached vertex, as numeric strings. Row 0 holds only
            // the start, so edges are drawn from row 1 on. Example: rows [1,1],[1,3],[3,5] list 1
            // 3 5, draw edges 1-3 and 3-5, and leave i at 3.
            for (i = 0; (tempStore.length > i) && (tempStore[i][0] != null); i++) {
                str = str + tempStore[i][1] + " "; //$NON-NLS-1$
                if ((i > 0)) {
                    offScreen.setColor(myColor.getColor(currentColor));
                    graph
                            .drawEdge(offScreen, graphDisplay.getMaxX(),
                                    graphDisplay.getMaxY(), Integer
                                            .parseInt(tempStore[i][0]), Integer
                                            .parseInt(tempStore[i][1]));
                    graphDisplay.setImage(workspace);
                }
            }

            // i - 1 counts edges from the start, so in that example vertex 5 is reported as 2
            // steps away.
            str = str + "<br/>"
                    + (i - 1) + " steps to get to vertex "
                    + tempStore[i - 1][1];
            // When the last reached vertex is findVertex, the animation restarts and the step
            // message is kept in str2 so it stays on later updates.
            if (tempStore[i - 1][1].equals(findVertex + "")) {
                animate.restart();
                str2 = "<br/>"
                        + (i - 1) + " steps to get to vertex "
                        + tempStore[i - 1][1];
            }
            textArea.setText(str + str2);
        }
        if (i == 1)
            currentColor++;

    } // update( )

}
