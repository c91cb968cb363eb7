package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * Prints the graph on a single page, with its title centred near the top and the drawing shrunk to
 * fit.
 */
public final class GraphPrintable implements Printable {

	private String title;
	private Graph graph;
	private int maxX, maxY, drawWidth;
	private Color background;

	public GraphPrintable(Graph graph, int maxX, int maxY, int drawWidth,
			Color background) {
		this.graph = graph;
		// The title is read once here, so later title changes to the graph are not printed.
		this.title = this.graph.getTitle();
		this.maxX = maxX;
		this.maxY = maxY;
		this.drawWidth = drawWidth;
		this.background = background;

	}

	@Override
	public final int print(Graphics gptr, PageFormat pf, int page) {
		if (page > 0) { /* We have only one page, and 'page' is zero-based */
			return NO_SUCH_PAGE;
		}
		Graphics2D g2d = (Graphics2D) gptr;
		g2d.setColor(background);

		// User (0,0) is typically outside the imageable area, so we must
		// translate by the X, Y of the imageable area to get the origin
		// there.

		g2d.translate(pf.getImageableX(), pf.getImageableY());

		// Now we perform our rendering:
		float scaleFactorX = (float) pf.getImageableWidth() / maxX;
		// These factors map the maxX by maxY drawing onto the imageable area. For example, 500
		// units onto 400 points gives 0.8.
		float scaleFactorY = (float) pf.getImageableHeight() / maxY;

		// centering graph title in printout
		g2d.drawString(title, ((int) pf.getImageableWidth()-g2d.getFontMetrics(g2d.getFont()).stringWidth(title))/2,
				1 * ((int) pf.getImageableHeight()) / 32);

		// Only scale down to fit the page, never up.

		float scaleFactor = Math.min(scaleFactorX, scaleFactorY);
		// The smaller factor keeps the aspect ratio: with 0.8 and 1.2, 0.8 is used. The title is
		// drawn before scaling, so it keeps full size.
		if (scaleFactor < 1.0f) {
			g2d.scale(scaleFactor, scaleFactor);
		}
		graph.draw(g2d, maxX, maxY, drawWidth, null);

		// tell the caller that this page is part of the printed document
		return PAGE_EXISTS;
	}

	@Override
	public final String toString() {
		return title;
	}

}
