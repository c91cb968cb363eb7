/*
 * Drives the all-simple-graphs window through its own menus and checks which graphs on four
 * vertices each filter keeps, and the info text it attaches. One window and its display are built
 * once and shared by every test. load clicks the Graphs submenu for an order and waits until the
 * display's graphList reference changes. keep does the same for order 4, clicks a Filters path,
 * waits again, then reads titles and info while holding the Filters menu's monitor. answer starts
 * a background thread that finds the next option pane and presses OK, so a click that raises a
 * modal dialog does not stall the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import petersen.gui.Petersen;

/**
 * The All Simple Graphs window as Graph > All Simple Graphs opens it: lists read from
 * AllSimple/n.adj, and the Filters menu run on the 11 graphs on 4 vertices.
 */
public class FilterTest {
  /**
   * Static and built once, so state such as the loaded list and the current graph carries from one
   * test into the next.
   */
  private static GraphWindow window;
  /**
   * Tests read its graphList, graph and indexField fields directly rather than through the window.
   */
  private static AllGraphsDisplay display;

  @BeforeClass
  public static void open() {
    // Runs once before any test and builds the window in all-simple-graphs mode over a new main
    // window.
    window = new GraphWindow(new Petersen(), AlgorithmType.ALL_SIMPLE);
    display = find(window.getContentPane());
  }

  /**
   * Depth-first search in child order that returns the first AllGraphsDisplay found, or null when
   * the tree holds none.
   */
  private static AllGraphsDisplay find(Container c) {
    for (Component k : c.getComponents()) {
      // A leaf that is neither the display nor a container yields null, so the loop moves on to
      // the next sibling.
      AllGraphsDisplay d = k instanceof AllGraphsDisplay ? (AllGraphsDisplay) k
          : k instanceof Container ? find((Container) k) : null;
      if (d != null) return d;
    }
    return null;
  }

  /**
   * Matches the top-level menu by text, then walks path one level at a time. When several entries
   * share a text, the last one wins, because each loop keeps overwriting found.
   */
  private static JMenuItem item(String menu, String... path) {
    JMenuItem found = null;
    for (int i = 0; i < window.getJMenuBar().getMenuCount(); i++)
      if (window.getJMenuBar().getMenu(i).getText().equals(menu)) found = window.getJMenuBar().getMenu(i);
    for (String text : path) {
      // Every path element except the last must name a submenu, because the previous level is cast
      // to JMenu here.
      JMenu m = (JMenu) found;
      found = null;
      for (int i = 0; i < m.getItemCount(); i++)
        if (m.getItem(i) != null && m.getItem(i).getText().equals(text)) found = m.getItem(i);
      assertTrue("no menu item " + text, found != null);
    }
    return found;
  }

  /**
   * Polls on the calling thread every 50 ms for at most 400 tries, about 20 seconds, then fails
   * the test.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 400; i++) {
      if (done.getAsBoolean()) return;
      Thread.sleep(50);
    }
    fail("timed out");
  }

  /** Answers the next message or input dialog with OK (and input, if not null); returns its message. */
  private static AtomicReference<Object> answer(String input) {
    // Set only after OK has been pressed, so a caller polls it for non-null to know the dialog has
    // been handled.
    AtomicReference<Object> message = new AtomicReference<>();
    // Needs its own thread because a click that shows a modal dialog does not return until the
    // dialog closes.
    new Thread(() -> {
      // Any exception is dropped and the message stays null, so the caller's await times out
      // instead of seeing an error.
      try {
        AtomicReference<JOptionPane> pane = new AtomicReference<>();
        await(() -> {
          for (Window w : Window.getWindows())
            try {
              // not a progress monitor's pane
              if (w instanceof JDialog && w.isShowing()
                  && ((JDialog) w).getContentPane().getComponent(0).getClass() == JOptionPane.class)
                pane.set((JOptionPane) ((JDialog) w).getContentPane().getComponent(0));
            } catch (RuntimeException closing) {
              // a dialog caught half built or half closed by this thread; look again
            }
          // The sweep repeats until some pane has been recorded. If several dialogs match in one
          // sweep, the last one seen is kept.
          return pane.get() != null;
        });
        // OK is pressed only once some thread is inside a modal loop; see untilAModalDialogWaits.
        Windows.untilAModalDialogWaits();
        // The pane is changed on the event thread. The input is set before the value, because
        // setting the value is what closes the dialog.
        SwingUtilities.invokeAndWait(() -> {
          if (input != null) pane.get().setInputValue(input);
          pane.get().setValue(JOptionPane.OK_OPTION);
        });
        message.set(pane.get().getMessage());
      } catch (Exception e) {
      }
    }).start();
    return message;
  }

