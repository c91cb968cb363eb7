package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class VertexConnectivityTest {

	/** The graph on n vertices with the given edges, as pairs of vertex numbers. */
	static Graph graph(int n, int... edges) {
		int[][] a = new int[n][n];
		for (int i = 0; i < edges.length; i += 2) {
			a[edges[i] - 1][edges[i + 1] - 1] = a[edges[i + 1] - 1][edges[i] - 1] = 1;
		}
		return GraphFactory.makeGraphFromAdjacencyMatrix(a, null);
	}

	static Graph petersen() {
		return graph(10, 1, 2, 2, 3, 3, 4, 4, 5, 5, 1, 1, 6, 2, 7, 3, 8, 4, 9, 5, 10, 6, 8, 8, 10, 10, 7, 7, 9, 9, 6);
	}

	static VertexConnectivity run(Graph g) {
		VertexConnectivity c = new VertexConnectivity(g);
		c.run();
		return c;
	}

	@Test
	public void findsTheConnectivityAndAMinimumCut() throws Exception {
		VertexConnectivity c = run(petersen());
		assertEquals(3, c.getConnectivity());
		Integer[] cut = c.getCutVertices();
		assertEquals(3, cut.length);
		Graph g = petersen();
		for (int i = cut.length - 1; i >= 0; i--) {
			g.deleteVertex(cut[i]);
		}
		assertTrue(g.getComponents().size() > 1);
		java.util.Map colors = ((VertexColorer) c.getGraph()).getVertexColors();
		int[] indicator = c.getCutIndicator();
		assertEquals(11, indicator.length);
		for (int v = 1; v <= 10; v++) {
			assertEquals(indicator[v] == 1, colors.get(v).equals(colors.get(cut[0])));
		}

		// a path 1-2-3 is cut at 2
		c = run(graph(3, 1, 2, 2, 3));
		assertEquals(1, c.getConnectivity());
		assertArrayEquals(new Integer[] {2}, c.getCutVertices());
	}

	@Test
	public void completeAndDisconnectedGraphs() {
		VertexConnectivity c = run(graph(4, 1, 2, 1, 3, 1, 4, 2, 3, 2, 4, 3, 4));
		assertEquals(3, c.getConnectivity());
		assertArrayEquals(new Integer[] {1, 2, 3}, c.getCutVertices());

		c = run(graph(4, 1, 2, 3, 4));
		assertEquals(0, c.getConnectivity());
		assertEquals("The graph is not connected.", c.getMessage());
	}
}
