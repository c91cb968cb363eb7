package petersen.gui;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.CubicCurveShape;
import unnamed.EditMode;
import unnamed.Graph;
import unnamed.GraphFactory;
import unnamed.GraphLimits;
import unnamed.QuadCurveShape;

public class EditingTest {
  static Petersen w;

  @BeforeClass
  public static void start() throws Exception {
    w = Gui.start();
  }

  static void menu(String... path) throws Exception {
    Gui.edt(() -> Gui.item(path).doClick());
  }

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
    menu("Mouse", "Add/Delete Edge", "Straight");
    Gui.press(a);
    Gui.press(b);
    Gui.press(b);
    Gui.press(c);
    assertEquals(2, Gui.edges());
    assertEquals(2, w.graph.getDegree(2));
    menu("Mouse", "Undo");
    assertEquals(1, Gui.edges());
    menu("Mouse", "Redo");
    assertEquals(2, Gui.edges());
  }

  @Test
  public void aVertexPastTheLimitIsRefusedWithTheLimitMessage() throws Exception {
    int limit = GraphLimits.getVertexLimit();
    Gui.show(GraphFactory.getGraph(limit));
    menu("Mouse", "Add/Delete Vertex");
    int[] p = Gui.at(100, 100);
    Gui.mouse(MouseEvent.MOUSE_PRESSED, p[0], p[1], true);
    assertEquals(GraphLimits.getLimitMessage(), Gui.answer(null));
    Gui.mouse(MouseEvent.MOUSE_RELEASED, p[0], p[1], false);
    assertEquals(limit, w.graph.getNum());
  }

  @Test
  public void dragsMoveOneVertexOrTheWholeGraph() throws Exception {
    Gui.show(GraphFactory.getGraph(3));
    double x2 = w.graph.getLocation(2, 1);
    menu("Mouse", "Move Vertex");
    Gui.drag(Gui.at(1), Gui.at(100, 100));
    assertEquals(100, w.graph.getLocation(1, 2), 1);
    assertEquals(x2, w.graph.getLocation(2, 1), 1e-9);
    menu("Mouse", "Move Graph");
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
    assertEquals(EditMode.NEW_QUADRATIC_CURVE, w.getMode());
    Gui.drag(Gui.at(100, 100), Gui.at(150, 100));
    assertEquals(150, ((QuadCurveShape) w.graph.getShape(1, 2)).getCtrlX(), 1);
  }

  @Test
  public void swapExchangesLabelsAndMergeJoinsTwoVertices() throws Exception {
    Gui.show(path(4));
    menu("Mouse", "Swap Labels");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(3));
    assertEquals("3", w.graph.getLabel(1));
    assertEquals("1", w.graph.getLabel(3));
    menu("Mouse", "Merge Vertices");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(3));
    assertEquals(3, w.graph.getNum());
    assertEquals(2, Gui.edges());
    assertEquals(2, w.graph.getDegree(1));
  }

  @Test
  public void rightClickShowsTheMouseMenuAsPopup() throws Exception {
    Gui.edt(() -> w.mainPeterCanvas.dispatchEvent(new MouseEvent(w.mainPeterCanvas, MouseEvent.MOUSE_PRESSED,
        0, MouseEvent.BUTTON3_DOWN_MASK, 30, 30, 1, true, MouseEvent.BUTTON3)));
    MenuElement[] shown = MenuSelectionManager.defaultManager().getSelectedPath();
    assertEquals("Mouse Operations", ((JPopupMenu) shown[0]).getLabel());
    Gui.edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
  }

  @Test
  public void operationsAndPictureItemsChangeTheGraphAsNamed() throws Exception {
    Gui.show(path(3));
    menu("Operations", "Complement");
    assertEquals(1, Gui.edges());
    int[][] k4 = { { 0, 1, 1, 1 }, { 1, 0, 1, 1 }, { 1, 1, 0, 1 }, { 1, 1, 1, 0 } };
    Gui.show(GraphFactory.makeGraphFromAdjacencyMatrix(k4, null));
    menu("Operations", "Line Graph");
    assertEquals(6, w.graph.getNum());
    assertEquals(12, Gui.edges());
    w.setMode(EditMode.SELECT_VERTEX);
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(2));
    Gui.press(Gui.at(3));
    menu("Operations", "Induced Subgraph");
    assertEquals(3, w.graph.getNum());
    double x1 = w.graph.getLocation(1, 1);
    menu("Picture", "Flip Graph", "Horizontal Flip");
    assertEquals(200 - x1, w.graph.getLocation(1, 1), 1e-6);
    Gui.click("Picture", "Change title");
    Gui.answer("Triangle");
    Gui.waitFor(() -> "Triangle".equals(w.getTitle()));
  }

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
    assertEquals("North", w.graph.getLabel(1));
    menu("Mouse", "Undo");
    assertEquals("Hub", w.graph.getLabel(1));
    assertEquals("North", w.graph.getLabel(2));
    menu("Mouse", "Undo");
    assertEquals("2", w.graph.getLabel(2));
  }

  @Test
  public void rotateTurnsCurvesAndLoopsWithTheirVertices() throws Exception {
    Gui.show(GraphFactory.getGraph(2));
    menu("Mouse", "Add/Delete Edge", "Quadratic Curve");
    Gui.press(Gui.at(1));
    Gui.press(Gui.at(2));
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
    assertEquals(w.graph.getLocation(2, 1) + 10, loop.getCtrlx1(), 1e-6);
    assertEquals(w.graph.getLocation(2, 2) - 10, loop.getCtrly1(), 1e-6);
    assertEquals(w.graph.getLocation(2, 1) - 10, loop.getCtrlx2(), 1e-6);
    assertEquals(w.graph.getLocation(2, 2), loop.getY1(), 1e-9);
  }

  @Test
  public void addingAVertexLeavesABezierEdgeOnItsEnds() {
    Graph g = new Graph();
    g.addVertex(20, 20, 200, 200);
    g.addVertex(180, 20, 200, 200);
    g.toggleAdjacencyB(1, 3, 3);
    g.addVertex(100, 180, 200, 200);
    unnamed.BezierShape b = (unnamed.BezierShape) g.getAdjShape(1, 3);
    assertEquals(g.getLocation(1, 1), b.getX(1), 1e-9);
    assertEquals(g.getLocation(1, 2), b.getY(1), 1e-9);
  }
}
