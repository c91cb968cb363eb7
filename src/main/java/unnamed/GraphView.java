package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Line2D;
import java.awt.geom.QuadCurve2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GraphView implements Serializable {
	/**
	 * Maps the key "u:v", with u the smaller vertex number, to a palette index stored as an
	 * Integer; drawEdge consults it only while edgeColorsOn is true.
	 */
	private Hashtable edgeColors = new Hashtable();
	private boolean edgeColorsOn = false;
	/**
	 * Holds vertex numbers as Integer objects; draw clears and refills it from the Graph's
	 * selection whenever any vertex is selected, then rings each listed vertex.
	 */
	private ArrayList haloVertices = new ArrayList(); // currently highlighted
														// vertices
	private float drawWidth = 0f;

	/**
	 * cached planarity and curved-edge information about this depiction
	 */
	private PlanarityCache invariants;

	private static final long serialVersionUID = 7922160320148829126L;

	/**
	 * Edge shape per ordered vertex pair, indexed from 1 like lc, with row and column 0 present
	 * but holding no vertex. A pair is drawn only when the Graph reports adjacency, and the shape
	 * then decides straight, quadratic, cubic or Bezier rendering. Many edits put one shared
	 * object in both [i][j] and [j][i], so mutating a BezierShape in place changes both directions
	 * at once.
	 */
	private Shape[][] adjShape;

	/**
	 * When true, every straight edge gets an arrowhead, not only pairs whose two directions differ
	 * in adjacency; within this class only the directed setters change it, and only to true.
	 */
	private boolean arrows = false;

	/**
	 * Null makes getEdgeColor fall back to the Settings edge colour.
	 */
	private Color edgeColor = null;

	/**
	 * are we even emphasizing anything now - 0 is nothing, 1 is a pair
	 */
	private int emph = 0; 

	/**
	 * the first emphasized vertex, or the first end of the emphasized edge
	 */
	private int emph1 = 0;

	/**
	 * the second emphasized vertex, or the second end of the emphasized edge
	 */
	private int emph2 = 0;

	/**
	 * is the thing we are emphasizing a vertex? 0 no, 1 yes
	 */
	private int emphv = 0; 

	/**
	 * Supplies the vertex count, adjacency counts, the weights flag and the selection; the
	 * constructor leaves it null, so any method reading graph.getNum() needs setGraph first.
	 */
	private Graph graph;

	/**
	 * Palette indexed by small integers: multicoloured drawing uses 2 + vertex % 214, and the edge
	 * colour table stores indices into it.
	 */
	private final ColorPalette graphColor = ColorPalette.getCPColor();

	/**
	 * Display text per vertex number, with slot 0 unused; addVertex and deleteVertex rebuild it
	 * through setLabelState so it matches the Graph's new size.
	 */
	private String[] label;

	/**
	 * Null defers to the Settings label mode in getLabelState.
	 */
	private LabelMode labelState;

	/**
	 * vertex coordinates: index 1 is x, index 2 is y
	 */
	private double[][] lc;

	// if a user label is applied and the graph size changes this should be kept
	private Hashtable userLabelStore = new Hashtable();

	/**
	 * Null defers to the Settings strategy, after any strategy passed to draw.
	 */
	private ColorMode colStrategy = null;
	private Color vertexColor = Color.green;
	private VertexShape vertexType = null;
	private boolean showWeights = false;
	/**
	 * Window mapping written by setScale and read by drawEdge and the emphasis markers in draw:
	 * window = offset + scale * logical, with offset 5% of the panel side and scale 0.9 * side /
	 * 200. For a 400-pixel side, logical 0, 100 and 200 land at 20, 200 and 380 pixels.
	 */
	private double xOffSet, xsc, yOffSet, ysc;
	/**
	 * Drawing uses 4 times this as the side of a vertex box in pixels, or 4 times the Settings
	 * size when this is 0.
	 */
	private int vertexSize; // if this is zero we never overrode the default

	/**
	 * Milliseconds of the last submission of the planarity check; scheduleInvariantsCheck uses it
	 * to keep submissions at least a second apart.
	 */
	private long lastCheckTime = 0;

	private static final Logger logger = Logger.getLogger(GraphView.class.getName());

	/**
	 * Returns the live table, not a copy, keyed by vertex number written as a decimal string.
	 */
	public synchronized Hashtable getUserLabelStore() {
		return userLabelStore;
	}

	public synchronized void setUserLabelStore(Hashtable userLabelStore) {
		this.userLabelStore = userLabelStore;
	}

	public synchronized Hashtable getEdgeColors() {
		return edgeColors;
	}

	public synchronized void setEdgeColors(Hashtable edgeColors) {
		this.edgeColors = edgeColors;
	}

	public synchronized boolean isEdgeColorsOn() {
		return edgeColorsOn;
	}

	public synchronized void setEdgeColorsOn(boolean edgeColorsOn) {
		this.edgeColorsOn = edgeColorsOn;
	}

	public synchronized final void setDrawWidth(float drawWidth) {
		this.drawWidth = drawWidth;
	}

	/**
	 * Draw an arrow head from p1 to p2 in the Graphics2D object g
	 */
	static void arrowdraw(Point p1, Point p2, Graphics2D g) {
		double ab = GraphLimits.getArrowLength();
		// sl is the pixel length of the edge and divides the direction below, so p1 and p2 must
		// differ.
		double sl = CombinationIterator.distance(p1, p2);
		double th;
		// del is the edge direction scaled to the arrow length, with y negated so that upward on
		// screen counts as positive, the same convention as the angle th.
		Point del = new Point((int) (ab * (p2.x - p1.x) / sl), (int) (ab * (p1.y - p2.y) / sl));
		// Sign of slope changes y because java treats y as increasing as
		// we head south
		th = 0.0;
		// boundary conditions
		if (p1.x == p2.x) {
			// Vertical edge: pointing up on screen is angle pi/2 and pointing down is 3pi/2, in
			// the y-up convention.
			if (p2.y < p1.y)
				th = Math.PI / 2.0;
			else
				th = 3.0 * Math.PI / 2.0;
		}
		if (p2.y == p1.y) {
			if (p2.x < p1.x)
				th = Math.PI;
			else
				th = 0.0;
		}

		// generic case
		if ((p2.x - p1.x) * (p2.y - p1.y) != 0) {
			// th is the edge's direction angle in [0, 2pi); atan covers only half the circle, so
			// leftward edges add pi and negative results wrap by 2pi.
			th = Math.atan(CombinationIterator.slope(p1, p2));
			if (p2.x < p1.x)
				th += Math.PI;
			if (th < 0.0)
				th += Math.PI * 2.0;
		}

		int M = GraphLimits.getArrowInset();
		double theta = GraphLimits.getArrowAngle();
		// del1 and del2 are the edge direction turned by plus and minus the arrow angle and
		// shortened by the inset M. Each back corner of the head is found by stepping back the
		// full arrow length from the tip along the edge, then forward along one of these turned
		// vectors.
		Point del1 = new Point((int) ((ab - M) * Math.cos(th + theta)), (int) ((ab - M) * Math.sin(th + theta)));
		Point del2 = new Point((int) ((ab - M) * Math.cos(th - theta)), (int) ((ab - M) * Math.sin(th - theta)));

		// The tip sits at p2; the y terms are added rather than subtracted because del, del1 and
		// del2 were built with up as positive.
		int[] xt = {p2.x, p2.x - (del.x - del1.x), p2.x - (del.x - del2.x)};
		int[] yt = {p2.y, p2.y + (del.y - del1.y), p2.y + (del.y - del2.y)};

		g.fillPolygon(new Polygon(xt, yt, 3));
	}

	public GraphView() {
		// The cache is handed this view and is cancelled and resubmitted around later edits.
		invariants = new PlanarityCache(this);

		// Start with room for one vertex: row 0 never holds a vertex, and vertex 1 sits at the
		// centre of the 200 by 200 square.
		lc = new double[2][3];
		// just a default center location
		lc[1][1] = 100.0;
		lc[1][2] = 100.0;
		// All four cells, row and column 0 included, start as straight shapes built from lc.
		adjShape = new Shape[2][2];
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 2; j++) {
				adjShape[i][j] = new LineShape(lc[i][1], lc[i][2], lc[j][1], lc[j][2]);
			}
		// Cancel any pending check, then schedule a new one, the pattern most edits here follow.
		invariants.cancel();
		scheduleInvariantsCheck();
	}

	/**
	 * Add a vertex at the given window position
	 */
	public final void addVertex(int x, int y, int xScale, int yScale) {
		int nV;
		// nV is the vertex count before the addition, so the Graph must already include the new
		// vertex; with getNum() at 4, rows 0 to 3 are copied into 5 by 5 arrays and the new vertex
		// is number 4. Exceeding the limit throws before any state changes.
		if ((nV = graph.getNum() - 1) > GraphLimits.getVertexLimit())
			throw new IllegalArgumentException("Too many vertices");
		invariants.cancel();
		// Copy rows and columns 0 to nV, which the old arrays must hold, before the fields are
		// replaced by arrays one larger.
		Shape[][] oldShape = new Shape[nV + 1][nV + 1];
		double[][] oldLoc = new double[nV + 1][3];
		for (int i = 0; i < nV + 1; i++) {
			for (int j = 0; j < nV + 1; j++)
				oldShape[i][j] = adjShape[i][j];
			for (int j = 0; j < 3; j++)
				oldLoc[i][j] = lc[i][j];
		}
		adjShape = new Shape[nV + 2][nV + 2];
		lc = new double[nV + 2][3];

		for (int i = 0; i < nV + 1; i++) {
			for (int j = 0; j < nV + 1; j++)
				adjShape[i][j] = oldShape[i][j];
			// The new row and column are seeded with new straight placeholders, not shared shapes
			// that a later move of the new vertex would bend. drawEdge draws a LineShape from lc
			// and not from its stored ends, so a placeholder needs no coordinates. Nothing is drawn
			// for a pair unless the graph has that adjacency.
			adjShape[i][nV + 1] = new LineShape();
			adjShape[nV + 1][i] = adjShape[i][nV + 1];
			for (int j = 0; j < 3; j++)
				lc[i][j] = oldLoc[i][j];
		}

		// The new vertex's loop cell is straight as well.
		adjShape[nV + 1][nV + 1] = new LineShape();

		// store the updated name - since these are user
		// labels this is the decent default name
		userLabelStore.put(new StringBuilder().append(nV + 1).toString(), "no name");
		// force the graphview labels to update
		setLabelState(getLabelState());
		// nV now names the new vertex; setLocation converts the window point (x, y) using the
		// panel size, and since the new row holds only straight shapes no curve is bent.
		nV++;
		setLocation(nV, xScale, yScale, x, y);
		invariants.cancel();
		scheduleInvariantsCheck();
	}

	/**
	 * Centers the drawing on the middle of the 200x200 coordinate square
	 */
	public final void center() {
		// Bounding box of vertices 1 to n, seeded from vertex 1.
		double xmin = lc[1][1], xmax = lc[1][1], ymin = lc[1][2], ymax = lc[1][2], xAv;
		double yAv;
		for (int i = 1; i < graph.getNum() + 1; i++) {
			if (lc[i][1] < xmin)
				xmin = lc[i][1];
			if (lc[i][1] > xmax)
				xmax = lc[i][1];
			if (lc[i][2] < ymin)
				ymin = lc[i][2];
			if (lc[i][2] > ymax)
				ymax = lc[i][2];
		}
		// Example: x from 20 to 60 gives a midpoint of 40, so every x gains 60 and the box spans
		// 80 to 120.
		xAv = (xmin + xmax) / 2;
		yAv = (ymin + ymax) / 2;
		for (int i = 1; i < graph.getNum() + 1; i++) {
			// setLocation with panel size 0 takes the coordinates as logical ones and adjusts the
			// curves at each vertex as it moves.
			setLocation(i, 0, 0, lc[i][1] + (100.0 - xAv), lc[i][2] + (100.0 - yAv));
		}

	}

	private void scheduleInvariantsCheck() {
		// A call within a second of the last submission submits nothing, so a burst of edits
		// triggers at most one check; the time is taken after submitting.
		if (System.currentTimeMillis() - lastCheckTime > 1000) { // don't check too frequently
			TaskExecutor.getDaemonPool().execute(invariants);
			lastCheckTime = System.currentTimeMillis();
		}
	}

	/**
	 * Replaces the graph with its complement
	 */
	public final void complement() {
		// Only the shape table changes: every empty cell for vertices 1 to n, loops included, gets
		// a straight shape shared by both directions, and existing shapes are kept. The Graph's
		// adjacency is not touched here.
		int nV = graph.getNum();
		invariants.cancel();
		for (int i = 1; i < nV + 1; i++) {
			for (int j = 1; j < nV + 1; j++) {
				if (adjShape[i][j] == null) {
					adjShape[i][j] = new LineShape(lc[i][1], lc[i][2], lc[j][1], lc[j][2]);
					adjShape[j][i] = adjShape[i][j];
				}
			}
		}
		invariants.cancel();
		scheduleInvariantsCheck();
	}

	/**
	 * Make nothing emphasized
	 */
	public final void deemphasize() {
		emph = 0;
		emphv = 0;
		emph1 = 0;
		emph2 = 0;
	}

	/**
	 * Remove the designated vertex.
	 */
	public final void deleteVertex(int v) {
		// something of a kludge: we have saved locations that
		// may have dimensions one larger than needed
		int nV = graph.getNum() + 1;
		// nV is the count before deletion, so the Graph must already have dropped the vertex.
		// Example: five vertices, delete vertex 2: getNum() is 4, nV is 5, the new arrays are 5 by
		// 5, old row 3 becomes row 2 and old row 5 becomes row 4.
		invariants.cancel();
		Shape[][] oldShape = new Shape[nV + 1][nV + 1];
		double[][] oldLoc = new double[nV + 1][3];
		for (int i = 0; i < nV + 1; i++) {
			for (int j = 0; j < nV + 1; j++)
				oldShape[i][j] = adjShape[i][j];
			for (int j = 0; j < 3; j++)
				oldLoc[i][j] = lc[i][j];
		}
		adjShape = new Shape[nV][nV];
		lc = new double[nV][3];
		// Rows below v keep their place; their columns from v on take the old column one to the
		// right, which drops column v.
		for (int i = 0; i < v; i++) {
			for (int j = 0; j < v; j++)
				adjShape[i][j] = oldShape[i][j];
			for (int j = v; j < nV; j++)
				adjShape[i][j] = oldShape[i][j + 1];
			for (int j = 0; j < 3; j++)
				lc[i][j] = oldLoc[i][j];
		}
		// Rows from v on take the old row below them, with the same column shift.
		for (int i = v; i < nV; i++) {
			// User labels are keyed by vertex number, so each label moves down one key along with
			// its vertex; a missing key becomes "no name".
			if (getLabelState() == LabelMode.USERLABELS) {
				String s;
				if ((s = ((String) userLabelStore.get(new StringBuilder().append(i + 1).toString()))) == null)
					s = "no name";
				userLabelStore.put(new StringBuilder().append(i).toString(), s);
			}
			for (int j = 0; j < v; j++)
				adjShape[i][j] = oldShape[i + 1][j];
			for (int j = v; j < nV; j++)
				adjShape[i][j] = oldShape[i + 1][j + 1];
			for (int j = 0; j < 3; j++)
				lc[i][j] = oldLoc[i + 1][j];
		}
		// set labels
		setLabelState(getLabelState());

		invariants.cancel();
		scheduleInvariantsCheck();
	}

	public synchronized LabelMode getLabelState() {
		if (labelState != null)
			return labelState;
		else
			return Settings.getInstance().getLabelState();
	}

	/**
	 * Reflects the drawing in the line x = y: each vertex's coordinates swap, then each curve is
	 * rebuilt or edited so its control points swap too.
	 */
	public final void diagonalFlip() {
		int nV = graph.getNum();
		for (int i = 1; i < nV + 1; i++) {
			double temp = lc[i][2];
			lc[i][2] = lc[i][1];
			lc[i][1] = temp;
		}
		// j runs only up to i, so each unordered pair, loops included, is visited once and both
		// cells are written from it.
		for (int i = 1; i < nV + 1; i++)
			for (int j = 1; j < i + 1; j++) {
				// A quadratic curve gets a separate object per direction, each starting at its own
				// row vertex.
				if (adjShape[i][j] instanceof QuadCurveShape) {
					double s = ((QuadCurveShape) adjShape[i][j]).getCtrlX();
					double t = ((QuadCurveShape) adjShape[i][j]).getCtrlY();
					adjShape[i][j] = new QuadCurveShape(lc[i][1], lc[i][2], t, s, lc[j][1],
							lc[j][2]);
					adjShape[j][i] = new QuadCurveShape(lc[j][1], lc[j][2], t, s, lc[i][1],
							lc[i][2]);
				}
				if (adjShape[i][j] instanceof CubicCurveShape) {
					double s1 = ((CubicCurveShape) adjShape[i][j]).getCtrlX1();
					double t1 = ((CubicCurveShape) adjShape[i][j]).getCtrlY1();
					double s2 = ((CubicCurveShape) adjShape[i][j]).getCtrlX2();
					double t2 = ((CubicCurveShape) adjShape[i][j]).getCtrlY2();
					double i1, i2, j1, j2;
					// The rebuilt cubic runs from the larger-numbered vertex to the smaller; for a
					// loop both ends are the same vertex.
					if (i > j) {
						i1 = lc[i][1];
						i2 = lc[i][2];
						j1 = lc[j][1];
						j2 = lc[j][2];
					} else {
						j1 = lc[i][1];
						j2 = lc[i][2];
						i1 = lc[j][1];
						i2 = lc[j][2];
					}
					adjShape[i][j] = new CubicCurveShape(i1, i2, t1, s1, t2, s2, j1, j2);
					adjShape[j][i] = adjShape[i][j];
				}
				if (adjShape[i][j] instanceof BezierShape) {
					// A Bezier path is edited in place, every control point from index 0 and every
					// end from index 0 through bezNum + 1, and the one object fills both cells.
					BezierShape B = (BezierShape) adjShape[i][j];
					for (int k = 0; k < 2 * B.getBezNum() + 1; k++) {
						double s1 = B.getCtrlX(k);
						double t1 = B.getCtrlY(k);
						B.moveCtrl(k, t1, s1);
					}
					for (int k = 0; k < ((BezierShape) adjShape[i][j]).getBezNum() + 2; k++) {
						double s1 = B.getX(k);
						double t1 = B.getY(k);
						B.moveEnd(k, t1, s1);
					}
					adjShape[j][i] = B;
					adjShape[i][j] = B;
				}
			}
	}

	/**
	 * Paints in layers so later ones sit on top: edges, then vertices, then the emphasized edge's
	 * control markers, then emphasized and haloed vertex rings. The colour strategy comes from the
	 * argument, else this view's field, else Settings; the stroke likewise from lineWidth, else
	 * drawWidth, else Settings, with 0 meaning unset.
	 */
	public final void draw(Graphics g, final int xScale, final int yScale, final int lineWidth, ColorMode cStr) {
		if (logger.isLoggable(Level.FINER))
			logger.entering(this.getClass().getName(), "draw method of the graphView ");
		// The halo list is rebuilt from the selection only when something is selected; with
		// nothing selected, halos added through halo() stay.
		if (graph.hasSelectedVertices()) {
			deHalo();
			for (int i = 1; i <= graph.getNum(); i++)
				if (graph.isSelectedVertex(i)) {
					halo(i);
				}
		}
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		ColorMode cStrategy = (cStr == null) ? colStrategy : cStr;
		cStrategy = (cStrategy != null) ? cStrategy : Settings.getInstance().getColStrategy();
		int nV = graph.getNum();
		int gvs;
		// gvs, the vertex box side in pixels, also sizes the emphasis markers below.
		if ((gvs = 4 * vertexSize) == 0)
			gvs = 4 * (Settings.getInstance().getVertexSize());
		if (lineWidth != 0)
			g2.setStroke(new BasicStroke(lineWidth));
		else if (drawWidth != 0) {
			g2.setStroke(new BasicStroke(drawWidth));
		} else
			g2.setStroke(Settings.getInstance().getStroke());
		// The emphasis markers below read the scale fields this sets.
		setScale(xScale, yScale);
		setEdgeColorFor(cStrategy, g2);

		// Each ordered pair with non-zero adjacency is drawn, so a symmetric edge is drawn once
		// from each end.
		for (int i = 1; i < nV + 1; i++)
			for (int j = 1; j < nV + 1; j++)
				if (graph.getAdjacency(i, j) != 0)
					drawEdge(g2, xScale, yScale, i, j);
		// now can modify this without throwing off strategy decisions
		if (graph.getWgtchk() != 0)
			showWeights = true;
		// now draw vertices afresh
		switch (cStrategy) {
		// MULTI_COLORED has no case here because it picks a colour per vertex in the loop below.
		case MONO_COLORED:
			g2.setColor(Settings.getInstance().getMONO_COLOR());
			break;
		case BLACK_WHITE:
			g2.setColor(Color.black);
			break;
		case BI_COLORED:
			g2.setColor(Settings.getInstance().getVertexColor());
		}
		for (int i = 1; i < nV + 1; i++) {
			// Palette index 2 + i % 214 gives vertex 5 index 7 and wraps vertex 214 back to index
			// 2.
			if (cStrategy == ColorMode.MULTI_COLORED)
				g2.setColor(graphColor.getColor(2 + i % 214));
			Color c;
			// A Graph that is a VertexColorer can override a vertex's colour through its map keyed
			// by Integer vertex number.
			if (graph instanceof VertexColorer
					&& (c = (Color) ((VertexColorer) graph).getVertexColors().get(new Integer(i))) != null)
				g2.setColor(c);
			drawVertex(g2, xScale, yScale, i);
		}
		// Edge emphasis: red squares of side gvs centred on each control point of the emphasized
		// edge's shape; a straight edge gets none.
		if (emph == 1) {
			g2.setColor(Color.red);
			int gv1 = emph1, gv2 = emph2;
			if (adjShape[gv1][gv2] instanceof QuadCurveShape) {
				int t1 = (int) (xOffSet + xsc * ((QuadCurveShape) adjShape[gv1][gv2]).getCtrlX());
				int t2 = (int) (yOffSet + ysc * ((QuadCurveShape) adjShape[gv1][gv2]).getCtrlY());

				g2.fillRect(t1 - (gvs / 2), t2 - (gvs / 2), gvs, gvs);
			}

			if (adjShape[gv1][gv2] instanceof CubicCurveShape) {
				int t1 = (int) (xOffSet + xsc * ((CubicCurveShape) adjShape[gv1][gv2]).getCtrlX1());
				int t2 = (int) (yOffSet + ysc * ((CubicCurveShape) adjShape[gv1][gv2]).getCtrlY1());
				g2.fillRect(t1 - (gvs / 2), t2 - (gvs / 2), gvs, gvs);
				t1 = (int) (xOffSet + xsc * ((CubicCurveShape) adjShape[gv1][gv2]).getCtrlX2());
				t2 = (int) (yOffSet + ysc * ((CubicCurveShape) adjShape[gv1][gv2]).getCtrlY2());
				g2.fillRect(t1 - (gvs / 2), t2 - (gvs / 2), gvs, gvs);

			}
			if (adjShape[gv1][gv2] instanceof BezierShape) {
				// Bezier control points are marked from index 1 to 2 * bezNum, and interior ends 2
				// to bezNum in green, the same indices nearControl tests.
				for (int i = 1; i < 2 * ((BezierShape) adjShape[gv1][gv2]).getBezNum() + 1; i++) {
					int t1 = (int) (xOffSet + xsc * ((BezierShape) adjShape[gv1][gv2]).getCtrlX(i));
					int t2 = (int) (yOffSet + ysc * ((BezierShape) adjShape[gv1][gv2]).getCtrlY(i));
					g2.fillRect(t1 - (gvs / 2), t2 - (gvs / 2), gvs, gvs);
				} // for
				g2.setColor(Color.green);
				for (int i = 2; i < ((BezierShape) adjShape[gv1][gv2]).getBezNum() + 1; i++) {
					int t1 = (int) (xOffSet + xsc * ((BezierShape) adjShape[gv1][gv2]).getX(i));
					int t2 = (int) (yOffSet + ysc * ((BezierShape) adjShape[gv1][gv2]).getY(i));
					g2.fillRect(t1 - (gvs / 2), t2 - (gvs / 2), gvs, gvs);
				}
				// back for next pass
				g2.setColor(Color.red);
			} // if emph instanceof BezierShape
			g2.setColor(Color.red);
		} // if emph==1

		// draw highlighted vertices
		if (emphv == 1) {
			// drawHighlight ignores vertex 0, so an emphasis with only emph1 set draws a single
			// ring.
			drawHighlight(emph1, g2, xScale, yScale, xsc, ysc, cStrategy, gvs);
			drawHighlight(emph2, g2, xScale, yScale, xsc, ysc, cStrategy, gvs);
		}
		// Rings for haloed vertices come last, over the vertices.
		for (int i = 1; i <= graph.getNum(); i++)
			if (haloVertices.contains(i)) {
				drawHighlight(i, g2, xScale, yScale, xsc, ysc, cStrategy, gvs);
			}
	}

	/**
	 * Sets the edge pen: BI_COLORED and MULTI_COLORED use this view's edge colour or the Settings
	 * one, MONO_COLORED the Settings mono colour, BLACK_WHITE black.
	 */
	private void setEdgeColorFor(ColorMode cStrategy, Graphics2D g2) {
		switch (cStrategy) {
		case BI_COLORED:
			g2.setColor(getEdgeColor());
		case MULTI_COLORED:
			g2.setColor(getEdgeColor());
			break;
		case MONO_COLORED:
			g2.setColor(Settings.getInstance().getMONO_COLOR());
			return;
		case BLACK_WHITE:
			g2.setColor(Color.black);
			return;
		}
	}

	/**
	 * Draws only those vertices in the designated region.
	 */
	public void draw(Graphics g, final int xScale, final int yScale, final int lineWidth, ColorMode cStr, int x, int y,
			int width, int height) {
		// Edges are drawn in full; only the vertex shapes and labels are clipped to the rectangle,
		// and the previous clip is put back after each vertex.
		Shape rect, cG;
		ColorMode cStrategy = (cStr == null) ? colStrategy : cStr;
		cStrategy = (cStrategy != null) ? cStrategy : Settings.getInstance().getColStrategy();
		int nV = graph.getNum();
		rect = new Rectangle(x, y, width, height);
		Graphics2D g2 = (Graphics2D) g;
		setEdgeColorFor(cStrategy, g2);

		if (lineWidth != 0)
			g2.setStroke(new BasicStroke(lineWidth));
		else if (drawWidth != 0)
			g2.setStroke(new BasicStroke(drawWidth));
		else
			g2.setStroke(Settings.getInstance().getStroke());
		for (int i = 1; i < nV + 1; i++)
			for (int j = 1; j < nV + 1; j++)
				if (graph.getAdjacency(i, j) != 0)
					drawEdge(g2, xScale, yScale, i, j);

		if (graph.getWgtchk() != 0)
			showWeights = true;

		for (int i = 1; i < nV + 1; i++) {
			// set up the [x,y]-window and draw the circle
			cG = g2.getClip();
			g2.setClip(rect);

			if (cStrategy == ColorMode.MULTI_COLORED)
				g2.setColor(graphColor.getColor(2 + i % 214));
			drawVertex(g2, xScale, yScale, i);
			g2.setClip(cG);
		}

	}

	/**
	 * Draws only a particular edge. Meant to be called by other draw commands, which will set up the standard graphics
	 * parameters (like graphics mode, shape, and color) before calling this command and revert to that mode afterward.
	 */
	public void drawEdge(Graphics g, int xScale, int yScale, int g1, int g2) {
		// The caller's colour is saved and restored at the end, so a per-edge colour does not
		// carry over to the next edge.
		Graphics2D gt = (Graphics2D) g;
		Color cs = gt.getColor();
		// Text offsets here use 4 times the Settings vertex size.
		int gvs = 4 * (Settings.getInstance().getVertexSize());

		setScale(xScale, yScale);
		// Window ends come from lc through the scale fields just set.
		int s1 = (int) (xOffSet + xsc * lc[g1][1]);
		int t1 = (int) (yOffSet + ysc * lc[g1][2]);
		int s2 = (int) (xOffSet + xsc * lc[g2][1]);
		int t2 = (int) (yOffSet + ysc * lc[g2][2]);
		// With edge colours on, a stored palette index for the unordered pair replaces the
		// caller's colour; -1 means none is stored.
		if (edgeColorsOn) {
			if (getEdgeColor(g1, g2) != -1)
				gt.setColor(graphColor.getColor(getEdgeColor(g1, g2)));
		}

		// A straight edge is drawn between the vertices' current positions, whatever ends the
		// LineShape holds.
		if (adjShape[g1][g2] instanceof LineShape) {
			gt.draw(new Line2D.Double(s1, t1, s2, t2));

			// A multiplicity above 1 is printed two thirds of the way from g1 to g2, shifted up
			// and left by gvs.
			if (graph.getAdjacency(g1, g2) > 1) {
				gt.drawString(new StringBuilder().append(graph.getAdjacency(g1, g2)).toString(), (s1 + 2 * s2) / 3
						- gvs, (t1 + t2 * 2) / 3 - gvs);
			}
			// A full-length arrowhead at g2 marks a pair whose two directions differ in adjacency,
			// or every edge while arrows is on.
			if (graph.getAdjacency(g2, g1) != graph.getAdjacency(g1, g2) || arrows) {
				arrowdraw(new Point(s1, t1), new Point(s2, t2), gt);
			}
			// When the two counts differ and one exceeds 1, a second arrowhead points at the
			// two-thirds point, next to the printed count.
			if ((graph.getAdjacency(g1, g2) > 1 || graph.getAdjacency(g2, g1) > 1)
					&& (graph.getAdjacency(g1, g2) != graph.getAdjacency(g2, g1))) {
				gt.drawString(new StringBuilder().append(graph.getAdjacency(g1, g2)).toString(), (s1 + 2 * s2) / 3
						- gvs, (t1 + t2 * 2) / 3 - gvs);
				arrowdraw(new Point(s1, t1), new Point((s1 + 2 * s2) / 3, (t1 + t2 * 2) / 3), gt);
			}
		}
		// A quadratic curve's ends come from lc; only its control point comes from the shape.
		if (adjShape[g1][g2] instanceof QuadCurveShape) {
			int u1 = (int) (xOffSet + xsc * ((QuadCurveShape) adjShape[g1][g2]).getCtrlX());
			int v1 = (int) (yOffSet + ysc * ((QuadCurveShape) adjShape[g1][g2]).getCtrlY());
			gt.draw(new QuadCurve2D.Double(s1, t1, u1, v1, s2, t2));
		}

		if (adjShape[g1][g2] instanceof CubicCurveShape) {
			// A cubic is drawn from its own stored ends rather than lc, so its ends must be
			// rebuilt whenever a vertex moves, as setLocation and the flips do.
			s1 = (int) (xOffSet + xsc * ((CubicCurveShape) adjShape[g1][g2]).getX1());
			t1 = (int) (yOffSet + ysc * ((CubicCurveShape) adjShape[g1][g2]).getY1());
			s2 = (int) (xOffSet + xsc * ((CubicCurveShape) adjShape[g1][g2]).getX2());
			t2 = (int) (yOffSet + ysc * ((CubicCurveShape) adjShape[g1][g2]).getY2());
			int u1 = (int) (xOffSet + xsc * ((CubicCurveShape) adjShape[g1][g2]).getCtrlX1());
			int v1 = (int) (yOffSet + ysc * ((CubicCurveShape) adjShape[g1][g2]).getCtrlY1());
			int u2 = (int) (xOffSet + xsc * ((CubicCurveShape) adjShape[g1][g2]).getCtrlX2());
			int v2 = (int) (yOffSet + ysc * ((CubicCurveShape) adjShape[g1][g2]).getCtrlY2());

			gt.draw(new CubicCurve2D.Double(s1, t1, u1, v1, u2, v2, s2, t2));
			// For a loop with multiplicity above 1, the count sits midway between the two control
			// points.
			if (g1 == g2 && graph.getAdjacency(g1, g1) > 1) {
				gt.drawString(new StringBuilder().append(graph.getAdjacency(g1, g2)).toString(), (u1 + u2) / 2,
						(v1 + v2) / 2);
			}
		}
		if (adjShape[g1][g2] instanceof BezierShape) {
			// A Bezier path maps itself to the window from the scale fields.
			gt.draw(((BezierShape) adjShape[g1][g2]).getShape(xOffSet, xsc, yOffSet, ysc));
		}
		// Weights print at the midpoint of the window ends, which for a cubic are its stored ends.
		if (showWeights) {
			gt.drawString(new StringBuilder().append(graph.getAdjacency(g1, g2)).toString(), (s1 + s2) / 2,
					(t1 + t2) / 2);
		}

		gt.setColor(cs);
	}

	public void setEdgeColor(int u, int v, int color) {
		// Both orders share one key with the smaller number first: setEdgeColor(5, 2, 3) stores 3
		// under "2:5".
		if (u > v) {
			setEdgeColor(v, u, color);
		} else
			edgeColors.put(u + ":" + v, color);
	}

	public int getEdgeColor(int u, int v) {
		// Returns -1 when no colour is stored for the pair, which drawEdge takes as keeping the
		// current colour.
		if (u > v)
			return getEdgeColor(v, u);
		else if ((edgeColors.get(u + ":" + v)) != null)
			return ((Integer) edgeColors.get(u + ":" + v)).intValue();
		else
			return -1;
	}

	/**
	 * Draw the vertex with the given index in the specified Graph with a given diameter and color.
	 */
	public void drawVertex(Graphics g, int xScale, int yScale, int gv) {
		Graphics2D gt = (Graphics2D) g;
		int gvs;
		if ((gvs = 4 * vertexSize) == 0)
			gvs = 4 * (Settings.getInstance().getVertexSize());
		String s;
		int s1, t1;

		// set up scaling parameters
		double xsc = 0.9 * xScale / 200.0, ysc = 0.9 * yScale / 200.0, xOffSet = 0.09999999999999998 * xScale / 2.0,
				yOffSet = 0.09999999999999998 * yScale / 2.0;
		// Local copies of the window mapping leave the scale fields untouched; subtracting gvs / 2
		// turns the vertex centre into the top-left corner of a gvs-wide box.
		s1 = (int) (xOffSet + xsc * lc[gv][1] - gvs / 2);
		t1 = (int) (yOffSet + ysc * lc[gv][2] - gvs / 2);

		// check the convenient property for vertex shape
		VertexShape vType = getVertexType();
		// draw the circle or square w/ the proper style
		switch (vType) {
		case CIRCLE:
			gt.drawOval(s1, t1, gvs, gvs);
			break;
		case FILLEDCIRCLE:
			gt.fillOval(s1, t1, gvs, gvs);
			break;
		case SQUARE:
			gt.drawRect(s1, t1, gvs, gvs);
			break;
		case FILLEDSQUARE:
			gt.fillRect(s1, t1, gvs, gvs);
		}
		// draw the label whether it's on or off, in case a user has
		// expanded the drawing width
		if ((s = label[gv]) == null)
			s = "new";
		// Font size grows with the draw width, 10 plus twice getDrawWidth(), so width 2 gives 14
		// points; the label starts 5 pixels right of the shape, with its baseline at the shape's
		// top edge.
		gt.setFont(new Font("SanSerif", Font.PLAIN, 10 + (getDrawWidth() << 1)));
		gt.drawString(s, s1 + gvs + 5, t1);
	}

	/**
	 * Change the emphasis to be a vertex.
	 */
	public void emphasize(int gv) {
		// Vertex emphasis replaces any edge emphasis; the first vertex fills emph1, and every
		// later call overwrites emph2 until deemphasize clears both.
		if (emph == 1)
			deemphasize(); // get rid of curved emphasis
		emphv = 1;
		if (emph1 == 0)
			emph1 = gv;
		else
			emph2 = gv;
	}

	/**
	 * Change the emphasis to be this edge
	 */
	public void emphasize(int gv1, int gv2) {
		// The pair indexes adjShape directly, so both must be valid vertex numbers; nearControl,
		// setCtrlB, setCtrlC, setCtrlQ and setEndB all act on this pair.
		emph = 1;
		emph1 = gv1;
		emph2 = gv2;
		emphv = 0;
	}

	private void setScale(int xS, int yS) {
		// 0.09999999999999998 / 2 is, in effect, the 5% margin the other methods write as .05.
		xOffSet = 0.09999999999999998 * xS / 2.0;
		xsc = 0.9 * xS / 200.0;
		yOffSet = 0.09999999999999998 * yS / 2.0;
		ysc = 0.9 * yS / 200.0;
	}

	/**
	 * Draw an arrow from vertex v1 to vertex v2 on the Graphics g.
	 */
	public void drawArrow(Graphics g, int xS, int yS, int v1, int v2) {
		// Unlike drawEdge, this always adds an arrowhead at v2 and ignores the pair's stored shape
		// and edge colour.
		int gvs;
		Graphics2D gt = (Graphics2D) g;
		if ((gvs = 4 * vertexSize) == 0)
			gvs = 4 * (Settings.getInstance().getVertexSize());

		setScale(xS, yS);
		int s1 = (int) (xOffSet + xsc * lc[v1][1]);
		int t1 = (int) (yOffSet + ysc * lc[v1][2]);
		int s2 = (int) (xOffSet + xsc * lc[v2][1]);
		int t2 = (int) (yOffSet + ysc * lc[v2][2]);
		gt.draw(new Line2D.Double(s1, t1, s2, t2));
		if (graph.getAdjacency(v1, v2) > 1) {
			gt.drawString(new StringBuilder().append(graph.getAdjacency(v1, v2)).toString(), (s1 + 2 * s2) / 3 - gvs,
					(t1 + t2 * 2) / 3 - gvs);
		}
		arrowdraw(new Point(s1, t1), new Point(s2, t2), gt);
	}

	public Shape getAdjShape(int i, int j) {
		// Returns the result of replicate() rather than the stored object; the cast means every
		// non-null stored shape must implement CloneableShape.
		if (adjShape[i][j] == null)
			return null;
		else
			return (Shape) ((CloneableShape) adjShape[i][j]).replicate();
	}

	public synchronized Color getEdgeColor() {
		if (edgeColor != null)
			return edgeColor;
		else
			return Settings.getInstance().getEdgeColor();
	}

	public synchronized Graph getGraph() {
		return graph;
	}

	public synchronized ColorPalette getGraphColor() {
		return graphColor;
	}

	public String[] getLabel() {
		// A new array holding the same strings, so callers cannot reassign the view's slots.
		String[] temp = new String[label.length];
		for (int i = 0; i < label.length; i++)
			temp[i] = label[i];
		return (temp);
	}

	public String getLabel(int i) {
		return (label[i]);
	}

	public double[] getLc(int i) {
		// Slot 0 is always 0 here, whatever lc holds in column 0.
		double[] r = new double[3];
		r[0] = 0.;
		r[1] = lc[i][1];
		r[2] = lc[i][2];
		return (r);
	}

	public double[][] getLocation() {
		// Copied row by row, so later edits to lc do not show through.
		double[][] r = new double[lc.length][lc[0].length];
		for (int i = 0; i < lc.length; i++)
			for (int j = 0; j < lc[0].length; j++) {
				r[i][j] = lc[i][j];
			}
		return (r);
	}

	/**
	 * Returns the x-coordinate if i is 1, and the y-coordinate if i is 2.
	 */
	public final double getLocation(int v, int i) {
		double r;
		// The product is zero for i of 0, 1 or 2, so 0 also passes and reads column 0; any other i
		// is logged at SEVERE and thrown.
		if (i * (i - 1) * (i - 2) != 0) {
			IllegalArgumentException e = new IllegalArgumentException(
					"Input must be 1 for x coordinate and 2 for y coordinate.");
			logger.log(Level.SEVERE, "Got an out of range input for Lc ", e);
			throw (e);
		}
		r = lc[v][i];
		return r;
	}

	public Shape[][] getShape() {
		Shape[][] r = new Shape[adjShape.length][adjShape[0].length];

		// An exception stops the copy and is logged; cells not yet reached stay null in the
		// returned array.
		try {
			for (int i = 0; i < adjShape.length; i++)
				for (int j = 0; j < adjShape[0].length; j++) {
					r[i][j] = getShape(i, j);
				}
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Trouble with a shape", e);
		}
		return (r);
	}

	public Shape getShape(int i, int j) {
		Shape r;
		if ((r = adjShape[i][j]) != null)
			r = (Shape) ((CloneableShape) adjShape[i][j]).replicate();
		return (r);
	}

	public synchronized ColorMode getColStrategy() {
		return colStrategy;
	}

	public synchronized Color getVertexColor() {
		return vertexColor;
	}

	/**
	 * Return the (the last) vertex with the given label, or 0 if there is none.
	 */
	public int getVertexNumber(String s) {
		int r = 0;

		// Later matches overwrite earlier ones, and 0 stays when nothing matches, since vertex
		// numbers start at 1.
		for (int i = 1; i < graph.getNum() + 1; i++)
			if (label[i].equals(s))
				r = i;

		return (r);
	}

	// falls back to the default settings
	public VertexShape getVertexType() {
		if (vertexType != null)
			return vertexType;
		else
			return Settings.getInstance().getVertexType();
	}

	synchronized public boolean getShowWeights() {
		return showWeights;
	}

	/**
	 * Unlike the regular drawVertex, this guy doesn't draw anything but the vertex shape, and uses the designated
	 * color.
	 */
	private void drawHighlight(int v, Graphics gh, int xScale, int yScale, double scx, double scy,
			ColorMode cStrategy, int gvs) {

		// allow for default param
		cStrategy = (cStrategy == null) ? colStrategy : cStrategy;
		cStrategy = (cStrategy != null) ? cStrategy : Settings.getInstance().getColStrategy();

		// Vertex 0 means no vertex, as with an unset emphasis slot.
		if (v == 0)
			return;
		// BI_COLORED has no case, so the ring keeps whatever colour the Graphics already has.
		switch (cStrategy) {
		case MULTI_COLORED:
			gh.setColor(graphColor.getColor(2 + v % 214));
			break;
		case MONO_COLORED:
			gh.setColor(Settings.getInstance().getMONO_COLOR());
			break;
		case BLACK_WHITE:
			gh.setColor(Color.black);
		}

		// The box is twice the vertex side and centred on the vertex, so the ring's diameter is 2
		// * gvs against gvs for the vertex itself.
		int s1 = (int) ((.05) * xScale + scx * lc[v][1] - gvs);
		int t1 = (int) ((.05) * yScale + scy * lc[v][2] - gvs);

		// draw the shape that the vertex might be drawn with, with
		// the special color
		VertexShape vType = getVertexType();
		// Filled types are outlined too, so the vertex inside stays visible.
		switch (vType) {
		case CIRCLE:
			gh.drawOval(s1, t1, 2 * gvs, 2 * gvs);
			break;
		case FILLEDCIRCLE:
			gh.drawOval(s1, t1, 2 * gvs, 2 * gvs);
			break;
		case SQUARE:
			gh.drawRect(s1, t1, 2 * gvs, 2 * gvs);
			break;
		case FILLEDSQUARE:
			gh.drawRect(s1, t1, 2 * gvs, 2 * gvs);
		}
	}

	public void horizontalFlip() {
		int nV = graph.getNum();
		for (int i = 1; i < nV + 1; i++) {
			// x + 2 * (100 - x) is 200 - x, a mirror about the vertical centre line: 30 becomes
			// 170.
			lc[i][1] = lc[i][1] + 2 * (100.0 - lc[i][1]);
		}

		// Curves follow the diagonalFlip pattern, with only the x of each control point and Bezier
		// end mirrored.
		for (int i = 1; i < nV + 1; i++)
			for (int j = 1; j < i + 1; j++) {
				if (adjShape[i][j] instanceof QuadCurveShape) {
					double s = ((QuadCurveShape) adjShape[i][j]).getCtrlX();
					double t = ((QuadCurveShape) adjShape[i][j]).getCtrlY();
					adjShape[i][j] = new QuadCurveShape(lc[i][1], lc[i][2], s + 2 * (100.0 - s),
							t, lc[j][1], lc[j][2]);
					adjShape[j][i] = new QuadCurveShape(lc[j][1], lc[j][2],
							s + 2 * (100.0 - s), t, lc[i][1], lc[i][2]);
				}

				if (adjShape[i][j] instanceof CubicCurveShape) {
					double s1 = ((CubicCurveShape) adjShape[i][j]).getCtrlX1();
					double t1 = ((CubicCurveShape) adjShape[i][j]).getCtrlY1();
					double s2 = ((CubicCurveShape) adjShape[i][j]).getCtrlX2();
					double t2 = ((CubicCurveShape) adjShape[i][j]).getCtrlY2();
					double i1, i2, j1, j2;
					if (i > j) {
						i1 = lc[i][1];
						i2 = lc[i][2];
						j1 = lc[j][1];
						j2 = lc[j][2];
					} else {
						j1 = lc[i][1];
						j2 = lc[i][2];
						i1 = lc[j][1];
						i2 = lc[j][2];
					}

					adjShape[i][j] = new CubicCurveShape(i1, i2, s1 + 2 * (100.0 - s1), t1, s2 + 2
							* (100.0 - s2), t2, j1, j2);
					adjShape[j][i] = adjShape[i][j];
				}

				if (adjShape[i][j] instanceof BezierShape) {
					BezierShape B = (BezierShape) adjShape[i][j];
					double s, t;
					for (int k = 0; k < 2 * B.getBezNum() + 1; k++) {
						s = B.getCtrlX(k);
						t = B.getCtrlY(k);
						B.moveCtrl(k, s + 2 * (100.0 - s), t);
					}

					for (int k = 0; k < B.getBezNum() + 2; k++) {
						s = B.getX(k);
						t = B.getY(k);
						B.moveEnd(k, s + 2 * (100.0 - s), t);
					}
					adjShape[j][i] = B;
					adjShape[i][j] = B;
				}

			}
	}

	/**
	 * Enlarge the graph drawing by up to 25%. Works so long as the drawing can be made larger, i.e. there is room
	 * for everything to fit with the larger dimensions.
	 */
	public final void larger() {
		logger.info("larger");
		double xFix = 0, yFix = 0, s;
		double xmin = lc[1][1], xmax = lc[1][1], ymin = lc[1][2], ymax = lc[1][2];
		for (int i = 1; i < graph.getNum() + 1; i++) {
			if (lc[i][1] < xmin)
				xmin = lc[i][1];
			if (lc[i][1] > xmax)
				xmax = lc[i][1];
			if (lc[i][2] < ymin)
				ymin = lc[i][2];
			if (lc[i][2] > ymax)
				ymax = lc[i][2];
		}
		// Scale about the side the box is nearer: if it sits closer to 200 than to 0, the anchor
		// is 200 and points spread toward 0.
		if (200.0 - xmax < xmin)
			xFix = 200.0;
		if (200.0 - ymax < ymin)
			yFix = 200.0;

		// maximum factor we could scale by in each direction
		double sx = 200.0 / xmax, sy = 200.0 / ymax;
		if (xFix == 200.0)
			sx = 200.0 / (200.0 - xmin);

		if (yFix == 200.0)
			sy = 200.0 / (200.0 - ymin);

		// s is capped at 1.25. Example: x from 20 to 120 anchors at 0 with sx 1.667; y from 50 to
		// 190 anchors at 200 with sy 200 / 150 = 1.333; s is 1.25, so x 120 goes to 150 and y 50
		// goes to 200 - 1.25 * 150 = 12.5.
		s = Math.min(5 / 4.0, Math.min(sx, sy));
		for (int i = 1; i < graph.getNum() + 1; i++) {
			// setLocation with size 0 moves each vertex in logical units and bends its curves to
			// follow.
			setLocation(i, 0, 0, xFix - s * (xFix - lc[i][1]), yFix - s * (yFix - lc[i][2]));
		}
		logger.info("finished enlargement");
		center();
	}

	/**
	 * Enlarge the graph drawing to the maximum size. May be a bit large.
	 */
	public void largest() {
		// With one vertex or none there is no extent to scale, so only center() runs.
		if (graph.getNum() <= 1) {
			center();
			return;
		}
		double xFix = 0, yFix = 0, s;
		double xmin = lc[1][1], xmax = lc[1][1], ymin = lc[1][2], ymax = lc[1][2];
		for (int i = 1; i < graph.getNum() + 1; i++) {
			if (lc[i][1] < xmin)
				xmin = lc[i][1];
			if (lc[i][1] > xmax)
				xmax = lc[i][1];
			if (lc[i][2] < ymin)
				ymin = lc[i][2];
			if (lc[i][2] > ymax)
				ymax = lc[i][2];
		}
		if (200.0 - xmax < xmin)
			xFix = 200.0;
		if (200.0 - ymax < ymin)
			yFix = 200.0;

		// maximum factor we could scale by
		s = Math.min(200.0 / (xmax - xmin), 200.0 / (ymax - ymin));

		for (int i = 1; i < graph.getNum() + 1; i++) {
			setLocation(i, 0, 0, xFix - s * (xFix - lc[i][1]), yFix - s * (yFix - lc[i][2]));
		}
		center();
	}

	/**
	 * Return the index of the control point of the emphasized edge near (x, y), or 0 if there is none. Interior end
	 * points of a Bezier path are returned as negative numbers.
	 */
	public int nearControl(int xS, int yS, int unused, int x, int y) {
		// Only the emphasized edge's controls are tested, so with no edge emphasis the answer is
		// 0.
		if (emph == 0)
			return 0;
		int gvs;
		// Hit test: a squared pixel distance under 2 * gvs, which is 32 times the vertex size; for
		// size 3 that is under 96, about 9.8 pixels.
		if ((gvs = 16 * vertexSize) == 0)
			gvs = 16 * (Settings.getInstance().getVertexSize());

		int maxx = x, ctrl = 0;
		int s, t, u1, u2;
		double xScale, yScale;
		xScale = 0.9 * xS / 200.0;
		yScale = 0.9 * yS / 200.0;

		int gv1 = emph1;
		int gv2 = emph2;
		// Later tests overwrite earlier hits, so when two controls are both in range the later
		// index wins, such as 2 over 1 on a cubic.
		if (adjShape[gv1][gv2] instanceof QuadCurveShape) {
			s = (int) ((.05) * xS + xScale * ((QuadCurveShape) adjShape[gv1][gv2]).getCtrlX());
			t = (int) ((.05) * yS + yScale * ((QuadCurveShape) adjShape[gv1][gv2]).getCtrlY());
			u1 = (s - maxx) * (s - maxx) + (t - y) * (t - y);
			if (u1 < 2 * gvs) {
				ctrl = 1;
			}

		}
		if (adjShape[gv1][gv2] instanceof CubicCurveShape) {
			s = (int) ((.05) * xS + xScale * ((CubicCurveShape) adjShape[gv1][gv2]).getCtrlX1());
			t = (int) ((.05) * yS + yScale * ((CubicCurveShape) adjShape[gv1][gv2]).getCtrlY1());
			u1 = (s - maxx) * (s - maxx) + (t - y) * (t - y);
			if (u1 < 2 * gvs) {
				ctrl = 1;
			}

			s = (int) ((.05) * xS + xScale * ((CubicCurveShape) adjShape[gv1][gv2]).getCtrlX2());
			t = (int) ((.05) * yS + yScale * ((CubicCurveShape) adjShape[gv1][gv2]).getCtrlY2());
			u2 = (s - maxx) * (s - maxx) + (t - y) * (t - y);
			if (u2 < 2 * gvs) {
				ctrl = 2;
			}

		} // instanceof CubicShape

		if (adjShape[gv1][gv2] instanceof BezierShape) {
			for (int i = 1; i < 2 * ((BezierShape) adjShape[gv1][gv2]).getBezNum() + 1; i++) {
				s = (int) ((.05) * xS + xScale * ((BezierShape) adjShape[gv1][gv2]).getCtrlX(i));
				t = (int) ((.05) * yS + yScale * ((BezierShape) adjShape[gv1][gv2]).getCtrlY(i));
				u1 = (s - maxx) * (s - maxx) + (t - y) * (t - y);
				if (u1 < 2 * gvs) {
					ctrl = i;
				}
			} // for

			for (int i = 2; i < ((BezierShape) adjShape[gv1][gv2]).getBezNum() + 1; i++) {
				s = (int) ((.05) * xS + xScale * ((BezierShape) adjShape[gv1][gv2]).getX(i));
				t = (int) ((.05) * yS + yScale * ((BezierShape) adjShape[gv1][gv2]).getY(i));
				u1 = (s - maxx) * (s - maxx) + (t - y) * (t - y);
				if (u1 < 2 * gvs) {
					// Interior end i is reported as -(i + 1), so end 2 gives -3, keeping ends
					// apart from control indices.
					ctrl = -1 * ((i) + 1);
				}
			} // for

		}
		return ctrl;

	}

	/**
	 * Return the vertex number of the closest vertex to (x, y), or 0 if none is close enough.
	 */
	public int nearest(int xScale, int yScale, int unused, int x, int y) {
		int nV = graph.getNum(), maxx = x, s, t, u;
		int gvs;
		// Hit test: a squared pixel distance under 2 * gvs * gvs; vertex size 3 gives gvs 12 and a
		// bound of 288, about 17 pixels.
		if ((gvs = 4 * vertexSize) == 0)
			gvs = 4 * (Settings.getInstance().getVertexSize());
		double xsc = 0.9 * xScale / 200.0, ysc = 0.9 * yScale / 200.0, xOffSet = 0.09999999999999998 * xScale / 2.0,
				yOffSet = 0.09999999999999998 * yScale / 2.0;
		int mindist = 0;
		int ix = 0;
		for (int i = 1; i < nV + 1; i++) {
			s = (int) (xOffSet + xsc * lc[i][1]);
			t = (int) (yOffSet + ysc * lc[i][2]);
			u = (s - maxx) * (s - maxx) + (t - y) * (t - y);
			// Vertex 1 seeds the running minimum; ix changes only on a strictly smaller distance
			// that is also in range, so the result is the closest vertex, the lower number on
			// ties, or 0 if the closest is out of range.
			if (u < mindist || i == 1) {
				mindist = u;
				if (u < 2 * gvs * gvs)
					ix = i;
			}
		}
		return ix;
	} // nearest vertex

	public void rotate(int theta) {
		// turn adds the angle with y pointing down, which turns clockwise on screen; negating
		// makes a positive theta turn counter-clockwise as seen.
		theta = -theta;

		// Centring first makes (100, 100), the pivot of turn, the middle of the drawing.
		center();

		for (int i = 1; i <= graph.getNum(); i++) {
			double[] p = turn(lc[i][1], lc[i][2], theta);
			lc[i][1] = p[0];
			lc[i][2] = p[1];
		}

		// Each curve turns with its ends, so the ends land on the turned vertices.
		for (int i = 1; i < graph.getNum() + 1; i++)
			for (int j = 1; j < i + 1; j++) {
				if (adjShape[i][j] instanceof QuadCurveShape) {
					// Quadratic and cubic curves are rebuilt from their own stored points, each
					// one turned, rather than from lc.
					QuadCurve2D.Double q = ((QuadCurveShape) adjShape[i][j]).getCurve();
					double[] p1 = turn(q.x1, q.y1, theta), c = turn(q.ctrlx, q.ctrly, theta), p2 = turn(q.x2, q.y2, theta);
					adjShape[i][j] = new QuadCurveShape(p1[0], p1[1], c[0], c[1], p2[0], p2[1]);
					adjShape[j][i] = adjShape[i][j];
				}
				if (adjShape[i][j] instanceof CubicCurveShape) {
					CubicCurve2D.Double q = ((CubicCurveShape) adjShape[i][j]).getCurve();
					double[] p1 = turn(q.x1, q.y1, theta), c1 = turn(q.ctrlx1, q.ctrly1, theta),
							c2 = turn(q.ctrlx2, q.ctrly2, theta), p2 = turn(q.x2, q.y2, theta);
					adjShape[i][j] = new CubicCurveShape(p1[0], p1[1], c1[0], c1[1], c2[0], c2[1], p2[0], p2[1]);
					adjShape[j][i] = adjShape[i][j];
				}
				if (adjShape[i][j] instanceof BezierShape) {
					BezierShape B = (BezierShape) adjShape[i][j];
					// Bezier points are turned in place, control points from index 1 to 2 * bezNum
					// and ends from 1 to bezNum + 1.
					for (int k = 1; k < 2 * B.getBezNum() + 1; k++) {
						double[] c = turn(B.getCtrlX(k), B.getCtrlY(k), theta);
						B.moveCtrl(k, c[0], c[1]);
					}
					for (int k = 1; k < B.getBezNum() + 2; k++) {
						double[] c = turn(B.getX(k), B.getY(k), theta);
						B.moveEnd(k, c[0], c[1]);
					}
				}
			}

		// A turn generally moves the bounding box's middle, so the drawing is centred again.
		center();

	}

	/**
	 * The point (x, y) turned about (100, 100) by theta degrees.
	 */
	private static double[] turn(double x, double y, int theta) {
		double a, b;
		a = 100.0;
		b = 100.0;
		double r, initialTheta;
		// Polar form about (100, 100): r and a start angle, with pi added on the left half since
		// atan only spans -pi/2 to pi/2, and a point straight above or below set directly.
		// Example: (110, 100) by 90 degrees has r 10 and angle 0 and lands at about (100, 110).
		r = Math.sqrt((x - a) * (x - a) + (y - b) * (y - b));
		if (x == a)
			initialTheta = (y - b > 0) ? Math.PI / 2 : -Math.PI / 2;
		else
			initialTheta = Math.atan((y - b) / (x - a));
		if (x - a < 0)
			initialTheta += Math.PI;

		return new double[] { r * Math.cos(initialTheta + theta * Math.PI / 180.) + a,
				r * Math.sin(initialTheta + theta * Math.PI / 180.) + b };
	}

	/**
	 * Set and edge and all its multiedges to Cubic.
	 */
	public int setAdjacencyC(int i, int j) {
		// Normalised to i >= j so both orders of a pair build the same curve.
		if (j > i)
			return (setAdjacencyC(j, i));
		int bad = 0;

		invariants.cancel();

		if (graph.getAdjacency(i, j) != 0) {
			// Controls at one third and two thirds of the segment, so the cubic first looks
			// straight: ends (0, 0) and (30, 60) give controls (10, 20) and (20, 40).
			adjShape[i][j] = new CubicCurveShape(lc[i][1], lc[i][2], (2 * lc[i][1] + lc[j][1])
					/ 3.0, (2 * lc[i][2] + lc[j][2]) / 3.0, (lc[i][1] + 2 * lc[j][1]) / 3.0,
					(lc[i][2] + 2 * lc[j][2]) / 3.0, lc[j][1], lc[j][2]);
			// A loop gets controls 10 units right and 10 up and down: for a vertex at (50, 50),
			// controls (60, 60) and (60, 40).
			if (i == j)
				adjShape[i][j] = new CubicCurveShape(lc[i][1], lc[i][2], lc[i][1] + 10,
						lc[i][2] + 10, lc[i][1] + 10, lc[i][2] - 10, lc[j][1],
						lc[j][2]);

			adjShape[j][i] = adjShape[i][j];
			// Returns 1 when a curve was set, and 0 with emphasis cleared when the pair is not
			// adjacent.
			bad = 1;
		} else
			deemphasize();

		invariants.cancel();
		scheduleInvariantsCheck();
		return (bad);
	}

	/**
	 * Set the weighted edges specified in the Graph to be straight
	 */
	public int setAdjacencyW(int i, int j, int code) {
		int bad = 0;
		// A loop returns 0 before the check is touched, and code is not read. Each direction that
		// has adjacency gets its own straight shape, and 1 is returned if either did.
		if (i == j)
			return 0;
		// bidirectional
		invariants.cancel();
		if (graph.getAdjacency(i, j) != 0) {
			adjShape[i][j] = new LineShape(lc[i][1], lc[i][2], lc[j][1], lc[j][2]);
			bad = 1;
		}
		if (graph.getAdjacency(j, i) != 0) {
			adjShape[j][i] = new LineShape(lc[j][1], lc[j][2], lc[i][1], lc[i][2]);
			bad = 1;
		}

		invariants.cancel();
		scheduleInvariantsCheck();
		return bad;
	}

	/*
	 * Set the weighted directed edges specified in the Graph to be straight
	 */
	public int setAdjacencyWD(int i, int j, int code) {
		int bad = 0;
		// Like setAdjacencyW but for the i-to-j direction only, and it turns on arrowheads for
		// every straight edge.
		if (i == j)
			return 0;
		// unidirectional
		this.setArrows(true);
		invariants.cancel();
		if (graph.getAdjacency(i, j) != 0) {
			adjShape[i][j] = new LineShape(lc[i][1], lc[i][2], lc[j][1], lc[j][2]);
			bad = 1;
		}

		invariants.cancel();
		scheduleInvariantsCheck();
		return bad;
	}

	/**
	 * Set the Shape located in indices i, j
	 */
	public int setAdjShape(int i, int j, Shape s) {
		// Stores the given object itself in one cell and always returns 0; the mirror cell is left
		// as it is.
		invariants.cancel();
		adjShape[i][j] = s;
		invariants.cancel();
		scheduleInvariantsCheck();
		return 0;
	}

	public void setAdjShape(Shape[][] s) {
		// Holds the caller's array itself; draw indexes it up to the vertex count, so it must be
		// at least that large.
		invariants.cancel();
		adjShape = s;
		invariants.cancel();
		scheduleInvariantsCheck();
	}

	public void setArrows(boolean b) {
		arrows = b;
	}

	/**
	 * Set the control ctrlB of the emphasized Bezier edge to have window coordinates [x,y].
	 */
	public void setCtrlB(int ctrlB, int xScale, int yScale, int x, int y) {
		// Index 0 means nearControl found no control, so nothing moves.
		if (ctrlB == 0)
			return;

		double xS = (.9 * xScale) / 200.0;
		double yS = (.9 * yScale) / 200.0;
		BezierShape B = (BezierShape) adjShape[emph1][emph2];
		// Window to logical is the inverse of setScale's mapping: with a 400-pixel panel, x = 200
		// becomes (200 - 20) / 1.8 = 100. The emphasized edge must hold a BezierShape or the cast
		// fails.
		B.moveCtrl(ctrlB, (x - .05 * xScale) / xS, (y - .05 * yScale) / yS);
		adjShape[emph1][emph2] = B;
		// Both cells point at the same edited path.
		adjShape[emph2][emph1] = adjShape[emph1][emph2];

	}

	/*
	 * Alters the emphasized curve so that its cubic Bezier control point (10 for the first, 20 for the second) is
	 * moved to window coordinates (t1,t2).
	 */
	public void setCtrlC(int ctrl, int xS, int yS, int t1, int t2) {
		if (emph == 0 || ctrl == 0)
			return;
		// The emphasized edge must be a cubic; ctrl 10 moves the first control, 20 the second, and
		// any other non-zero value rebuilds the curve unchanged.
		CubicCurve2D.Double C = ((CubicCurveShape) adjShape[emph1][emph2]).getCurve();
		double xScale = 0.9 * xS / 200.0;
		double yScale = 0.9 * yS / 200.0;
		if (ctrl == 10)
			C = new CubicCurve2D.Double(C.getX1(), C.getY1(), (t1 - .05 * xS) / xScale, (t2 - .05 * yS) / yScale,
					C.getCtrlX2(), C.getCtrlY2(), C.getX2(), C.getY2());

		if (ctrl == 20)
			C = new CubicCurve2D.Double(C.getX1(), C.getY1(), C.getCtrlX1(), C.getCtrlY1(), (t1 - .05 * xS) / xScale,
					(t2 - .05 * yS) / yScale, C.getX2(), C.getY2());

		// Each cell gets its own shape built from the same curve, so both keep the same end order.
		adjShape[emph1][emph2] = new CubicCurveShape(C);
		adjShape[emph2][emph1] = new CubicCurveShape(C);

	}

	/*
	 * Alters the emphasized curve so that its quadratic Bezier control point is
	 * moved to window coordinates (t1,t2).
	 */
	public void setCtrlQ(int ctrl, int xS, int yS, int t1, int t2) {
		if (emph == 0 || ctrl == 0)
			return;
		QuadCurve2D.Double q = ((QuadCurveShape) adjShape[emph1][emph2]).getCurve();
		// Any non-zero ctrl moves the single control point, converted from window to logical units
		// as in setCtrlB.
		q.setCurve(q.getX1(), q.getY1(), (t1 - .05 * xS) / (.9 * xS / 200.0), (t2 - .05 * yS)
				/ (.9 * yS / 200.0), q.getX2(), q.getY2());
		// Both cells keep the same end order; drawEdge takes a quadratic's ends from lc, so only
		// the control point matters when it is drawn.
		adjShape[emph1][emph2] = new QuadCurveShape(q);
		adjShape[emph2][emph1] = new QuadCurveShape(q);

	}

	public synchronized void setEdgeColor(Color edgeColor) {
		this.edgeColor = edgeColor;
	}

	public void setEndB(int i, int xScale, int yScale, int x, int y) {
		double xS = (.9 * xScale) / 200.0;
		double yS = (.9 * yScale) / 200.0;
		BezierShape B = (BezierShape) adjShape[emph1][emph2];
		// Moves Bezier end i of the emphasized edge, which must hold a BezierShape; both cells
		// keep the same object.
		B.moveEnd(i, (x - .05 * xScale) / xS, (y - .05 * yScale) / yS);
		adjShape[emph1][emph2] = B;
		adjShape[emph2][emph1] = adjShape[emph1][emph2];

	}

	/**
	 * Set the graph to be the parameter
	 */
	public synchronized void setGraph(Graph g) {
		// lc, adjShape and label are not resized here.
		graph = g;
	}

	public synchronized Boolean isPlanarDepiction() {
		// Returns whatever the cache holds; edits cancel it and resubmit it at most once a second.
		return invariants.isPlanarDepiction();
	}

	public void setLabel(int i, String s) {
		// Switches the mode to user labels without rebuilding the other slots; the store keeps the
		// text, so a later setLabelState(USERLABELS) brings it back.
		label[i] = s;
		userLabelStore.put(new StringBuilder().append(i).toString(), s);
		labelState = LabelMode.USERLABELS;
	}

	protected void setLabel(String[] s) {
		// Holds the caller's array itself.
		label = s;
	}

	/**
	 * Set the graph labels and return the new array of labels.
	 */
	public String[] setLabelState(LabelMode n) {
		labelState = n;
		int nV = graph.getNum();
		// label always has one slot per vertex plus slot 0; the method returns this array itself,
		// not a copy.
		label = new String[nV + 1];
		String s = "";
		Character A;
		int i1, i2;
		switch (n) {
		case NOLABELS:
			for (int i = 1; i < nV + 1; i++)
				label[i] = "";
			break;
		case NUMBERS:
			for (int i = 1; i < nV + 1; i++)
				label[i] = new StringBuilder().append(i).toString();
			break;
		// Letters count in bijective base 52, A to Z then a to z, built from the last digit up:
		// vertex 1 is A, 27 is a, 52 is z, 53 is AA and 54 is AB.
		case LETTERS:
			// we begin our letter encoding with a blank string
			for (int i = 1; i < nV + 1; i++) {
				i1 = i - 1;
				s = "";
				while (i1 > 51) {
					// Digits 0 to 25 map to upper case from code 65; digits 26 to 51 map to lower
					// case from code 97, hence the offset 71.
					if ((i2 = (i1) % 52) < 26)
						A = new Character((char) (i2 + 65));
					else
						A = new Character((char) (i2 + 71));
					s = A + s;
					// Subtracting one after dividing keeps the scheme bijective, so after z comes
					// AA rather than BA.
					i1 = (i1 - i2) / 52 - 1;
				}
				if (i1 < 26)
					A = new Character((char) (i1 + 65));
				else
					A = new Character((char) (i1 + 71));
				s = A + s;
				label[i] = s;
			}
			break;
		case USERLABELS:
			String tem;
			// set local array
			for (int i = 1; i < nV + 1; i++) {
				// A missing user label falls back to the vertex number.
				tem = (String) userLabelStore.get(new StringBuilder().append(i).toString());
				label[i] = tem;
				if (tem == null)
					label[i] = new StringBuilder().append(i).toString();
			}

		}
		return label;
	}

	/**
	 * Replace the whole coordinate array. These are not scaled coordinates, they are in the 200x200 scale the
	 * program uses to keep coordinates small.
	 */
	public void setLc(double[][] r) {
		invariants.cancel();
		// The caller's array is held directly, and curves are not adjusted to the new positions.
		lc = r;
		invariants.cancel();
		scheduleInvariantsCheck();
	}

	/**
	 * Set the location of vertex i to (x, y) in our peculiar coordinate system (as described above).
	 */
	public void setLc(int i, double x, double y) {
		invariants.cancel();
		// Coordinates are logical, and no curve is bent to follow.
		lc[i][1] = x;
		lc[i][2] = y;
		invariants.cancel();
		scheduleInvariantsCheck();
	}

	/**
	 * Set the location of vertex g to be [x,y] in window coordinates of a panel with dimensions xScale and yScale.
	 * If xScale is 0, [x,y] are taken as unscaled coordinates.
	 */
	public void setLocation(int g, int xScale, int yScale, double x, double y) {
		double xS, yS, xNow, yNow, xOffSet, yOffSet;
		int nV = graph.getNum();
		invariants.cancel();
		double xFin = 0, yFin = 0;
		// The position before the move, needed to work out how the vertex moved relative to each
		// neighbour.
		double xInit = lc[g][1], yInit = lc[g][2];
		double r = 0, s = 0, t = 0, s1 = 0, s2 = 0, t1 = 0, t2 = 0;
		double r2, r3, r4;
		double th = 0, th2, th3, th4;
		double xC1, yC1, xC2, yC2;
		boolean flip;

		// Window to logical: subtract the 5% margin and divide by 0.9 * size / 200. With size 0
		// that division has no meaning, so the raw coordinates overwrite the result just below.
		xOffSet = (.05) * xScale;
		xS = (.9 * xScale) / 200.0;
		yOffSet = (.05) * yScale;
		yS = (.9 * yScale) / 200.0;

		lc[g][1] = (x - xOffSet) / xS;
		lc[g][2] = (y - yOffSet) / yS;
		if (xScale == 0) {
			lc[g][1] = x;
			lc[g][2] = y;
		}

		xNow = lc[g][1];
		yNow = lc[g][2];

		// maintain distance between this vertex and adjacent ones - recall that this moves *control* points
		for (int i = 1; i < nV + 1; i++) {
			// Each control point gets the rotation and scaling about neighbour i that takes the
			// vertex's old position to its new one: its distance from i scales by r2 / r, and its
			// angle about i turns by th2 - th.
			if (adjShape[g][i] instanceof QuadCurveShape) {
				QuadCurve2D.Double q = ((QuadCurveShape) adjShape[g][i]).getCurve();
				xFin = lc[i][1];
				yFin = lc[i][2];
				s = q.getCtrlX();
				t = q.getCtrlY();
				r = Math.sqrt((xInit - xFin) * (xInit - xFin) + (yInit - yFin) * (yInit - yFin));
				r2 = Math.sqrt((xNow - xFin) * (xNow - xFin) + (yNow - yFin) * (yNow - yFin));
				r4 = Math.sqrt((s - xFin) * (s - xFin) + (t - yFin) * (t - yFin));
				r3 = r4 * r2 / r;
				// maintain angle
				th = 0;
				if (xInit != xFin) {
					// Angles use yFin - y so that, with screen y pointing down, they run
					// counter-clockwise as seen; atan is extended to the full circle by adding pi
					// on the left, and straight up or down is set directly.
					th = Math.atan((yFin - yInit) / (xInit - xFin));
					if (xInit < xFin)
						th += Math.PI;
				} else {
					if (yInit < yFin)
						th = Math.PI / 2;
					if (yInit > yFin)
						th = -Math.PI / 2;
				}
				th2 = 0;
				if (xNow != xFin) {
					th2 = Math.atan((yFin - yNow) / (xNow - xFin));
					if (xNow < xFin)
						th2 += Math.PI;
				} else {
					if (yNow < yFin)
						th2 = Math.PI / 2;
					if (yNow > yFin)
						th2 = -Math.PI / 2;
				}
				th3 = 0;
				if (s != xFin) {
					th3 = Math.atan((yFin - t) / (s - xFin));
					if (s < xFin)
						th3 += Math.PI;
				} else {
					if (t < yFin)
						th3 = Math.PI / 2;
					if (t > yFin)
						th3 = -Math.PI / 2;
				}
				// Example: neighbour at (0, 0), vertex moved from (10, 0) to (0, 10): th is 0, th2
				// is -pi/2, r and r2 are 10. A control at (5, 5) has th3 -pi/4, so th4 is -3pi/4
				// and the control lands at (-5, 5), the same quarter turn the vertex made.
				th4 = th3 + th2 - th;
				s = xFin + r3 * Math.cos(th4);
				t = yFin - r3 * Math.sin(th4);
				adjShape[g][i] = new QuadCurveShape(lc[g][1], lc[g][2], s, t, lc[i][1],
						lc[i][2]);
				adjShape[i][g] = adjShape[g][i];
			} // ADJ SHAPE instanceof Quad

			if (adjShape[g][i] instanceof CubicCurveShape) {
				flip = false;
				// now it's a cubic
				CubicCurve2D.Double q = ((CubicCurveShape) adjShape[g][i]).getCurve();
				xFin = lc[i][1];
				yFin = lc[i][2];

				// flip is set when the stored start sits at the neighbour, meaning the curve runs
				// from i to g; the rebuild keeps that direction, which matters because drawEdge
				// draws a cubic from its stored ends.
				if (xFin == q.getX1() && yFin == q.getY1())
					flip = true;

				s1 = q.getCtrlX1();
				t1 = q.getCtrlY1();
				s2 = q.getCtrlX2();
				t2 = q.getCtrlY2();
				r = Math.sqrt((xInit - xFin) * (xInit - xFin) + (yInit - yFin) * (yInit - yFin));
				r2 = Math.sqrt((xNow - xFin) * (xNow - xFin) + (yNow - yFin) * (yNow - yFin));
				r4 = Math.sqrt((s1 - xFin) * (s1 - xFin) + (t1 - yFin) * (t1 - yFin));
				r3 = r4 * r2 / r;
				// maintain angle
				th = 0;
				if (xInit != xFin) {
					th = Math.atan((yFin - yInit) / (xInit - xFin));
					if (xInit < xFin)
						th += Math.PI;
				} else {
					if (yInit < yFin)
						th = Math.PI / 2;
					if (yInit > yFin)
						th = -Math.PI / 2;
				}
				th2 = 0;
				if (xNow != xFin) {
					th2 = Math.atan((yFin - yNow) / (xNow - xFin));
					if (xNow < xFin)
						th2 += Math.PI;
				} else {
					if (yNow < yFin)
						th2 = Math.PI / 2;
					if (yNow > yFin)
						th2 = -Math.PI / 2;
				}
				th3 = 0;
				if (s1 != xFin) {
					th3 = Math.atan((yFin - t1) / (s1 - xFin));
					if (s1 < xFin)
						th3 += Math.PI;
				} else {
					if (t1 < yFin)
						th3 = Math.PI / 2;
					if (t1 > yFin)
						th3 = -Math.PI / 2;
				}
				th4 = th3 + th2 - th;
				xC1 = xFin + r3 * Math.cos(th4);
				yC1 = yFin - r3 * Math.sin(th4);
				// The second control gets the same transform, using its own distance and angle.
				r4 = Math.sqrt((s2 - xFin) * (s2 - xFin) + (t2 - yFin) * (t2 - yFin));
				r3 = r4 * r2 / r;
				th3 = 0;
				if (s2 != xFin) {
					th3 = Math.atan((yFin - t2) / (s2 - xFin));
					if (s2 < xFin)
						th3 += Math.PI;
				} else {
					if (t2 < yFin)
						th3 = Math.PI / 2;
					if (t2 > yFin)
						th3 = -Math.PI / 2;
				}
				th4 = th3 + th2 - th;
				xC2 = xFin + r3 * Math.cos(th4);
				yC2 = yFin - r3 * Math.sin(th4);

				// a loop just moves along with its vertex
				if (g == i) {
					xC1 = s1 + xNow - xInit;
					yC1 = t1 + yNow - yInit;
					xC2 = s2 + xNow - xInit;
					yC2 = t2 + yNow - yInit;
				}

				if (!flip)
					adjShape[g][i] = adjShape[g][i] = new CubicCurveShape(lc[g][1], lc[g][2], xC1, yC1, xC2,
							yC2, lc[i][1], lc[i][2]);
				if (flip)
					adjShape[g][i] = adjShape[g][i] = new CubicCurveShape(lc[i][1], lc[i][2], xC1, yC1, xC2,
							yC2, lc[g][1], lc[g][2]);
				// Both cells share the rebuilt cubic.
				adjShape[i][g] = adjShape[g][i];
			} // ADJ SHAPE instanceof CUBIC

			// Bezier paths are edited in place: control points 1 to 2 * bezNum and interior ends 2
			// to bezNum get the same transform, then the end at g's side moves exactly to the new
			// position.
			if (adjShape[g][i] instanceof BezierShape) {

				BezierShape BB = (BezierShape) adjShape[g][i];
				flip = false;
				xFin = lc[i][1];
				yFin = lc[i][2];
				// When end 1 sits at the neighbour, g's end is the last one, index bezNum + 1.
				if (xFin == BB.getX(1) && yFin == BB.getY(1))
					flip = true;
				r = Math.sqrt((xInit - xFin) * (xInit - xFin) + (yInit - yFin) * (yInit - yFin));
				r2 = Math.sqrt((xNow - xFin) * (xNow - xFin) + (yNow - yFin) * (yNow - yFin));
				th = 0;
				if (xInit != xFin) {
					th = Math.atan((yFin - yInit) / (xInit - xFin));
					if (xInit < xFin)
						th += Math.PI;
				} else {
					if (yInit < yFin)
						th = Math.PI / 2;
					if (yInit > yFin)
						th = -Math.PI / 2;
				}
				th2 = 0;
				if (xNow != xFin) {
					th2 = Math.atan((yFin - yNow) / (xNow - xFin));
					if (xNow < xFin)
						th2 += Math.PI;
				} else {
					if (yNow < yFin)
						th2 = Math.PI / 2;
					if (yNow > yFin)
						th2 = -Math.PI / 2;
				}
				for (int ix = 1; ix < 2 * BB.getBezNum() + 1; ix++) {
					s1 = BB.getCtrlX(ix);
					t1 = BB.getCtrlY(ix);
					r4 = Math.sqrt((s1 - xFin) * (s1 - xFin) + (t1 - yFin) * (t1 - yFin));
					r3 = r4 * r2 / r;
					th3 = 0;
					if (s1 != xFin) {
						th3 = Math.atan((yFin - t1) / (s1 - xFin));
						if (s1 < xFin)
							th3 += Math.PI;
					} else {
						if (t1 < yFin)
							th3 = Math.PI / 2;
						if (t1 > yFin)
							th3 = -Math.PI / 2;
					}
					if (s2 != xFin)
						Math.atan((yFin - t2) / (s2 - xFin));

					th4 = th3 + th2 - th;
					s1 = xFin + r3 * Math.cos(th4);
					t1 = yFin - r3 * Math.sin(th4);
					BB.moveCtrl(ix, s1, t1);
					adjShape[g][i] = BB;
					adjShape[i][g] = adjShape[g][i];
				}

				for (int ix = 2; ix < BB.getBezNum() + 1; ix++) {
					s1 = BB.getX(ix);
					t1 = BB.getY(ix);
					r4 = Math.sqrt((s1 - xFin) * (s1 - xFin) + (t1 - yFin) * (t1 - yFin));
					r3 = r4 * r2 / r;
					th3 = 0;
					if (s1 != xFin) {
						th3 = Math.atan((yFin - t1) / (s1 - xFin));
						if (s1 < xFin)
							th3 += Math.PI;
					} else {
						if (t1 < yFin)
							th3 = Math.PI / 2;
						if (t1 > yFin)
							th3 = -Math.PI / 2;
					}
					if (s2 != xFin)
						Math.atan((yFin - t2) / (s2 - xFin));
					th4 = th3 + th2 - th;
					s1 = xFin + r3 * Math.cos(th4);
					t1 = yFin - r3 * Math.sin(th4);
					BB.moveEnd(ix, s1, t1);
					adjShape[g][i] = BB;
					adjShape[i][g] = adjShape[g][i];
				} // for

				if (flip) {
					BB.moveEnd(BB.getBezNum() + 1, xNow, yNow);
					adjShape[g][i] = BB;
				} else {
					BB.moveEnd(1, xNow, yNow);
					adjShape[g][i] = BB;
				}
				adjShape[i][g] = adjShape[g][i];

			}

		}
		invariants.cancel();
		scheduleInvariantsCheck();
	}

	/*
	 * Put vertex g at unscaled coordinates [x,y] NOT TAKING CURVED EDGES INTO ACCOUNT, except in redraw!
	 */
	public void setLocationNoScaleNoShape(int g, double x, double y) {
		invariants.cancel();
		lc[g][1] = x;
		lc[g][2] = y;
		invariants.cancel();
		scheduleInvariantsCheck();
	}

	/**
	 * Set the Shape located in indices i, j
	 */
	public void setShape(int i, int j, Shape s) {
		// Same as setAdjShape, without a result.
		invariants.cancel();
		adjShape[i][j] = s;
		invariants.cancel();
		scheduleInvariantsCheck();
	}

	public void setShape(Shape[][] s) {
		invariants.cancel();
		adjShape = s;
		invariants.cancel();
		scheduleInvariantsCheck();
	}

	public synchronized void setColStrategy(ColorMode colStrategy) {
		this.colStrategy = colStrategy;
	}

	public synchronized void setVertexColor(Color vertexColor) {
		this.vertexColor = vertexColor;
	}

	// overrides the default vertex type
	public void setVertexType(VertexShape vertexType) {
		this.vertexType = vertexType;
	}

	public void setShowWeights(boolean showWeights) {
		this.showWeights = showWeights;
	}

	/**
	 * Diminishes the graph drawing by a factor of 0.82.
	 */
	public void smaller() {
		double xAv, yAv, xmax, xmin, ymax, ymin;
		xmin = lc[1][1];
		xmax = lc[1][1];
		ymin = lc[1][2];
		ymax = lc[1][2];
		for (int i = 1; i < graph.getNum() + 1; i++) {
			if (lc[i][1] < xmin)
				xmin = lc[i][1];
			if (lc[i][1] > xmax)
				xmax = lc[i][1];
			if (lc[i][2] < ymin)
				ymin = lc[i][2];
			if (lc[i][2] > ymax)
				ymax = lc[i][2];
		}
		xAv = (xmin + xmax) / 2;
		yAv = (ymin + ymax) / 2;
		for (int i = 1; i < graph.getNum() + 1; i++) {
			// Each point moves toward the box midpoint, keeping 82% of its distance: with midpoint
			// 100, x = 150 becomes 100 - 0.82 * (-50) = 141. setLocation bends the curves, and
			// center() follows.
			setLocation(i, 0, 0, xAv - 0.82 * (xAv - lc[i][1]), yAv
					- 0.82 * (yAv - lc[i][2]));
		}
		center();
	}

	/**
	 * Toggle the straight Edge from v1 to v2. Note we do not use double indexing because the other toggles are less
	 * antisymmetric and to express edge colors concurrently we prefer the style above.
	 */
	public int toggleAdjacency(int v1, int v2) {
		int bad = 0;
		// don't expect this to be called
		if (v1 == v2)
			return 0;
		// bidirectional
		invariants.cancel();
		// Nothing is removed here: each direction the Graph marks adjacent gets a fresh straight
		// shape, and 1 is returned if either did.
		if (graph.getAdjacency(v1, v2) != 0) {
			adjShape[v1][v2] = new LineShape(lc[v1][1], lc[v1][2], lc[v2][1], lc[v2][2]);
			bad = 1;
		}
		if (graph.getAdjacency(v2, v1) != 0) {
			adjShape[v2][v1] = new LineShape(lc[v2][1], lc[v2][2], lc[v1][1], lc[v1][2]);
			bad = 1;
		}

		invariants.cancel();
		scheduleInvariantsCheck();
		return bad;
	}

	/**
	 * Toggle the Edge between vertices v1 and v2 to be a Bezier path. Note we do not use double indexing because
	 * there's not much symmetry here.
	 */
	public int toggleAdjacencyB(int v1, int v2, int bez) {
		// Normalised so the lower number comes first; bez goes to the BezierShape constructor, and
		// one path serves both directions.
		if (v1 > v2)
			return (toggleAdjacencyB(v2, v1, bez));
		if (v1 == v2)
			return 0;

		invariants.cancel();
		int bad = 0;
		if (graph.getAdjacency(v1, v2) != 0) {
			adjShape[v1][v2] = new BezierShape(lc[v1][1], lc[v1][2], lc[v2][1], lc[v2][2],
					bez);
			adjShape[v2][v1] = adjShape[v1][v2];
			bad = 1;
		} else
			deemphasize();

		invariants.cancel();
		scheduleInvariantsCheck();
		return bad;
	}

	/**
	 * Toggle the directed straight Edge from v1 to v2. Note we do not use double indexing because the other toggles
	 * are less antisymmetric and to express edge colors concurrently we prefer the style above.
	 */
	public int toggleAdjacencyD(int v1, int v2) {
		int bad = 0;
		// don't expect this to be called
		if (v1 == v2) {
			return 0;
		}
		// unidirectional
		this.setArrows(true);
		invariants.cancel();
		if (graph.getAdjacency(v1, v2) != 0) {
			adjShape[v1][v2] = new LineShape(lc[v1][1], lc[v1][2], lc[v2][1], lc[v2][2]);
			bad = 1;
		}
		// The mirror cell takes whatever [v1][v2] holds, even when v1 to v2 is not adjacent and
		// nothing new was built.
		adjShape[v2][v1] = adjShape[v1][v2];
		invariants.cancel();
		scheduleInvariantsCheck();
		return bad;
	}

	/**
	 * Toggle the edge from v1 to v2 to be quadratic Bezier. Note we do not use double indexing since there's not much
	 * symmetry here.
	 */
	public int toggleAdjacencyQ(int v1, int v2) {
		int bad = 0;
		if (v1 == v2) {
			return 0;
		}
		invariants.cancel();
		if (graph.getAdjacency(v1, v2) != 0) {
			// The control starts at the midpoint, so the curve first looks straight; each
			// direction gets its own object starting at its row vertex.
			adjShape[v1][v2] = new QuadCurveShape(lc[v1][1], lc[v1][2], (lc[v1][1] + lc[v2][1]) / 2,
					(lc[v1][2] + lc[v2][2]) / 2, lc[v2][1], lc[v2][2]);
			adjShape[v2][v1] = new QuadCurveShape(lc[v2][1], lc[v2][2], (lc[v1][1] + lc[v2][1]) / 2,
					(lc[v1][2] + lc[v2][2]) / 2, lc[v1][1], lc[v1][2]);
			bad = 1;
		} else
			deemphasize();
		invariants.cancel();
		scheduleInvariantsCheck();
		return bad;
	}

	/**
	 * Translate the graph by a vector consisting of xShift and yShift pixels.
	 */
	public void translate(double xShift, double yShift, int xScale, int yScale) {
		int nV = graph.getNum();
		// Pixel shifts become logical units: with a 400-pixel panel, 18 pixels is 18 / 1.8 = 10
		// units. The margin drops out because only a difference is converted.
		double xS = (.9 * xScale) / 200.0, yS = (.9 * yScale) / 200.0;
		xShift = xShift / xS;
		yShift = yShift / yS;

		for (int i = 1; i < nV + 1; i++) {
			lc[i][1] += xShift;
			lc[i][2] += yShift;
		}

		// Curves follow the diagonalFlip pattern, with every control point and Bezier end moved by
		// the same vector.
		for (int i = 1; i < nV + 1; i++)
			for (int j = 1; j < i + 1; j++) {
				if (adjShape[i][j] instanceof QuadCurveShape) {
					double s = ((QuadCurveShape) adjShape[i][j]).getCtrlX();
					double t = ((QuadCurveShape) adjShape[i][j]).getCtrlY();
					adjShape[i][j] = new QuadCurveShape(lc[i][1], lc[i][2], s + xShift, t + yShift,
							lc[j][1], lc[j][2]);
					adjShape[j][i] = new QuadCurveShape(lc[j][1], lc[j][2], s + xShift, t + yShift,
							lc[i][1], lc[i][2]);
				}

				if (adjShape[i][j] instanceof CubicCurveShape) {
					double s1 = ((CubicCurveShape) adjShape[i][j]).getCtrlX1();
					double t1 = ((CubicCurveShape) adjShape[i][j]).getCtrlY1();
					double s2 = ((CubicCurveShape) adjShape[i][j]).getCtrlX2();
					double t2 = ((CubicCurveShape) adjShape[i][j]).getCtrlY2();
					double i1, i2, j1, j2;
					if (i > j) {
						i1 = lc[i][1];
						i2 = lc[i][2];
						j1 = lc[j][1];
						j2 = lc[j][2];
					} else {
						j1 = lc[i][1];
						j2 = lc[i][2];
						i1 = lc[j][1];
						i2 = lc[j][2];
					}
					adjShape[i][j] = new CubicCurveShape(i1, i2, s1 + xShift, t1 + yShift, s2 + xShift, t2 + yShift, j1, j2);
					adjShape[j][i] = adjShape[i][j];
				}

				if (adjShape[i][j] instanceof BezierShape) {
					BezierShape s = (BezierShape) adjShape[i][j];
					for (int k = 0; k < 2 * s.getBezNum() + 1; k++) {
						s.moveCtrl(k, s.getCtrlX(k) + xShift, s.getCtrlY(k) + yShift);
					}

					for (int k = 0; k < s.getBezNum() + 2; k++) {
						s.moveEnd(k, s.getX(k) + xShift, s.getY(k) + yShift);
					}
					adjShape[j][i] = s;
					adjShape[i][j] = s;
				}

			}

	}

	/**
	 * Move a particular vertex to (x,y), together with the other selected vertices if it is selected. If its EDGES
	 * are not all LineShapes, move those edges in a sensible way.
	 */
	public void translate(int v1, int xScale, int yScale, double x, double y) {

		int nV = graph.getNum();
		boolean justSel = false;

		// A selected v1 drags the whole selection; an unselected one drags every vertex.
		if (graph.isSelectedVertex(v1))
			justSel = true;
		double xS = (.9 * xScale) / 200.0, yS = (.9 * yScale) / 200.0;
		// The shift is whatever takes v1 to the window point, in logical units; with xScale 1, (x,
		// y) are read as logical coordinates.
		double xShift = (x - .05 * xScale) / xS - lc[v1][1];
		double yShift = (y - .05 * yScale) / yS - lc[v1][2];
		if (xScale == 1) {
			xShift = x - lc[v1][1];
			yShift = y - lc[v1][2];
		}

		for (int k = 1; k < nV + 1; k++) {
			if (justSel == false || graph.isSelectedVertex(k)) {
				lc[k][1] += xShift;
				lc[k][2] += yShift;
			}

		}

		for (int i = 1; i < nV + 1; i++)
			if (justSel == false || graph.isSelectedVertex(i)) {
				// Pairs with a moved vertex have their curves rebuilt, each pair once.
				for (int j = 1; j < nV + 1; j++) {
					// Skipping j > i only when j also moved means a pair of moved vertices is
					// handled once, from its larger number, while a pair with one fixed end is
					// handled from the moved side. Controls shift by the full vector in both
					// cases.
					if (j > i && (justSel == false || graph.isSelectedVertex(j)))
						continue;
					if (adjShape[i][j] instanceof QuadCurveShape) {
						double s = ((QuadCurveShape) adjShape[i][j]).getCtrlX();
						double t = ((QuadCurveShape) adjShape[i][j]).getCtrlY();
						adjShape[i][j] = new QuadCurveShape(lc[i][1], lc[i][2], s + xShift, t + yShift,
								lc[j][1], lc[j][2]);
						adjShape[j][i] = new QuadCurveShape(lc[j][1], lc[j][2], s + xShift, t + yShift,
								lc[i][1], lc[i][2]);
					}

					if (adjShape[i][j] instanceof CubicCurveShape) {
						double s1 = ((CubicCurveShape) adjShape[i][j]).getCtrlX1();
						double t1 = ((CubicCurveShape) adjShape[i][j]).getCtrlY1();
						double s2 = ((CubicCurveShape) adjShape[i][j]).getCtrlX2();
						double t2 = ((CubicCurveShape) adjShape[i][j]).getCtrlY2();
						double i1, i2, j1, j2;
						if (i > j) {
							i1 = lc[i][1];
							i2 = lc[i][2];
							j1 = lc[j][1];
							j2 = lc[j][2];
						} else {
							j1 = lc[i][1];
							j2 = lc[i][2];
							i1 = lc[j][1];
							i2 = lc[j][2];
						}

						adjShape[i][j] = new CubicCurveShape(i1, i2, s1 + xShift, t1 + yShift, s2 + xShift, t2 + yShift,
								j1, j2);
						adjShape[j][i] = adjShape[i][j];
					}

					if (adjShape[i][j] instanceof BezierShape) {
						BezierShape s = (BezierShape) adjShape[i][j];
						for (int k = 0; k < 2 * s.getBezNum() + 1; k++) {
							s.moveCtrl(k, s.getCtrlX(k) + xShift, s.getCtrlY(k) + yShift);
						}

						for (int k = 0; k < s.getBezNum() + 2; k++) {
							s.moveEnd(k, s.getX(k) + xShift, s.getY(k) + yShift);
						}
						adjShape[j][i] = s;
						adjShape[i][j] = s;
					}
				}
			}
	}

	public void verticalFlip() {
		int nV = graph.getNum();
		for (int i = 1; i < nV + 1; i++) {
			// y becomes 200 - y, so 30 becomes 170; curves follow as in horizontalFlip, with y
			// mirrored.
			lc[i][2] = lc[i][2] + 2 * (100.0 - lc[i][2]);
		}

		for (int i = 1; i < nV + 1; i++)
			for (int j = 1; j < i + 1; j++) {
				if (adjShape[i][j] instanceof QuadCurveShape) {
					double s = ((QuadCurveShape) adjShape[i][j]).getCtrlX();
					double t = ((QuadCurveShape) adjShape[i][j]).getCtrlY();
					adjShape[i][j] = new QuadCurveShape(lc[i][1], lc[i][2], s,
							t + 2 * (100.0 - t), lc[j][1], lc[j][2]);
					adjShape[j][i] = new QuadCurveShape(lc[j][1], lc[j][2], s,
							t + 2 * (100.0 - t), lc[i][1], lc[i][2]);
				}

				if (adjShape[i][j] instanceof CubicCurveShape) {
					double s1 = ((CubicCurveShape) adjShape[i][j]).getCtrlX1();
					double t1 = ((CubicCurveShape) adjShape[i][j]).getCtrlY1();
					double s2 = ((CubicCurveShape) adjShape[i][j]).getCtrlX2();
					double t2 = ((CubicCurveShape) adjShape[i][j]).getCtrlY2();
					double i1, i2, j1, j2;
					if (i > j) {
						i1 = lc[i][1];
						i2 = lc[i][2];
						j1 = lc[j][1];
						j2 = lc[j][2];
					} else {
						j1 = lc[i][1];
						j2 = lc[i][2];
						i1 = lc[j][1];
						i2 = lc[j][2];
					}

					adjShape[i][j] = new CubicCurveShape(i1, i2, s1, t1 + 2 * (100.0 - t1), s2, t2
							+ 2 * (100.0 - t2), j1, j2);
					adjShape[j][i] = adjShape[i][j];
				}

				if (adjShape[i][j] instanceof BezierShape) {
					BezierShape B = (BezierShape) adjShape[i][j];
					double s, t;
					for (int k = 0; k < 2 * B.getBezNum() + 1; k++) {
						s = B.getCtrlX(k);
						t = B.getCtrlY(k);
						B.moveCtrl(k, s, t + 2 * (100.0 - t));
					}

					for (int k = 0; k < ((BezierShape) adjShape[i][j]).getBezNum() + 2; k++) {
						s = B.getX(k);
						t = B.getY(k);
						B.moveEnd(k, s, t + 2 * (100.0 - t));
					}
					adjShape[j][i] = B;
					adjShape[i][j] = B;
				}

			}
	}

	public int getDrawWidth() {
		// A positive width is truncated, so 1.5 reports 1; otherwise the Settings line width is
		// used.
		if (drawWidth > 0.0f)
			return (int) drawWidth;
		else
			return ((int) Settings.getInstance().getLineWidth());
	}

	public void setVertexSize(int vSize) {
		this.vertexSize = vSize;

	}

	public int getVertexSize() {
		// 0 means no per-view size was set.
		if (vertexSize != 0)
			return vertexSize;
		return Settings.getInstance().getVertexSize();
	}

	public boolean hasNoCurvedEdges() {
		// A non-null cached answer wins; otherwise every ordered adjacent pair is scanned, and a
		// null shape counts as straight.
		Boolean cachedValue = invariants.hasNoCurvedEdges();
		if (cachedValue != null)
			return cachedValue;
		for (int x = 1; x <= graph.getNum(); x++) {
			for (int y = 1; y <= graph.getNum(); y++) {
				try {
					if (graph.isAdjacent(x, y)) {
						if (adjShape[x][y] != null) {
							if (adjShape[x][y] instanceof LineShape) {
								continue;
							}
							return false;
						}
					}
				} catch (Exception e) {
					// A pair that throws is logged and skipped, so the scan still returns an
					// answer.
					logger.log(Level.FINE, "probably graph changed and invariants threw this", e);
				}
			}
		}
		return true;
	}
	void halo(int vIndex) {
		// Adds an Integer; adding the same vertex twice keeps two entries.
		haloVertices.add(vIndex);
	}

	void deHalo(int vIndex) { // de-highlight, remove from halo list
		// Boxing selects remove(Object), which drops the first entry equal to the vertex; a bare
		// int would remove by position instead.
		haloVertices.remove(new Integer(vIndex));
	}

	void deHalo() {
		if (logger.isLoggable(Level.FINE))
			logger.entering(this.getClass().getName(), "deHalo");
		// A fresh list clears all halos at once.
		haloVertices = new ArrayList();
	}

}
