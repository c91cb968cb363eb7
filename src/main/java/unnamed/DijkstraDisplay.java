package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides an app for finding Shortest Path using Dijkstra's algorithm
 *
 */

public final class DijkstraDisplay extends TraversalDisplay implements Runnable, Observer {

	private static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger("petersen.gui.containers.DijkstraDisplay");
	ShortestPath algorithm;

	public DijkstraDisplay(GraphWindow tframe, Image toolIcon,
			Image offScreenImage, Color paintColor) {
		super(tframe, toolIcon, paintColor, VERTICAL_SPLIT);

		// The display is its own Runnable; the worker starts here at one priority step above
		// normal, before turnon() draws the display.
		this.workThread = new Thread(this);
		workThread.setPriority(Thread.NORM_PRIORITY + 1);
		workThread.start();
		turnon();
	}

	/**
	 * Find the shortest path length from startVertex to findVertex
	 */

	@Override
	protected final void traversal() {
		if (logger.isLoggable(Level.FINEST)) {
			logger.entering(this.getClass().getName(), "traverse()");
		}
		setCursor(Settings.getInstance().WORK_CURSOR);
		str2 = "";
		EdgeAnimator.stopAnimation();

		// A findVertex of 0 means no end vertex has been chosen, since vertices are numbered from
		// 1; the cursor is restored before the early return.
		if (findVertex == 0) {
			textArea.setText("Use the <b>Vertex</b> menu to choose a start and end vertex");
			setCursor(Settings.getInstance().NORMAL_CURSOR);
			return;
		}
		textArea.setText("Finding the Shortest Path from " + startVertex
				+ " to " + findVertex + graph.getTitle() + ".");
		ProgressDialog pDialog;
		try {

			algorithm = new ShortestPath(graph, startVertex, findVertex);
			pDialog = new ProgressDialog(this, "Dijkstra's Algorithm: ",
					"Note", 0, 10, algorithm);

			pDialog.start();
			// execute2() runs on this thread, so the progress dialog closes only after the path
			// has been computed.
			algorithm.execute2();
			algorithm.setRunning(true);
			pDialog.stopAndClose();

			// Without a path the algorithm's message is shown by the catch below.
			if (algorithm.getPath() == null)
				throw new Exception(algorithm.getMessage());
			traversal = new EdgeAnimator(algorithm.getPath(), graph);
			traversal.setColors(Settings.getInstance().ANIME_COLOR);
		} catch (Exception exc) {
			String msg = exc.getMessage();
			if (exc != Graph.GRAPH_IS_NULL) {
				msg = exc.getMessage();
			}
			textArea.setText(msg);
			traversal = null;
		}

		if (traversal != null) {
			// Registering makes update() run for each animation step of this animator.
			traversal.addObserver(this); // DijkstraDisplay is an observer of traversal		
			textArea.setText("Found it!");
			if (slow != null)
				slow.setEnabled(true);
			if (fast != null)
				fast.setEnabled(true);
			traversal.startAnimation(new Panel());
		}
		setCursor(Settings.getInstance().NORMAL_CURSOR);
	}

	/**
	 * Update the display, using the edges and labels from the traversal thread
	 * 
	 * 
	 */

	@Override
	public final synchronized void update(Observable o, Object arg) {
		String[][] labels = null;
		String tstr = "<html>Shortest Path from vertex " + startVertex
				+ " to vertex " + findVertex + ": <br><font color='red'>";

		EdgeAnimator tr = (EdgeAnimator) o;
		// Notifications from an animator that has since been replaced are ignored.
		if (tr != traversal) {
			return;
		}
		int i = 0;
		labels = tr.getLabels();
		if (labels != null) {
			// Each row is {from, to}; row 0 holds only the start vertex, so edges are drawn from
			// row 1 on. Scanning stops at the array end or the first row with a null "from".
			while (labels.length > i && labels[i][0] != null) {
				tstr += " " + labels[i][1] + " ";
				if (i > 0) { // draw edge from labels[i][0] to labels[i][1]
					offScreen.setColor(myColor.getColor(currentColor));
					graph.drawEdge(offScreen, graphDisplay.getMaxX(),
							graphDisplay.getMaxY(),
							Integer.parseInt(labels[i][0]),
							Integer.parseInt(labels[i][1]));
					graphDisplay.setImage(workspace);
				}
				i++;
			}
			// Step lengths count back from the end vertex, so the distance to the i-th vertex is
			// the total less the length left from it.
			tstr += "</font><br> Distance " + (algorithm.getStepLength(algorithm.getPathLength())
					- algorithm.getStepLength(algorithm.getPathLength() + 1 - i))
					+ " to get to vertex " + labels[i - 1][1];
			// When the last vertex shown is the end vertex, the animation restarts and the total
			// is kept in str2, which traversal() clears.
			if (labels[i - 1][1].equals(findVertex + "")) {
				tr.restart();

				str2 = "<br> Total distance to get from vertex " + labels[0][1]
						+ " to vertex " + labels[i - 1][1] + " is "
						+ algorithm.getStepLength(i);
			}
			textArea.setText(tstr + str2);
		}
		// Only the start row shown (i == 1) means a new pass has begun, so the next color is used
		// for it.
		if (i == 1) {
			currentColor++;
		}
	}

}
