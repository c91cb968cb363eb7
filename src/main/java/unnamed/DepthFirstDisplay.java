/*
 * Runs a depth-first walk from startVertex on the worker thread started in the constructor, then
 * animates it edge by edge. traversal builds the walk with WalkBuilder under a progress dialog,
 * wraps it in an EdgeAnimator and registers this display as its observer. Each notification calls
 * update, which draws the edges visited so far in the current color and lists the visit order.
 * When the last vertex reached equals findVertex, the animation restarts and the step count is
 * kept in str2.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Logger;

/**
 * <p>
 * This is a depth first traversal of the vertices in a graph, starting from
 * the start vertex and looking for the find vertex.
 * </p>
 */
public final class DepthFirstDisplay extends TraversalDisplay implements
	Runnable, Observer {

      private static Logger log =
	    Logger.getLogger("petersen.graph.DepthDisplay");

    public DepthFirstDisplay(GraphWindow c, Image nullImage, Image gui,
	    Color back) {
	
	// The superclass constructor given VERTICAL_SPLIT ends with setGraph, which sets state 2, so
	// the thread started below runs traversal on its first pass.
	super(c, nullImage, back, VERTICAL_SPLIT);
	workThread = new Thread(this);
	workThread.setPriority(Thread.NORM_PRIORITY + 1);
	workThread.start();
	turnon();
	
    }

    protected final void traversal() {
	setCursor(Settings.getInstance().WORK_CURSOR);
	log.info("Killing off old traversal if any " + traversal);
	
	str2 = "";
	// stopAnimation is static, so every running edge animation stops before a new walk is built.
	EdgeAnimator.stopAnimation();
	textArea.setText("Performing a Depth First Search in " +
		graph.getTitle() + "." );

	WalkBuilder builder = null;
	traversal = null;
	try {
	    builder = new WalkBuilder(graph, startVertex);
	    ProgressDialog cp =
		    new ProgressDialog(this,
			    "Depth First Traversal: ", "Note",
			    0, 10, builder);
	    cp.start();
	    builder.execute2();
	    builder.setRunning(true);
	    cp.stopAndClose();
	    // Without a walk the builder's message is shown by the catch below.
	    if (builder.getWalk() == null) {
		throw new Exception(builder.getMessage());
	    }
	    traversal =
		    new EdgeAnimator(builder.getWalk(), graph);
	    traversal.setColors(Settings.getInstance().ANIME_COLOR);
	}
	catch (Exception e) {
	    String error = e.getMessage();
	    if (e != Graph.GRAPH_IS_NULL)
		error = e.getMessage();
	    // The isolated-vertex exception gets a readable message in place of its own.
	    if (e == Graph.ISOLATED_EXCEPTION)
		error =
			"The graph is not connected "
				+ "-- it has one or more isolated vertices";
	    textArea.setText(error);
	}
	// traversal stays null after any failure, so the speed buttons stay disabled and no animation
	// starts.
	if (traversal != null) {
	    traversal.addObserver(this);
	    textArea.setText("Found it!");
	    if (slow != null)
		slow.setEnabled(true);
	    if (fast != null)
		fast.setEnabled(true);
	    traversal.startAnimation(new Panel());
	}
	setCursor(Settings.getInstance().NORMAL_CURSOR);
    }

    public final synchronized void update(Observable o, Object arg) {
	EdgeAnimator ma;
	// Notifications from an animator other than the current one, such as one from a replaced walk,
	// are ignored.
	if ((ma = (EdgeAnimator) o) != traversal)
		return;
	String string =
		"<html>" +
			"Depth First Search: " +
			"Vertices are being accessed in the following order: ";
	int numberVisited = 0;
	String[][] f = ma.getLabels();
	if (f == null)
	    return;
	// Each row holds a pair of labels, and the scan stops at the first row whose first entry is
	// null. Row 0 only names the start vertex; later rows are drawn as edges. Rows (1,1), (1,3),
	// (3,2) list "1 3 2", draw edges 1-3 and 3-2, and report 2 steps to vertex 2.
	while (f.length > numberVisited && f[numberVisited][0] != null) {
	    string += f[numberVisited][1] + " ";
	    if (numberVisited > 0) {
		offScreen.setColor(myColor.getColor(currentColor));
		graph.drawEdge(offScreen, graphDisplay.getMaxX(),
			graphDisplay.getMaxY(), Integer
			.parseInt(f[numberVisited][0]),
			Integer.parseInt(f[numberVisited][1]));
		graphDisplay.setImage(workspace);
	    }
	    numberVisited++;
	}
	string = string + "<br />" + (numberVisited - 1)
		+ " steps to get to vertex " + f[numberVisited - 1][1];
	// The comparison is made on label text, so findVertex is turned into a string.
	if (f[numberVisited - 1][1].equals(findVertex + ""))
	{
		ma.restart();
		str2 = "<br />" + (numberVisited - 1)
		+ " steps to get to vertex " + f[numberVisited - 1][1];
	}
	textArea.setText(string + str2);
	
	// When only the start row exists, the animation has started again, so the next pass is drawn
	// in a new color.
	if (numberVisited == 1)
		currentColor++;

    }

}
