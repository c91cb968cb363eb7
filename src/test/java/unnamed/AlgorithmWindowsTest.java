/*
 * Opens a GraphWindow for many AlgorithmType values on graphs built here and checks the text it
 * shows. open() gives the host window the graph and then builds the window on the event thread.
 * expect() polls the window's text for up to 30 seconds and calls pau on the window whether or not
 * the text appears. text() flattens every text component and list in the window into one string
 * with tags removed. Comparisons and subgraph searches get their second graph through setGraph on
 * the opened window.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.JList;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import petersen.gui.Petersen;

/**
 * Each window is opened on the main window's graph as SearchAction opens it, and its text is read
 * once its algorithm and result task have run.
 */
public class AlgorithmWindowsTest {

	/**
	 * The main window each GraphWindow is opened on, created once on the event thread.
	 */
	private static Petersen host;

	@BeforeClass
	public static void start() throws Exception {
		EventQueue.invokeAndWait(() -> host = new Petersen());
	}

	/** The graph on n vertices with the given edges, as pairs of vertex numbers. */
	static Graph graph(int n, int... edges) {
		int[][] a = new int[n][n];
		for (int i = 0; i < edges.length; i += 2) {
			// Pairs hold 1-based vertex numbers, and each edge is set in both directions.
			a[edges[i] - 1][edges[i + 1] - 1] = a[edges[i + 1] - 1][edges[i] - 1] = 1;
		}
		return GraphFactory.makeGraphFromAdjacencyMatrix(a, null);
	}

	static Graph petersen() {
		// Outer 5-cycle 1 to 5, spokes from i to i + 5, and the inner pentagram 6-8-10-7-9-6.
		return graph(10, 1, 2, 2, 3, 3, 4, 4, 5, 5, 1, 1, 6, 2, 7, 3, 8, 4, 9, 5, 10, 6, 8, 8, 10, 10, 7, 7, 9, 9, 6);
	}

	static Graph cube() {
		// Two 4-cycles, 1 to 4 and 5 to 8, joined from i to i + 4.
		return graph(8, 1, 2, 2, 3, 3, 4, 4, 1, 5, 6, 6, 7, 7, 8, 8, 5, 1, 5, 2, 6, 3, 7, 4, 8);
	}

	static GraphWindow open(AlgorithmType type, Graph g) throws Exception {
		host.setGraph(g);
		// A one-element array lets the lambda on the event thread hand back the window.
		GraphWindow[] w = new GraphWindow[1];
		EventQueue.invokeAndWait(() -> w[0] = new GraphWindow(host, type));
		return w[0];
	}

	static BaseDisplay display(GraphWindow w) {
		return (BaseDisplay) w.getContentPane().getComponent(0);
	}

