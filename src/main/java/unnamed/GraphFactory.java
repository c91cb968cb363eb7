package unnamed;

import java.awt.Shape;

/**
 * Builds graphs: blank containers, copies and the named graphs of the Graph
 * menu. Vertices are numbered from 1 and placed in a 200 by 200 box centred on
 * (100, 100). A graph over the current vertex limit is refused with an
 * IllegalArgumentException carrying GraphLimits' message.
 */
public final class GraphFactory {

	private GraphFactory() {
	}

	/**
	 * @return a graph of one vertex and no edges
	 */
	public static Graph getGraph() {
		return new Graph();
	}

	/**
	 * @param n number of vertices
	 * @return N(n): n isolated vertices on a circle
	 */
	public static Graph getGraph(int n) {
		return build(new int[n + 1][n + 1], circle(n), "N(" + n + ")");
	}

	/**
	 * @return a VertexColorer holding a copy of g, with no vertex coloured yet
	 */
	public static VertexColorer getGraphVertexColored(Graph g) {
		VertexColorer c = new VertexColorer();
		c.setWgtchk(g.getWgtchk());
		c.setShowWeights(g.view.getShowWeights());
		c.setAdjacency(g.getAdjacency());
		c.setAdjShape(g.view.getShape());
		c.setLc(g.view.getLocation());
		c.title = g.title;
		c.setLabel(g.view.getLabel());
		c.setUserLabelStore(g.view.getUserLabelStore());
		c.setLabelState(g.view.getLabelState());
		if (g.view.getVertexType() != Settings.getInstance().getVertexType()) {
			c.setVertexType(g.view.getVertexType());
		}
		c.setEdgeColor(g.view.getEdgeColor());
		c.setVertexColor(g.view.getVertexColor());
		c.setColStrategy(g.view.getColStrategy());
		c.setEdgeColors(g.getEdgeColors());
		c.setEdgeColorsOn(g.isEdgeColorsOn());
		return c;
	}

	/**
	 * @param a 0-based n by n adjacency matrix
	 * @param labels null, or the n user labels of the vertices
	 * @return the graph of the matrix, its vertices on a circle
	 */
	public static Graph makeGraphFromAdjacencyMatrix(int[][] a, String[] labels) {
		int n = a.length;
		int[][] adj = new int[n + 1][n + 1];
		for (int i = 0; i < n; i++) {
			System.arraycopy(a[i], 0, adj[i + 1], 1, n);
		}
		Graph g = build(adj, circle(n), "Untitled");
		if (labels != null) {
			for (int i = 0; i < n; i++) {
				g.setLabel(i + 1, labels[i]);
			}
			g.setLabelState(LabelMode.USERLABELS);
		}
		return g;
	}

	/**
	 * @param s a matrix such as [0 1 1; 1 0 1; 1 1 0]
	 * @param rowSeparator the separator of the rows, such as ";"
	 * @return the graph of the matrix
	 */
	public static Graph makeGraphFromAdjacencyMatrix(String s, String rowSeparator) {
		if (s == null) {
			throw new IllegalArgumentException("No adjacency matrix was given.");
		}
		String[] rows = s.replace("[", "").replace("]", "").trim().split(java.util.regex.Pattern.quote(rowSeparator));
		int n = rows.length;
		int[][] a = new int[n][];
		for (int i = 0; i < n; i++) {
			String[] entries = rows[i].trim().split("[\\s,]+");
			if (entries.length != n) {
				throw new IllegalArgumentException("The matrix is not square: row " + (i + 1) + " has "
						+ entries.length + " entries and there are " + n + " rows.");
			}
			a[i] = new int[n];
			for (int j = 0; j < n; j++) {
				try {
					a[i][j] = Integer.parseInt(entries[j]);
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException("\"" + entries[j] + "\" is not a whole number.");
				}
			}
		}
		return makeGraphFromAdjacencyMatrix(a, null);
	}

	/**
	 * Positions of n vertices on the circle of the drawing box; row 0 unused.
	 */
	static double[][] circle(int n) {
		double[][] lc = new double[n + 1][3];
		for (int i = 1; i <= n; i++) {
			lc[i][1] = 100 + 100 * Math.sin(2 * Math.PI * i / n);
			lc[i][2] = 100 - 100 * Math.cos(2 * Math.PI * i / n);
		}
		return lc;
	}

	/**
	 * Makes a graph of a 1-based adjacency matrix and positions, with straight
	 * edges, the current label style and a title.
	 */
	static Graph build(int[][] adj, double[][] lc, String title) {
		Graph g = new Graph();
		g.setAdjacency(adj);
		g.setLc(lc);
		Shape[][] shapes = new Shape[adj.length][adj.length];
		for (int i = 0; i < adj.length; i++) {
			for (int j = 0; j < adj.length; j++) {
				shapes[i][j] = new LineShape(lc[i][1], lc[i][2], lc[j][1], lc[j][2]);
			}
		}
		g.setShape(shapes);
		g.setLabelState(Settings.getInstance().getLabelState());
		g.setTempTitle(title);
		return g;
	}
}
