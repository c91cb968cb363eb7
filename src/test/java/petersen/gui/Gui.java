package petersen.gui;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import unnamed.Graph;
import unnamed.LoggingSetup;
import unnamed.Settings;
import unnamed.Windows;

/**
 * Drives the main window as a user does: started as main starts it, menu items clicked, mouse
 * events on the canvas and dialogs answered.
 */
final class Gui {
  private static Petersen window;

  static synchronized Petersen start() throws Exception {
    if (window == null) {
      EventQueue.invokeAndWait(new LoggingSetup());
      window = Settings.getPetersenInstance();
      waitFor(() -> window.mainPeterCanvas.getMaxX() > 0);
    }
    return window;
  }

  static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    assertTrue("timed out", done.getAsBoolean());
  }

  static void edt(Runnable r) throws Exception {
    EventQueue.invokeAndWait(r);
  }

  static void show(Graph g) throws Exception {
    edt(() -> window.setGraph(g));
  }

  /** The menu item at the end of a path of menu texts, starting in the menu bar. */
  static JMenuItem item(String... path) {
    return item(window.getJMenuBar(), path);
  }

  /** The menu item at the end of a path of menu texts, starting in the given menu bar or menu. */
  static JMenuItem item(Container menu, String... path) {
    JMenuItem found = null;
    for (String text : path) {
      found = null;
      Component[] parts = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents();
      for (Component c : parts) {
        if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
          found = (JMenuItem) c;
        }
      }
      assertTrue("no menu item " + text, found != null);
      menu = found;
    }
    return found;
  }

  /** Clicks the item without waiting, so a dialog it opens does not block the test. */
  static void click(String... path) {
    JMenuItem item = item(path);
    EventQueue.invokeLater(item::doClick);
  }

  /**
   * Waits for a dialog, types the answer if it asks for one, presses its first button and
   * returns its message.
   */
  static String answer(String text) throws Exception {
    JDialog d = dialog(JOptionPane.class);
    AtomicReference<String> message = new AtomicReference<>();
    edt(() -> {
      message.set(String.valueOf(find(d, JOptionPane.class).getMessage()));
      if (text != null) {
        find(d, JTextField.class).setText(text);
      }
      find(d, JButton.class).doClick();
    });
    return message.get();
  }

  /** Waits for the colour chooser dialog, picks the colour and presses OK. */
  static void chooseColor(Color c) throws Exception {
    JDialog d = dialog(JColorChooser.class);
    edt(() -> {
      find(d, JColorChooser.class).setColor(c);
      d.getRootPane().getDefaultButton().doClick();
    });
  }

  /** Waits for a showing dialog that holds a component of the given type. */
  static JDialog dialog(Class<?> type) throws Exception {
    AtomicReference<JDialog> dialog = new AtomicReference<>();
    waitFor(() -> {
      for (Window w : Window.getWindows()) {
        // of the type itself: a progress monitor's pane is a JOptionPane too
        if (w instanceof JDialog && w.isShowing() && find((JDialog) w, type) != null
            && find((JDialog) w, type).getClass() == type) {
          dialog.set((JDialog) w);
        }
      }
      return dialog.get() != null;
    });
    Windows.untilAModalDialogWaits();
    return dialog.get();
  }

  @SuppressWarnings("unchecked")
  static <T> T find(Container c, Class<T> type) {
    for (Component part : c.getComponents()) {
      if (type.isInstance(part)) {
        return (T) part;
      }
      if (part instanceof Container && find((Container) part, type) != null) {
        return find((Container) part, type);
      }
    }
    return null;
  }

  /** A mouse event on the canvas; later returns at once, for a press that opens a dialog. */
  static void mouse(int id, int x, int y, boolean later) throws Exception {
    Component canvas = window.mainPeterCanvas;
    Runnable r = () -> canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(),
        InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    if (later) {
      EventQueue.invokeLater(r);
    } else {
      edt(r);
    }
  }

  static void press(int[] p) throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, p[0], p[1], false);
    mouse(MouseEvent.MOUSE_RELEASED, p[0], p[1], false);
  }

  static void drag(int[] from, int[] to) throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, from[0], from[1], false);
    mouse(MouseEvent.MOUSE_DRAGGED, to[0], to[1], false);
    mouse(MouseEvent.MOUSE_RELEASED, to[0], to[1], false);
  }

  /** The canvas point of vertex v. */
  static int[] at(int v) {
    return at(window.graph.getLocation(v, 1), window.graph.getLocation(v, 2));
  }

  /** The canvas point of a position of the 200 by 200 drawing box. */
  static int[] at(double x, double y) {
    int w = window.mainPeterCanvas.getMaxX(), h = window.mainPeterCanvas.getMaxY();
    return new int[] { (int) Math.round(.05 * w + .9 * w / 200 * x), (int) Math.round(.05 * h + .9 * h / 200 * y) };
  }

  /** The canvas as it is painted now. */
  static BufferedImage picture() throws Exception {
    Component canvas = window.mainPeterCanvas;
    BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
    edt(() -> canvas.paint(image.getGraphics()));
    return image;
  }

  /** Whether the pixel is painted in another colour than the canvas background. */
  static boolean painted(BufferedImage image, int x, int y) {
    return image.getRGB(x, y) != window.mainPeterCanvas.getBackground().getRGB();
  }

  /** Edges counted from the degrees: Graph.countEdges answers from a summary made in the background. */
  static int edges() {
    int sum = 0;
    for (int v = 1; v <= window.graph.getNum(); v++) {
      sum += window.graph.getDegree(v);
    }
    return sum / 2;
  }
}
