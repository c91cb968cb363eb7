/*
 * Builds a directed three-vertex cycle from a matrix string and checks that countEdges stays 3 for
 * about a second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MatrixTest {

	@Test
	public void directedCycleKeepsItsEdgeCountOnceTheSummaryIsReady() throws Exception {
		Graph g = GraphFactory.makeGraphFromAdjacencyMatrix("[0 1 0; 0 0 1; 1 0 0]", ";");
		for (int i = 0; i < 20; i++) {
			assertEquals(3, g.countEdges());
			Thread.sleep(50);
		}
	}
}
