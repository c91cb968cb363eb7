/*
 * Drives the shared main window through its menus and checks each result by reading pixels of the
 * canvas picture or vertex coordinates. One window, started in start() before any test, serves
 * every test, so each test first shows its own graph through Gui.show or StateJobsTest.graph.
 * Tests that change settings or sizes put back white colours or size item 1 at the end. Pixel
 * checks either count painted pixels or look for a colour near a box point that Gui.at maps to the
 * picture.
 */
package petersen.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.image.BufferedImage;

import javax.swing.JMenu;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Graph;
import unnamed.GraphFactory;
import unnamed.GraphLimits;
import unnamed.LabelMode;
import unnamed.Settings;

public class PetersenTest {
  /**
   * The window shared by every test in the class; it is set once in start() and read by the
   * helpers below.
   */
  static Petersen w;

  @BeforeClass
  public static void start() throws Exception {
    w = Gui.start();
  }

  /** Pixels of the canvas that are not its background. */
  static int drawn() throws Exception {
    BufferedImage image = Gui.picture();
    int n = 0;
    // A border 5 pixels wide on each side is left out of the count.
    for (int x = 5; x < image.getWidth() - 5; x++) {
      for (int y = 5; y < image.getHeight() - 5; y++) {
        n += Gui.painted(image, x, y) ? 1 : 0;
      }
    }
    return n;
  }

  /** Whether the colour is painted at the box point (x, y) or next to it. */
  static boolean shows(Color c, double x, double y) throws Exception {
    BufferedImage image = Gui.picture();
    int[] p = Gui.at(x, y);
    boolean found = false;
    // Offsets run from -2 to 1, a 4 by 4 patch starting two pixels up and left of the mapped
    // point, so a colour drawn slightly off the exact point still counts.
    for (int i = -2; i < 2; i++) {
      for (int j = -2; j < 2; j++) {
        found |= image.getRGB(p[0] + i, p[1] + j) == c.getRGB();
      }
    }
    return found;
  }

  /** Clicks the i-th item of a menu of pictures without waiting. */
  static void pick(int i, String... menu) {
    // Posting the click lets the caller go straight on to answer a dialog the item opens, as the
    // colour-scheme test does with chooseColor right after pick.
    EventQueue.invokeLater(((JMenu) Gui.item(menu)).getItem(i)::doClick);
  }

  static void menu(String... path) throws Exception {
    Gui.edt(() -> Gui.item(path).doClick());
  }

  /** Vertex 1 and 2 stand at (x1, y1) and (x2, y2). */
  static void assertPlaces(double... xy) throws Exception {
    double[] at = new double[4];
    Gui.edt(() -> {
      for (int i = 0; i < 4; i++) {
        // For i = 0..3, i / 2 + 1 gives vertex 1, 1, 2, 2 and i % 2 + 1 gives coordinate 1, 2, 1,
        // 2, so at holds x1, y1, x2, y2 in the order the caller passes them.
        at[i] = w.graph.getLocation(i / 2 + 1, i % 2 + 1);
      }
    });
    assertArrayEquals(xy, at, 1e-6);
  }

  /**
   * A single edge between vertices 1 and 2, used by the tests that draw a two-vertex graph.
   */
  static final int[][] EDGE = { { 1, 2 } };

  @Test
  public void opensWithElevenMenusAndDrawsThePetersenGraphFromTheGraphMenu() throws Exception {
    assertEquals(11, w.getJMenuBar().getMenuCount());
    assertEquals("Exit Program", Gui.item("Graph", "Exit Program").getText());
    Gui.show(new Graph());
    // The pixel count of a default Graph is the baseline; the Petersen drawing must paint more
    // than three times as many.
    int single = drawn();
    Gui.click("Graph", "Named Graph", "Petersen Graphs", "Petersen");
    // The graph may be built after the click returns, so the test waits until the window holds 10
    // vertices.
    Gui.waitFor(() -> w.graph.getNum() == 10);
    assertEquals(15, Gui.edges());
    assertEquals(w.graph.getTitle(), w.getTitle());
    assertTrue(drawn() > 3 * single);
  }

