package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;

/**
 * The EulerPanel is a wrapper for an EulerPathFinder.
 * 
 */
public class EulerPanel extends TraversalDisplay implements Runnable, Observer {

	private static final long serialVersionUID = -6644721924725635737L;

	/** the finder for the Euler construction that fits a graph */
	protected EulerPathFinder euler = null;

	/** is an Euler construction present in the graph? */
	protected boolean eulerPresent = false;

	/**
	 * The Constructor calls its superclass' constructor, and starts the
	 * thread...
	 * 
	 * @param w
	 *            the parent window for this panel
	 * @param i1
	 *            graph display
	 * @param i2
	 *            animation display
	 * @param c
	 *            the colour of this panel
	 */
	public EulerPanel(GraphWindow w, Image i1, Image i2, Color c) {
		super(w, i1, c, VERTICAL_SPLIT);
		workThread = new Thread(this);
		// Priority 6 is one above Thread.NORM_PRIORITY.
		workThread.setPriority(Thread.NORM_PRIORITY + 1);
		workThread.start();
		turnon();
	}

	/**
	 * This method looks for an Euler construction in g.
	 */
	protected void euler() {
		setCursor(Settings.getInstance().WORK_CURSOR);
		textArea.setText("Looking for an Euler circuit in " + graph.getTitle() + ".");
		try {
			euler = new EulerPathFinder(graph);
		}
		catch (Exception e) {
			String errMessage = ""; // default
			// The finder's shared exception objects are matched by identity. A null graph leaves
			// the message empty, and an isolated vertex replaces the exception's message.
			if (e != EulerPathFinder.nullGraphException) {
				errMessage = e.getMessage();
			}
			if (e == EulerPathFinder.isolatedVertexException) {
				errMessage = "The graph is not connected. It has one or more isolated vertices";
			}
			textArea.setText(errMessage);
		}
		// euler is assigned only when construction succeeds, so the speed buttons and the
		// animation start only for a built finder.
		if (euler != null) {
			euler.addObserver(this);
			textArea.setText("Found it!");
			if (slow != null)
				slow.setEnabled(true);
			if (fast != null)
				fast.setEnabled(true);
			euler.startAnimation(new Panel());
		}
		setCursor(Settings.getInstance().NORMAL_CURSOR);
	}

	@Override
	protected void killThreads() {
		EulerPathFinder.stop();
		again = false;
	}

	
	@Override
	public void setGraph(Graph selectedGraph) {
		graph = selectedGraph;
		if (euler != null) 
			EulerPathFinder.stop();
		euler = null;
		eulerPresent = false;
		if (slow != null)
			slow.setEnabled(false);
		if (fast != null)
			fast.setEnabled(false);
		switchState(2);
		refresh();
	}

	
	//Callback 
	
	/**
	 * Callback to make a keyframe into texarea - show state of Euler
	 * construction.
	 * 
	 * @param next
	 *            the EulerPathFinder that changed
	 * @param o
	 *            unused
	 */
	@Override
	public synchronized void update(Observable next, Object o) {
		String s = ""; // the keyframe
		EulerPathFinder e = (EulerPathFinder) next;
		// Notifications from a finder other than the current one are ignored.
		if (e != euler) 
			return;
		// No odd vertices gives a circuit and two give a path. Any other count adds no prefix.
		switch (e.getOddVertexCount()) {
		case 0:
			s = "Euler Circuit: ";
			break;
		case 2:
			s = "Euler Path ";
			break;
		default:
			break;
		}
		String[] labels; // the array of vertex labels for the next keyframe
		int i = 0;
		if ((labels = e.getLabels()) == null)
			{
			return;
			}
 		// The label list ends at the first null or empty entry.
 		for (; (labels.length > i) && (labels[i] != null) && (labels[i] != ""); i++) {
			s += labels[i] + " ";
			if (i > 0) { // draw the arrow between consecutive vertices
				offScreen.setColor(myColor.getColor(currentColor));
 				// Labels are parsed as vertex numbers, and the arrow runs from the previous vertex
 				// to this one.
 				graph.drawArrow(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), Integer.parseInt(labels[i-1]), Integer.parseInt(labels[i ]));
				graphDisplay.setImage(workspace);
			} // if
		} // for i
		textArea.setText(s);
		// A keyframe with exactly one label advances the colour used for the following arrows.
		if (i == 1)
			currentColor++;
 
	} // update(Observable o,Object o)
	


	@Override
	protected void traversal() {
		euler();
	}


}
