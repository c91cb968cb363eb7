/*
 * Checks the graph families the Graph menu builds, by vertex and edge counts, regularity, equality
 * between different constructions and whether a drawing has crossing edges. menu mimics a menu
 * run: it clears the host's graph, copies up to three ints into the menu's temp fields (missing
 * ones become 0) and calls switchState. The Host stub runs the task at once, so the built graph is
 * in host.graph when the call returns. The menu and host are static and shared, so fields such as
 * tempIntArray1 and tempDouble1 stay set for later calls and later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import org.junit.Test;

/**
 * The named graphs, built as the Graph menu builds them: the listener's inputs in the menu's
 * temp fields, then switchState, run and setGraph on the host.
 */
public class GraphFactoryTest {

  /** Runs the menu at once and keeps what it sets. */
  static final class Host implements GraphHost {
    /**
     * The last graph passed to setGraph. menu nulls it first, so a run that sets nothing returns
     * null.
     */
    Graph graph;

    public void setGraph(Graph g) {
      graph = g;
    }

    public Graph getGraph() {
      return graph;
    }

    public Graph[] getGraphs() {
      return null;
    }

    /**
     * Runs the task synchronously on the caller's thread, so no waiting is needed.
     */
    public void switchState(Runnable r) {
      r.run();
    }

    public void switchState(AppState s) {
    }

    public void pau() {
    }

    public Component getComponent() {
      return null;
    }

    public void setGraphs(Graph[] g) {
    }
  }

  private static final Host host = new Host();
  private static final GraphMenu menu = new GraphMenu(host, null);

  private static Graph menu(GraphType type, int... in) {
    host.graph = null;
    // Unused input positions become 0 rather than keeping values from the previous call.
    menu.tempInt1 = in.length > 0 ? in[0] : 0;
    menu.tempInt2 = in.length > 1 ? in[1] : 0;
    menu.tempInt3 = in.length > 2 ? in[2] : 0;
    menu.switchState(type);
    return host.graph;
  }

  /** Edges counted from the degrees: Graph.countEdges answers from a summary made in the background. */
  public static int edges(Graph g) {
    // The sum of degrees counts each edge twice. For example, K(5) has five vertices of degree 4,
    // so 20 / 2 = 10. Vertices are numbered from 1 to getNum.
    int sum = 0;
    for (int v = 1; v <= g.getNum(); v++) {
      sum += g.getDegree(v);
    }
    return sum / 2;
  }

  private static void assertCounts(Graph g, int vertices, int edges) {
    assertEquals(g.getTitle(), vertices, g.getNum());
    assertEquals(g.getTitle(), edges, edges(g));
  }

  private static boolean regular(Graph g, int degree) {
    for (int v = 1; v <= g.getNum(); v++) {
      if (g.getDegree(v) != degree) {
        return false;
      }
    }
    return true;
  }

  /**
   * Tries every pair of edges {a,b} and {c,d} with a < b, a < c < d. Pairs that share an end are
   * skipped by the b != c and b != d test, since a < c already rules out a matching c or d.
   * Positions come from columns 1 and 2 of each vertex's row in getLocation.
   */
  private static boolean crossingFree(Graph g) {
    int n = g.getNum();
    double[][] p = g.getLocation();
    for (int a = 1; a <= n; a++) {
      for (int b = a + 1; b <= n; b++) {
        for (int c = a + 1; c <= n; c++) {
          for (int d = c + 1; d <= n; d++) {
            if (b != c && b != d && g.getAdjacency(a, b) != 0 && g.getAdjacency(c, d) != 0
                && TaskExecutor.segmentsCross(p[a][1], p[a][2], p[b][1], p[b][2], p[c][1], p[c][2], p[d][1], p[d][2])) {
              return false;
            }
          }
        }
      }
    }
    return true;
  }

  @Test
  public void completeGraphsAndTheirParts() {
    Graph k5 = menu(GraphType.COMPLETE, 5);
    assertCounts(k5, 5, 10);
    assertEquals("K(5)", k5.getTitle());
    // 2 x 3 edges across the two parts gives 6.
    assertCounts(menu(GraphType.COMPLETE_BIPARTITE, 2, 3), 5, 6);
    // Parts of 1, 2 and 3 give 1x2 + 1x3 + 2x3 = 11 edges.
    assertCounts(menu(GraphType.COMPLETE_TRIPARTITE, 1, 2, 3), 6, 11);
    // 7 vertices, a clique of 3: 3 clique edges and 3 x 4 across
    assertCounts(menu(GraphType.COMPLETE_SPLIT, 7, 3), 7, 15);
    // COMPLETE_N_PARTITE takes its part sizes from tempIntArray1, not from the int fields.
    menu.tempIntArray1 = new int[] { 2, 2, 2 };
    assertEquals(menu(GraphType.OCTA_NONPLANAR), menu(GraphType.COMPLETE_N_PARTITE));
  }

