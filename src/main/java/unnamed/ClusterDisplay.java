/*
 * Shows a graph on a canvas on the left, with an HTML text pane above a selectable result list on
 * the right. Each new graph clears the text and the list, starts an IndependentSetsAlgorithm on
 * the shared pool behind a progress dialog, and leaves the results to the IndependentSetsTask
 * callback. Every redraw paints the graph into the shared offscreen workspace image and then gives
 * that image to the canvas.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Displays the maximal independent sets of a graph.
 *
 */

public class ClusterDisplay extends BaseDisplay {

	static Logger logger = Logger.getLogger(ClusterDisplay.class.getName());

	private static final long serialVersionUID = 1L;
	private GraphCanvas graphDisplay;
	JList resultList = new JList();
	private JScrollPane scrollPane = new JScrollPane(resultList);

	JEditorPane textArea = new JEditorPane("text/html", "");

	public ClusterDisplay(GraphWindow gw, Image ws1, Color ec) {
		super(gw, ws1, ec);
		resultList.setFont(textFont);
		textArea.setEditable(false);
		// The superclass constructor already called setGraph before this class's fields were
		// initialised, so resultList was null and no search ran; calling it again starts the
		// search now that the list and text pane exist.
		if (graph != null) {
			setGraph(graph);
		}
		graphDisplay = new GraphCanvas(this);
		setLeftComponent(graphDisplay);
		JPanel southPanel = new JPanel();
		southPanel.setLayout(new BorderLayout());
		southPanel.add(textArea, BorderLayout.NORTH);
		southPanel.add(scrollPane, BorderLayout.CENTER);
		resultList
				.addListSelectionListener(new ResultSelectionListener(this, (byte) 0));
		setRightComponent(southPanel);
		graphDisplay.turnon();
	}

	/**
	 * Returns the canvas.
	 */
	public GraphCanvas getCanvas() {
		return graphDisplay;
	}
	
	/**
	 * Returns the Graph.
	 */
	public Graph getGraph() {
		// Returns graph.replicate() rather than the field itself; with no graph set this throws a
		// NullPointerException.
		return graph.replicate();
	}

	/**
	 * Returns the main text area.
	 */
	public JEditorPane getMainTextArea() {
		return textArea;
	}

	/**
	 * Returns maxX.
	 */
	public int getMaxX() {
		return (graphDisplay).getMaxX();
	}

	/**
	 * Returns maxY.
	 */
	public int getMaxY() {
		return (graphDisplay).getMaxY();
	}

	/**
	 * Handles signals; signal 1 asks the window for a delayed refresh.
	 *
	 */
	public void receiveSignal(int whatMessage) {
		if (whatMessage == 1) {
			form2.switchState(AppState.TIMED_DELAYED_REFRESH);
		}
	}

	/**
	 * Redraws the graph on the canvas.
	 *
	 */
	public void refresh() {
		// graphDisplay stays null until the constructor creates it, so a refresh from setGraph
		// during construction does nothing; afterwards the steps run in order: size, clear, draw
		// offscreen, hand over the image.
		if (graphDisplay != null) {
			graphDisplay.setMax();
			graphDisplay.setRefreshIndicator(1);
			graphDisplay.cls();
			if (graph != null)
				graph.draw(offScreen, graphDisplay.getMaxX(),
						graphDisplay.getMaxY(), drawWidth, null);
			graphDisplay.setImage(workspace);
		}
	}

	/**
	 * Sets the background color of all components.
	 *
	 */
	public void setBack(Color c) {
		graphDisplay.setBackground(c);
		resultList.setBackground(c);
		textArea.setBackground(c);
		refresh();
	}

	/**
	 * Sets the graph and starts the search for its maximal independent sets.
	 *
	 */
	public void setGraph(Graph g) {
		graph = g;
		if (graph != null) {
			if (resultList != null) {
				textArea.setText("");
				// Queued with invokeLater, so the list is emptied later on the event dispatch
				// thread.
				EventQueue.invokeLater(new ClearListTask(this));
				IndependentSetsAlgorithm process = new IndependentSetsAlgorithm(
						graph);
				ProgressDialog dlg = new ProgressDialog(this,
						"Maximal Independent Sets: ", "Note",
						0, 10, process);
				// The callback is attached before the process goes to the pool, so it is in place
				// whenever the search ends.
				process.setCallback(new IndependentSetsTask(this, dlg,
						process));
				dlg.start();
				TaskExecutor.getSharedPool().execute(process);
				refresh();
			}
		}
	}

	public void snapShot() {
		throw new java.lang.UnsupportedOperationException(
				"Method not implemented in ClusterDisplay");
	}

	/**
	 * Turn off the display.
	 *
	 */
	public void turnoff() {
		onOff = 0;
	}

	public void turnon() {
		onOff = 1;
		graphDisplay.setRefreshIndicator(1);
		graphDisplay.turnon();
		refresh();
	}
}