  @Test
  public void aGraphPastTheVertexLimitIsRefusedWithTheLimitMessage() throws Exception {
    Graph before = w.graph;
    Gui.click("Graph", "Named Graph", "Complete", "Complete Graph");
    // The first answer enters one more vertex than the limit; the next answer reads the refusal
    // message.
    Gui.answer(String.valueOf(GraphLimits.getVertexLimit() + 1));
    String message = Gui.answer(null);
    assertTrue(message, message.contains(GraphLimits.getLimitMessage()));
    // A refused graph leaves the very same Graph object in the window.
    assertSame(before, w.graph);
  }

  @Test
  public void backgroundColorAndColorSchemesPaintTheCanvasAndTheGraph() throws Exception {
    StateJobsTest.graph(2, EDGE, new double[][] { { 50, 100 }, { 150, 100 } });
    Color green = new Color(0, 128, 0);
    Gui.click("Picture", "Background Color");
    Gui.chooseColor(green);
    // The point (100, 20) lies well above the edge drawn at y = 100, so only the background shows
    // there.
    assertTrue(shows(green, 100, 20));
    pick(0, "Picture", "Color Scheme");
    // The point (50, 100) is vertex 1 and (100, 100) is the middle of the edge, so each scheme is
    // checked on a vertex and on an edge.
    assertTrue(shows(Color.black, 50, 100) && shows(Color.black, 100, 100));
    pick(1, "Picture", "Color Scheme");
    Gui.chooseColor(Color.magenta);
    assertTrue(shows(Color.magenta, 50, 100) && shows(Color.magenta, 100, 100));
    pick(2, "Picture", "Color Scheme");
    Gui.chooseColor(Color.orange);
    Gui.chooseColor(Color.cyan);
    // Scheme 2 asks for two colours: the first shows on the vertex, the second on the edge.
    assertTrue(shows(Color.orange, 50, 100) && shows(Color.cyan, 100, 100));
    pick(3, "Picture", "Color Scheme");
    Gui.chooseColor(Color.blue);
    // Scheme 3 takes one colour for the edge, and the vertex no longer shows the orange of the
    // scheme before.
    assertTrue(shows(Color.blue, 100, 100) && !shows(Color.orange, 50, 100));
    // Both the window and the shared Settings get white back, so later tests do not start on the
    // green background.
    Gui.edt(() -> w.setCanvasColor(Color.white));
    Settings.getInstance().setCanvasColor(Color.white);
  }

  @Test
  public void eachLineWidthDrawsTheEdgeThinnerThanTheNext() throws Exception {
    StateJobsTest.graph(2, EDGE, new double[][] { { 50, 100 }, { 150, 100 } });
    // Items are picked from index 3 down to 0, and each must paint fewer pixels than the one
    // before. Starting at the largest int lets the first item pass.
    int wider = Integer.MAX_VALUE;
    for (int i = 3; i >= 0; i--) {
      pick(i, "Picture", "Edges", "Line Width");
      assertTrue(drawn() < wider);
      wider = drawn();
    }
  }

