package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Serves both as a panel and as an icon the size of the panel.
 */
public final class GraphPanel extends JPanel implements Icon {
	
	private static final long serialVersionUID = 1L;

	private Graph graph;
	
	/**
	 * sets a graph and a size
	 * @param graph
	 * @param width
	 * @param height
	 */
	public GraphPanel(Graph graph, int width, int height) {
		setGraph(graph);
		setSize(width, height);
	}
	
	public GraphPanel() {
		
	}

	@Override
	public final void paintComponent(Graphics g) {
		// With no graph set, nothing is painted.
		if (graph != null) {
			getGraph().draw(g, getWidth(), getHeight(), 0, null);
		}
	}
	
	/**
	 * used when this object doubles as an icon
	 */
	@Override
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		if (graph != null) {
			// Draws at the x and y passed in, then restores the origin.
			g.translate(x, y);
			getGraph().draw(g, getWidth(), getHeight(), 0, null);
			g.translate(-x, -y);
		}
	}
	
	@Override
	public final int getIconWidth() {
		return getWidth();
	}
	
	@Override
	public final int getIconHeight() {
		return getHeight();
	}
	
	/**
	 * changes the graph
	 */
	public final void setGraph(Graph graph) {
		this.graph = graph;
	}
	
    public final Graph getGraph() {
		return graph;
	}
}
