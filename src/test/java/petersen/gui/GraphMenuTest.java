/*
 * Runs items of the Graph menu as a user would, with Gui.click and Gui.answer for their prompts,
 * then checks the graph the shared window shows. A clicked item runs later, so results are awaited
 * with waitFor or with build, which waits for a new graph object. Refused input is checked by its
 * message and by the same graph staying shown. Between an error dialog and the next click, idle
 * waits for the menu's lock.
 */
package petersen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.CubicCurveShape;
import unnamed.Graph;
import unnamed.GraphFactoryTest;
import unnamed.GraphLimits;

/** The Graph menu of the main window, answered as a user answers its dialogs. */
public class GraphMenuTest {
  static Petersen w;

  @BeforeClass
  public static void start() throws Exception {
    w = Gui.start();
  }

  @Test
  public void realizesADegreeSequenceAndSaysWhenOneCannotBe() throws Exception {
    Gui.click("Graph", "Realize Degree Sequence");
    Gui.answer("3,3,2,2,2");
    // The degrees 3,3,2,2,2 sum to 12, so a realization has 5 vertices and 6 edges, with exactly
    // two vertices of degree 3.
    Gui.waitFor(() -> w.graph.getNum() == 5 && GraphFactoryTest.edges(w.graph) == 6);
    int threes = 0;
    for (int v = 1; v <= 5; v++) {
      threes += w.graph.getDegree(v) == 3 ? 1 : 0;
    }
    assertEquals(2, threes);
    Gui.click("Graph", "Realize Degree Sequence");
    // Two vertices can share at most one edge, so both cannot have degree 3.
    Gui.answer("3,3");
    assertEquals("The sequence is not graphic", Gui.answer(null));
  }

  @Test
  public void buildsLcfNotationAndRefusesWhatItCannotBuild() throws Exception {
    Gui.click("Graph", "Input LCF Notation");
    // Ten vertices in a ring with the jumps 5 and -5 repeated give 10 ring edges plus 5 chords,
    // each chord named from both of its ends.
    Gui.answer("[5,-5]5");
    Gui.waitFor(() -> w.graph.getNum() == 10 && GraphFactoryTest.edges(w.graph) == 15);
    Gui.click("Graph", "Input LCF Notation");
    // Without brackets the notation is refused, and the message quotes its text.
    Gui.answer("5,-5");
    assertTrue(Gui.answer(null).startsWith("Failed to construct the graph. \"5,-5\""));
    idle();
    Gui.click("Graph", "Named Graph", "Platonic Graph", "Dodecahedron", "Planar");
    assertEquals("Failed to construct the dodecahedron. " + GraphLimits.getLimitMessage(), Gui.answer(null));
    idle();
    // The LCF graph of 10 vertices is still shown after both refusals.
    assertEquals(10, w.graph.getNum());
  }

  @Test
  public void inputAdjacencyMatrixBuildsItsGraphAndRefusesOneNotSquare() throws Exception {
    // the dialog's own example, with a loop on each vertex
    build("[1 0 1; 0 1 1; 1 1 1 ]", "Graph", "Input Adjacency Matrix");
    assertEquals(3, w.graph.getNum());
    // Rows 1 and 2 each have a 1 in column 3 and 0 in each other's column. The diagonal 1s give
    // each vertex a loop, drawn as a cubic curve.
    assertTrue(w.graph.isAdjacent(1, 3) && w.graph.isAdjacent(2, 3) && !w.graph.isAdjacent(1, 2));
    for (int v = 1; v <= 3; v++) {
      assertTrue(w.graph.getShape(v, v) instanceof CubicCurveShape);
    }
    Graph shown = w.graph;
    Gui.click("Graph", "Input Adjacency Matrix");
    // Two rows, the first with three entries: this is refused and no graph is built.
    Gui.answer("[0 1 1; 1 0]");
    assertEquals("Failed to construct the graph. The matrix is not square: row 1 has 3 entries and there are 2 rows.",
        Gui.answer(null));
    idle();
    assertSame(shown, w.graph);
  }

  @Test
  public void nullPathAndLadderGraphsHaveTheAskedLength() throws Exception {
    build("5", "Graph", "Named Graph", "Null Graph");
    assertEquals(5, w.graph.getNum());
    assertEquals(0, GraphFactoryTest.edges(w.graph));
    build("6", "Graph", "Named Graph", "Grids", "Path Graph");
    assertEquals(6, w.graph.getNum());
    // A path on 6 vertices has 5 edges, and its end vertex 1 has degree 1.
    assertEquals(5, GraphFactoryTest.edges(w.graph));
    assertEquals(1, w.graph.getDegree(1));
    build("4", "Graph", "Named Graph", "Grids", "Ladder Graph");
    // A ladder of length 4 has two rails of 4 vertices with 3 edges each, plus 4 rungs: 8 vertices
    // and 10 edges.
    assertEquals(8, w.graph.getNum());
    assertEquals(10, GraphFactoryTest.edges(w.graph));
  }

  @Test
  public void flowerSnarkJ3IsCubicOnTwelveVertices() throws Exception {
    // The item asks nothing, so no answer is given; the last path element is the menu's HTML
    // label.
    build(null, "Graph", "Named Graph", "Snarks", "Flower Snarks", "<html>Flower Snark <var>J<sub>3</sub></var>");
    assertEquals(12, w.graph.getNum());
    for (int v = 1; v <= 12; v++) {
      assertEquals(3, w.graph.getDegree(v));
    }
  }

  /** Runs the item, answers its question if it has one and waits for the graph it sets. */
  static void build(String answer, String... item) throws Exception {
    // Compared by reference, so a new graph of the same size still counts as set.
    Graph before = w.graph;
    Gui.click(item);
    if (answer != null) {
      Gui.answer(answer);
    }
    Gui.waitFor(() -> w.graph != before);
  }

  @Test
  public void aListOrMapFileThatIsNotThereLeavesTheGraphAndTheMenusWorking() throws Exception {
    Gui.click("Graph", "Named Graph", "Petersen Graphs", "Petersen");
    Gui.waitFor(() -> w.graph.getNum() == 10);
    Graph shown = w.graph;
    // Each item opens a file chooser, where a file that does not exist is approved; the shown
    // Petersen graph must stay.
    for (String item : new String[] { "Read Adjacency List from Disk", "Read Map File from Disk" }) {
      Gui.click("Graph", item);
      AtomicReference<JFileChooser> chooser = new AtomicReference<>();
      Gui.waitFor(() -> {
        for (Window d : Window.getWindows()) {
          if (d instanceof JDialog && d.isShowing() && Gui.find((JDialog) d, JFileChooser.class) != null) {
            chooser.set(Gui.find((JDialog) d, JFileChooser.class));
          }
        }
        return chooser.get() != null;
      });
      Gui.edt(() -> {
        chooser.get().setSelectedFile(new File("no such file"));
        chooser.get().approveSelection();
      });
      idle();
      assertSame(shown, w.graph);
    }
    // A later item still builds its graph, which shows the menus kept working.
    Gui.click("Graph", "Named Graph", "Complete", "Complete Graph");
    Gui.answer("4");
    Gui.waitFor(() -> w.graph.getNum() == 4);
  }

  /**
   * Waits until GraphMenu.run, which holds the menu while its error dialog closes, has returned;
   * a click on the menu before that would wait for it on the event thread the dialog needs.
   */
  private static void idle() {
    // Entering and leaving the block is the whole wait: it returns once no thread holds the menu's
    // lock.
    synchronized (Gui.item("Graph")) {
    }
  }
}