  /**
   * The click installs a new GraphList object. Reloading the order already shown therefore still
   * ends the wait once the new list is set.
   */
  private static void load(int n) throws InterruptedException {
    GraphList old = display.graphList;
    // n == 1 picks the singular menu text, "On 1 Vertex".
    item("Graphs", "All Simple Graphs", "On " + n + (n == 1 ? " Vertex" : " Vertices")).doClick();
    // A click that installs no new list, such as one refused at the licence cap, would time out
    // here. The refusal test waits on the message instead.
    await(() -> display.graphList != old);
  }

  /** Lists order 4, runs the Filters item and returns title -> info of each graph kept. */
  private static Map<String, String> keep(String... path) throws InterruptedException {
    // Every filter starts from the full list of 11, so its result does not depend on the filters
    // earlier tests ran.
    load(4);
    GraphList old = display.graphList;
    JMenuItem filter = item("Filters", path);
    // The click returns before filtering ends; the filter swaps in a new graphList when it
    // finishes.
    filter.doClick();
    await(() -> display.graphList != old);
    // run() holds the menu's monitor until the data map is set as well.
    synchronized (item("Filters")) {
      // A LinkedHashMap keeps display order, which titles turns into the string the tests compare.
      Map<String, String> kept = new LinkedHashMap<>();
      for (Object g : display.graphList) {
        // A kept graph with no data is recorded with null info.
        GraphData d = display.graphList.getData((Graph) g);
        kept.put(((Graph) g).getTitle(), d == null ? null : d.info);
      }
      return kept;
    }
  }

  private static String titles(Map<String, String> kept) {
    // Removes the G-4- prefix from every key, so keys G-4-4, G-4-5 and G-4-11 print as [4, 5, 11].
    return kept.keySet().toString().replace("G-4-", "");
  }

  @Test
  public void listsEveryOrderUpToTheLicenceCapAndStepsThroughTheList() throws Exception {
    // Counts of graphs on 1 to 4 vertices; each list begins with G-n-1.
    int[] counts = { 1, 2, 4, 11 };
    for (int n = 1; n <= 4; n++) {
      load(n);
      assertEquals(counts[n - 1], display.getGraphs().length);
      assertEquals("G-" + n + "-1", display.getGraphs()[0].getTitle());
    }
    // 34 graphs on 5 vertices: the unlicensed cap (12) refuses the list and keeps the old one.
    AtomicReference<Object> message = answer(null);
    item("Graphs", "All Simple Graphs", "On 5 Vertices").doClick();
    await(() -> message.get() != null);
    assertEquals("Too many graphs for the current license.", message.get());
    assertEquals(11, display.getGraphs().length);

    // The actions are called directly with a null event. From the first graph, two steps forward
    // and one back land on G-4-2.
    new NextAction(display).actionPerformed(null);
    new NextAction(display).actionPerformed(null);
    new PreviousAction(display).actionPerformed(null);
    assertEquals("G-4-2", display.graph.getTitle());
    // An index past the end, 50, lands on the last graph, 11, and the field is rewritten to match.
    display.indexField.setText("50");
    new IndexFieldListener(display).actionPerformed(null);
    assertEquals("G-4-11", display.graph.getTitle());
    assertEquals("11", display.indexField.getText());
  }

  @Test
  public void oddDegreeVertices() throws Exception {
    Map<String, String> kept = keep("Number of Odd Degree Vertices", "=", "4");
    assertEquals("[4, 5, 11]", titles(kept));
    assertEquals("Odd degree vertices for G-4-4 are: 1, 2, 3, 4.", kept.get("G-4-4"));
    assertEquals("[1, 7, 9]", titles(keep("Number of Odd Degree Vertices", "\u2264", "1")));
  }

  @Test
  public void chromaticNumber() throws Exception {
    Map<String, String> kept = keep("Chromatic Number", "\u2265", "3");
    assertEquals("[7, 8, 10, 11]", titles(kept));
    assertEquals("Chromatic number is 4.", kept.get("G-4-11"));
    // The coloured copy replaces the listed graph.
    assertTrue(display.getGraphs()[0] instanceof VertexColorer);
  }

  @Test
  public void regular() throws Exception {
    assertEquals("[1, 5, 9, 11]", titles(keep("Regular", "Regular")));
    // The trailing space is part of the menu item's text, and item matches texts exactly.
    assertEquals("[9]", titles(keep("Regular", "Regular degree ", "=", "2")));
  }

  @Test
  public void bipartite() throws Exception {
    Map<String, String> kept = keep("Bipartite");
    assertEquals("[1, 2, 3, 4, 5, 6, 9]", titles(kept));
    // The info text ends in a space and is compared literally.
    assertEquals("The graph is bipartite. ", kept.get("G-4-9"));
  }