  @Test
  public void vertexSizeAndShapeItemsDrawTheVertexAsPictured() throws Exception {
    Graph g = GraphFactory.getGraph(1);
    g.setLabelState(LabelMode.NOLABELS);
    Gui.show(g);
    // p is the pixel of vertex 1; box holds min x, min y, max x, max y of the painted pixels
    // around it.
    int[] p = Gui.at(1), box = new int[4];
    boolean[][] cornerAndMiddle = { { false, false }, { false, true }, { true, false }, { true, true } };
    for (int k = 0; k < 8; k++) {
      pick(k % 4, "Picture", "Vertices", k < 4 ? "Size" : "Shape");
      BufferedImage image = Gui.picture();
      // The box starts inverted, with min at +12 and max at -12, so the first painted pixel sets
      // all four bounds.
      box = new int[] { p[0] + 12, p[1] + 12, p[0] - 12, p[1] - 12 };
      for (int x = p[0] - 12; x <= p[0] + 12; x++) {
        for (int y = p[1] - 12; y <= p[1] + 12; y++) {
          if (Gui.painted(image, x, y)) {
            box = new int[] { Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y) };
          }
        }
      }
      if (k < 4) {
        // Size item k must give a vertex 4 * (k + 1) pixels wide: 4, 8, 12 and 16 for items 0 to
        // 3.
        assertEquals(4 * (k + 1), box[2] - box[0] + 1);
      } else {
        // Each shape is told apart by whether the top-left corner of its bounding box and its
        // middle are painted, following the pairs in cornerAndMiddle.
        assertEquals(cornerAndMiddle[k - 4][0], Gui.painted(image, box[0], box[1]));
        assertEquals(cornerAndMiddle[k - 4][1], Gui.painted(image, (box[0] + box[2]) / 2, (box[1] + box[3]) / 2));
      }
    }
    // Size item 1 is put back for the tests that run after this one.
    pick(1, "Picture", "Vertices", "Size");
  }

  @Test
  public void labelItemsNameTheVerticesSo() throws Exception {
    Graph g = GraphFactory.getGraph(2);
    g.setLabel(2, "hub");
    Gui.show(g);
    // Each row holds a menu item, then the labels it gives vertex 1 and vertex 2. User's Labels
    // keeps the "hub" set above and shows 1 for the vertex that has no label of its own.
    String[][] labels = { { "No Labels", "", "" }, { "Letters", "A", "B" }, { "User's Labels", "1", "hub" }, { "Numbers", "1", "2" } };
    for (String[] l : labels) {
      menu("Picture", "Labels", l[0]);
      assertEquals(l[0], l[1], w.graph.getLabel(1));
      assertEquals(l[0], l[2], w.graph.getLabel(2));
    }
  }

  @Test
  public void centerAndGraphSizeItemsMoveAndScaleAboutTheMiddle() throws Exception {
    StateJobsTest.graph(2, EDGE, new double[][] { { 10, 20 }, { 50, 40 } });
    menu("Picture", "Center Graph");
    // The drawing spans (10, 20) to (50, 40), so its middle (30, 30) moves to (100, 100), a shift
    // of (+70, +70).
    assertPlaces(80, 90, 120, 110);
    menu("Picture", "Graph Size", "Larger");
    // Larger scales by 1.25 about (100, 100): 80 becomes 100 - 20 * 1.25 = 75, and 90 becomes 100
    // - 10 * 1.25 = 87.5.
    assertPlaces(75, 87.5, 125, 112.5);
    menu("Picture", "Graph Size", "Smaller");
    // Smaller scales by 0.82 about the middle: 75 becomes 100 - 25 * 0.82 = 79.5, and 87.5 becomes
    // 89.75.
    assertPlaces(79.5, 89.75, 120.5, 110.25);
    menu("Picture", "Graph Size", "Largest");
    // Largest stretches the 41-wide drawing to fill 0 to 200 across; the height grows in
    // proportion, from 20.5 to 100, so y runs from 50 to 150.
    assertPlaces(0, 50, 200, 150);
  }

  @Test
  public void verticalAndDiagonalFlipsAndRotateTurnTheDrawing() throws Exception {
    StateJobsTest.graph(2, EDGE, new double[][] { { 80, 90 }, { 120, 110 } });
    menu("Picture", "Flip Graph", "Vertical Flip");
    // A vertical flip mirrors y about 100, so 90 becomes 110.
    assertPlaces(80, 110, 120, 90);
    menu("Picture", "Flip Graph", "Diagonal Flip");
    // A diagonal flip swaps x and y: (80, 110) becomes (110, 80).
    assertPlaces(110, 80, 90, 120);
    Gui.click("Picture", "Rotate Graph");
    Gui.answer("90");
    // A turn of 90 takes (110, 80) back to (80, 90) about the middle, restoring the starting
    // places.
    assertPlaces(80, 90, 120, 110);
    Gui.click("Picture", "Rotate Graph");
    Gui.answer("ninety");
    // Input that is not a number gets this message and leaves the places as they were.
    assertEquals("I don't understand the input.", Gui.answer(null));
    assertPlaces(80, 90, 120, 110);
  }
}
