/*
 * Checks the layout, property and operation jobs started from the menus of the shared main window.
 * graph() builds a graph from an edge list, puts its vertices at given places and shows it. job()
 * clicks an item and waits until the window holds a different Graph object, so x() and y() read
 * the job's result. Property items write to the bottom text area, which is cleared first so
 * waiting for non-empty text sees only the new output.
 */
package petersen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Graph;
import unnamed.GraphFactory;

public class StateJobsTest {
  static Petersen w;

  @BeforeClass
  public static void start() throws Exception {
    w = Gui.start();
  }

  /** A graph of the given edges on n vertices, drawn at the given places of the 200 by 200 box. */
  static Graph graph(int n, int[][] edges, double[][] places) throws Exception {
    int[][] a = new int[n][n];
    for (int[] e : edges) {
      // Vertex numbers are 1-based, and each edge is set in both directions so the matrix stays
      // symmetric.
      a[e[0] - 1][e[1] - 1] = a[e[1] - 1][e[0] - 1] = 1;
    }
    Graph g = GraphFactory.makeGraphFromAdjacencyMatrix(a, null);
    for (int i = 0; i < n; i++) {
      // setLc takes the 1-based vertex number and its x and y in the box.
      g.setLc(i + 1, places[i][0], places[i][1]);
    }
    Gui.show(g);
    return g;
  }

  /**
   * Five starting places that lie neither on a circle nor in levels, so each layout has to move
   * them.
   */
  static final double[][] SCATTERED = { { 10, 30 }, { 170, 190 }, { 60, 120 }, { 150, 20 }, { 90, 60 } };

  /** Runs the menu item's job and waits until it has replaced the graph. */
  static void job(Graph before, String... item) throws Exception {
    Gui.click(item);
    // The check is by identity, so it needs the job to put in a new Graph object rather than move
    // the vertices of the old one.
    Gui.waitFor(() -> w.graph != before);
  }

  static double x(int v) {
    return w.graph.getLocation(v, 1);
  }

  static double y(int v) {
    return w.graph.getLocation(v, 2);
  }

  @Test
  public void circularLayoutPutsTheVerticesOnACircle() throws Exception {
    Graph g = graph(5, new int[][] { { 1, 2 }, { 2, 3 } }, SCATTERED);
    job(g, "Layout", "Circular Layout");
    double cx = 0, cy = 0;
    for (int v = 1; v <= 5; v++) {
      // cx and cy end as the centroid of the five vertices.
      cx += x(v) / 5;
      cy += y(v) / 5;
    }
    // The distance from vertex 1 to the centroid is the radius; every other vertex must lie at the
    // same distance within 1e-6.
    double r = Math.hypot(x(1) - cx, y(1) - cy);
    for (int v = 2; v <= 5; v++) {
      assertEquals(r, Math.hypot(x(v) - cx, y(v) - cy), 1e-6);
    }
  }

  @Test
  public void springLayoutMovesTheVertices() throws Exception {
    Graph g = graph(5, new int[][] { { 1, 2 }, { 2, 3 }, { 3, 4 }, { 4, 5 } }, SCATTERED);
    job(g, "Layout", "Spring Layout");
    // g still holds the places from before the job, since the job replaced w.graph, so vertex 3's
    // old and new x can be compared.
    assertNotEquals(g.getLocation(3, 1), x(3), 1e-6);
  }

  @Test
  public void treeLayoutPutsEachDepthOnItsOwnLevel() throws Exception {
    // Rooted at 1, vertices 2 and 3 are at depth 1 and vertices 4 and 5 at depth 2; the root gets
    // the smallest y.
    Graph g = graph(5, new int[][] { { 1, 2 }, { 1, 3 }, { 2, 4 }, { 2, 5 } }, SCATTERED);
    job(g, "Layout", "Tree Layout");
    assertEquals(y(2), y(3), 1e-6);
    assertEquals(y(4), y(5), 1e-6);
    assertTrue(y(1) < y(2) && y(2) < y(4));
  }

  /** Components {1, 3} and {2, 4, 5} end up side by side. */
  static void assertSeparated() {
    // a is the rightmost x of {1, 3} and b the leftmost x of {2, 4, 5}.
    double a = Math.max(x(1), x(3)), b = Math.min(x(2), Math.min(x(4), x(5)));
    assertTrue(a + " < " + b, a < b);
  }

  @Test
  public void forestAndComponentLayoutsSeparateTheComponents() throws Exception {
    // Two components: the edge 1-3 and the star of 2 with 4 and 5.
    int[][] forest = { { 1, 3 }, { 2, 4 }, { 2, 5 } };
    Graph g = graph(5, forest, SCATTERED);
    job(g, "Layout", "Forest Layout");
    assertSeparated();
    g = graph(5, forest, SCATTERED);
    job(g, "Layout", "By Component");
    assertSeparated();
  }

  @Test
  public void connectedComponentsWritesTheCountAndTheComponents() throws Exception {
    graph(5, new int[][] { { 1, 3 }, { 2, 4 }, { 4, 5 } }, SCATTERED);
    // The text area is emptied on the event thread so the wait below ends only on this click's
    // output.
    Gui.edt(() -> w.bottomTextArea.setText(""));
    Gui.click("Properties", "Connectivity", "Connected Components");
    Gui.waitFor(() -> !w.bottomTextArea.getText().isEmpty());
    assertTrue(w.bottomTextArea.getText(), w.bottomTextArea.getText().startsWith("2 components: "));
  }

  static final int[][] K4 = { { 1, 2 }, { 1, 3 }, { 1, 4 }, { 2, 3 }, { 2, 4 }, { 3, 4 } };
  /**
   * Vertices 1, 2 and 3 form a triangle with vertex 4 inside it, so no edges cross. By Euler's
   * formula the drawing has 6 - 4 + 2 = 4 regions.
   */
  static final double[][] PLANE = { { 100, 10 }, { 10, 190 }, { 190, 190 }, { 100, 130 } };

  @Test
  public void regionsOfAPlaneK4AreFourAndACrossingDrawingIsRefused() throws Exception {
    graph(4, K4, PLANE);
    Gui.edt(() -> w.bottomTextArea.setText(""));
    Gui.click("Properties", "Number of Regions");
    Gui.waitFor(() -> !w.bottomTextArea.getText().isEmpty());
    assertTrue(w.bottomTextArea.getText(), w.bottomTextArea.getText().startsWith("4 Regions"));
    // With the vertices at the corners of a square, the diagonals 1-3 and 2-4 cross.
    graph(4, K4, new double[][] { { 10, 10 }, { 190, 10 }, { 190, 190 }, { 10, 190 } });
    Gui.edt(() -> w.bottomTextArea.setText(""));
    Gui.click("Properties", "Number of Regions");
    Gui.waitFor(() -> !w.bottomTextArea.getText().isEmpty());
    assertEquals("Graph is not represented in a planar depiction or some vertices are too close for the program to tell.",
        w.bottomTextArea.getText());
  }

  @Test
  public void theDualOfAPlaneK4IsK4() throws Exception {
    Graph g = graph(4, K4, PLANE);
    job(g, "Operations", "Dual Graph");
    // The four faces of the plane K4 become 4 vertices. Each face is bordered by 3 edges, so each
    // dual vertex has degree 3 and there are 6 edges.
    assertEquals(4, w.graph.getNum());
    assertEquals(6, Gui.edges());
    for (int v = 1; v <= 4; v++) {
      assertEquals(3, w.graph.getDegree(v));
    }
  }
}
