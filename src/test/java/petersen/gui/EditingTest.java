/*
 * Checks editing in the shared main window by driving it the way a user would. Mouse menu modes
 * are chosen with menu, clicks and drags are sent through Gui at points of the 200 by 200 drawing
 * box, and the graph in w is read back. Most tests first put their own graph on show with Gui.show
 * or StateJobsTest.graph, since the window and its mode carry over from one test to the next.
 * Items or presses that open a modal dialog go through Gui.click or a later mouse event, and
 * Gui.answer then closes the dialog; the helpers label, weigh and pair wrap such exchanges.
 */
package petersen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.BezierShape;
import unnamed.CubicCurveShape;
import unnamed.EditMode;
import unnamed.Graph;
import unnamed.GraphFactory;
import unnamed.GraphLimits;
import unnamed.GraphType;
import unnamed.QuadCurveShape;

public class EditingTest {
  /**
   * The one window of the run: Gui.start makes it on the first call and returns the same window
   * after that, so state left by one test is seen by the next.
   */
  static Petersen w;

  @BeforeClass
  public static void start() throws Exception {
    w = Gui.start();
  }

  /**
   * Clicks on the event thread and waits until the item's action has run. An item that opens a
   * modal dialog would block here, so those items are clicked with Gui.click instead.
   */
  static void menu(String... path) throws Exception {
    Gui.edt(() -> Gui.item(path).doClick());
  }

  /**
   * Path on n vertices: each matrix row is joined to the next, so n = 4 gives three edges and end
   * degrees of 1.
   */
  static Graph path(int n) {
    int[][] a = new int[n][n];
    for (int i = 1; i < n; i++) {
      a[i][i - 1] = a[i - 1][i] = 1;
    }
    return GraphFactory.makeGraphFromAdjacencyMatrix(a, null);
  }

  @Test
  public void threeVerticesAndTwoEdgesMakeAPathThatUndoAndRedoStepThrough() throws Exception {
    Gui.show(new Graph());
    menu("Mouse", "Add/Delete Vertex");
    int[] a = Gui.at(20, 100), b = Gui.at(100, 20), c = Gui.at(180, 100);
    Gui.press(a);
    Gui.press(b);
    Gui.press(c);
    Gui.press(Gui.at(100, 100));
    assertEquals(3, w.graph.getNum());
    // Each pair of presses joins two vertices, a to b and then b to c, so b, the second vertex
    // added, gets degree 2.
    menu("Mouse", "Add/Delete Edge", "Straight");
    Gui.press(a);
    Gui.press(b);
    Gui.press(b);
    Gui.press(c);
    assertEquals(2, Gui.edges());
    assertEquals(2, w.graph.getDegree(2));
    // Undo takes back only the last edge, b to c, and Redo puts it back.
    menu("Mouse", "Undo");
    assertEquals(1, Gui.edges());
    menu("Mouse", "Redo");
    assertEquals(2, Gui.edges());
  }

  @Test
  public void aVertexPastTheLimitIsRefusedWithTheLimitMessage() throws Exception {
    // The graph is already at the limit, so any new vertex is one too many.
    int limit = GraphLimits.getVertexLimit();
    Gui.show(GraphFactory.getGraph(limit));
    menu("Mouse", "Add/Delete Vertex");
    int[] p = Gui.at(100, 100);
    // Sent later, because the press opens the limit message; Gui.answer reads and closes it, and
    // the release is sent only after that.
    Gui.mouse(MouseEvent.MOUSE_PRESSED, p[0], p[1], true);
    assertEquals(GraphLimits.getLimitMessage(), Gui.answer(null));
    Gui.mouse(MouseEvent.MOUSE_RELEASED, p[0], p[1], false);
    assertEquals(limit, w.graph.getNum());
  }

