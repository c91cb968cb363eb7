package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This algorithm calculates eccentricity, diameter and radius of a graph.
 */
public class Eccentricity extends Algorithm {
	/** The logger for Eccentricity. */
	private static Logger logger = Logger.getLogger(Eccentricity.class.getName());
	/** The diameter of the graph. */
	private int diameter;
	/**
	 * The distance matrix, calculated using ShortestPath algorithm
	 * calculates only once during execution.
	 */
	private int[][] distanceMatrix;
	/** The eccentricity of each vertex and the vertex farthest from it. */
	private int[] eccentricity, farthest;
	/** The paths (vertices IDs) between each vertex. */
	private int[][][][] paths;
	/** The radius of the graph. */
	private int radius;

	/**
	 * Instantiates a new eccentricity algorithm.
	 * @param g the graph
	 */
	public Eccentricity(final Graph g) {
		super(g);
		if (logger.isLoggable(Level.FINER)) { logger.finer("constructor"); }
		// Arrays are indexed by vertex id 1..n, and index 0 is unused.
		distanceMatrix = new int[graph.getNum() + 1][graph.getNum() + 1];
		farthest = new int[graph.getNum() + 1];
		for (int i = 0; i < distanceMatrix.length; i++) {
			for (int j = 0; j < distanceMatrix[i].length; j++) {
				distanceMatrix[i][j] = 0;
			}
		}
		paths = new int[graph.getNum() + 1][graph.getNum() + 1][][];
		eccentricity = new int[graph.getNum() + 1];
	}

	/**
	 * Executes the algorithm.
	 */
	@Override
	protected final void execute2() {
		int maxEcc;
		setMax(graph.getNum());
		// On a disconnected graph, graph is cleared and radius and diameter become -1;
		// eccentricity entries stay 0.
		if (!graph.isConnected()) {
			setMessage("The graph is not connected.");
			if (graph.isDirected()) { setMessage("The graph is not strongly connected."); }
			graph = null;
			radius = -1;
			diameter = -1;
			return;
		}
		for (int i = 1; i <= graph.getNum(); i++) {
			setCurrentIteration(i);
			setProgressString(new StringBuilder("Calculating eccentricity of vertex ").append(i).toString());
			for (int j = 1; j <= graph.getNum(); j++) {
				if ((distanceMatrix[i][j] == 0) && (i != j)) {
					final ShortestPath shortestPath = new ShortestPath(graph, i, j);
					runSubAlgorithm(shortestPath);
					paths[i][j] = shortestPath.getPath();
					// getPathLength points at the start row, whose column 0 holds the whole path
					// length.
					distanceMatrix[i][j] = shortestPath.getStepLength(shortestPath.getPathLength());
				}
			}
		}
		for (int i = 1; i <= graph.getNum(); i++) {
			maxEcc = 0;
			for (int j = 1; j <= graph.getNum(); j++) {
				maxEcc = Math.max(maxEcc, distanceMatrix[i][j]);
				// Testing equality after max makes farthest the highest-index vertex at the
				// maximum distance.
				if (maxEcc == distanceMatrix[i][j]) { farthest[i] = j; }
			}
			eccentricity[i] = maxEcc;
		}
		// The radius is the smallest eccentricity and the diameter the largest.
		radius = Integer.MAX_VALUE;
		for (int i = 1; i <= graph.getNum(); i++) {
			radius = Math.min(radius, eccentricity[i]);
		}
		diameter = 0;
		for (int i = 1; i <= graph.getNum(); i++) {
			diameter = Math.max(diameter, eccentricity[i]);
		}
	}

	/**
	 * Returns the diameter of the graph.
	 * @return diameter of the graph
	 */
	public final int getDiameter() {
		return diameter;
	}

	/**
	 * Returns the eccentricity.
	 * @param vertId the vertex ID
	 * @return eccentricity value of the vertex
	 */
	public final int getEccentricity(final int vertId) {
		// vertId must be in 1..n.
		return eccentricity[vertId];
	}

	/**
	 * Returns the vertex farthest from the vertex specified.
	 * @param vertId the vertex ID
	 * @return farthest vertex id
	 */
	public final int getFarthest(final int vertId) {
		return farthest[vertId];
	}

	/**
	 * Returns the paths from v<SUB>i</SUB> to v<SUB>j</SUB>.
	 * @return integer vector of paths from v<SUB>i</SUB> to v<SUB>j</SUB>
	 */
	public final int[][][][] getPaths() {
		return paths;
	}

	/**
	 * Returns the radius of the graph.
	 * @return radius of the graph
	 */
	public final int getRadius() {
		return radius;
	}
}
