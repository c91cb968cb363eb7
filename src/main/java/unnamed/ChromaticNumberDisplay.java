package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Shows a graph above an HTML text pane. A worker thread polls state once a second: 1 is idle, 2
 * starts the coloring search for the current graph, and 3 redraws on the event thread and then
 * goes back to 1.
 */
public class ChromaticNumberDisplay extends BaseDisplay implements ActionListener, Runnable {
	protected GraphCanvas graphDisplay;
	JEditorPane textArea = new JEditorPane ("text/html","Text");
	protected JScrollPane scrollPane = new JScrollPane (textArea);
	protected JPanel southPanel;
	
	private VertexColorer coloredGraph;
	protected volatile boolean again = true;
	protected Thread workThread = null;
	protected volatile int state = 1;

	Cursor workCursor = new Cursor(Cursor.WAIT_CURSOR);
	Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);

	private static final Logger logger = Logger
			.getLogger(ChromaticNumberDisplay.class.getName());
	Runnable updateAComponent;
	
	public ChromaticNumberDisplay(GraphWindow window,Image icon,Image ztogram,Color back) {
		super(window,icon,back,VERTICAL_SPLIT);
		updateAComponent = new ChromaticNumberRefresher(this);
		textArea.setFont (textFont);
		
		graphDisplay = new GraphCanvas(this);
		
		this.setTopComponent (graphDisplay);
		southPanel = new JPanel();
		southPanel.setLayout(new BorderLayout (1,1));
		southPanel.add (scrollPane,BorderLayout.CENTER);
		this.setBottomComponent(southPanel);
		
		// The worker starts before setGraph. The state 2 set there is picked up on the worker's
		// next poll.
		workThread = new Thread(this);
		workThread.setPriority(Thread.NORM_PRIORITY + 1);
		workThread.start();
		setGraph(form2.graph1);
		turnon();
		
	}

	
	@Override
	public void turnon () {
		
		onOff = 1;
		graphDisplay.setRefreshIndicator(1);
		graphDisplay.turnon ();
		if (graph != null) {
			graph.draw (offScreen,graphDisplay.getMaxX (),graphDisplay.getMaxY (),drawWidth,null);
		}
		graphDisplay.setImage(workspace);
		
	}
	public void turnoff () {
		onOff = 0;

	}
	@Override
	public void run() {
		again = true;
		// The loop runs until killThreads clears again. States 1 and 9 do nothing but sleep.
		while (again) {
			switch (state) {
			case 1:
				break;
			case 2:
				if (graph != null) {
					try {

						coloredGraph = GraphFactory.getGraphVertexColored(graph);
					} catch (Exception e) {
						logger.severe("Failed to construct colored graph"
								+ e);
					}
					textArea.setText("Finding the chromatic number ...");
					// The graph is replaced by its colored form before the search, so both the
					// search and later draws use it.
					graph = coloredGraph;
					PerfectColoringSearch o = new PerfectColoringSearch(graph);
					runProcess(o, "Finding chromatic number",
							new ChromaticNumberCallback(this, o));
					// Dropping to idle means the search starts once per setGraph. The callback
					// later sets state 3.
					state = 1;
				}
				break;
			
			case 3:
				try {
					// invokeAndWait blocks this thread until refresh has run on the event thread,
					// so going idle follows the redraw.
					SwingUtilities.invokeAndWait(updateAComponent);
				} catch (Exception e) {
					logger.log(Level.WARNING,
							"Trouble trying to update component ",e);
				}
				switchState(1);
				break;
			case 9:
				break;
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// Do nothing.
			}
		}		
	}
	public synchronized void switchState (int n) {
		state = n;
	}
	/**
	 * Displays the new graph on the graph panel and clears the text
	 * in the text panel.
	 * @param	newGraph	graph to display
	 */
	@Override
	public void setGraph (Graph newGraph) {
		
		// Threads of the outgoing graph are stopped before it is replaced. A colored graph also
		// has its own threads stopped.
		if (graph != null) {
			if (graph instanceof VertexColorer) {
				VertexColorer colored = (VertexColorer) graph;
				colored.killThreads();
			}
			graph.killThreads();
		}
		graph = newGraph;
		
		if (textArea != null) {
			textArea.setText ("");
		}
		// State 2 makes the worker start a fresh search on the new graph.
		switchState (2);
		this.refresh();

	}
	/** 
	 * Return a copy of the local graph.
	 * @return			A clone of the graph currently being displayed.	 
	 */
	@Override
	public Graph getGraph () {
		return graph.replicate ();
	}

	/**
	 * Returns the actual maximum X coordinate of the screen for the graph displayer.
	 * @return       actual maximum X coordinate on the screen.
	 */
	
	@Override
	public int getMaxX () {
		return graphDisplay.getMaxX ();
	}
	/** 
	 * Returns the actual maximum Y coordinate of the screen for the graph displayer.
	 * @return        actual maximum Y value of the screen.
	 */
	@Override
	public int getMaxY () {
		return graphDisplay.getMaxY ();
	}
	/**
	 * Sets the background to the indicated color.
	 * @param	back		New background color.
	 */
	@Override
	public void setBack (Color back) {
		graphDisplay.setBackground (back);
		refresh();
	}
	
	public GraphCanvas getCanvas () {
		return graphDisplay;
	}
	/**
	 * Refreshes the window, either to clear it or bring back the graph.
	 */
	@Override
	public void refresh () {
		// Returns without drawing while the canvas is not yet set.
		if (graphDisplay == null) {
			return;
		}
		graphDisplay.setMax ();
		graphDisplay.cls ();
		if (graph != null) {
			graph.draw (offScreen,graphDisplay.getMaxX (),graphDisplay.getMaxY (),drawWidth,null);
		}
		graphDisplay.setImage(workspace);		
	}
	
	@Override
	public void receiveSignal(int comingFrom) {
		// Only a signal from source 1 requests a timed, delayed refresh. Other sources are
		// ignored.
		if (comingFrom == 1) {
			form2.switchState (AppState.TIMED_DELAYED_REFRESH);
		}
		
		
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		Object target = e.getSource();
		String command = e.getActionCommand();
		
	}
	@Override
	protected void killThreads() {
		// Stops the colored graph's threads. The worker loop ends after its current sleep.
		if (coloredGraph != null) {
			coloredGraph.killThreads();
		}
		again = false;
	}
	
	public JEditorPane getMainTextArea() {
		return textArea;
	}

	public void snapShot() {
		throw new UnsupportedOperationException ("Method not implemented in ClusterDisplay");
	}

}
