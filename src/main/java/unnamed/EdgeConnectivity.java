/*
 * Finds the edge connectivity of an undirected, connected graph by brute force. It numbers every
 * edge, then, for each size from 1 up to the minimum vertex degree, tries every combination of
 * that many edges: it removes them from a copy of the adjacency matrix and tests whether the
 * replica splits into several components. The first size that disconnects the replica becomes the
 * connectivity. That combination is stored in cutEdges and colored on a vertex-colored copy, which
 * then replaces graph.
 */
package unnamed;

import java.awt.Point;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Get edge-connectivity of a graph.
 */
public class EdgeConnectivity extends Algorithm {
	private final static Logger logger = Logger.getLogger(EdgeConnectivity.class.getName());
  /** Cut edges that destroy graph connectivity. */
  private int[][] cutEdges;
  /** Minimal number of edges that can be removed. */
  private int connectivity;

  /**
   * Returns null unless the algorithm is running; cut edges are marked with 1 only at [x][y] where
   * x is less than y.
   */
  public final synchronized int[][] getCutEdges() {
    if (isRunning()) { return cutEdges; }
    else { return null; }
  }

  public final synchronized int getEdgeConnectivity() {
    if (isRunning()) { return connectivity; }
    else { return -1; }
  }

  @Override
  public final synchronized Graph getGraph() {
    if (isRunning()) { return graph; }
    else { return null; }
  }

  public EdgeConnectivity(final Graph g) {
    super(g);
  }

  /**
   * Gets the edge-connectivity of a graph.
   */
  @Override
  public final void execute2() {
    try {
      if (graph == null) {
        setMessage("The graph is null.");
        return;
      }
      if (graph.getNum() == 1) {
        setMessage("The graph has only one vertex.");
        return;
      }
      if (graph.isDirected()) {
        setMessage("The graph has to be non-directed.");
        return;
      }
      if (graph.getComponents().size() > 1) {
        setMessage("The graph is not connected.");
        return;
      }
      VertexColorer vc = null;
      try {
        vc = GraphFactory.getGraphVertexColored(graph);
      } catch (final Exception ex) {
        logger.severe("Failed to ger a GraphVertexColored");
        ex.printStackTrace();
        setMessage("Failed to get a GraphVertexColored.");
        return;
      }
      vc.setColStrategy(ColorMode.MULTI_COLORED);
      for (int i = 1; i < graph.getNum() + 1; i++) {
        vc.setVertexColor(i, 4);
      }
      // Edges are numbered 1..V in row order, with the smaller vertex in x; for example, edges
      // (1,2), (1,3), (2,3) become 1, 2, 3, so a combination of indices maps back to endpoints.
      final Map<Integer, Point> vertices = new HashMap<Integer, Point>();
      int vNum = vc.getNum();
      int V = 0;
      for (int i = 1; i <= vNum; i++) {
        for (int j = i + 1; j <= vNum; j++) {
          if (vc.isAdjacent(i, j)) {
            vertices.put(++V, new Point(i, j));
          }
        }
      }
      final int t = V;
      // V is reused below as a scratch degree value, while t keeps the edge count.
      int minDegree = vNum;
      for (int i = 1; i <= vNum; i++) {
        V = vc.getDegree(i);
        if (V < minDegree) {
          minDegree = V;
        }
      }
      // No combination larger than the minimum degree is tried.
      setMax(minDegree);
      for (int i = 1; i <= minDegree; i++) {
        setCurrentIteration(i);
        setProgressString(new StringBuilder("Checking if the graph is ").
                append(i).append("-edge-connected.").toString());
        // set[0] is unused, and set[1..i] holds edge indices, starting from the first combination
        // 1..i.
        int[] set = new int[i + 1];
        for (int j = 0; j < set.length; j++) {
          set[j] = j;
        }
        final Graph tempGraph = graph.replicate();
        final int[][] a = tempGraph.getAdjacency();
		tempGraph.killThreads();
        // Each row is copied and cut to vNum+1 entries, so the removals below edit this copy
        // rather than the replica's returned matrix.
        final int[][] aCopy = new int[vNum + 1][vNum + 1];
        for (int j = 0; j < aCopy.length; j++) {
          aCopy[j] = Arrays.copyOf(a[j], aCopy.length);
        }
        boolean done = false;
        while (!done) {
          if (isCancelled()) {
            setMessage("Operation cancelled by user.");
            return;
          }
          for (int j = 1; j < set.length; j++) {
            final Point p = vertices.get(set[j]);
            aCopy[p.x][p.y] = 0;
            aCopy[p.y][p.x] = 0;
          }
          tempGraph.setAdj(aCopy);
          if (tempGraph.getComponents().size() > 1) {
            // graph is not connected anymore after removing
            // combination of i edges
            connectivity = i;
            cutEdges = new int[graph.getNum() + 1][graph.getNum() + 1];
            for (int j = 0; j < cutEdges.length; j++) {
              for (int k = 0; k < cutEdges.length; k++) {
                cutEdges[j][k] = 0;
              }
            }
            vc.setEdgeColorsOn(true);
            for (int j = 1; j < set.length; j++) {
              final Point p = vertices.get(set[j]);
              cutEdges[p.x][p.y] = 1;
              vc.setEdgeColor(p.x, p.y, 5);
            }
            graph = vc;
            return;
          }

          // restore graph for another combination of edges
          for (int j = 1; j < set.length; j++) {
            final Point p = vertices.get(set[j]);
            aCopy[p.x][p.y] = 1;
            aCopy[p.y][p.x] = 1;
          }
          tempGraph.setAdj(aCopy);
          // set[1] reaches t+1-i only for the last combination {t-i+1..t}; for example, with t=5
          // and i=2 the loop ends after {4,5}.
          if (set[1] == t + 1 - i) {
            done = true;
          }
          set = CombinationIterator.nextCombination(set, t);
        }
      }
      // Reached only when no tried combination disconnected the graph, so connectivity and
      // cutEdges keep their previous values.
      graph = vc;
    } catch (final GraphException ex) {
      // A GraphException from any step clears graph, so getGraph then returns null even while
      // running.
      graph = null;
      setMessage(ex.getMessage());
    }
  }
}
