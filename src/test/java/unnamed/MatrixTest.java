package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class MatrixTest {

	@Test
	public void matrixStringGivesItsGraph() {
		Graph g = GraphFactory.makeGraphFromAdjacencyMatrix("[0 1 1; 1 0 0; 1 0 0]", ";");
		assertEquals(3, g.getNum());
		assertTrue(g.isAdjacent(1, 2) && g.isAdjacent(1, 3));
		assertFalse(g.isAdjacent(2, 3));
	}

	@Test
	public void nonSquareOrMissingMatrixIsRefused() {
		try {
			GraphFactory.makeGraphFromAdjacencyMatrix("[0 1 1; 1 0]", ";");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("not square"));
		}
		try {
			GraphFactory.makeGraphFromAdjacencyMatrix(null, ";");
			fail();
		} catch (IllegalArgumentException e) {
			assertNotNull(e.getMessage());
		}
	}

	@Test
	public void directedCycleKeepsItsEdgeCountOnceTheSummaryIsReady() throws Exception {
		Graph g = GraphFactory.makeGraphFromAdjacencyMatrix("[0 1 0; 0 0 1; 1 0 0]", ";");
		for (int i = 0; i < 20; i++) {
			assertEquals(3, g.countEdges());
			Thread.sleep(50);
		}
	}
}
