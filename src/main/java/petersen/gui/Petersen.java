package petersen.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import unnamed.*;

/**
 * The main window: the canvas the graph is drawn and edited on with the mouse, the result line
 * under it, the menu bar, and the work thread that runs what the menus ask for.
 *
 * See GraphHost, EditMode and AppState.
 */
public class Petersen
  extends JFrame
  implements GraphHost, DisplayTarget, Runnable, WindowListener, MouseListener, MouseMotionListener
{
  private static final long serialVersionUID = 1L;

  /**
   * Set by LoggingSetup, read by LogConfigLoader.
   */
  public static String loggingPropertiesPath;

  public Graph graph;
  public GraphCanvas mainPeterCanvas;
  public Graphics offScreen;
  public Image workspace;
  public JTextArea bottomTextArea = new JTextArea(3, 60);

  private MouseMenu mouseMenu;
  private UndoHistory history = new UndoHistory();
  /**
   * The memento of the graph as shown now; it becomes the undo step of the next change, so a
   * change made in place on the graph can still be undone.
   */
  private GraphMemento shown;

  private EditMode mode = EditMode.MOVE_VERTEX;
  /**
   * The first vertex of a two-click edit, 0 when none is chosen yet.
   */
  private int vert2 = 0;
  private int bezNum = 2;
  private int magnification = 2;
  /**
   * Vertex or control point being dragged, and the last mouse position of a graph move.
   */
  private int moving = 0, ctrl = 0, lastX, lastY;
  private boolean moved = false;

  private AppState state = AppState.DO_NOTHING;
  private Runnable target = null;
  private boolean again = true;
  private PrintQueue printQueue = new PrintQueue();

  private java.awt.Cursor workCursor = Settings.getInstance().WORK_CURSOR;
  private java.awt.Cursor normalCursor = Settings.getInstance().normalCursor;

  public static void main(String[] args)
  {
    EventQueue.invokeLater(new LoggingSetup());
  }

  public Petersen()
  {
    // The installed licence sets the vertex limit before any menu reads it; without one the
    // unlicensed limit stays.
    LicenseDialog2.checkLicense(null);
    // GraphMenu reads the instance while it is built (All Simple Graphs).
    Settings.setPetersenInstance(this);
    Settings.setIcon(new ImageIcon(Petersen.class.getResource("/petersen.png")));
    // Displayable first, so createImage in addNotify gives the buffers GraphCanvas needs.
    addNotify();
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    setIconImage(Settings.getIcon().getImage());
    addWindowListener(this);
    setSize(Settings.SCREEN_SIZE.width * 2 / 3, Settings.SCREEN_SIZE.height * 3 / 4);

    graph = new Graph();
    shown = new GraphMemento(this, graph, (byte) 0);
    setTitle(graph.getTitle());

    mainPeterCanvas = new GraphCanvas(this);
    mainPeterCanvas.addMouseListener(this);
    mainPeterCanvas.addMouseMotionListener(this);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(mainPeterCanvas, BorderLayout.CENTER);
    getContentPane().add(new JScrollPane(bottomTextArea), BorderLayout.SOUTH);

    JMenuBar bar = new JMenuBar();
    setJMenuBar(bar);
    bar.add(new GraphMenu(this, this));
    bar.add(new PictureMenu(this));
    bar.add(mouseMenu = new MouseMenu(this));
    bar.add(new LayoutMenu(this));
    bar.add(new OperationsMenu(this));
    bar.add(new PropertiesMenu(this));
    bar.add(new RelationsMenu(this));
    bar.add(new SearchMenu(this));
    bar.add(new LessonsMenu(this));
    bar.add(new HelpMenu(this));
    bar.add(new DevelopmentMenu(this));

    Thread workThread = new Thread(this);
    workThread.setPriority(3);
    workThread.start();
  }

  @Override
  public void addNotify()
  {
    super.addNotify();
    if (workspace == null)
    {
      workspace = createImage(Settings.SCREEN_SIZE.width, Settings.SCREEN_SIZE.height);
      offScreen = workspace.getGraphics();
    }
  }

  /**
   * Draw the graph into the workspace and show it on the canvas.
   */
  public synchronized void refresh()
  {
    mainPeterCanvas.setMax();
    mainPeterCanvas.cls();
    graph.draw(offScreen, mainPeterCanvas.getMaxX(), mainPeterCanvas.getMaxY(),
        (int) Settings.getInstance().getLineWidth(), Settings.getInstance().getColStrategy());
    mainPeterCanvas.setImage(workspace);
  }

  /**
   * Part of the GraphHost interface. Shows the graph; the change can be undone.
   */
  @Override
  public void setGraph(Graph gr)
  {
    // A reader that found no graph hands on null: the graph shown stays.
    if (gr == null)
    {
      return;
    }
    graph = gr;
    changed();
  }

  /**
   * Records the graph as it is now as one undo step, then retitles and redraws.
   */
  private void changed()
  {
    record();
    show(graph);
  }

  /**
   * Records the graph as it is now as one undo step; the caller redraws.
   */
  private void record()
  {
    GraphMemento now = new GraphMemento(this, graph, (byte) 0);
    history.pushGraph(shown, now);
    shown = now;
  }

  private void show(Graph gr)
  {
    graph = gr;
    setTitle(gr.getTitle());
    refresh();
  }

  public void popUndo()
  {
    step(history.undo());
  }

  public void popRedo()
  {
    step(history.redo());
  }

  private void step(GraphMemento m)
  {
    // Nothing to undo or redo gives null and leaves the graph as it is.
    if (m != null)
    {
      shown = m;
      vert2 = 0;
      mode = mode == EditMode.MERGE_VERTICES_CONT ? EditMode.MERGE_VERTICES
          : mode == EditMode.SWAP_LABELS_CONT ? EditMode.SWAP_LABELS : mode;
      show(GraphMemento.replicateSaved(m));
    }
  }

  @Override
  public Graph getGraph()
  {
    return graph;
  }

  @Override
  public Graph[] getGraphs()
  {
    return new Graph[] { graph };
  }

  /**
   * The first graph is shown here; more than one are also handed to an All Simple Graphs window.
   */
  @Override
  public void setGraphs(Graph[] graphs)
  {
    setGraph(graphs[0]);
    if (graphs.length > 1)
    {
      new GraphWindow(this, AlgorithmType.ALL_SIMPLE).setGraphs(graphs);
    }
  }

  @Override
  public Component getComponent()
  {
    return mainPeterCanvas;
  }

  @Override
  public Graphics getOffScreen()
  {
    return offScreen;
  }

  @Override
  public Image getWorkspace()
  {
    return workspace;
  }

  /**
   * Signal 1 (the canvas was resized) schedules a timed delayed refresh.
   */
  @Override
  public void receiveSignal(int signal)
  {
    if (signal == 1)
    {
      switchState(AppState.TIMED_DELAYED_REFRESH);
    }
  }

  /**
   * Part of the GraphHost interface. Stop the work thread, save the settings and end the program.
   */
  @Override
  public void pau()
  {
    again = false;
    Settings.getInstance().save();
    dispose();
    System.exit(0);
  }

  @Override
  public synchronized void switchState(AppState newstate)
  {
    // A print job is built on the calling thread from the graph and extent at this moment.
    if (newstate == AppState.PRINT)
    {
      printQueue.addJob(new GraphPrintable(graph, mainPeterCanvas.getMaxX(),
          mainPeterCanvas.getMaxY(), (int) Settings.getInstance().getLineWidth(), Color.black));
      setCursor(normalCursor);
    }
    state = newstate;
  }

  @Override
  public synchronized void switchState(Runnable target)
  {
    this.target = target;
    switchState(AppState.EXECUTE_TARGET);
  }

  /**
   * Runs the algorithm on the shared pool; the worker finishes the job when it is done.
   */
  private void start(Algorithm algorithm, Runnable worker, ProgressDialog dlg)
  {
    algorithm.setCallback(worker);
    if (dlg != null)
    {
      dlg.start();
    }
    TaskExecutor.getSharedPool().execute(algorithm);
  }

  private ProgressDialog dialog(String title, Algorithm algorithm)
  {
    return new ProgressDialog(this, title, "Note", 0, 10, algorithm);
  }

  /**
   * The work thread: runs targets, the state jobs of the menus, printing and refreshes.
   */
  @Override
  public void run()
  {
    while (again)
    {
      AppState now = state;
      // Every job below except the refreshes runs once, so the state is reset first.
      if (now != AppState.DO_NOTHING && now != AppState.TIMED_DELAYED_REFRESH)
      {
        switchState(AppState.DO_NOTHING);
      }
      switch (now)
      {
        case EXECUTE_TARGET:
        {
          Runnable t;
          synchronized (this)
          {
            t = target;
            target = null;
          }
          if (t != null)
          {
            setCursor(workCursor);
            t.run();
            setCursor(normalCursor);
          }
          break;
        }
        case TIMED_DELAYED_REFRESH:
        {
          // A new signal within 0.1s starts the wait again, so a burst gives one refresh.
          switchState(AppState.DO_NOTHING);
          TaskExecutor.sleep(0.1f);
          if (state == AppState.DO_NOTHING)
          {
            refresh();
          }
          break;
        }
        case DELAYED_REFRESH:
        {
          refresh();
          break;
        }
        case PRINT:
        {
          printQueue.printAll();
          break;
        }
        case QUIT:
        {
          again = false;
          break;
        }
        case CIRCLE_LAYOUT:
        {
          CircularLayout layout = new CircularLayout(graph);
          start(layout, new QueryLargestWorker(this, layout), null);
          break;
        }
        case SPRING_LAYOUT:
        {
          ForceLayout layout = new ForceLayout(graph);
          start(layout, new SourceLargestWorker(this, layout), null);
          break;
        }
        case COMPONENT_LAYOUT:
        {
          ComponentLayout layout = new ComponentLayout(graph);
          start(layout, new AlgorithmWorker(this, layout), null);
          break;
        }
        case TREE_LAYOUT:
        {
          TreeLayout layout = new TreeLayout(graph);
          start(layout, new TaskWorker(this, layout), null);
          break;
        }
        case FOREST_LAYOUT:
        {
          ForestLayout layout = new ForestLayout(graph);
          start(layout, new LayoutWorker(this, layout), null);
          break;
        }
        case FIND_COMPONENTS:
        {
          ConnectedComponentsFinder finder = new ConnectedComponentsFinder(graph);
          ProgressDialog dlg = dialog("Connected Components", finder);
          start(finder, new ComponentsWorker(this, dlg, finder), dlg);
          break;
        }
        case COUNT_REGIONS:
        {
          RegionFinder finder = new RegionFinder(graph);
          ProgressDialog dlg = dialog("Number of Regions", finder);
          start(finder, new RegionsWorker(this, dlg, finder), dlg);
          break;
        }
        case DUAL:
        {
          DualGraphBuilder builder = new DualGraphBuilder(graph);
          ProgressDialog dlg = dialog("Dual Graph", builder);
          start(builder, new GraphBuildWorker(this, dlg, builder), dlg);
          break;
        }
        case CHECK_PLANE_DEPICTION:
        {
          PlanarityChecker checker = new PlanarityChecker(graph);
          start(checker, new PlanarityWorker(this, checker), null);
          break;
        }
        default:
        {
          break;
        }
      }
      TaskExecutor.sleep(0.01f);
    }
  }

  public void rotate(int degrees)
  {
    graph.rotate(degrees);
    record();
  }

  public void verticalFlip()
  {
    graph.verticalFlip();
    record();
  }

  public void horizontalFlip()
  {
    graph.horizontalFlip();
    record();
  }

  public void diagonalFlip()
  {
    graph.diagonalFlip();
    record();
  }

  public void center()
  {
    graph.center();
    record();
  }

  public void deSelectAll()
  {
    graph.deSelectAll();
  }

  public void setLabelState(LabelMode labels)
  {
    graph.setLabelState(labels);
    record();
  }

  public String getGraphTitle()
  {
    return graph.getTitle();
  }

  public void setGraphTitle(String title)
  {
    graph.setTitle(title);
    record();
    setTitle(graph.getTitle());
  }

  public Color getCanvasColor()
  {
    return mainPeterCanvas.getBackground();
  }

  public void setCanvasColor(Color color)
  {
    mainPeterCanvas.setBackground(color);
    refresh();
  }

  public void setMode(EditMode mode)
  {
    this.mode = mode;
  }

  public EditMode getMode()
  {
    return mode;
  }

  public void setVert2(int vertex)
  {
    vert2 = vertex;
  }

  public void setBezNum(int segments)
  {
    bezNum = segments;
  }

  public void setMagnification(int factor)
  {
    magnification = factor;
  }

  /**
   * Draws the graph with a square around (x, y) shown magnified.
   */
  private void magnify(int x, int y)
  {
    int w = mainPeterCanvas.getMaxX(), h = mainPeterCanvas.getMaxY(), m = magnification, r = 60;
    int width = (int) Settings.getInstance().getLineWidth();
    ColorMode colors = Settings.getInstance().getColStrategy();
    refresh();
    Graphics g = offScreen.create(x - r, y - r, 2 * r, 2 * r);
    g.setColor(mainPeterCanvas.getBackground());
    g.fillRect(0, 0, 2 * r, 2 * r);
    // The point (x, y) of the magnified drawing lands on (x, y).
    g.translate(r - x * m, r - y * m);
    graph.draw(g, w * m, h * m, width, colors, x * m - r, y * m - r, 2 * r, 2 * r);
    g.dispose();
    offScreen.setColor(Color.black);
    offScreen.drawRect(x - r, y - r, 2 * r, 2 * r);
    mainPeterCanvas.setImage(workspace);
  }

  /**
   * Asks for an edge weight; null when the answer is not a number.
   */
  private Integer askWeight()
  {
    try
    {
      return Integer.valueOf(JOptionPane.showInputDialog(this, "Weight of the edge?", "1"));
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  /**
   * Part of the MouseListener. The mouse on the canvas edits the graph as the Mouse menu's mode
   * says.
   */
  @Override
  public void mousePressed(MouseEvent e)
  {
    if (SwingUtilities.isRightMouseButton(e))
    {
      mouseMenu.getPopup().show(mainPeterCanvas, e.getX(), e.getY());
      return;
    }
    int w = mainPeterCanvas.getMaxX(), h = mainPeterCanvas.getMaxY(), x = e.getX(), y = e.getY();
    int v = graph.nearest(w, h, 0, x, y);
    switch (mode)
    {
      case MOVE_VERTEX:
        moving = v;
        return;
      case MOVE_GRAPH:
        lastX = x;
        lastY = y;
        moving = -1;
        return;
      case MAGNIFY:
        magnify(x, y);
        return;
      case SELECT_VERTEX:
        if (v != 0)
        {
          graph.toggleSelected(v);
          refresh();
        }
        return;
      case ADD_DELETE_VERTEX:
        if (v != 0)
        {
          graph.deleteVertex(v);
        }
        else
        {
          try
          {
            graph.addVertex(x, y, w, h);
          }
          catch (IllegalArgumentException limit)
          {
            JOptionPane.showMessageDialog(this, limit.getMessage(), "Error",
                JOptionPane.ERROR_MESSAGE);
            return;
          }
        }
        changed();
        return;
      case SETLABELS:
        String label;
        if (v != 0 && (label = JOptionPane.showInputDialog(this,
            "Label for vertex " + v, graph.getLabel(v))) != null)
        {
          graph.setLabel(v, label);
          graph.setLabelState(LabelMode.USERLABELS);
          changed();
        }
        return;
      case LOOP:
        if (v != 0)
        {
          // Toggles the loop; a new one is emphasized so its control points can be dragged.
          if (graph.setAdjacencyC(v, v) == 1)
          {
            graph.emphasize(v, v);
            mode = EditMode.NEW_LOOP;
          }
          changed();
        }
        return;
      case NEW_QUADRATIC_CURVE:
      case NEW_CUBIC_CURVE:
      case NEW_BEZIER_CURVE:
      case NEW_LOOP:
        // A press on a control point of the new edge drags it; elsewhere it is a new edit.
        if ((ctrl = graph.nearControl(w, h, 0, x, y)) != 0)
        {
          return;
        }
        graph.deemphasize();
        mode = mode == EditMode.NEW_LOOP ? EditMode.LOOP
            : mode == EditMode.NEW_BEZIER_CURVE ? EditMode.BEZIER_CURVE
            : mode == EditMode.NEW_CUBIC_CURVE ? EditMode.CUBIC_CURVE : EditMode.QUADRATIC_CURVE;
        mousePressed(e);
        return;
      default:
        break;
    }
    // The two-click edits: the first vertex is emphasized, the second completes the edit and
    // a second click on the first vertex cancels it.
    if (v == 0)
    {
      return;
    }
    if (vert2 == 0 || vert2 == v)
    {
      graph.deemphasize();
      vert2 = vert2 == 0 ? v : 0;
      if (vert2 != 0)
      {
        graph.emphasize(v);
      }
      mode = mode == EditMode.MERGE_VERTICES && vert2 != 0 ? EditMode.MERGE_VERTICES_CONT
          : mode == EditMode.SWAP_LABELS && vert2 != 0 ? EditMode.SWAP_LABELS_CONT
          : mode == EditMode.MERGE_VERTICES_CONT ? EditMode.MERGE_VERTICES
          : mode == EditMode.SWAP_LABELS_CONT ? EditMode.SWAP_LABELS : mode;
      refresh();
      return;
    }
    int u = vert2;
    vert2 = 0;
    graph.deemphasize();
    switch (mode)
    {
      case STRAIGHT:
        graph.toggleAdjacency(u, v);
        break;
      case DIRECTED_EDGE:
        graph.toggleAdjacencyD(u, v);
        break;
      case QUADRATIC_CURVE:
        if (graph.toggleAdjacencyQ(u, v) == 1)
        {
          graph.emphasize(u, v);
          mode = EditMode.NEW_QUADRATIC_CURVE;
        }
        break;
      case CUBIC_CURVE:
        if (graph.setAdjacencyC(u, v) == 1)
        {
          graph.emphasize(Math.max(u, v), Math.min(u, v));
          mode = EditMode.NEW_CUBIC_CURVE;
        }
        break;
      case BEZIER_CURVE:
        if (graph.toggleAdjacencyB(u, v, bezNum) == 1)
        {
          graph.emphasize(Math.min(u, v), Math.max(u, v));
          mode = EditMode.NEW_BEZIER_CURVE;
        }
        break;
      case WEIGHTED_EDGE:
      case WEIGHTED_DIRECTED_EDGE:
        Integer weight = askWeight();
        if (weight == null)
        {
          refresh();
          return;
        }
        if (mode == EditMode.WEIGHTED_EDGE)
        {
          graph.setAdjacencyW(u, v, weight);
        }
        else
        {
          graph.setAdjacencyWD(u, v, weight);
        }
        break;
      case MULTI_EDGE:
        graph.setAdjacencyOnly(u, v, graph.getAdjacency(u, v) + 1);
        graph.setAdjacencyOnly(v, u, graph.getAdjacency(v, u) + 1);
        break;
      case MERGE_VERTICES_CONT:
        // The second vertex is merged into the first: its neighbours become the first's.
        for (int k = 1; k <= graph.getNum(); k++)
        {
          if (k != u && k != v && graph.getAdjacency(v, k) != 0 && graph.getAdjacency(u, k) == 0)
          {
            graph.toggleAdjacency(u, k);
          }
        }
        graph.deleteVertex(v);
        mode = EditMode.MERGE_VERTICES;
        break;
      case SWAP_LABELS_CONT:
        String first = graph.getLabel(u);
        graph.setLabel(u, graph.getLabel(v));
        graph.setLabel(v, first);
        graph.setLabelState(LabelMode.USERLABELS);
        mode = EditMode.SWAP_LABELS;
        break;
      default:
        break;
    }
    changed();
  }

  /**
   * Part of the MouseMotionListener.
   */
  @Override
  public void mouseDragged(MouseEvent e)
  {
    int w = mainPeterCanvas.getMaxX(), h = mainPeterCanvas.getMaxY(), x = e.getX(), y = e.getY();
    if (mode == EditMode.MAGNIFY)
    {
      magnify(x, y);
      return;
    }
    if (mode == EditMode.MOVE_VERTEX && moving > 0)
    {
      // A selected vertex takes the other selected vertices with it.
      if (graph.isSelectedVertex(moving))
      {
        graph.translate(moving, w, h, (double) x, (double) y);
      }
      else
      {
        graph.setLocation(moving, w, h, x, y);
      }
    }
    else if (mode == EditMode.MOVE_GRAPH && moving < 0)
    {
      graph.translate((double) (x - lastX), (double) (y - lastY), w, h);
      lastX = x;
      lastY = y;
    }
    else if (ctrl != 0 && mode == EditMode.NEW_QUADRATIC_CURVE)
    {
      graph.setCtrlQ(ctrl, w, h, x, y);
    }
    else if (ctrl != 0 && (mode == EditMode.NEW_CUBIC_CURVE || mode == EditMode.NEW_LOOP))
    {
      graph.setCtrlC(10 * ctrl, w, h, x, y);
    }
    else if (ctrl != 0 && mode == EditMode.NEW_BEZIER_CURVE)
    {
      // Interior end points of a Bezier path come back from nearControl as -(index + 1).
      if (ctrl > 0)
      {
        graph.setCtrlB(ctrl, w, h, x, y);
      }
      else
      {
        graph.setEndB(-ctrl - 1, w, h, x, y);
      }
    }
    else
    {
      return;
    }
    moved = true;
    refresh();
  }

  @Override
  public void mouseReleased(MouseEvent e)
  {
    moving = 0;
    ctrl = 0;
    if (mode == EditMode.MAGNIFY)
    {
      refresh();
    }
    if (moved)
    {
      moved = false;
      changed();
    }
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
  }

  @Override
  public void mouseEntered(MouseEvent e)
  {
  }

  @Override
  public void mouseExited(MouseEvent e)
  {
  }

  @Override
  public void mouseMoved(MouseEvent e)
  {
  }

  /**
   * Part of the WindowListener. Closing the window ends the program as Exit does.
   */
  @Override
  public void windowClosing(WindowEvent event)
  {
    pau();
  }

  @Override
  public void windowClosed(WindowEvent event)
  {
  }

  @Override
  public void windowDeiconified(WindowEvent event)
  {
  }

  @Override
  public void windowIconified(WindowEvent event)
  {
  }

  @Override
  public void windowOpened(WindowEvent event)
  {
  }

  @Override
  public void windowActivated(WindowEvent event)
  {
  }

  @Override
  public void windowDeactivated(WindowEvent event)
  {
  }
}
