/*
 * Shows a graph on the left of a split pane and, on the right, an HTML table of each vertex's
 * clustering coefficient together with their mean. setGraph rebuilds the table text and then calls
 * refresh. refresh clears the canvas, draws the graph into the shared offScreen buffer and hands
 * the workspace image to the canvas. The constructor calls setGraph before the canvas exists, so
 * that first refresh draws nothing. turnon sets onOff and redraws, while turnoff only clears
 * onOff.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Displays a graph and the clustering coefficients for the graph
 */
public final class ClusteringCoefficientDisplay extends BaseDisplay {

	private static final long serialVersionUID = 1L;
	private GraphCanvas graphDisplay;
	private JEditorPane textArea = new JEditorPane("text/html", "Text");
	private JScrollPane scrollPane = new JScrollPane(textArea);

	public ClusteringCoefficientDisplay(GraphWindow c, Image nullImage, Color back) {
		super(c, nullImage, back);
		textArea.setFont(textFont);
		textArea.setEditable(false);
		if (graph != null) setGraph(graph);
		graphDisplay = new GraphCanvas(this);
		setLeftComponent(graphDisplay);
		setRightComponent(scrollPane);
		graphDisplay.turnon();

	}

	public final void turnon() {
		onOff = 1;
		graphDisplay.setRefreshIndicator(1);
		graphDisplay.turnon();
		refresh();
	}

	public final void turnoff() {
		onOff = 0;
	}

	public final void setGraph(Graph g) {
		graph = g;
		// textArea is still null if this runs before this class's field initializers have run, so
		// the text is not built in that case.
		if (graph == null || textArea ==null) return;
		double sum = 0;
	
		String s = "<body><center><H2> Clustering Coefficients for " + graph.getTitle() + "</H2>";
		
		StringBuffer temp = new StringBuffer();
		double d;
		// Vertices are numbered from 1 to getNum() inclusive. For example, coefficients 1.0, 0.5
		// and 0.0 give a sum of 1.5 and a mean of 0.5.
		for (int i = 1; i < graph.getNum()+1; i++) {
			d = graph.getClusterCoeff(i);
			temp.append("<tr><th>" + i + "</th><th>" + d + "</th></tr>");
			sum += d;

		}
		// Only the rows and the closing tags are built here; the table header is put in front of
		// them when the text is set below.
		temp.append("</table></center></body>");
		String pureCoeffs = temp.toString();
		temp = null;
		// With no vertices the mean is the double division 0.0/0, so it shows NaN.
		textArea.setText(s + "Clustering Coefficient for the Graph is " + (sum/graph.getNum())
				+ "<table border='1'><tr><th>Vertex</th><th>Coefficient</th></tr>" + pureCoeffs);
		
		refresh();


	}

	public final Graph getGraph() {
		return graph.replicate();
	}


	public final int getMaxX() {
		return graphDisplay.getMaxX();
	}

	public final int getMaxY() {
		return graphDisplay.getMaxY();
	}

	public final void setBack(Color back) {
		graphDisplay.setBackground(back);
		textArea.setBackground(back);
		refresh();
	}

	public final void refresh() {
		if (graphDisplay != null) {
			graphDisplay.setMax();
			graphDisplay.setRefreshIndicator(1);
			graphDisplay.cls();
			if (graph != null) {
				graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay
						.getMaxY(), drawWidth, null);
			}
			graphDisplay.setImage(workspace);
		}
	}

	public final void receiveSignal(int id) {
	// Only signal 1 is acted on; it asks the main form for a timed delayed refresh, and other ids
	// are ignored.
	if (id == 1)
			form2.switchState(AppState.TIMED_DELAYED_REFRESH);
	}

	public final GraphCanvas getCanvas() {
		return graphDisplay;
	}
	
	public final JEditorPane getMainTextArea() {
		return textArea;
	}

	public final void snapShot() {
		throw new UnsupportedOperationException("Method not implemented in ClusterDisplay");
	}
}
