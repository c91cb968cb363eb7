/*
 * Builds a depth-first walk over a connected graph from a chosen start vertex and records the tree
 * edges it follows. execute2 checks the graph, the start vertex and connectivity, then either
 * fills fixed results for one or two vertices or walks the adjacency matrix. When a vertex has no
 * unvisited neighbour, the walk backs up along parent links. The tree edges collected in
 * newAdjacency become resultGraph.
 */
package unnamed;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WalkBuilder extends Algorithm {

	/** Logger for this class */
	private static final Logger logger = Logger.getLogger(WalkBuilder.class.getName());
	private int[][] newAdjacency;
	private Graph resultGraph;
	private int startVertex;
	/**
	 * Rows from index 1 each hold one step: column 1 is the vertex left and column 2 the vertex
	 * reached. A backtrack rewrites column 1 of the pending row, so the last row's column 2 stays
	 * 0; for two vertices starting at 1 this gives (1,2) then (2,0).
	 */
	private int[][] walk;

	public WalkBuilder(Graph graph, int startVertex) {

		super(graph);
		this.startVertex = startVertex;
	}

	/**
	 * Builds a walk through the graph from the start vertex and the spanning
	 * tree that it forms.
	 */
	@Override
	public final void execute2() {

		if (graph == null) {
			setMessage("The graph is null.");
			return;
		}

		// Check the start vertex
		if ((startVertex > graph.getNum()) || (startVertex <= 0)) {
			setMessage("Vertex " + startVertex + " is out of range.");

			return;
		}

		// Check graph is connected
		ConnectedComponentsFinder ccf = new ConnectedComponentsFinder(graph);

		runSubAlgorithm(ccf);

		Vector components = ccf.getComponents();

		if (components == null) {
			setMessage(ccf.getMessage());

			return;
		}

		if (components.size() > 1) {
			setMessage("Graph is not connected.");

			return;
		}
		int numVertices = graph.getNum();
		// This is the edge count of a complete graph, used only to size vertices; with 3 vertices
		// it gives 3 + 2 = 5 rows, enough to index vertices 1 to 3.
		int numEdges = numVertices * (numVertices - 1) / 2;
		int[][] adjacency = graph.getAdjacency();

		newAdjacency = new int[numVertices + 1][numVertices + 1];

		int currentVertex = startVertex;
		boolean stillLooking = true;
		int nextVertex;
		int edgeCounter = 0;
		int[][] vertices;

		if (graph.getNum() == 0) {
			setMessage("The graph has no vertices.");

			return;
		}

		// Trap small graphs
		switch (graph.getNum()) {

		case 0:
			setMessage("The graph has no vertices.");

			return;
		case 1:
			walk = new int[3][3];
			walk[1][1] = 1;
			walk[1][2] = 1;
			walk[2][1] = 1;
			walk[2][2] = 0;
			adjacency = graph.getAdjacency();

			break;
		case 2:
			walk = new int[3][3];

			if (startVertex == 1) {
				walk[1][1] = 1;
				walk[1][2] = 2;
				walk[2][1] = 2;
				walk[2][2] = 0;
			} else {
				walk[1][1] = 2;
				walk[1][2] = 1;
				walk[2][1] = 1;
				walk[2][2] = 0;
			}
			adjacency = graph.getAdjacency();
			newAdjacency[1][2] = 1;
			newAdjacency[2][1] = 1;

			break;
		default:
			setMax(numVertices + 2);
			walk = new int[numVertices + 2][3];
			stillLooking = true;
			// Column 1 holds each vertex's parent in the walk and column 2 is 1 once the vertex
			// has been visited.
			vertices = new int[numEdges + 2][3];

			for (int x = 1; x < (numVertices + 1); x++) {
				vertices[x][0] = 0;
				vertices[x][1] = 0;
				vertices[1][2] = 0;

				for (int y = 0; y < (numVertices + 1); y++) {
					newAdjacency[x][y] = 0;
				}
			}
			currentVertex = startVertex;
			vertices[currentVertex][1] = 0;
			vertices[currentVertex][2] = 1;
			walk[1][1] = currentVertex;
			edgeCounter = 1;
			while (stillLooking) {
				nextVertex = 0;
				// Takes the lowest-numbered unvisited neighbour and stores the tree edge in both
				// directions, so the result stays symmetric.
				for (int y = 1; y < adjacency[currentVertex].length; y++) {
					if (adjacency[currentVertex][y] > 0) {
						if (vertices[y][2] == 0) {
							nextVertex = y;
							newAdjacency[currentVertex][nextVertex] = 1;
							newAdjacency[nextVertex][currentVertex] = 1;
							break;
						}
					}
				}
				// Reaching the start with nothing unvisited means every reachable vertex has been
				// seen; otherwise the walk steps back to the parent.
				if (nextVertex == 0) {
					if (currentVertex == startVertex) {
						stillLooking = false;
					} else {
						currentVertex = vertices[currentVertex][1];
						walk[edgeCounter][1] = currentVertex;
					}
				} else {
					vertices[nextVertex][1] = currentVertex;
					vertices[nextVertex][2] = 1;
					walk[edgeCounter][2] = nextVertex;
					edgeCounter++;
					currentVertex = nextVertex;
					walk[edgeCounter][1] = currentVertex;
					setCurrentIteration(edgeCounter);
					setProgressString("Looking for edge  " + edgeCounter);
				}
			}
			break;
		}

		// Form the spanning tree
		try {
			resultGraph = GraphFactory.getGraph(graph.getNum());
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Failed to get graph from factory", e);
			setMessage("Unexpected exception.");

			return;
		}
		resultGraph.setAdjacency(newAdjacency);

	} // end execute

	@Override
	public final synchronized Graph getGraph() {

		return resultGraph;
	}

	/**
	 * Returns null unless isRunning() is true.
	 */
	public final synchronized int[][] getWalk() {

		if (isRunning()) {
			return walk;
		}
		return null;
	}
}
