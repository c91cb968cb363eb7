package unnamed;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Get vertex-connectivity of a graph and a minimum vertex cut.
 */
public class VertexConnectivity extends Algorithm {
  private final static Logger logger = Logger.getLogger(VertexConnectivity.class.getName());
  /** 1 at the vertices of the cut; slot 0 is unused. */
  private int[] cutIndicator;
  /** Minimal number of vertices that can be removed; 0 when the graph is not connected. */
  private int connectivity;

  public VertexConnectivity(final Graph g) {
    super(g);
  }

  /**
   * Results are returned only while isRunning() is true; otherwise the getters give null or -1.
   */
  public final synchronized int getConnectivity() {
    if (isRunning()) { return connectivity; }
    else { return -1; }
  }

  public final synchronized int[] getCutIndicator() {
    if (isRunning()) { return cutIndicator; }
    else { return null; }
  }

  /** The cut in ascending order. */
  public final synchronized Integer[] getCutVertices() {
    if (!isRunning() || cutIndicator == null) { return null; }
    final ArrayList<Integer> vertices = new ArrayList<Integer>();
    for (int i = 1; i < cutIndicator.length; i++) {
      if (cutIndicator[i] == 1) {
        vertices.add(i);
      }
    }
    return vertices.toArray(new Integer[0]);
  }

  @Override
  public final synchronized Graph getGraph() {
    if (isRunning()) { return graph; }
    else { return null; }
  }

  /**
   * Tries the vertex subsets of size 1, 2, ... in turn and stops at the first whose removal
   * disconnects the graph. A complete graph has none; by convention it is (n-1)-connected and
   * the cut is vertices 1..n-1, whose removal leaves one vertex.
   */
  @Override
  public final void execute2() {
    try {
      if (graph == null) {
        setMessage("The graph is null.");
        return;
      }
      final int n = graph.getNum();
      if (n == 1) {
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
        logger.severe("Failed to get a VertexColorer " + ex);
        setMessage("Failed to copy the graph.");
        return;
      }
      vc.setColStrategy(ColorMode.MULTI_COLORED);
      for (int i = 1; i <= n; i++) {
        vc.setVertexColor(i, 4);
      }
      final Graph tempGraph = graph.replicate();
      tempGraph.killThreads();
      final int[][] a = graph.getAdjacency();
      int[] set = null;
      setMax(n - 2);
      for (int i = 1; i <= n - 2 && set == null; i++) {
        setCurrentIteration(i);
        setProgressString("Checking if the graph is " + i + "-connected.");
        // set[1..i] runs through the i-subsets of {1..n}, starting with {1..i}.
        final int[] c = new int[i + 1];
        for (int j = 0; j < c.length; j++) {
          c[j] = j;
        }
        final boolean[] removed = new boolean[n + 1];
        while (c[0] != -1) {
          if (isCancelled()) {
            setMessage("Operation cancelled by user.");
            return;
          }
          for (int j = 1; j <= i; j++) {
            removed[c[j]] = true;
          }
          // The matrix of the vertices left, renumbered 1..n-i.
          final int[][] b = new int[n - i + 1][n - i + 1];
          for (int r = 1, x = 1; r <= n; r++) {
            if (removed[r]) { continue; }
            for (int s = 1, y = 1; s <= n; s++) {
              if (!removed[s]) { b[x][y++] = a[r][s]; }
            }
            x++;
          }
          tempGraph.setAdj(b);
          if (tempGraph.getComponents().size() > 1) {
            set = c;
            break;
          }
          for (int j = 1; j <= i; j++) {
            removed[c[j]] = false;
          }
          CombinationIterator.nextCombination(c, n);
        }
      }
      if (set == null) {
        // complete graph
        set = new int[n];
        for (int j = 0; j < n; j++) {
          set[j] = j;
        }
      }
      connectivity = set.length - 1;
      cutIndicator = new int[n + 1];
      for (int j = 1; j < set.length; j++) {
        cutIndicator[set[j]] = 1;
        vc.setVertexColor(set[j], 3);
      }
      graph = vc;
    } catch (final GraphException ex) {
      connectivity = 0;
      setMessage(ex.getMessage());
    }
  }
}