  @Test
  public void cyclesWheelsStarsAndWindmills() {
    Graph c6 = menu(GraphType.CIRCUIT, 6);
    assertCounts(c6, 6, 6);
    assertTrue(regular(c6, 2));
    Graph wheel = menu(GraphType.WHEEL, 6);
    // A hub on 5 rim vertices gives 5 spokes plus 5 rim edges, 10 edges in all, and hub degree 5.
    assertCounts(wheel, 6, 10);
    assertEquals(5, wheel.getDegree(1));
    assertCounts(menu(GraphType.STAR, 5), 5, 4);
    assertCounts(menu(GraphType.BULL), 5, 5);
    // FilterMenu's bull filter asks for 6; the bull has 5 vertices whatever it is asked.
    assertCounts(GraphFactory.getGraph(6, GraphType.BULL), 5, 5);
    // Three triangles sharing one vertex give 1 + 3x2 = 7 vertices and 9 edges.
    assertCounts(menu(GraphType.FRIENDSHIP, 3), 7, 9);
    assertCounts(menu(GraphType.BUTTERFLY), 5, 6);
    // WindmillListener stores k = 4 (clique size), then n = 3 (copies)
    assertCounts(menu(GraphType.WINDMILL, 4, 3), 10, 18);
    assertCounts(menu(GraphType.FULLTREE, 2, 3), 7, 6);
    // With offsets {1, 3}, a 4-regular result on 10 vertices has 10x4/2 = 20 edges.
    menu.tempIntArray1 = new int[] { 1, 3 };
    Graph lace = menu(GraphType.LACE, 10);
    assertCounts(lace, 10, 20);
    assertTrue(regular(lace, 4));
  }

  @Test
  public void laddersPrismsAndPetersenGraphs() {
    // A Möbius ladder with 3 rungs equals K(3,3) under Graph.equals.
    assertEquals(menu(GraphType.COMPLETE_BIPARTITE, 3, 3), menu(GraphType.MOEBIUS_LADDER, 3));
    assertEquals(GraphFactory.getCube(3), menu(GraphType.CIRCULAR_LADDER, 4));
    Graph prism = GraphFactory.getPrism(GraphFactory.getGraph(3, GraphType.COMPLETE));
    assertCounts(prism, 6, 9);
    assertTrue(regular(prism, 3));
    Graph petersen = menu(GraphType.PETERSEN);
    assertCounts(petersen, 10, 15);
    // The generalized graph with n = 5 and k = 2 equals the PETERSEN entry.
    assertEquals(menu(GraphType.GENERALIZED_PETERSEN, 5, 2), petersen);
    // k = n/2 makes each inner edge twice: GP(6,3) has 6 + 6 + 3 edges
    assertCounts(menu(GraphType.GENERALIZED_PETERSEN, 6, 3), 12, 15);
    Graph herschel = menu(GraphType.HERSCHEL);
    assertCounts(herschel, 11, 18);
    // Counts vertices of degree 4; exactly 3 of the 11 are expected.
    int fours = 0;
    for (int v = 1; v <= 11; v++) {
      fours += herschel.getDegree(v) == 4 ? 1 : 0;
    }
    assertEquals(3, fours);
    assertTrue(crossingFree(herschel));
  }

  @Test
  public void platonicGraphsArePlanarInThePlanarDrawingAndTheSameGraphInBoth() {
    GraphType[][] pairs = { { GraphType.TETRA_PLANAR, GraphType.TETRA_NONPLANAR },
        { GraphType.CUBE_PLANAR, GraphType.CUBE_NONPLANAR }, { GraphType.OCTA_PLANAR, GraphType.OCTA_NONPLANAR },
        { GraphType.ICOSA_PLANAR, GraphType.ICOSA_NONPLANAR } };
    // Vertex count and regular degree for each pair, in the same order as pairs.
    int[][] sizes = { { 4, 3 }, { 8, 3 }, { 6, 4 }, { 12, 5 } };
    for (int k = 0; k < pairs.length; k++) {
      Graph planar = menu(pairs[k][0]);
      Graph other = menu(pairs[k][1]);
      assertEquals(sizes[k][0], planar.getNum());
      assertTrue(planar.getTitle(), regular(planar, sizes[k][1]));
      assertTrue(planar.getTitle(), crossingFree(planar));
      // The second drawing must have a crossing, while equals still holds between the two
      // drawings.
      assertFalse(other.getTitle(), crossingFree(other));
      assertEquals(planar, other);
    }
  }

  @Test
  public void gridsBoardsCubesAndGaskets() {
    // A 3 by 4 grid has 3x3 horizontal plus 2x4 vertical edges, 17 in all.
    assertCounts(menu(GraphType.GRID, 3, 4), 12, 17);
    Graph cube = menu(GraphType.N_CUBE, 3);
    assertCounts(cube, 8, 12);
    assertTrue(regular(cube, 3));
    assertCounts(menu(GraphType.KING, 3, 3), 9, 20);
    // Rook moves on 3 by 4 give 3 rows x C(4,2) plus 4 columns x C(3,2), that is 18 + 12 = 30
    // edges.
    assertCounts(menu(GraphType.ROOK, 3, 4), 12, 30);
    assertCounts(menu(GraphType.QUEEN, 3, 3), 9, 28);
    assertCounts(menu(GraphType.BISHOP, 3, 3), 9, 10);
    assertCounts(menu(GraphType.KNIGHT, 3, 4), 12, 14);
    assertCounts(menu(GraphType.SERPINSKI, 2), 6, 9);
  }

  @Test
  public void randomGraphs() {
    // With 0 the result has no edges; with 1 it has all C(8,2) = 28.
    menu.tempDouble1 = 0;
    assertCounts(menu(GraphType.ERDOS_RENYI, 8), 8, 0);
    menu.tempDouble1 = 1;
    assertCounts(menu(GraphType.ERDOS_RENYI, 8), 8, 28);
    // Ten vertices with 9 edges and no vertex of degree 0.
    Graph tree = menu(GraphType.BARABASI_ALBERT, 10);
    assertCounts(tree, 10, 9);
    for (int v = 1; v <= 10; v++) {
      assertTrue(tree.getDegree(v) > 0);
    }
  }
}
