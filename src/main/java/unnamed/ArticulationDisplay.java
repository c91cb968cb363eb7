/*
 * Shows a graph above an HTML text pane and runs a polling loop on its own thread that acts on the
 * integer field state about once a second. setGraph stops the threads of the previous graph,
 * resets the text and sets state 2. The loop then builds a CutVertexFinder, makes an
 * ArticulationPointsTask its callback with a progress dialog, and hands the finder to the shared
 * pool. State 3 redraws the canvas on the event thread before the loop returns to idle state 1.
 * killThreads ends the loop by clearing again.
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
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
* Encapsulates a drawing area and a text area in which
* the articulation points of G are found.
*/
public class ArticulationDisplay extends BaseDisplay implements Runnable {

	private static Logger logger = Logger.getLogger("petersen.gui.container.ArticulationDisplay");
	static final Logger threadLogger = Logger.getLogger(BridgeDisplay.class.getName());
	private static final long serialVersionUID = 1L;
	/**
	 * Loop flag for run(); volatile so that a false written by killThreads on another thread is
	 * seen by the worker loop.
	 */
	protected volatile boolean again = true;
	VertexColorer threadedGraph;//this allows us to kill it when event to solve new graph occurs
	//in the middle of a solution
	protected GraphCanvas graphDisplay;
	protected JPanel southPanel;

	/**
	 * run() uses 1 as idle, 2 as start a search and 3 as redraw; any other value falls to the
	 * default branch and does nothing. Volatile because switchState writes it from other threads
	 * while the loop reads it without locking.
	 */
	protected volatile int state = 1;//IDLE STATE = 1
	JEditorPane textArea = new JEditorPane("text/html", "Text");
	protected JScrollPane scrollPane = new JScrollPane(textArea);
	/**
	 * Passed to invokeAndWait in state 3 so that refresh runs on the event thread.
	 */
	Runnable updateAComponent = new RefreshTask3(this);
	Cursor workCursor = new Cursor(Cursor.WAIT_CURSOR);
	Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	protected Thread workThread  = null;

	public ArticulationDisplay(GraphWindow container, Image off, Image work, Color backGround) {
		super(container, off, backGround, JSplitPane.VERTICAL_SPLIT);
		textArea.setFont(textFont);
		graphDisplay = new GraphCanvas(this);
		this.setTopComponent(graphDisplay);
		southPanel = new JPanel();
		southPanel.setLayout(new BorderLayout(1, 1));
		southPanel.add(scrollPane, BorderLayout.CENTER);
		this.setBottomComponent(southPanel);
		// The loop is started before setGraph below, so the state 2 request made there is picked
		// up on one of the loop's first passes.
		workThread  = new Thread(this);
		workThread.setPriority(Thread.NORM_PRIORITY +1 );
		workThread.start();
		// Loads the initial graph, which queues a search through state 2.
		this.setGraph(form2.graph1);
		this.turnon();


	}
	public void actionPerformed(ActionEvent arg0) {
	}

	@Override
	public Graph getGraph() {
		return graph.replicate();
	}

	@Override
	public int getMaxX() {
		return graphDisplay.getMaxX();
	}

	@Override
	public int getMaxY() {
		return graphDisplay.getMaxY();
	}

	public GraphCanvas getCanvas(){
		return this.graphDisplay;
	}

	public JEditorPane getMainTextArea(){
		return this.textArea;
	}

	@Override
	protected void killThreads(){
		if (threadedGraph!=null){
		  this.threadedGraph.killThreads();
		}
		// The thread is not interrupted, so after this run() can go on sleeping for up to one
		// second before it sees the flag and exits.
		this.again = false;
	}



	public void receiveSignal(int s) {
		if (s == 1) {
		 // Only signal 1 has an effect; every other value is ignored.
		 form2.switchState(AppState.TIMED_DELAYED_REFRESH);
			return;
		}

	}
	/**
	 * Recomputes the canvas size, clears it, draws the current graph into offScreen at that size
	 * and hands workspace to the canvas; with no graph the canvas is only cleared.
	 */
	public void refresh() {
		if (graphDisplay != null) {
			graphDisplay.setMax();
			graphDisplay.cls();
			if (graph != null) {
				graph.draw(offScreen,
						graphDisplay.getMaxX(), graphDisplay.getMaxY(),
						this.drawWidth, null);
			}
			graphDisplay.setImage(workspace);
		}
	}
    @Override
	public void run() {
    	// Set on entry, so the loop runs until killThreads clears the flag after this point.
    	again = true;
		//control loop
		while (again) {

			switch (state) {
			
			case 2:{
				// Back to idle before the graph is read, so the next pass does not start a second
				// search and a request made meanwhile is kept.
				this.switchState(1);
				//set up algorithm
				CutVertexFinder ap = new CutVertexFinder(this.graph);
				//set up modal dialog
				ProgressDialog dia = new ProgressDialog(this, "Articulation Points: ", "Note",
						0, 10, ap);
				// The finder reports through its callback field, so the task must be attached
				// before the finder is executed below.
				ArticulationPointsTask n = new ArticulationPointsTask(this,dia,ap);
				ap.callback = n;
				this.refresh();
				dia.start();
				// The search runs on the shared pool, not on this thread, so the loop keeps
				// polling while it runs.
				TaskExecutor.getSharedPool().execute(ap);
			}
				break;
			case 3:

				try {
					// Blocks this thread until refresh has finished on the event thread; a failure
					// is only logged, and the state still goes back to idle.
					SwingUtilities.invokeAndWait(updateAComponent);
				} catch (Exception e) {
					logger.severe("ArticulationDisplay.run -- in invokeAndWait "
							+ e.getMessage());
				}
				this.switchState(1);
				break;

			default:

				break;
		    }//end switch


			try {
				// An interrupt is swallowed, and the loop continues for as long as again stays
				// true.
				Thread.sleep(1000);
			} catch (InterruptedException erx) {			}
		}

		threadLogger.fine("ArticulationDisplay thread about to exit");
	}
	@Override
	public void setBack(Color back) {
		this.graphDisplay.setBackground(back);
		this.refresh();
	}
	
	@Override
	public void setGraph(Graph arg) {

		// Stops the outgoing graph before it is replaced; a VertexColorer gets its own killThreads
		// call first, then the Graph one.
		if (graph != null) {
			if (graph instanceof VertexColorer){
				VertexColorer kill = (VertexColorer)graph;
				kill.killThreads();
			}
			graph.killThreads();
		}

		if (this.graphDisplay != null) {
			this.graphDisplay.cls();
		}
		this.graph = arg;
		if (this.textArea != null) {
			textArea.setText("Finding Articulation Points");
		}

		// Asks the work thread to run a search on its next pass.
		switchState(2);

	}
	public void snapShot() {
		throw new UnsupportedOperationException(
				"Method not implemented in ArticulationDisplay");

	}
	/**
	 * Synchronized so that concurrent callers set the state one at a time.
	 */
	public synchronized void switchState(int state) {
		 this.state = state;
	 }

	@Override
	public void turnon() {
		// Draws the current graph immediately instead of waiting for a refresh.
		onOff = 1;
		this.graphDisplay.setRefreshIndicator(1);
		this.graphDisplay.turnon();
		
		if (graph != null) {
			graph.draw(offScreen, this.graphDisplay.getMaxX(),
					this.graphDisplay.getMaxY(), this.drawWidth, null);

		}
		graphDisplay.setImage(this.workspace);

	}
	//end class
}