  @Test
  public void connectedness() throws Exception {
    Map<String, String> kept = keep("Connectedness", "Connected");
    assertEquals("[4, 6, 8, 9, 10, 11]", titles(kept));
    assertEquals("The graph is connected. ", kept.get("G-4-4"));
    assertEquals("[1, 2, 3, 5, 7]", titles(keep("Connectedness", "Not Connected")));
    assertEquals("[3, 5, 7]", titles(keep("Connectedness", "Connected Components", "=", "2")));
    assertEquals("Vertex connectivity 2. A minimal vertex cut set is: {1, 2}.",
        keep("Connectedness", "Vertex Connectivity", "2").get("G-4-9"));
    assertEquals("[11]", titles(keep("Connectedness", "Edge Connectivity", "3")));
  }

  @Test
  public void articulationPoints() throws Exception {
    Map<String, String> kept = keep("Articulation Points", "Any Number");
    assertEquals("[3, 4, 6, 8]", titles(kept));
    assertEquals("Articulation points: {1, 4}.", kept.get("G-4-6"));
    assertEquals("[6]", titles(keep("Articulation Points", "2")));
  }

  @Test
  public void bridgeEdges() throws Exception {
    Map<String, String> kept = keep("Bridge Edges", "Any Number");
    assertEquals("[4, 6, 8]", titles(kept));
    assertEquals("Bridges: (2,4).", kept.get("G-4-8"));
    assertEquals("[4, 6]", titles(keep("Bridge Edges", "3")));
  }

  @Test
  public void free() throws Exception {
    assertEquals("[1, 2, 3, 4, 5, 6, 9]", titles(keep("-Free", "Triangle-Free")));
    // Only the sizes are checked here: claw-free keeps 10 of the 11 graphs and bull-free keeps all
    // 11.
    assertEquals(10, keep("-Free", "Claw-Free").size());
    assertEquals(11, keep("-Free", "Bull-Free").size());
  }

  @Test
  public void cliqueNumber() throws Exception {
    Map<String, String> kept = keep("Clique Number", "=", "3");
    assertEquals("[7, 8, 10]", titles(kept));
    assertEquals("Clique number is 3. A maximum clique is {1, 3, 4}.", kept.get("G-4-7"));
  }

  @Test
  public void independenceNumber() throws Exception {
    assertEquals("[2, 3, 4]", titles(keep("Independence Number", "=", "3")));
  }

  @Test
  public void splitSelfComplementaryEulerianHamiltonian() throws Exception {
    assertEquals("[1, 2, 3, 4, 6, 7, 8, 10, 11]", titles(keep("Split")));
    assertEquals("[6]", titles(keep("Self-complementary")));
    assertEquals("[9]", titles(keep("Eulerian")));
    assertEquals("[9, 10, 11]", titles(keep("Hamiltonian")));
  }

  @Test
  public void aFilterChosenDuringAPassWaitsForItWithoutHoldingTheCaller() throws Exception {
    // Loads the full list so that the second filter can be seen acting on the first one's output.
    load(4);
    // The Hamilton search polls once a second, so this pass runs for about three seconds.
    item("Filters", "Hamiltonian").doClick();
    // Gives the Hamiltonian pass time to start before the second click.
    Thread.sleep(500);
    long start = System.currentTimeMillis();
    item("Filters", "Bipartite").doClick();
    // The second click must return within a second even though the first pass is still running.
    assertTrue(System.currentTimeMillis() - start < 1000);
    // Hamiltonian keeps 9, 10 and 11, and bipartite keeps 1 to 6 and 9. A single G-4-9 therefore
    // shows that Bipartite ran on the Hamiltonian result.
    await(() -> display.getGraphs().length == 1);
    assertEquals("G-4-9", display.getGraphs()[0].getTitle());
  }

  @Test
  public void theGraphsMenuClicksTheGraphMenuItemsItDoesNotHold() throws Exception {
    // Answers the vertex-count prompt with 3; the prompt's text shows that clicking nullItem
    // reached the item that asks it.
    AtomicReference<Object> message = answer("3");
    ((GraphsMenu) item("Graphs")).click("nullItem");
    await(() -> message.get() != null);
    assertEquals("How many vertices?", message.get());
  }

  @Test
  public void acyclic() throws Exception {
    Map<String, String> kept = keep("Acyclic", "Tree");
    assertEquals("[4, 6]", titles(kept));
    assertEquals("The graph is a tree. ", kept.get("G-4-6"));
    assertEquals("[1, 2, 3, 4, 5, 6]", titles(keep("Acyclic", "Forest")));
  }

  @Test
  public void girth() throws Exception {
    assertEquals("[9]", titles(keep("Girth", "=", "4")));
  }

  @Test
  public void degreeSequence() throws Exception {
    // Set up before keep, because the Degree Sequence filter asks for the sequence during its
    // click.
    answer("1,2,1,2");
    Map<String, String> kept = keep("Degree Sequence");
    assertEquals("[6]", titles(kept));
    // The input 1,2,1,2 still matches G-4-6, whose sequence is reported in descending order.
    assertEquals("The graph G-4-6 has degree sequence [2, 2, 1, 1].", kept.get("G-4-6"));
  }
}