	/** Waits until the window's text holds every expected string, then closes it. */
	static void expect(GraphWindow w, String... expected) throws Exception {
		String text = "";
		// Polls every 200 ms until 30 seconds have passed.
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(200)) {
			try {
				text = text(w.getContentPane(), new StringBuilder()).toString();
			} catch (RuntimeException e) {
				continue; // an animation thread was rewriting the text
			}
			boolean all = true;
			for (String e : expected) {
				all &= text.contains(e);
			}
			if (all) {
				// pau is called both on success and after a timeout, before the next case opens
				// its window.
				w.pau();
				return;
			}
		}
		w.pau();
		fail("expected " + String.join(" and ", expected) + " in: " + text);
	}

	static StringBuilder text(Component c, StringBuilder sb) {
		if (c instanceof JTextComponent) {
			// Tags become spaces and runs of whitespace collapse into one, so HTML text matches
			// plain strings such as "Chromatic number is 3".
			sb.append(((JTextComponent) c).getText().replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ")).append('\n');
		}
		if (c instanceof JList) {
			for (int i = 0; i < ((JList) c).getModel().getSize(); i++) {
				sb.append(((JList) c).getModel().getElementAt(i)).append('\n');
			}
		}
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				text(k, sb);
			}
		}
		return sb;
	}

	static JList list(Component c) {
		if (c instanceof JList) {
			return (JList) c;
		}
		// Searches depth first and returns the first JList found, or null if there is none.
		for (Component k : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
			JList l = list(k);
			if (l != null) {
				return l;
			}
		}
		return null;
	}

	@Test
	public void propertiesOfPetersen() throws Exception {
		// Each row holds an algorithm type followed by every string its window must show.
		Object[][] cases = {
				{AlgorithmType.STATISTICS, "Degree sequence: 3, 3, 3, 3, 3, 3, 3, 3, 3, 3", "10 vertices of degree 3"},
				{AlgorithmType.ADJACENCY, "0 1 0 0 1 1 0 0 0 0"},
				{AlgorithmType.LIST, "2 5 6"},
				{AlgorithmType.AUTOMORPHISMS, "There are 120 automorphisms", "(1 6 9 7 2 5 8 4 10 3)"},
				{AlgorithmType.CHROMATIC, "Chromatic number is 3"},
				{AlgorithmType.CHROMATIC_INDEX, "Too many vertices for the current license"},
				{AlgorithmType.BIPARTITE, "is not bipartite"},
				{AlgorithmType.ARTICULATION, "Articulation Points (in red) are : None"},
				{AlgorithmType.VERT_CONN, "The graph is 3-connected"},
				{AlgorithmType.BRIDGE, "No bridge edges"},
				{AlgorithmType.EDGE_CONN, "The graph is 3-edge-connected"},
				{AlgorithmType.EULER, "No Euler path and no Euler circuit"},
				{AlgorithmType.DIRECTED_EULER, "Directed Euler Circuit: 1 2"},
				{AlgorithmType.HAMILTON, "No Hamilton circuit"},
				{AlgorithmType.GIRTH, "Graph has girth 5"},
				{AlgorithmType.BREADTHTREE, "Breadth first spanning tree is displayed"},
				{AlgorithmType.DEPTHTREE, "Depth first spanning tree is displayed"},
				{AlgorithmType.ANY_SPANNING_TREE, "A spanning tree is displayed"},
				{AlgorithmType.KRUSKAL, "has total weight 9"},
				{AlgorithmType.PRIM, "has total weight 9"},
				{AlgorithmType.CLUSTERING, "Clustering Coefficient for the Graph is 0.0"},
				{AlgorithmType.INDEPENDENT_SETS, "There are 15 maximal independent sets", "independence number 4"},
				{AlgorithmType.CLIQUES, "There are 15 maximal cliques", "clique number 2"},
				{AlgorithmType.SPLIT, "is not a split graph"},
				{AlgorithmType.ECCENTRICITY, "radius of the graph is 2 and the diameter is 2"},
		};
		for (Object[] c : cases) {
			String[] expected = new String[c.length - 1];
			// Everything after the type is copied into expected.
			System.arraycopy(c, 1, expected, 0, expected.length);
			expect(open((AlgorithmType) c[0], petersen()), expected);
		}
	}

	@Test
	public void cubeAndSmallGraphs() throws Exception {
		// Triangle 1-2-3 with the pendant edge 3-4: vertex 3 has degree 3, vertices 1 and 2 have
		// degree 2, and vertex 4 has degree 1.
		expect(open(AlgorithmType.STATISTICS, graph(4, 1, 2, 2, 3, 3, 1, 3, 4)), "Degree sequence: 3, 2, 2, 1");
		expect(open(AlgorithmType.BIPARTITE, cube()), "is bipartite");
		expect(open(AlgorithmType.HAMILTON, cube()), "Hamilton Circuit: 1");
		// 12 edges give a line graph of 12 vertices, within the limit
		expect(open(AlgorithmType.CHROMATIC_INDEX, cube()), "Chromatic index is 3");
		expect(open(AlgorithmType.CHROMATIC_INDEX, graph(5, 1, 2, 1, 3, 1, 4, 2, 3, 2, 4, 3, 5, 5, 4)), "Chromatic index is 4");
		GraphWindow w = open(AlgorithmType.AUTOMORPHISMS, graph(2, 1, 2));
		// This wait does not call pau, so the window stays open for the second graph.
		while (!text(w.getContentPane(), new StringBuilder()).toString().contains("There are 2 automorphisms")) {
			Thread.sleep(100);
		}
		// the second search may get the pool thread of the first
		w.setGraph(graph(3, 1, 2, 2, 3, 3, 1));
		expect(w, "There are 6 automorphisms");
		expect(open(AlgorithmType.VERT_CONN, graph(4, 1, 2, 3, 4)), "The graph is not connected.");
		// In the path 1-2-3, removing vertex 2 disconnects the graph.
		expect(open(AlgorithmType.VERT_CONN, graph(3, 1, 2, 2, 3)), "1-connected", "The vertex is: 2.");
		expect(open(AlgorithmType.VERT_CONN, graph(3, 1, 2, 2, 3, 3, 1)), "The graph is complete so by convention it is 2-connected");
		// one vertex is a clique, so a split graph
		expect(open(AlgorithmType.SPLIT, graph(1)), "is a split graph");
		// an edge beside a triangle: the two odd vertices lie in another part than the cycle
		expect(open(AlgorithmType.EULER, graph(5, 1, 2, 3, 4, 4, 5, 5, 3)), "The graph is not connected");
	}

	@Test
	public void colouredResults() throws Exception {
		GraphWindow w = open(AlgorithmType.BREADTHTREE, petersen());
		BaseDisplay d = display(w);
		expect(w, "Breadth first spanning tree is displayed");
		// Tree edges are the keys of the edge colour map, written "a:b" and sorted by the TreeSet.
		assertEquals("[1:2, 1:5, 1:6, 2:3, 2:7, 4:5, 5:10, 6:8, 6:9]",
				new java.util.TreeSet(d.graph.getEdgeColors().keySet()).toString());
		// the window colours its own copy, not the main window's graph
		assertTrue(host.getGraph().getEdgeColors().isEmpty());
		// from the dead end 3 the search goes back to its parent 2, which leads on to 4
		w = open(AlgorithmType.DEPTHTREE, graph(5, 1, 5, 5, 2, 2, 3, 3, 5, 2, 4));
		expect(w, "Depth first spanning tree is displayed");
		assertEquals("[1:5, 2:3, 2:4, 2:5]", new java.util.TreeSet(display(w).graph.getEdgeColors().keySet()).toString());

		w = open(AlgorithmType.CLIQUES, petersen());
		JList list = list(w.getContentPane());
		// Waits up to ten seconds for the 15 maximal cliques, which in the Petersen graph are its
		// edges.
		for (int i = 0; i < 100 && list.getModel().getSize() < 15; i++) {
			Thread.sleep(100);
		}
		EventQueue.invokeAndWait(() -> list.setSelectedIndex(0));
		// After index 0 and then index 8 are selected, only the edge 4:9 is coloured, so the first
		// selection's colouring is gone.
		EventQueue.invokeAndWait(() -> list.setSelectedIndex(8));
		assertEquals("{4:9=5}", display(w).graph.getEdgeColors().toString());
		w.pau();
	}

	@Test
	public void relations() throws Exception {
		// GP(5,2) with the inner vertices numbered the other way round
		Graph gp = graph(10, 1, 2, 2, 3, 3, 4, 4, 5, 5, 1, 1, 10, 2, 9, 3, 8, 4, 7, 5, 6, 10, 8, 9, 7, 8, 6, 7, 10, 6, 9);
		GraphWindow w = open(AlgorithmType.ISOMORPHISM, petersen());
		w.setGraph(gp);
		expect(w, "The isomorphism is");
		w = open(AlgorithmType.ISOMORPHISM, petersen());
		w.setGraph(cube());
		expect(w, "don't have the same number of vertices");
		w = open(AlgorithmType.ISOMORPHISM, graph(6, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6));
		w.setGraph(graph(6, 1, 2, 1, 3, 1, 5, 2, 4, 2, 6, 3, 4));
		// The path has 4 inner vertices of degree 2. In the other graph only vertices 3 and 4 have
		// degree 2.
		expect(w, "one has 2 vertices of degree 2 while the other has 4 vertices of degree 2");
		w = open(AlgorithmType.SUBGRAPH, petersen());
		// The 5-cycle maps onto the outer cycle of the Petersen graph.
		w.setGraph(graph(5, 1, 2, 2, 3, 3, 4, 4, 5, 5, 1));
		expect(w, "The mapping is");
		w = open(AlgorithmType.INDUCED_SUBGRAPH, petersen());
		// The Petersen graph has girth 5, so it holds no triangle.
		w.setGraph(graph(3, 1, 2, 2, 3, 3, 1));
		expect(w, "is not an induced subgraph of");
	}

	@Test
	public void searches() throws Exception {
		Graph path = graph(4, 1, 2, 2, 3, 3, 4);
		int[][] a = path.getAdjacency();
		// The matrix is indexed by vertex number, and the weights 3, 4 and 5 make the distance
		// from 1 to 2 equal 3 and from 1 to 4 equal 3 + 4 + 5 = 12.
		a[1][2] = a[2][1] = 3;
		a[2][3] = a[3][2] = 4;
		a[3][4] = a[4][3] = 5;
		path.setAdjacency(a);
		GraphWindow w = dijkstraTo(4, path);
		expect(w, "Distance 3 to get to vertex 2", "Total distance to get from vertex 1 to vertex 4 is 12");
		w = open(AlgorithmType.BREADTH, cube());
		BaseDisplay closed = display(w);
		// Breadth first from vertex 1 of the cube reaches its neighbours 2, 4 and 5 first.
		expect(w, "Breadth First Search: Vertices are being accessed in the following order: 1 2 4 5");
		w = open(AlgorithmType.DEPTH, cube());
		// The depth-first window must have started before the closed breadth-first display is
		// finalized below.
		while (!text(w.getContentPane(), new StringBuilder()).toString().contains("accessed in the following order: 1")) {
			Thread.sleep(100);
		}
		closed.finalize(); // what the garbage collector does with the closed window
		// From 1 the search goes to 2, then 3, then 4. The neighbours of 4 are already visited
		// except 8, which comes next.
		expect(w, "Depth First Search: Vertices are being accessed in the following order: 1 2 3 4 8");
		expect(open(AlgorithmType.DEPTH, graph(4, 1, 2, 3, 4)), "Graph is not connected.");
		expect(dijkstraTo(4, graph(4, 1, 2, 3, 4)), "There is no path from vertex 1 to vertex 4");
	}

	/** Chooses the end vertex as the Vertex menu does, once the window has asked for it. */
	static GraphWindow dijkstraTo(int end, Graph g) throws Exception {
		GraphWindow w = open(AlgorithmType.DIJKSTRA, g);
		TraversalDisplay d = (TraversalDisplay) display(w);
		// Polls the display's text until it asks for vertices, then waits 500 ms more before the
		// end vertex is set.
		while (!d.textArea.getText().contains("choose a start and end vertex")) {
			Thread.sleep(100);
		}
		Thread.sleep(500);
		d.setFindVertex(end);
		return w;
	}
}
