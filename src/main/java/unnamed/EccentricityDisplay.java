package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionListener;

/**
 * Graph visualization with vertex colors determined by eccentricities, center,
 * periphery and distance, based on features from {@link VertexColorer} and
 * {@link Eccentricity}. Uses {@link TaskExecutor} to launch Eccentricity and
 * {@link EccentricityUpdateTask} to display results.
 * 
 */
public class EccentricityDisplay extends BaseDisplay {
	// Display divided into graphDisplay, resultList, etc.

	private static Logger logger = Logger.getLogger(EccentricityDisplay.class
			.getName());
	private static final long serialVersionUID = 1L;
	/** graph image in the display */
	private GraphCanvas graphDisplay;

	/**
	 * Rows are replaced through invokeLater tasks, so the list is changed on the event dispatch
	 * thread.
	 */
	JList resultList = new JList();
	private JScrollPane scrollPane = new JScrollPane(resultList);
	JEditorPane textArea = new JEditorPane("text/html", "");
	Eccentricity eccentricityAlg;

	/**
	 * New Eccentricity display
	 * 
	 * @param container
	 *            Top level {@link JFrame} reference
	 * @param toolIcon
	 *            Image
	 * @param paintColor
	 *            Color
	 */
	public EccentricityDisplay(GraphWindow container, Image toolIcon,
			Color paintColor) {
		super(container, toolIcon, paintColor);

		resultList.setFont(textFont);
		textArea.setEditable(false);

		// setGraph runs before graphDisplay exists; refresh() from the finished task tolerates a
		// null canvas.
		if (graph != null) {
			this.setGraph(graph);
		}

		graphDisplay = new GraphCanvas(this);
		setLeftComponent(graphDisplay);

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());

		panel.add(textArea, BorderLayout.NORTH);
		panel.add(scrollPane, BorderLayout.CENTER);

		// The byte argument only selects the package-visible constructor; its value is ignored.
		ListSelectionListener listener = new VertexSelectionListener(this, (byte) 0);
		resultList.addListSelectionListener(listener);

		setRightComponent(panel);
		graphDisplay.turnon();
	}

	public GraphCanvas getCanvas() {
		return graphDisplay;
	}

	/**
	 * @return {@link Graph} reference
	 * @see BaseDisplay#getGraph()
	 */
	@Override
	public Graph getGraph() {
		// Callers get graph.replicate(), not the instance being drawn.
		return graph.replicate();
	}

	/**
	 * @return the main text area
	 */
	public JEditorPane getMainTextArea() {
		return textArea;
	}

	/**
	 * @return
	 * @see BaseDisplay#getMaxX()
	 */
	@Override
	public int getMaxX() {
		return graphDisplay.getMaxX();
	}

	/**
	 * @return
	 * @see BaseDisplay#getMaxY()
	 */
	@Override
	public int getMaxY() {
		return graphDisplay.getMaxY();
	}

	/**
	 * @param message
	 *            Cross-thread messaging
	 * @see BaseDisplay#receiveSignal(int)
	 */
	@Override
	public void receiveSignal(int message) {
		// Signal 1 asks the window for a delayed refresh; other values are ignored.
		if (message == 1) {
			form2.switchState(AppState.TIMED_DELAYED_REFRESH);
		}
	}

	/**
	 * Refresh the display
	 * 
	 * @see BaseDisplay#refresh()
	 */
	@Override
	public void refresh() {
		if (graphDisplay != null) { // can have a refresh even though no graph
			graphDisplay.setMax();
			graphDisplay.setRefreshIndicator(1);
			graphDisplay.cls();
			if (graph != null) {
				graph.draw(offScreen, graphDisplay.getMaxX(),
						graphDisplay.getMaxY(), drawWidth, null);
			}
			graphDisplay.setImage(workspace);
		}
	}

	/**
	 * Set background color for image
	 * 
	 * @param paintColor
	 *            {@link Color} of background
	 * @see BaseDisplay#setBack(Color)
	 */
	@Override
	public void setBack(Color paintColor) {

		graphDisplay.setBackground(paintColor);
		textArea.setBackground(paintColor);
		refresh();

	}

	/**
	 * Set {@link Graph} change of graph
	 * 
	 * @param newGraph
	 * 
	 * @see BaseDisplay#setGraph(Graph)
	 */

	@Override
	public void setGraph(Graph newGraph) {
		// A null graph leaves the current graph and results in place.
		if(newGraph == null) return;
		VertexColorer brush = null;
		if (newGraph instanceof VertexColorer) {
			brush = (VertexColorer) newGraph;
		} else {
			try {
				brush = GraphFactory.getGraphVertexColored(newGraph);
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Failed to create colored graph", e);
			}
		}
		// The colored graph replaces the given one, so later casts to VertexColorer in the update
		// task and the selection listener succeed.
		graph = brush;
		brush.setEdgeColorsOn(true);
		brush.setColStrategy(ColorMode.MULTI_COLORED);
		if (textArea != null) {
			textArea.setText("");
			// A placeholder row replaces the previous results while the new computation runs.
			EventQueue.invokeLater(new PlaceholderListSetter(this));
			Eccentricity algorithm = new Eccentricity(graph);
			ProgressDialog pDialog = new ProgressDialog(this,
					"Eccentricity: ", "Note", 0, 10, algorithm);
			/** Display task launched if finished processing **/
			EccentricityUpdateTask eccentricityTask = new EccentricityUpdateTask(
					this, pDialog, algorithm);
			// The callback is set before the task is submitted, so a fast finish still reaches the
			// update task.
			algorithm.setCallback(eccentricityTask);

			// The dialog starts before the task is submitted, so it is open when the callback
			// closes it.
			pDialog.start();
			TaskExecutor.getSharedPool().execute(algorithm);

		}
	}

	public void snapShot() {
		throw new UnsupportedOperationException(
				"Method not implemented in EccentricityDisplay");
	}

	public void turnoff() {
		// Only the flag is cleared; the canvas is left as it is.
		onOff = 0;
	}

	/**
	 * Reactivate the display
	 * 
	 * @see BaseDisplay#turnon()
	 * 
	 */
	@Override
	public void turnon() {
		onOff = 1; // unlock
		graphDisplay.setRefreshIndicator(1);
		graphDisplay.turnon();
		refresh();
	}

}
