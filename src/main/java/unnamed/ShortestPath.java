package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements a shortest path algorithm. Algorithm uses Dijkstra algorithm
 * for directed and undirected graph.
 */
public class ShortestPath extends Algorithm {
	/** The logger for ShortestPath. */
	private static final Logger logger = Logger.getLogger(ShortestPath.class.getName());
	/** The last node. */
	private int end;
	/** The first node. */
	private int start;
	/** The current path table. */
	private int[][] pathTable;
	/** The path result. */
	private int[][] pathResult;

	/**
	 * Instantiates a new shortest path algorithm.
	 * @param g the inputted graph
	 * @param v0 the start vertex
	 * @param vn the end vertex
	 */
	public ShortestPath(final Graph g, final int v0, final int vn) {
		super(g);
		this.start = v0;
		this.end = vn;
	}

	/**
	 * Executes the algorithm. If a path is found, <em>pathTable</em> holds one
	 * row per path step, walking back from the end vertex to the start vertex.
	 * <br><br><code><b>pathTable</b></code> columns are:
	 * <br><b>0</b> : path length from the vertex of this step to the end vertex
	 * <br><b>1</b> : current vertex
	 * <br><b>2</b> : previous vertex on the path
	 * <br>The last row holds the start vertex in both vertex columns.
	 */
	@Override
	public final void execute2() {
		if (logger.isLoggable(Level.FINER)) { logger.entering(getClass().getName(), "execute()"); }
		if (graph == null) {
			setMessage("The graph is null.");
			return;
		}
		if (graph.getNum() == 0) {
			setMessage("The graph has no vertices.");
			return;
		}
		if ((start > graph.getNum()) || (start <= 0)) {
			setMessage("Vertex " + start + " is out of range.");
			return;
		}
		if ((end > graph.getNum()) || (end <= 0)) {
			setMessage("Vertex " + end + " is out of range.");
			return;
		}
		if (start == end) {
			setMessage("Start and end vertices should be different");
			return;
		}
		final int n = graph.getNum();
		final int v0 = start;
		final int vn = end;
		boolean done = false;
		int it = 0; // sets iteration counter to 0
		// Rows are vertices 1..n and row 0 is unused. Column 1 holds the settled distance from the
		// start and column 2 the predecessor; 0 in column 2 means the vertex is not settled yet.
		final int[][] Pi = new int[n + 1][3];
		for (int i = 1; i < Pi.length; i++) { // sets Pi[i][1]=0 and Pi[i][2]=0
			Pi[i][1] = Pi[i][2] = 0;
		}
		Pi[v0][1] = 0; // sets Pi[v0][1]=0
		// The start is its own predecessor, so it counts as settled and the backward walk below
		// stops on it.
		Pi[v0][2] = v0; // sets Pi[v0][2]=v0
		setMax(n); // sets max constraint for progress bar
		while ((Pi[vn][1] == 0) && (done == false)) {
			setCurrentIteration(it);
			setProgressString("Finding shortest path");
			// Only candidate distances below 1000000 can be chosen, so longer paths are never
			// settled.
			int min = 1000000;
			// The first pass finds the smallest distance over all edges from a settled to an
			// unsettled vertex.
			for (int i = 1; i <= n; i++) { // finds min and all neighbors
				if (Pi[i][2] != 0) {
					for (int j = 1; j <= n; j++) { // outer loop is for min, inner for neighbors
						if ((Pi[j][2] == 0) && (graph.getAdjacency(i, j) != 0)
								&& ((Pi[i][1] + graph.getAdjacency(i, j)) < min)) {
							min = Pi[i][1] + graph.getAdjacency(i, j);
						}
					}
				}
			}
			// The second pass settles every unsettled vertex reachable at exactly min, so one
			// round may settle several. On ties, the highest-index settled vertex becomes the
			// predecessor.
			for (int i = 1; i <= n; i++) {
				if (Pi[i][2] != 0) {
					for (int j = 1; j <= n; j++) { // j is a neighbor
						if ((Pi[j][2] == 0) && (graph.getAdjacency(i, j) != 0)
								&& ((Pi[i][1] + graph.getAdjacency(i, j)) == min)) {
							Pi[j][1] = min;
							Pi[j][2] = i;
						}
					}
				}
			}
			// The search is capped at n rounds; an end vertex still unsettled after that is
			// unreachable.
			if (it++ >= (n - 1)) {
				done = true;
			} // calculate number of iterations
		} // end of while
		if (Pi[vn][1] == 0) {
			pathTable = null;
			setMessage("There is no path from vertex " + start + " to vertex " + end);
			return;
		}
//  Path is found ... build the path table from the end vertex back to the start vertex
		pathTable = new int[n + 2][3];
		int step = 1;
		int current = vn;
		int next = Pi[vn][2];
		while (current != next) {
			// Column 0 is the distance left to the end. Example: edges 1->2 (3) and 2->3 (4) with
			// start 1 and end 3 give rows {0,3,2}, {4,2,1} and finally {7,1,1}.
			pathTable[step][0] = Pi[vn][1] - Pi[current][1];
			pathTable[step][1] = current;
			pathTable[step][2] = next;
			current = next;
			next = Pi[next][2];
			step++;
		}
		pathTable[step][0] = Pi[vn][1] - Pi[current][1];
		pathTable[step][1] = current;
		pathTable[step][2] = next;
		pathResult = pathTable;
		reversePath();
	}

	/**
	 * Returns the path length from the vertex of the specified path-step to the end vertex.
	 * @param pathLength the path step to check
	 * @return the integer or null, if no path was found
	 */
	public final synchronized Integer getStepLength(final int pathLength) {
		if (pathTable == null) { return null; }
		return pathTable[pathLength][0];
	}

	/**
	 * Returns the index of the last path step, which holds the start vertex,
	 * or null if no path was found.
	 * @return Integer
	 */
	public final synchronized Integer getPathLength() {
		if (pathTable == null) { return null; }
		// This stops at the first row with vertex 0. In the example it returns 3, the start row,
		// whose column 0 is the full length 7.
		int i = 1;
		while (pathTable[i][1] != 0) {
			i++;
		}
		return i - 1;
	}

	/**
	 * Returns the graph.
	 * @return the graph
	 */
	@Override
	public final synchronized Graph getGraph() {
		return graph;
	}

	/**
	 * Returns the shortest path matrix, running from the start vertex
	 * {length left to the end vertex, from vertex, to vertex}.
	 * @return an integer array or null
	 */
	public final synchronized int[][] getPath() {
		// The result is handed out only while isRunning() is true.
		if (isRunning()) { return pathResult; }
		return null;
	}

	/**
	 * Reverses the path table so that it runs from the start vertex to the end vertex.
	 */
	private void reversePath() {
		final int[][] retVal = new int[pathResult.length][3];
		for (int i = 0; i < retVal.length; i++) {
			retVal[i][0] = retVal[i][0] = retVal[i][0] = 0;
		}
		int path = 1;
		// This finds the all-zero terminator; after the decrement, path is the start row.
		while ((pathResult[path][0] + pathResult[path][1] + pathResult[path][2]) != 0) {
			path++;
		}
		path--;
		// Rows are copied in reverse with the vertex columns swapped, leaving out the start's self
		// row, so the example yields {4,1,2}, {0,2,3}. Column 0 is read from pathTable, which
		// still holds the unreversed rows.
		for (int k = 1; k < path; k++) {
			retVal[k][1] = pathResult[path - k][2];
			retVal[k][2] = pathResult[path - k][1];
			retVal[k][0] = getStepLength(path - k);
		}
		pathResult = retVal;
	}
}
