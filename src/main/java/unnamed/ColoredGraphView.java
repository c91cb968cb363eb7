/*
 * Draws each vertex in the color that its VertexColorer graph stores for it, then restores the
 * previous Graphics color. All other drawing is left to GraphView, so only the vertex fill color
 * changes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

public final class ColoredGraphView extends GraphView {
	private static final long serialVersionUID = 5982376117173671067L;

	public final synchronized VertexColorer getGraphColored() {
		// The cast throws ClassCastException if the graph given to setGraph is not a
		// VertexColorer.
		return (VertexColorer) this.getGraph();
	}
	
	public final synchronized void setGraphColored(VertexColorer g) {
		this.setGraph(g);
	}
	
	public final void drawVertex(Graphics g, int x, int y, int v) {
		// The pen color is saved so that edges and labels drawn after this vertex do not take on
		// its color.
		Color c = g.getColor();
		// colors are stored under Integer keys; String keys are still honored
		Color vertexColor = (Color) getGraphColored().getVertexColors().get(v);
		if (vertexColor == null)
			vertexColor = (Color) getGraphColored().getVertexColors().get(v + "");
		g.setColor(vertexColor);
		super.drawVertex(g, x, y, v);
		g.setColor(c);
	
	}
}