  @Test
  public void dragsMoveOneVertexOrTheWholeGraph() throws Exception {
    Gui.show(GraphFactory.getGraph(3));
    // In getLocation, index 1 is x and index 2 is y, as Gui.at uses them.
    double x2 = w.graph.getLocation(2, 1);
    menu("Mouse", "Move Vertex");
    Gui.drag(Gui.at(1), Gui.at(100, 100));
    // A tolerance of 1 allows for Gui.at rounding to whole pixels; vertex 2 was not dragged, so it
    // must keep its x exactly.
    assertEquals(100, w.graph.getLocation(1, 2), 1);
    assertEquals(x2, w.graph.getLocation(2, 1), 1e-9);
    menu("Mouse", "Move Graph");
    // Move Graph shifts every vertex by the drag, here 40 in x, and one Undo takes the whole shift
    // back.
    Gui.drag(Gui.at(50, 50), Gui.at(90, 50));
    assertEquals(x2 + 40, w.graph.getLocation(2, 1), 1);
    menu("Mouse", "Undo");
    assertEquals(x2, w.graph.getLocation(2, 1), 1e-9);
  }

  @Test
  public void aQuadraticEdgeIsAddedAndItsControlPointDragged() throws Exception {
    Gui.show(GraphFactory.getGraph(2));
    menu("Mouse", "Add/Delete Edge", "Quadratic Curve");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(2));
    assertEquals(1, Gui.edges());
    // The mode stays on quadratic curves after the edge is made, so the next drag moves its
    // control point, which the test expects at (100, 100).
    assertEquals(EditMode.NEW_QUADRATIC_CURVE, w.getMode());
    Gui.drag(Gui.at(100, 100), Gui.at(150, 100));
    assertEquals(150, ((QuadCurveShape) w.graph.getShape(1, 2)).getCtrlX(), 1);
  }

  @Test
  public void aCurveBetweenVerticesAtTheSameXKeepsItsBendWhenAnEndMoves() throws Exception {
    // edge 1-2 has both ends at x 60; its twin 3-4 is a third of a unit off
    StateJobsTest.graph(4, NO_EDGES, new double[][] { { 60, 30 }, { 60, 170 }, { 140, 30 }, { 140.3, 170 } });
    // For v = 1 and v = 3, each pair gets a quadratic curve whose control point is then dragged 25
    // to the right.
    for (int v = 1; v < 4; v += 2) {
      menu("Mouse", "Add/Delete Edge", "Quadratic Curve");
      Gui.press(Gui.at(v));
      Gui.press(Gui.at(v + 1));
      QuadCurveShape q = (QuadCurveShape) w.graph.getShape(v, v + 1);
      Gui.drag(Gui.at(q.getCtrlX(), q.getCtrlY()), Gui.at(q.getCtrlX() + 25, q.getCtrlY()));
    }
    menu("Mouse", "Move Vertex");
    // Both upper ends move 5 to the right, from x 60 to 65 and from 140 to 145.
    Gui.drag(Gui.at(1), Gui.at(65, 30));
    Gui.drag(Gui.at(3), Gui.at(145, 30));
    QuadCurveShape q = (QuadCurveShape) w.graph.getShape(1, 2), twin = (QuadCurveShape) w.graph.getShape(3, 4);
    // The twins sit 80 apart in x, so control points that match after an 80 shift mean the exactly
    // vertical edge bent the same way as the nearly vertical one.
    assertEquals(twin.getCtrlX() - 80, q.getCtrlX(), 1);
    assertEquals(twin.getCtrlY(), q.getCtrlY(), 1);
  }

  @Test
  public void swapExchangesLabelsAndMergeJoinsTwoVertices() throws Exception {
    // Path 1-2-3-4, with labels equal to the vertex numbers.
    Gui.show(path(4));
    menu("Mouse", "Swap Labels");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(3));
    assertEquals("3", w.graph.getLabel(1));
    assertEquals("1", w.graph.getLabel(3));
    menu("Mouse", "Merge Vertices");
    // Merging 1 and 3 of the path leaves one vertex joined to 2 and 4. Its two edges to 2 count
    // once, so 2 edges remain and vertex 1 has degree 2.
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(3));
    assertEquals(3, w.graph.getNum());
    assertEquals(2, Gui.edges());
    assertEquals(2, w.graph.getDegree(1));
    // a first vertex chosen, then Undo: the next two clicks merge again
    Gui.press(Gui.at(1));
    menu("Mouse", "Undo");
    assertEquals(4, w.graph.getNum());
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(3));
    assertEquals(3, w.graph.getNum());
  }

  @Test
  public void rightClickShowsTheMouseMenuAsPopup() throws Exception {
    // A press with the right button down and the popup-trigger flag set, at (30, 30) on the
    // canvas.
    Gui.edt(() -> w.mainPeterCanvas.dispatchEvent(new MouseEvent(w.mainPeterCanvas, MouseEvent.MOUSE_PRESSED,
        0, MouseEvent.BUTTON3_DOWN_MASK, 30, 30, 1, true, MouseEvent.BUTTON3)));
    MenuElement[] shown = MenuSelectionManager.defaultManager().getSelectedPath();
    // The open popup is the first element of the menu selection path.
    assertEquals("Mouse Operations", ((JPopupMenu) shown[0]).getLabel());
    // Closes the popup so it does not keep the menu selection for later tests.
    Gui.edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
  }

  @Test
  public void operationsAndPictureItemsChangeTheGraphAsNamed() throws Exception {
    Gui.show(path(3));
    // The path 1-2-3 has 2 of the 3 possible edges, so its complement keeps only 1-3.
    menu("Operations", "Complement");
    assertEquals(1, Gui.edges());
    int[][] k4 = { { 0, 1, 1, 1 }, { 1, 0, 1, 1 }, { 1, 1, 0, 1 }, { 1, 1, 1, 0 } };
    Gui.show(GraphFactory.makeGraphFromAdjacencyMatrix(k4, null));
    // K4 has 6 edges, each meeting 4 others, so its line graph has 6 vertices and 6 * 4 / 2 = 12
    // edges.
    menu("Operations", "Line Graph");
    assertEquals(6, w.graph.getNum());
    assertEquals(12, Gui.edges());
    // The mode is set directly rather than through a menu item; the presses that follow select
    // vertices 1, 2 and 3 for the induced subgraph.
    w.setMode(EditMode.SELECT_VERTEX);
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(2));
    Gui.press(Gui.at(3));
    menu("Operations", "Induced Subgraph");
    assertEquals(3, w.graph.getNum());
    double x1 = w.graph.getLocation(1, 1);
    menu("Picture", "Flip Graph", "Horizontal Flip");
    // A horizontal flip mirrors x inside the 200-wide box, taking x to 200 - x.
    assertEquals(200 - x1, w.graph.getLocation(1, 1), 1e-6);
    // Clicked without waiting because the item asks for the title; waitFor allows for the title
    // being set after the dialog closes.
    Gui.click("Picture", "Change title");
    Gui.answer("Triangle");
    Gui.waitFor(() -> "Triangle".equals(w.getTitle()));
  }

  /**
   * Sets a user label: the press opens a text prompt, so it is sent later, answered, and only then
   * released.
   */
  static void label(int v, String text) throws Exception {
    int[] p = Gui.at(v);
    Gui.mouse(MouseEvent.MOUSE_PRESSED, p[0], p[1], true);
    Gui.answer(text);
    Gui.mouse(MouseEvent.MOUSE_RELEASED, p[0], p[1], false);
  }

  @Test
  public void undoBringsBackTheUserLabelsOfEachStep() throws Exception {
    Gui.show(path(3));
    menu("Mouse", "Set User Labels");
    label(1, "Hub");
    label(2, "North");
    menu("Mouse", "Swap Labels");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(2));
    // Swapping labels 1 and 2 gives vertex 1 the label North.
    assertEquals("North", w.graph.getLabel(1));
    menu("Mouse", "Undo");
    assertEquals("Hub", w.graph.getLabel(1));
    assertEquals("North", w.graph.getLabel(2));
    // The second Undo reaches back past the North label, so vertex 2 shows its number again.
    menu("Mouse", "Undo");
    assertEquals("2", w.graph.getLabel(2));
  }

  @Test
  public void rotateTurnsCurvesAndLoopsWithTheirVertices() throws Exception {
    Gui.show(GraphFactory.getGraph(2));
    menu("Mouse", "Add/Delete Edge", "Quadratic Curve");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(2));
    // Drags the new curve's control point from (100, 100) to (150, 100), so its offset from vertex
    // 1 is not zero.
    Gui.drag(Gui.at(100, 100), Gui.at(150, 100));
    menu("Mouse", "Add/Delete Edge", "Loop");
    Gui.press(Gui.at(2));
    QuadCurveShape q = (QuadCurveShape) w.graph.getShape(1, 2);
    double dx = q.getCtrlX() - w.graph.getLocation(1, 1), dy = q.getCtrlY() - w.graph.getLocation(1, 2);
    Gui.click("Picture", "Rotate Graph");
    Gui.answer("90");
    Gui.edt(() -> { }); // the item turns the graph once its dialog has closed
    // a quarter turn counterclockwise on screen takes an offset (dx, dy) to (dy, -dx)
    QuadCurveShape q2 = (QuadCurveShape) w.graph.getShape(1, 2);
    assertEquals(dy, q2.getCtrlX() - w.graph.getLocation(1, 1), 1e-6);
    assertEquals(-dx, q2.getCtrlY() - w.graph.getLocation(1, 2), 1e-6);
    CubicCurveShape loop = (CubicCurveShape) w.graph.getShape(2, 2);
    // The loop is checked against vertex 2 after the turn: the first control point is 10 more in x
    // and 10 less in y, the second is 10 less in x, and the start point is at the vertex's y.
    assertEquals(w.graph.getLocation(2, 1) + 10, loop.getCtrlx1(), 1e-6);
    assertEquals(w.graph.getLocation(2, 2) - 10, loop.getCtrly1(), 1e-6);
    assertEquals(w.graph.getLocation(2, 1) - 10, loop.getCtrlx2(), 1e-6);
    assertEquals(w.graph.getLocation(2, 2), loop.getY1(), 1e-9);
  }

  @Test
  public void addingAVertexLeavesABezierEdgeOnItsEnds() {
    // Runs on a bare Graph, without the window. The shape between 1 and 3 is read after the third
    // vertex is added and must still start at vertex 1's location.
    Graph g = new Graph();
    g.addVertex(20, 20, 200, 200);
    g.addVertex(180, 20, 200, 200);
    g.toggleAdjacencyB(1, 3, 3);
    g.addVertex(100, 180, 200, 200);
    unnamed.BezierShape b = (unnamed.BezierShape) g.getAdjShape(1, 3);
    assertEquals(g.getLocation(1, 1), b.getX(1), 1e-9);
    assertEquals(g.getLocation(1, 2), b.getY(1), 1e-9);
  }

  @Test
  public void prismDoublesTheGraphAndRefusesOnePastTheLimit() throws Exception {
    Gui.show(path(3));
    // The prism of the path 1-2-3 is two copies of it (2 + 2 edges) plus 3 edges joining each
    // vertex to its copy: 6 vertices and 7 edges.
    menu("Operations", "Prism");
    assertEquals(6, w.graph.getNum());
    assertEquals(7, Gui.edges());
    Gui.show(GraphFactory.getGraph(7));
    // Seven vertices would double to 14, and the test expects that to be refused with the limit
    // message.
    Gui.click("Operations", "Prism");
    assertEquals("Failed to construct the prism. " + GraphLimits.getLimitMessage(), Gui.answer(null));
    // An empty task on the event thread returns only once the events queued behind the dialog have
    // run, so the graph checked below is the final one.
    Gui.edt(() -> { });
    assertEquals(7, w.graph.getNum());
  }

  /** Runs Union or Sum with the shown graph on the left and the 2-cube on the right. */
  static void pair(String item) throws Exception {
    Gui.click("Operations", item);
    JDialog d = Gui.dialog(JMenuBar.class);
    Gui.edt(() -> Gui.item(d.getJMenuBar(), "Right Graph", "Named Graph", "n-Cube", "2-Cube").doClick());
    // Once the right graph is chosen, the main window shows the joined graph: the 3 shown vertices
    // plus the 4 of the 2-cube. The helper therefore assumes a 3-vertex graph on the left.
    Gui.waitFor(() -> w.graph.getNum() == 7);
    // Presses the dialog's first button to close it.
    Gui.edt(() -> Gui.find(d, JButton.class).doClick());
  }

  @Test
  public void unionAndSumPutTheChosenGraphBesideTheShownOne() throws Exception {
    Gui.show(GraphFactory.getGraph(3, GraphType.COMPLETE));
    pair("Union");
    // K3 has 3 edges and the 2-cube has 4; Union sets them side by side with no edges between
    // them.
    assertEquals(3 + 4, Gui.edges());
    Gui.show(GraphFactory.getGraph(3, GraphType.COMPLETE));
    pair("Sum");
    // Sum also joins each of the 3 vertices to each of the 4, adding 12 edges.
    assertEquals(3 + 4 + 3 * 4, Gui.edges());
  }

  @Test
  public void assignWeightsGivesEachEdgeAWeightFrom1To99() throws Exception {
    Gui.show(GraphFactory.getGraph(4, GraphType.COMPLETE));
    menu("Operations", "Assign Weights");
    int sum = 0;
    for (int u = 1; u <= 4; u++) {
      for (int v = u + 1; v <= 4; v++) {
        int a = w.graph.getAdjacency(u, v);
        // Each weight lies in 1..99 and is the same in both directions.
        assertTrue(a >= 1 && a <= 99 && a == w.graph.getAdjacency(v, u));
        sum += a;
      }
    }
    // six weights of 1 each would be a chance of one in 99 to the sixth
    assertTrue(sum > 6);
  }

  /**
   * An empty edge list, so StateJobsTest.graph builds only the placed vertices.
   */
  static final int[][] NO_EDGES = {};

  @Test
  public void cubicEdgesAndLoopsGetControlPointsThatDrag() throws Exception {
    StateJobsTest.graph(2, NO_EDGES, new double[][] { { 50, 100 }, { 140, 100 } });
    menu("Mouse", "Add/Delete Edge", "Cubic Curve");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(2));
    assertEquals(1, Gui.edges());
    // Vertex 2 is at x 140 and vertex 1 at 50. The test expects the first control point of edge
    // 2-1 a third of the way from vertex 2, at 140 - 90 / 3 = 110, and drags it to y 150.
    Gui.drag(Gui.at(110, 100), Gui.at(110, 150));
    assertEquals(150, ((CubicCurveShape) w.graph.getShape(2, 1)).getCtrlY1(), 1);
    menu("Mouse", "Add/Delete Edge", "Loop");
    Gui.press(Gui.at(1));
    assertEquals(1, w.graph.getAdjacency(1, 1));
    // Drags a point the test expects on the loop at (60, 110), which is 10 more in x and in y than
    // vertex 1 at (50, 100).
    Gui.drag(Gui.at(60, 110), Gui.at(60, 130));
    assertEquals(130, ((CubicCurveShape) w.graph.getShape(1, 1)).getCtrlY1(), 1);
    // A second press on the vertex in Loop mode takes the loop away.
    Gui.press(Gui.at(1));
    assertEquals(0, w.graph.getAdjacency(1, 1));
  }

  @Test
  public void bezierEdgesHaveTheAskedSegmentsAndTheirInnerEndsDrag() throws Exception {
    StateJobsTest.graph(2, NO_EDGES, new double[][] { { 50, 100 }, { 140, 100 } });
    Gui.click("Mouse", "Add/Delete Edge", "Bezier Curve");
    // Zero segments is refused with a message; the prompt is then asked again and answered 3.
    Gui.answer("0");
    assertEquals("You need a positive number of segments.", Gui.answer(null));
    Gui.answer("3");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(2));
    assertEquals(3, ((BezierShape) w.graph.getShape(1, 2)).getBezNum());
    // x 80 is a third of the way from vertex 1 at 50 to vertex 2 at 140, where the test expects an
    // inner end of the three segments. Dragging it moves point 2 to y 140.
    Gui.drag(Gui.at(80, 100), Gui.at(80, 140));
    assertEquals(140, ((BezierShape) w.graph.getShape(1, 2)).getY(2), 1);
  }

  /** Clicks u, then v, and answers the weight that the click on v asks for. */
  static void weigh(int u, int v, String weight) throws Exception {
    Gui.press(Gui.at(u));
    int[] p = Gui.at(v);
    // The press on v opens the weight prompt, so it is sent later and released only after the
    // answer.
    Gui.mouse(MouseEvent.MOUSE_PRESSED, p[0], p[1], true);
    assertEquals("Weight of the edge?", Gui.answer(weight));
    Gui.mouse(MouseEvent.MOUSE_RELEASED, p[0], p[1], false);
  }

  @Test
  public void directedAndWeightedEdgesGetTheirDirectionAndTheTypedWeight() throws Exception {
    Gui.show(GraphFactory.getGraph(3));
    menu("Mouse", "Add/Delete Edge", "Directed Edge");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(2));
    assertEquals(1, w.graph.getAdjacency(1, 2));
    assertEquals(0, w.graph.getAdjacency(2, 1));
    menu("Mouse", "Add/Delete Edge", "Weighted Edge");
    // A weighted edge is set in both directions with the typed number.
    weigh(2, 3, "7");
    assertEquals(7, w.graph.getAdjacency(2, 3));
    assertEquals(7, w.graph.getAdjacency(3, 2));
    // A weight that is not a number leaves 1 and 3 unjoined.
    weigh(1, 3, "heavy");
    assertEquals(0, w.graph.getAdjacency(1, 3));
    menu("Mouse", "Add/Delete Edge", "Weighted Directed Edge");
    // The weighted directed edge goes from 3 to 1 only.
    weigh(3, 1, "5");
    assertEquals(5, w.graph.getAdjacency(3, 1));
    assertEquals(0, w.graph.getAdjacency(1, 3));
  }

  @Test
  public void magnificationShowsTheSquareAroundThePressEnlarged() throws Exception {
    // vertex 2 is drawn 12 pixels right of vertex 1
    double d = 12 / (.9 * w.mainPeterCanvas.getMaxX() / 200);
    // Gui.at scales one box unit to .9 * width / 200 pixels, so d units is 12 pixels. For example,
    // a 400-pixel canvas gives 1.8 pixels a unit, and d is about 6.67.
    StateJobsTest.graph(2, NO_EDGES, new double[][] { { 100, 100 }, { 100 + d, 100 } });
    int[] c = Gui.at(1);
    // At x 2 and x 4, the 12-pixel gap grows to 24 and 48 pixels while the press is held, and the
    // enlarged view is gone after the release.
    for (int m : new int[] { 2, 4 }) {
      menu("Mouse", "Magnification", "x " + m);
      Gui.mouse(MouseEvent.MOUSE_PRESSED, c[0], c[1], false);
      assertTrue(paintedAround(c[0] + 12 * m, c[1]));
      Gui.mouse(MouseEvent.MOUSE_RELEASED, c[0], c[1], false);
      assertFalse(paintedAround(c[0] + 12 * m, c[1]));
    }
  }

  /**
   * Looks for any painted pixel on the row from x - 3 to x + 3, which leaves room for rounding of
   * the enlarged position.
   */
  static boolean paintedAround(int x, int y) throws Exception {
    BufferedImage image = Gui.picture();
    boolean found = false;
    for (int i = -3; i <= 3; i++) {
      found |= Gui.painted(image, x + i, y);
    }
    return found;
  }

  @Test
  public void selectedVerticesMoveTogetherUntilDeselected() throws Exception {
    StateJobsTest.graph(3, NO_EDGES, new double[][] { { 50, 50 }, { 100, 100 }, { 150, 150 } });
    menu("Development", "Select Vertices");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(2));
    menu("Mouse", "Move Vertex");
    // Vertex 1 moves 30, from y 50 to 80, and the selected vertex 2 follows from 100 to 130.
    // Vertex 3 is not selected and stays at 150.
    Gui.drag(Gui.at(1), Gui.at(50, 80));
    assertEquals(130, w.graph.getLocation(2, 2), 1);
    assertEquals(150, w.graph.getLocation(3, 2), 1e-9);
    menu("Development", "Deselect All");
    // After Deselect All, only vertex 1 moves, to y 110, and vertex 2 stays at 130.
    Gui.drag(Gui.at(1), Gui.at(50, 110));
    assertEquals(110, w.graph.getLocation(1, 2), 1);
    assertEquals(130, w.graph.getLocation(2, 2), 1);
  }
}
