package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JSplitPane;

/**
 * Abstract base class for graph displays. Provides functinality and data
 * members common to all graph displays.
 *
 */

public abstract class BaseDisplay extends JSplitPane implements DisplayTarget {
	private static final long serialVersionUID = 1L;
	protected GraphWindow form2;
	/**
	 * Set to 1 by the subclasses' turnon(), and to 0 by turnoff() where a subclass has one.
	 */
	protected int onOff = 0;
	protected Graph graph = null;
	protected Font textFont = Settings.getInstance().TEXT_FONT;
	protected ColorPalette PeterColor = ColorPalette.getCPColor();
	protected Color canvasColor = PeterColor.getColor(1),
			edgeColor = PeterColor.getColor(8);
	protected Image workspace, workspace2;
	protected Graphics offScreen, offScreen2;
	protected ColorMode col = ColorMode.MULTI_COLORED;
	protected boolean imageInitialized = false;
	protected int drawWidth = 0;
	protected JSplitPane topPane;
	/**
	 * TWO for a single split pane. THREE for the nested layout built by the two-workspace
	 * constructor.
	 */
	protected int type = TWO;
	public static final int TWO = 2, THREE = 3;
	
	/**
	 * Constructor.
	 */
	public BaseDisplay(GraphWindow gw, Image ws1, Color ec) {
		super(JSplitPane.HORIZONTAL_SPLIT, true);
		form2 = gw;
		workspace = ws1;
		// offScreen is taken before setGraph runs, so the subclass override can already draw into
		// it.
		offScreen = workspace.getGraphics();
		// This runs the subclass override before the subclass's own field initializers. Overrides
		// must therefore tolerate null fields, and some subclasses call setGraph again afterwards.
		setGraph(form2.graph1);
		edgeColor = ec;
	}

	/**
	 * Constructor.
	 */
	public BaseDisplay(GraphWindow gw, Image ws1, Color ec, int orientation) {
		super(orientation, true);
		form2 = gw;
		workspace = ws1;
		offScreen = workspace.getGraphics();
		// Same early virtual call as in the first constructor.
		setGraph(form2.graph1);
		edgeColor = ec;
	}

	/**
	 * Constructor.
	 */
	public BaseDisplay(GraphWindow gw, Image ws1, Image ws2, Color ec) {
		super(JSplitPane.VERTICAL_SPLIT, true);
		// A vertical split whose top half is itself a horizontal split, giving three panes.
		topPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
		setTopComponent(topPane);
		type = THREE;
		form2 = gw;
		workspace = ws1;
		workspace2 = ws2;
		offScreen = workspace.getGraphics();
		offScreen2 = workspace2.getGraphics();
		// Same early virtual call as in the first constructor; both offScreen graphics are set by
		// now.
		setGraph(form2.graph1);
		edgeColor = ec;
	}

	/**
	 * Abstract method that must be implemented by each subclass.
	 */
	abstract public void turnon();

	/**
	 * Abstract method that must be implemented by each subclass.
	 */
	abstract public void setGraph(Graph g);

	/**
	 *    Abstract method that must be implemented by each subclass.
	 */
	abstract public Graph getGraph();

	/**
	 * Abstract method that must be implemented by each subclass.
	 */
	abstract public int getMaxX();

	/**
	 * Abstract method that must be implemented by each subclass.
	 */
	abstract public int getMaxY();

	/**
	 *    Abstract method that must be implemented by each subclass.
	 */
	abstract public void setBack(Color c);

	/**
	 *    Abstract method that must be implemented by each subclass.
	 */
	abstract public void refresh();

	/**
	 * Returns the offscreen Graphics object.
	 * @return the graphics
	 */
	@Override
	public Graphics getOffScreen() {
		return offScreen;
	}

	/**
	 * Returns the image backing the workspaces.
	 * @return the image
	 */
	@Override
	public Image getWorkspace() {
		return workspace;
	}

	/**
	 * Returns the color of the canvas.
	 * @return the color
	 */
	public Color getCanvasColor() {
		return canvasColor;
	}

	/**
	 * Handles a signal; does nothing by default.
	 * @param whatMessage integer id of handled message
	 */
	@Override
	public void receiveSignal(int whatMessage) {
	}

	/**
	 * Override the superclass's <code>finalize()</code>.
	 */
	@Override
	protected void finalize() {
		// Stops subclass threads if the display is collected without being shut down first.
		killThreads();
	}

	/**
	 *     Stops background threads; does nothing by default.
	 */
	protected void killThreads() {
	}

	/**
	 * Shows a progress dialog and queues the process on TaskExecutor; callback runs after the
	 * dialog closes.
	 */
	protected void runProcess(Algorithm process, String title, Runnable callback) {
		// A null title becomes an empty string for the dialog.
		if (title == null) title = "";
		ProgressDialog dlg = new ProgressDialog(this, title, "Note",
				0, 10, process);
		// The callback is attached before the process is queued, so a fast finish still finds it.
		process.setCallback(new CompletionTask(this, dlg, callback));
		refresh();
		// Started before queuing, so the completion task never closes a dialog that is started
		// afterwards.
		dlg.start();
		TaskExecutor.getSharedPool().execute(process);
	}
}
