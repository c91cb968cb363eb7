package petersen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Graph;
import unnamed.GraphLimits;

public class PetersenTest {
  static Petersen w;

  @BeforeClass
  public static void start() throws Exception {
    w = Gui.start();
  }

  /** Pixels of the canvas that are not its background. */
  static int drawn() throws Exception {
    BufferedImage image = new BufferedImage(w.mainPeterCanvas.getWidth(), w.mainPeterCanvas.getHeight(), BufferedImage.TYPE_INT_RGB);
    Gui.edt(() -> w.mainPeterCanvas.paint(image.getGraphics()));
    int n = 0, back = w.mainPeterCanvas.getBackground().getRGB() & 0xffffff;
    for (int x = 5; x < image.getWidth() - 5; x++) {
      for (int y = 5; y < image.getHeight() - 5; y++) {
        n += (image.getRGB(x, y) & 0xffffff) != back ? 1 : 0;
      }
    }
    return n;
  }

  @Test
  public void opensWithElevenMenusAndDrawsThePetersenGraphFromTheGraphMenu() throws Exception {
    assertEquals(11, w.getJMenuBar().getMenuCount());
    assertEquals("Exit Program", Gui.item("Graph", "Exit Program").getText());
    Gui.show(new Graph());
    int single = drawn();
    Gui.click("Graph", "Named Graph", "Petersen Graphs", "Petersen");
    Gui.waitFor(() -> w.graph.getNum() == 10);
    assertEquals(15, Gui.edges());
    assertEquals(w.graph.getTitle(), w.getTitle());
    assertTrue(drawn() > 3 * single);
  }

  @Test
  public void aGraphPastTheVertexLimitIsRefusedWithTheLimitMessage() throws Exception {
    Graph before = w.graph;
    Gui.click("Graph", "Named Graph", "Complete", "Complete Graph");
    Gui.answer(String.valueOf(GraphLimits.getVertexLimit() + 1));
    String message = Gui.answer(null);
    assertTrue(message, message.contains(GraphLimits.getLimitMessage()));
    assertSame(before, w.graph);
  }
}
