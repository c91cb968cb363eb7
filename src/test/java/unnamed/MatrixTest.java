package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MatrixTest {

	@Test
	public void matrixFileRoundTripKeepsGraphsAndLabels() throws Exception {
		File in = File.createTempFile("graphs", ".adj");
		Files.writeString(in.toPath(), "---- K3 ----\n\ta\tb\tc\na\t0\t1\t1\nb\t1\t0\t1\nc\t1\t1\t0\n--------\n"
				+ "[0 1]\n[1 0]\n--------\n");
		Graph[] read = new MatrixFile().readGraphs(in);
		assertEquals(2, read.length);
		assertEquals(3, read[0].getTotalEdges());
		assertEquals("b", read[0].getLabel(2));
		assertNotEquals(LabelMode.USERLABELS, read[1].getLabelState());

		File out = File.createTempFile("written", ".adj");
		new MatrixFile().writeGraphs(out.getPath(), true, read);
		Graph[] again = new MatrixFile().readGraphs(out);
		assertEquals(2, again.length);
		for (int i = 0; i < 2; i++) {
			assertArrayEquals(read[i].getAdjacency(), again[i].getAdjacency());
		}
		assertEquals("c", again[0].getLabel(3));
	}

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
