/*
 * Shows a graph beside a panel holding an HTML statistics summary and a list of degree counts.
 * setGraph computes the degree distribution, a table from each degree to the vertices of that
 * degree. It builds one row per degree and posts the list updates to the event dispatch thread.
 * DegreeSelectionListener reads the trailing number of a clicked row to recolor the vertices of
 * that degree, and refresh redraws the graph onto the canvas.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 
 * A GraphDisplay which shows the principal statistics
 * about the graph and dsplays the degree distribution with a list
 * on the right hand side.
 * 
 *
 */
public class StatDisplay extends BaseDisplay {

	private static final long serialVersionUID = 1L;
	private GraphCanvas graphDisplay;
	private JEditorPane textArea = new JEditorPane("text/html", "Text");
	JList resultList = new JList();
	private JScrollPane scrollPane = new JScrollPane(resultList);
	static Logger logger = Logger.getLogger(StatDisplay.class.getName());
	/**
	 * Keyed by degree, with each value a list of vertex numbers; it stays null until a non-null
	 * graph is set.
	 */
	Hashtable degreeDistribution = null;

	// ordinary constructor
	public StatDisplay(GraphWindow form, Image back, Color color) {
		super(form, back, color);
		resultList.setFont(textFont);
		textArea.setFont(textFont);
		textArea.setEditable(false);
		// A graph supplied by the superclass is processed here, before graphDisplay exists, so the
		// refresh inside setGraph draws nothing yet.
		if (graph != null) {
			setGraph(graph);
		}
		graphDisplay = new GraphCanvas(this);
		setLeftComponent(graphDisplay);
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(textArea, BorderLayout.NORTH);
		panel.add(scrollPane, BorderLayout.CENTER);

		resultList.addListSelectionListener(new DegreeSelectionListener(this));

		setRightComponent(panel);
		graphDisplay.turnon();
		graphDisplay.turnon();
	}

	public GraphCanvas getCanvas() {
		return graphDisplay;
	}

	@Override
	public Graph getGraph() {
		return graph.replicate();
	}

	public JEditorPane getMainTextArea() {
		return textArea;
	}

	@Override
	public int getMaxX() {
		return graphDisplay.getMaxX();
	}

	@Override
	public int getMaxY() {
		return graphDisplay.getMaxY();
	}

	@Override
	public void receiveSignal(int ID) {
		if (ID == 1) {
			form2.switchState(AppState.TIMED_DELAYED_REFRESH);
		}
	}

	@Override
	public void refresh() {
		if (graphDisplay != null) {
			graphDisplay.setMax();
			graphDisplay.setRefreshIndicator(1);
			graphDisplay.cls();
			if (graph != null) {
				graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), drawWidth, null);
			}
			graphDisplay.setImage(workspace);
		}
	}

	@Override
	public void setBack(Color newBack) {
		graphDisplay.setBackground(newBack);
		resultList.setBackground(newBack);
		refresh();
	}

	@Override
	public void setGraph(Graph newGraph) {
		this.graph = newGraph;
		// A null graph is stored but leaves the list and text as they were.
		if ((this.graph == null) || (resultList == null) || (textArea == null)) {
			return;
		}
		// Both tasks go through invokeLater in order, so the list is cleared before the new rows
		// are set.
		EventQueue.invokeLater(new ClearListTask2(this));
		textArea.setText(topMatter());

		degreeDistribution = graph.calculateDegreeDistribution();
		List listData = new ArrayList();
		Enumeration e = degreeDistribution.keys();
		while (e.hasMoreElements()) {
			Integer next = (Integer) e.nextElement();
			ArrayList list = (ArrayList) degreeDistribution.get(next);
			Integer size = Integer.valueOf(list.size());
			// Each row ends with the degree, which DegreeSelectionListener parses, for example "1
			// vertex of degree 4" or "3 vertices of degree 2". Hashtable enumeration gives the
			// rows no set order.
			if (size.intValue() == 1) {
				listData.add(size + " vertex of degree " + next);
			} else {
				listData.add(size + " vertices of degree " + next);
			}
		}
		EventQueue.invokeLater(new SetListDataTask(this, listData));
		refresh();
	}

	public void snapShot() {
		throw new UnsupportedOperationException("Need to write snapShot method of StatDisplay");
	}

	protected String topMatter() {
		String s = new StringBuilder("<body ")
				.append("style='font-family:courier;font-size:110%' >").append("<br><center><u>Statistics for ")
				.append(graph.getTitle()).append("</u></center>").append("<br>").toString();
		s += "<ul>";
		s += "<li>" + graph.getNum() + " vertices</li>";
		// The sum of degrees is twice the edge count, computed with a left shift; 5 edges give 10.
		s += "<li> Sum of degrees: " + (graph.countEdges() << 1) + "</li>";
		s += "<li>Number of edges: " + graph.countEdges() + "</li>";
		int[] degreeSequence = graph.getDegreeSequence();
		s += "<li>Degree sequence: ";
		// Joins the sequence with commas and adds the last element without one, so [3, 2, 2, 1]
		// gives "3, 2, 2, 1"; an empty sequence adds nothing.
		for (int q = 0; q < degreeSequence.length - 1; q++) {
			s += degreeSequence[q] + ", ";
		}
		if (degreeSequence.length > 0) {
			s += degreeSequence[degreeSequence.length - 1];
		}
		s += "</ul><br/>";
		s += ("Click on a row to display the vertices of that degree<br/>");
		return s;
	}

	public void turnoff() {
		onOff = 0;
	}

	@Override
	public void turnon() {
		onOff = 1;
		graphDisplay.setRefreshIndicator(1);
		graphDisplay.turnon();
		refresh();
	}
}
