package unnamed;

import java.awt.Shape;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
		return build(matrix(n), circle(n), "N(" + n + ")");
	}

	/**
	 * @param n number of vertices (rungs of a ladder, triangles of a friendship
	 *          graph); ignored by the graphs of fixed size
	 * @param type the family
	 * @return the graph of the family
	 */
	public static Graph getGraph(int n, GraphType type) {
		int[][] a;
		double[][] lc;
		switch (type) {
		case COMPLETE:
			return build(complete(matrix(n)), circle(n), "K(" + n + ")");
		case CIRCUIT:
			return build(cycle(matrix(n), 1, n), circle(n), "C(" + n + ")");
		case WHEEL:
			a = cycle(matrix(n), 2, n - 1);
			for (int v = 2; v <= n; v++) {
				edge(a, 1, v);
			}
			return build(a, hub(n), "W(" + n + ")");
		case STAR:
			a = matrix(n);
			for (int v = 2; v <= n; v++) {
				edge(a, 1, v);
			}
			return build(a, hub(n), "K(1," + (n - 1) + ")");
		case BULL:
			lc = new double[][] { { 0, 0, 0 }, { 0, 50, 110 }, { 0, 150, 110 }, { 0, 100, 190 }, { 0, 0, 20 }, { 0, 200, 20 } };
			a = cycle(matrix(5), 1, 3);
			edge(a, 1, 4);
			edge(a, 2, 5);
			return build(a, lc, "Bull");
		case FRIENDSHIP:
			return windmill(3, n, "F(" + n + ")");
		case MOEBIUS_LADDER:
			a = cycle(matrix(2 * n), 1, 2 * n);
			for (int v = 1; v <= n; v++) {
				edge(a, v, v + n);
			}
			return build(a, circle(2 * n), "M(" + 2 * n + ")");
		case CIRCULAR_LADDER:
			Graph g = getPrism(getGraph(n, GraphType.CIRCUIT));
			g.setTempTitle("CL(" + n + ")");
			return g;
		case BARABASI_ALBERT:
			// Preferential attachment from an edge: each new vertex joins one vertex
			// chosen with probability proportional to its degree.
			a = matrix(n);
			if (n > 1) {
				edge(a, 1, 2);
			}
			int[] ends = new int[2 * n];
			ends[0] = 1;
			ends[1] = 2;
			Random random = new Random();
			for (int v = 3; v <= n; v++) {
				int w = ends[random.nextInt(2 * (v - 2))];
				edge(a, v, w);
				ends[2 * (v - 2)] = v;
				ends[2 * (v - 2) + 1] = w;
			}
			return build(a, circle(n), "BA(" + n + ")");
		case TETRA_PLANAR:
		case TETRA_NONPLANAR:
			a = complete(matrix(4));
			lc = type == GraphType.TETRA_PLANAR ? tutte(a, 1, 2, 3) : ring(new double[5][3], 1, 4, 100, 100, 100, .5);
			return build(a, lc, "Tetrahedron");
		case CUBE_PLANAR:
		case CUBE_NONPLANAR:
			Graph cube = getCube(3);
			a = cube.getAdjacency();
			return build(a, type == GraphType.CUBE_PLANAR ? tutte(a, 1, 2, 4, 3) : cube.getLocation(), "Cube");
		case OCTA_PLANAR:
		case OCTA_NONPLANAR:
			a = complete(matrix(6));
			for (int v = 1; v <= 3; v++) {
				a[v][v + 3] = a[v + 3][v] = 0;
			}
			return build(a, type == GraphType.OCTA_PLANAR ? tutte(a, 1, 2, 3) : circle(6), "Octahedron");
		case ICOSA_PLANAR:
		case ICOSA_NONPLANAR:
			// Poles 1 and 12, upper pentagon 2-6 and lower pentagon 7-11 of an antiprism.
			a = matrix(12);
			for (int k = 0; k < 5; k++) {
				edge(a, 1, 2 + k);
				edge(a, 12, 7 + k);
				edge(a, 2 + k, 2 + (k + 1) % 5);
				edge(a, 7 + k, 7 + (k + 1) % 5);
				edge(a, 2 + k, 7 + k);
				edge(a, 2 + k, 7 + (k + 4) % 5);
			}
			if (type == GraphType.ICOSA_PLANAR) {
				return build(a, tutte(a, 1, 2, 3), "Icosahedron");
			}
			// Side view: pentagons as flat ellipses between the poles.
			lc = ring(ring(new double[13][3], 2, 5, 100, 100, 100, 0), 7, 5, 100, 100, 100, .5);
			for (int v = 2; v <= 11; v++) {
				lc[v][2] = (v < 7 ? 65 : 135) + (100 - lc[v][2]) / 5;
			}
			lc[1] = new double[] { 0, 100, 0 };
			lc[12] = new double[] { 0, 100, 200 };
			return build(a, lc, "Icosahedron");
		case DODECA_PLANAR:
		case DODECA_NONPLANAR:
			a = petersen(matrix(20), 10, 2);
			lc = type == GraphType.DODECA_PLANAR ? tutte(a, 1, 2, 3, 13, 11) : petersenLayout(new double[21][3], 10, 100, 100);
			return build(a, lc, "Dodecahedron");
		case HERSCHEL:
			// Poles 1 and 2; a(i) = 3+i, b(i) = 6+i, c(i) = 9+i.
			a = matrix(11);
			for (int k = 0; k < 3; k++) {
				edge(a, 1, 6 + k);
				edge(a, 2, 9 + k);
				edge(a, 3 + k, 6 + k);
				edge(a, 3 + k, 6 + (k + 1) % 3);
				edge(a, 3 + k, 9 + k);
				edge(a, 3 + k, 9 + (k + 1) % 3);
			}
			return build(a, tutte(a, 3, 7, 4, 10), "Herschel");
		case PETERSEN:
			return generalizedPetersen(5, 2, "Petersen");
		default:
			throw new IllegalArgumentException("Cannot build a graph of type " + type + " from one number.");
		}
	}

	/**
	 * @param a first number: left side, arity, clique size of a windmill, all
	 *          vertices of a split graph, or n of GP(n,k)
	 * @param b second number: right side, levels, copies, clique size of a
	 *          split graph, or k of GP(n,k)
	 */
	public static Graph getGraph(int a, int b, GraphType type) {
		switch (type) {
		case COMPLETE_BIPARTITE:
			return getGraph(new int[] { a, b }, GraphType.COMPLETE_N_PARTITE);
		case FULLTREE:
			// The root is the first of the b levels.
			return new FullAryTree(a, b - 1);
		case WINDMILL:
			return windmill(a, b, "Wd(" + a + "," + b + ")");
		case COMPLETE_SPLIT:
			int[] part = new int[a + 1];
			Arrays.fill(part, b + 1, a + 1, 1);
			int[][] adj = matrix(a);
			for (int i = 1; i <= b; i++) {
				for (int j = i + 1; j <= a; j++) {
					edge(adj, i, j);
				}
			}
			return build(adj, groups(part, 1, 2), "CS(" + a + "," + b + ")");
		case GENERALIZED_PETERSEN:
			return generalizedPetersen(a, b, "GP(" + a + "," + b + ")");
		default:
			throw new IllegalArgumentException("Cannot build a graph of type " + type + " from two numbers.");
		}
	}

	/**
	 * @return the complete tripartite graph K(a,b,c)
	 */
	public static Graph getGraph(int a, int b, int c, GraphType type) {
		return getGraph(new int[] { a, b, c }, GraphType.COMPLETE_N_PARTITE);
	}

	/**
	 * @return the Erdos-Renyi random graph G(n,p): each pair joined with
	 *         probability p
	 */
	public static Graph getGraph(int n, double p, GraphType type) {
		Random random = new Random();
		int[][] a = matrix(n);
		for (int i = 1; i <= n; i++) {
			for (int j = i + 1; j <= n; j++) {
				if (random.nextDouble() < p) {
					edge(a, i, j);
				}
			}
		}
		return build(a, circle(n), "G(" + n + "," + p + ")");
	}

	/**
	 * @param jumps the lacing numbers
	 * @return the circulant graph on n vertices, i joined to i+l and i-l for
	 *         every lacing number l
	 */
	public static Graph getGraph(int n, int[] jumps, GraphType type) {
		int[][] a = matrix(n);
		for (int i = 1; i <= n; i++) {
			for (int j = i + 1; j <= n; j++) {
				for (int k = 0; k < jumps.length; k++) {
					if (gap(i, j, n) == gap(0, jumps[k], n)) {
						edge(a, i, j);
					}
				}
			}
		}
		return build(a, circle(n), "C(" + n + ";" + list(jumps) + ")");
	}

	/**
	 * @param sizes sizes of the groups
	 * @return the complete multipartite graph, each group on its own arc
	 */
	public static Graph getGraph(int[] sizes, GraphType type) {
		int n = 0;
		for (int g = 0; g < sizes.length; g++) {
			n += sizes[g];
		}
		int[] part = new int[n + 1];
		for (int g = 0, v = 1; g < sizes.length; g++) {
			for (int k = 0; k < sizes[g]; k++) {
				part[v++] = g;
			}
		}
		int[][] a = matrix(n);
		for (int i = 1; i <= n; i++) {
			for (int j = i + 1; j <= n; j++) {
				if (part[i] != part[j]) {
					edge(a, i, j);
				}
			}
		}
		return build(a, groups(part, 1, sizes.length), "K(" + list(sizes) + ")");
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
		c.setEdgeColors(new Hashtable(g.getEdgeColors()));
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
		String[] rows = s.replace("[", "").replace("]", "").trim().split(Pattern.quote(rowSeparator));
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
	 * @param s LCF notation such as [3,-3]4 or [3,-3]^4
	 * @param separator the separator of the jumps, such as ","
	 * @return the cubic Hamiltonian graph of the notation, its cycle on a circle
	 */
	public static Graph makeGraphFromLcf(String s, String separator) {
		if (s == null) {
			throw new IllegalArgumentException("No LCF notation was given.");
		}
		Matcher m = Pattern.compile("\\s*\\[(.*)\\]\\s*\\^?\\s*(\\d*)\\s*").matcher(s);
		int[] jumps;
		try {
			if (!m.matches()) {
				throw new NumberFormatException();
			}
			String[] numbers = m.group(1).split(Pattern.quote(separator));
			jumps = new int[numbers.length];
			for (int k = 0; k < numbers.length; k++) {
				jumps[k] = Integer.parseInt(numbers[k].trim());
			}
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("\"" + s + "\" is not LCF notation such as [3,-3]4.");
		}
		int n = jumps.length * (m.group(2).isEmpty() ? 1 : Integer.parseInt(m.group(2)));
		int[][] a = cycle(matrix(n), 1, n);
		for (int i = 0; i < n; i++) {
			edge(a, i + 1, Math.floorMod(i + jumps[i % jumps.length], n) + 1);
		}
		return build(a, circle(n), s.trim());
	}

	/**
	 * @return the d-cube: vertices i and j adjacent when i-1 and j-1 differ in
	 *         one bit, drawn in oblique projection up to d = 4
	 */
	public static Graph getCube(int d) {
		int n = 1 << d;
		double[][] lc = circle(n);
		if (d <= 4) {
			double s = d < 3 ? 200 : 140;
			double[][] step = { { s, 0 }, { 0, s }, { 60, -60 } };
			for (int i = 1; i <= n; i++) {
				// The fourth bit draws a smaller cube inside the first.
				double f = ((i - 1) >> 3 & 1) == 1 ? .5 : 1;
				lc[i][1] = lc[i][2] = 100;
				for (int t = 0; t < Math.min(d, 3); t++) {
					double sign = ((i - 1) >> t & 1) - .5;
					lc[i][1] += f * sign * step[t][0];
					lc[i][2] += f * sign * step[t][1];
				}
			}
		}
		int[][] a = matrix(n);
		for (int i = 1; i <= n; i++) {
			for (int j = i + 1; j <= n; j++) {
				if (Integer.bitCount((i - 1) ^ (j - 1)) == 1) {
					edge(a, i, j);
				}
			}
		}
		return build(a, lc, "Q(" + d + ")");
	}

	/**
	 * @return the rows by cols grid; vertex (r,c) is (r-1)*cols+c
	 */
	public static Graph getGrid(int rows, int cols) {
		return board(cols, rows, GraphType.GRID, "Grid(" + rows + "x" + cols + ")");
	}

	/** @return the king's graph of a board across by high */
	public static Graph getKing(int across, int high) {
		return board(across, high, GraphType.KING, "King(" + across + "x" + high + ")");
	}

	/** @return the rook's graph of a board across by high */
	public static Graph getRook(int across, int high) {
		return board(across, high, GraphType.ROOK, "Rook(" + across + "x" + high + ")");
	}

	/** @return the bishop's graph of a board across by high */
	public static Graph getBishop(int across, int high) {
		return board(across, high, GraphType.BISHOP, "Bishop(" + across + "x" + high + ")");
	}

	/** @return the queen's graph of a board across by high */
	public static Graph getQueen(int across, int high) {
		return board(across, high, GraphType.QUEEN, "Queen(" + across + "x" + high + ")");
	}

	/** @return the knight's graph of a board across by high */
	public static Graph getKnight(int across, int high) {
		return board(across, high, GraphType.KNIGHT, "Knight(" + across + "x" + high + ")");
	}

	/**
	 * @return the Sierpinski gasket graph of level n: K3 for n = 1, each level
	 *         three copies of the last sharing corners
	 */
	public static Graph getSerpinski(int n) {
		int[][] a = matrix((int) (1.5 * (Math.pow(3, n - 1) + 1)));
		double[][] lc = new double[a.length][3];
		int side = 1 << (n - 1);
		double u = 200.0 / side;
		Map<Integer, Integer> id = new HashMap<>();
		// The small triangle with corner (x,y) of the triangular lattice is kept when x & y == 0.
		for (int x = 0; x < side; x++) {
			for (int y = 0; x + y < side; y++) {
				if ((x & y) == 0) {
					int[] c = new int[3];
					for (int k = 0; k < 3; k++) {
						int px = x + (k == 1 ? 1 : 0), py = y + (k == 2 ? 1 : 0);
						int key = px * (side + 1) + py;
						if (!id.containsKey(key)) {
							id.put(key, id.size() + 1);
						}
						c[k] = id.get(key);
						lc[c[k]][1] = (px + py / 2.0) * u;
						lc[c[k]][2] = 100 + (side / 2.0 - py) * u * Math.sqrt(.75);
					}
					edge(a, c[0], c[1]);
					edge(a, c[1], c[2]);
					edge(a, c[0], c[2]);
				}
			}
		}
		return build(a, lc, "S(" + n + ")");
	}

	/**
	 * @return the prism of g: two copies of g, the second shrunk toward the
	 *         centre, each vertex joined to its copy
	 */
	public static Graph getPrism(Graph g) {
		int n = g.getNum();
		int[][] b = g.getAdjacency();
		double[][] p = g.getLocation();
		double[][] lc = new double[2 * n + 1][3];
		for (int i = 1; i <= n; i++) {
			for (int k = 1; k <= 2; k++) {
				lc[i][k] = p[i][k];
				lc[i + n][k] = 100 + (p[i][k] - 100) / 2;
			}
		}
		int[][] a = matrix(2 * n);
		for (int i = 1; i <= n; i++) {
			edge(a, i, i + n);
			for (int j = i + 1; j <= n; j++) {
				if (b[i][j] != 0) {
					edge(a, i, j);
					edge(a, i + n, j + n);
				}
			}
		}
		return build(a, lc, g.getTitle() + " x K(2)");
	}

	/**
	 * @param variant 1 or 2
	 * @return a Blanusa snark: a Petersen graph without two independent edges
	 *         joined to a Petersen graph without two adjacent vertices; the
	 *         edges are two apart in the first snark and one apart in the second
	 */
	public static Graph getBlanusa(int variant) {
		int[][] a = matrix(18);
		double[][] lc = petersenLayout(new double[19][3], 5, 48, 44);
		double[][] p = petersenLayout(new double[11][3], 5, 152, 44);
		// The second Petersen graph loses u5 and v5; its u1..u4, v1..v4 become 11..18.
		int[] right = { 0, 11, 12, 13, 14, 0, 15, 16, 17, 18, 0 };
		int[][] petersen = petersen(new int[11][11], 5, 2);
		for (int i = 1; i <= 10; i++) {
			if (right[i] > 0) {
				lc[right[i]] = p[i];
			}
			for (int j = i + 1; j <= 10; j++) {
				if (petersen[i][j] != 0) {
					edge(a, i, j);
					if (right[i] * right[j] > 0) {
						edge(a, right[i], right[j]);
					}
				}
			}
		}
		// Cut the edges cut[0]-cut[1] and cut[2]-cut[3] and join their ends to
		// the old neighbours of u5 (11, 14) and of v5 (16, 17).
		int[] cut = variant == 1 ? new int[] { 1, 2, 8, 10 } : new int[] { 1, 2, 3, 4 };
		int[] ends = { 11, 14, 16, 17 };
		for (int k = 0; k < 4; k++) {
			a[cut[k]][cut[k ^ 1]] = 0;
			edge(a, cut[k], ends[k]);
		}
		return build(a, lc, "Blanusa " + variant);
	}

	/**
	 * @param n odd, at least 3
	 * @return the flower snark J(n): a(i) = i joined to b(i) = n+i, c(i) = 2n+i
	 *         and d(i) = 3n+i; cycle b(1)..b(n); cycle c(1)..c(n) d(1)..d(n)
	 */
	public static Graph getFlowerSnark(int n) {
		int[][] a = matrix(4 * n);
		for (int i = 1; i <= n; i++) {
			edge(a, i, n + i);
			edge(a, i, 2 * n + i);
			edge(a, i, 3 * n + i);
			edge(a, n + i, n + i % n + 1);
		}
		for (int m = 1; m <= 2 * n; m++) {
			edge(a, 2 * n + m, 2 * n + m % (2 * n) + 1);
		}
		double[][] lc = ring(new double[4 * n + 1][3], 1, n, 100, 100, 45, 0);
		// c(i) and d(i) alternate on the outer circle on both sides of a(i).
		ring(ring(ring(lc, n + 1, n, 100, 100, 20, 0), 2 * n + 1, n, 100, 100, 100, -.25), 3 * n + 1, n, 100, 100, 100, .25);
		return build(a, lc, "J(" + n + ")");
	}

	/**
	 * @return the double-star snark: 30 vertices, a 15-cycle outside, 15
	 *         vertices inside, five-fold symmetric
	 */
	public static Graph getDoubleStarSnark() {
		int[][] a = matrix(30);
		// One edge of each orbit of the rotation by three places (0-based).
		int[] base = { 0, 1, 1, 2, 2, 3, 1, 11, 0, 15, 15, 16, 16, 20, 16, 23, 17, 18 };
		for (int r = 0; r < 15; r += 3) {
			for (int k = 0; k < base.length; k += 2) {
				edge(a, turn(base[k], r), turn(base[k + 1], r));
			}
		}
		double[][] lc = ring(new double[31][3], 1, 15, 100, 100, 100, 0);
		for (int m = 0; m < 15; m++) {
			put(lc, 16 + m, 100, 100, m % 3 == 0 ? 75 : 45, m / 15.0);
		}
		return build(a, lc, "Double-star snark");
	}

	/** @return the Szekeres snark: five Petersen fragments */
	public static Graph getSzekeresSnark() {
		return fiveBlocks(false, "Szekeres snark");
	}

	/** @return the Watkins snark: five Petersen fragments */
	public static Graph getWatkinsSnark() {
		return fiveBlocks(true, "Watkins snark");
	}

	/**
	 * Block i has a 9-path 10i+1..10i+9 around its centre 10i+10, joined to
	 * the 2nd, 5th and 8th vertex of the path; the blocks are wired in a
	 * five-fold cycle.
	 */
	private static Graph fiveBlocks(boolean watkins, String title) {
		int[][] a = matrix(50);
		double[][] lc = new double[51][3];
		for (int i = 0; i < 5; i++) {
			int b = 10 * i, b1 = 10 * ((i + 1) % 5), b2 = 10 * ((i + 2) % 5);
			put(lc, b + 10, 100, 100, 70, i / 5.0);
			ring(lc, b + 1, 9, lc[b + 10][1], lc[b + 10][2], 28, i * 9 / 5.0 + .5);
			for (int j = 1; j <= 8; j++) {
				edge(a, b + j, b + j + 1);
			}
			for (int j = 2; j <= 8; j += 3) {
				edge(a, b + 10, b + j);
			}
			if (watkins) {
				edge(a, b + 1, b + 9);
				edge(a, b + 3, b + 7);
				edge(a, b + 6, b1 + 1);
				edge(a, b + 9, b2 + 4);
			} else {
				edge(a, b + 1, b + 6);
				edge(a, b + 4, b + 9);
				edge(a, b + 1, b1 + 9);
				edge(a, b + 7, b2 + 3);
			}
		}
		return build(a, lc, title);
	}

	/** Rotates 0-based vertex v of the double-star snark by r places, 1-based. */
	private static int turn(int v, int r) {
		return v < 15 ? (v + r) % 15 + 1 : (v - 15 + r) % 15 + 16;
	}

	/** Windmill Wd(k,n): n copies of K(k) sharing vertex 1, each copy on its own arc. */
	private static Graph windmill(int k, int n, String title) {
		int[] part = new int[n * (k - 1) + 2];
		for (int v = 2; v < part.length; v++) {
			part[v] = (v - 2) / (k - 1);
		}
		double[][] lc = groups(part, 2, n);
		lc[1] = new double[] { 0, 100, 100 };
		int[][] a = matrix(part.length - 1);
		for (int i = 1; i < part.length; i++) {
			for (int j = i + 1; j < part.length; j++) {
				if (i == 1 || part[i] == part[j]) {
					edge(a, i, j);
				}
			}
		}
		return build(a, lc, title);
	}

	/** GP(n,k): outer cycle 1..n, spokes i to n+i, inner n+i to n+i+k. */
	private static Graph generalizedPetersen(int n, int k, String title) {
		return build(petersen(matrix(2 * n), n, k), petersenLayout(new double[2 * n + 1][3], n, 100, 100), title);
	}

	private static int[][] petersen(int[][] a, int n, int k) {
		cycle(a, 1, n);
		for (int i = 1; i <= n; i++) {
			edge(a, i, n + i);
			for (int j = i + 1; j <= n; j++) {
				if (gap(i, j, n) == gap(0, k, n)) {
					edge(a, n + i, n + j);
				}
			}
		}
		return a;
	}

	/** Outer cycle of GP(n,k) on a circle of radius r about (cx,100), inner one at half the radius. */
	private static double[][] petersenLayout(double[][] lc, int n, double cx, double r) {
		return ring(ring(lc, 1, n, cx, 100, r, 1), n + 1, n, cx, 100, r / 2, 1);
	}

	/** Board across by high, square (r,c) = r*across+c+1; the piece's moves join the squares. */
	private static Graph board(int across, int high, GraphType piece, String title) {
		int n = across * high;
		double[][] lc = new double[n + 1][3];
		double step = 200.0 / Math.max(1, Math.max(across, high) - 1);
		for (int v = 1; v <= n; v++) {
			lc[v][1] = 100 + ((v - 1) % across - (across - 1) / 2.0) * step;
			lc[v][2] = 100 + ((v - 1) / across - (high - 1) / 2.0) * step;
		}
		int[][] a = matrix(n);
		for (int i = 1; i <= n; i++) {
			for (int j = i + 1; j <= n; j++) {
				if (moves(piece, Math.abs((i - 1) / across - (j - 1) / across),
						Math.abs((i - 1) % across - (j - 1) % across))) {
					edge(a, i, j);
				}
			}
		}
		return build(a, lc, title);
	}

	/** Whether the piece (GRID for a grid step) moves dr rows and dc columns in one move. */
	private static boolean moves(GraphType piece, int dr, int dc) {
		switch (piece) {
		case GRID:
			return dr + dc == 1;
		case KING:
			return Math.max(dr, dc) == 1;
		case ROOK:
			return dr == 0 || dc == 0;
		case BISHOP:
			return dr == dc;
		case QUEEN:
			return dr == 0 || dc == 0 || dr == dc;
		default:
			return dr * dc == 2;
		}
	}

	/**
	 * Tutte's drawing: face on a regular polygon, every other vertex at the mean
	 * of its neighbours, the face counting twice to spread the inside. A planar
	 * 3-connected graph is drawn without crossings.
	 */
	private static double[][] tutte(int[][] a, int... face) {
		int n = a.length - 1;
		double[][] lc = new double[n + 1][3];
		boolean[] fixed = new boolean[n + 1];
		for (int k = 0; k < face.length; k++) {
			put(lc, face[k], 100, 100, 100, (double) k / face.length);
			fixed[face[k]] = true;
		}
		for (int round = 0; round < 1000; round++) {
			for (int v = 1; v <= n; v++) {
				if (!fixed[v]) {
					double x = 0, y = 0, d = 0;
					for (int w = 1; w <= n; w++) {
						double weight = a[v][w] * (fixed[w] ? 2 : 1);
						x += weight * lc[w][1];
						y += weight * lc[w][2];
						d += weight;
					}
					lc[v][1] = x / d;
					lc[v][2] = y / d;
				}
			}
		}
		return lc;
	}

	/** Vertex 1 at the centre, the others on the circle. */
	private static double[][] hub(int n) {
		double[][] lc = ring(new double[n + 1][3], 2, n - 1, 100, 100, 100, 0);
		lc[1][1] = lc[1][2] = 100;
		return lc;
	}

	/**
	 * Vertices from first on the circle, grouped by part[] into k arcs with a
	 * gap before each; the first group centred on the left.
	 */
	private static double[][] groups(int[] part, int first, int k) {
		int n = part.length - 1;
		int slots = n - first + 1 + k;
		int firstSize = 0;
		for (int v = first; v <= n; v++) {
			if (part[v] == 0) {
				firstSize++;
			}
		}
		double[][] lc = new double[n + 1][3];
		for (int v = first; v <= n; v++) {
			put(lc, v, 100, 100, 100, (v - first + part[v] + 1 - (firstSize + 1) / 2.0) / slots - .25);
		}
		return lc;
	}

	/**
	 * Positions of n vertices on the circle of the drawing box; row 0 unused.
	 */
	static double[][] circle(int n) {
		return ring(new double[n + 1][3], 1, n, 100, 100, 100, 1);
	}

	/** Puts count vertices from first on a circle, vertex first+k at (k+turn)/count of a turn. */
	private static double[][] ring(double[][] lc, int first, int count, double cx, double cy, double r, double turn) {
		for (int k = 0; k < count; k++) {
			put(lc, first + k, cx, cy, r, (k + turn) / count);
		}
		return lc;
	}

	/** Puts vertex v at the given fraction of a turn clockwise from the top of a circle. */
	private static void put(double[][] lc, int v, double cx, double cy, double r, double turns) {
		lc[v][1] = cx + r * Math.sin(2 * Math.PI * turns);
		lc[v][2] = cy - r * Math.cos(2 * Math.PI * turns);
	}

	/** The numbers separated by commas, as in titles. */
	private static String list(int[] numbers) {
		return Arrays.toString(numbers).replaceAll("[\\[\\] ]", "");
	}

	/** Circular distance of i and j modulo n. */
	private static int gap(int i, int j, int n) {
		int d = Math.floorMod(i - j, n);
		return Math.min(d, n - d);
	}

	/** Joins i and j; a loop is dropped. */
	private static void edge(int[][] a, int i, int j) {
		if (i != j) {
			a[i][j] = a[j][i] = 1;
		}
	}

	/** Joins count vertices from first in a cycle. */
	private static int[][] cycle(int[][] a, int first, int count) {
		for (int k = 0; k < count; k++) {
			edge(a, first + k, first + (k + 1) % count);
		}
		return a;
	}

	/** Joins every two vertices. */
	private static int[][] complete(int[][] a) {
		for (int i = 1; i < a.length; i++) {
			for (int j = i + 1; j < a.length; j++) {
				edge(a, i, j);
			}
		}
		return a;
	}

	/**
	 * A 1-based adjacency matrix of n vertices and no edges; refused past the
	 * vertex limit.
	 */
	private static int[][] matrix(int n) {
		if (n > GraphLimits.getVertexLimit()) {
			throw new IllegalArgumentException(GraphLimits.getLimitMessage());
		}
		return new int[n + 1][n + 1];
	}

	/**
	 * Makes a graph of a 1-based adjacency matrix and positions, with straight
	 * edges and loops, the current label style and a title.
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
			// A loop gets the shape Mouse > Loop gives it: a cubic with control points to the right.
			if (adj[i][i] != 0) {
				shapes[i][i] = new CubicCurveShape(lc[i][1], lc[i][2], lc[i][1] + 10, lc[i][2] + 10,
						lc[i][1] + 10, lc[i][2] - 10, lc[i][1], lc[i][2]);
			}
		}
		g.setShape(shapes);
		g.setLabelState(Settings.getInstance().getLabelState());
		g.setTempTitle(title);
		return g;
	}
}
