/*
 * Builds a frame that shows one algorithm display, chosen by mode, on a copy of the host's graph,
 * and runs a background work thread that carries out requested work. Other code asks for work
 * through switchState, and the thread polls the shared state every 0.01 s. Depending on that state
 * it runs a queued Runnable, refreshes the display at once or after a 0.1 s quiet period, or
 * prints the queued jobs. The main constructor first runs the no-arg constructor, whose addNotify
 * call creates the two screen-sized offscreen images that are then handed to the display. Closing
 * the window or calling pau clears the loop flag, asks the display to stop its threads, and
 * disposes the frame.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import petersen.gui.Petersen;

/**
 * GraphWindow is the main class for all the Frames. It contains the 
 * form2Display which changes depending on the mode in which the Frame
 * was created.
 * 
 * See GraphHost and AlgorithmType.
 */

public class GraphWindow
  extends JFrame 
  implements GraphHost, KeyListener, WindowListener, Runnable
{
  private static final long serialVersionUID = 1L;
  private static final Logger log = java.util.logging.Logger.getLogger(GraphWindow.class.getName());

  /**
   * Assigned only by the mode switch in the main constructor. Graph access, refresh, extents and
   * thread shutdown in this class all delegate to it, so those calls need a window built by the
   * main constructor.
   */
  private BaseDisplay form2Display;
  /**
   * The main constructor overwrites this default. setGraph reads it again to choose the window
   * title.
   */
  private AlgorithmType mode = AlgorithmType.STATISTICS; 
  /**
   * Read from the settings once, when the window is built, and truncated to int, so 2.7 becomes 2.
   * Each print job created in switchState receives this value.
   */
  private int drawWidth = (int)Settings.getInstance().getLineWidth();
  /**
   * Written under this object's monitor by switchState, and by the work thread when it takes a
   * target. The polling loop in run reads it on every pass.
   */
  private AppState state=AppState.DO_NOTHING;

  /**
   * Both images are created once in addNotify at screen size, not window size, so resizing the
   * frame never needs new images. They are passed to the display built in the constructor.
   */
  private Image workspace;
  private Image workspace2;
  /**
   * Graphics of workspace, obtained right after the image is created and returned by getOffScreen.
   */
  private Graphics offScreen;
  /**
   * Makes addNotify create the images only the first time, even if the frame is made displayable
   * again.
   */
  private boolean imageInitialized = false;
 
  /**
   * Holds the replicated copy of the host's graph made in the main constructor.
   */
  protected Graph graph1 = null;
  protected Graph graph2 = null;

  /**
   * Passed to every display in the constructor.
   */
  private Color edgeColor = Color.blue;
  /**
   * Replaced by the settings' canvas color in the main constructor and applied as the display
   * background.
   */
  private Color canvasColor = Color.white;
  /**
   * Given to each GraphPrintable built for a print request.
   */
  private Color printColor = Color.black;

  /**
   * The run loop swaps these two cursors around each target it executes.
   */
  private java.awt.Cursor workCursor = Settings.getInstance().WORK_CURSOR;
  private java.awt.Cursor normalCursor = Settings.getInstance().normalCursor;

  /**
   * The work loop's condition. It is volatile so that killThreads, called on another thread, is
   * seen by the work thread. The loop exits at the next check after it turns false.
   */
  protected volatile boolean again = true;

  /**
   * Assigned only by addVertexMenu, so they stay null except in the BREADTH, DEPTH and DIJKSTRA
   * modes.
   */
  JMenuItem startItem, findItem, endItem;

  private Thread workThread = null;
  private Petersen host;
  
  /**
   * Set by switchState(Runnable) and cleared by the work thread when it picks it up.
   */
  private Runnable target=null;

  private JMenuBar bar;
  private JMenu graphMenu, graphsMenu, pictureMenuShort;

  /**
   * switchState(PRINT) adds jobs to it on the caller's thread, and the work thread drains it with
   * printAll.
   */
  private PrintQueue printQueue = new PrintQueue();


  /**
   * GraphWindow has a Main constructor, which is the one called
   * directly. 
   * @param host The Petersen object that this GraphWindow was called from.
   * @param mode This determines what AlgorithmType this window represents.
   * It must be one of the values of the AlgorithmType enum.
   */
  public GraphWindow(Petersen host, AlgorithmType mode)
  {
    // The no-arg constructor calls addNotify, which creates workspace and workspace2. They
    // therefore exist before any display below receives them.
    this();
    this.mode = mode;
    // A copy, so what a display marks on it stays out of the main window's graph and the other
    // windows.
    graph1 = host.getGraph().replicate();
    graph1.deemphasize();
    canvasColor = Settings.getInstance().getCanvasColor();
    this.host = host;

    // Keeps the host's width and sets the height to 80% of it. For example, a host 1000 wide gives
    // a 1000 x 800 frame. The divider positions below are computed from this size.
    setSize(host.getSize().width, (int)(host.getSize().width * .8));
    this.setLocation(host.getLocation());

    // The thread starts before form2Display is set. Its loop only touches the display once a
    // refresh or a target is requested, and the state starts as DO_NOTHING.
    workThread = new Thread(this);
    // Priority 3 is below Thread.NORM_PRIORITY (5), so the event thread is favored over this
    // polling loop.
    workThread.setPriority(3);
    workThread.start();

    GraphWindow window = this;

    bar = new JMenuBar();
    window.setJMenuBar( window.bar );
    window.graphMenu = new GraphMenu(window, window);
    window.bar.add(window.graphMenu);
    // The reduced picture menu is added after the graph menu. The ALL_SIMPLE case below removes it
    // and re-adds it so that it stays last.
    window.pictureMenuShort = new ReducedGraphMenu(window.host, window);
    
    window.bar.add(window.pictureMenuShort);


    // What really determines what to show:

    switch (window.mode)
    {
      // Modes that use two images split the frame vertically at three quarters of its height, and
      // some of them also split the top pane at half the width. Single-image modes split once at
      // half the width. For a 1000 x 800 frame that gives dividers at 600 and 500.
      case INDUCED_SUBGRAPH:
      {
        // This check only writes a log line. Construction goes on either way, with the images as
        // they are.
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new SubgraphMorphDisplay(window, window.workspace, window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height) / 4);
        window.form2Display.topPane.setDividerLocation(window.getSize().width / 2);
        break;
      }

      case ISOMORPHISM:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new IsoDisplay(window, window.workspace, window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        window.form2Display.topPane.setDividerLocation(window.getSize().width  / 2  );
        break;
      }
      case AUTOMORPHISMS:
      {
        window.form2Display = new CliquesDisplay(window, window.workspace, window.edgeColor);
        window.form2Display.setDividerLocation(window.getSize().width  / 2 );
        break;
      }
      case LIST:
      {
        window.form2Display = new AdjacencyTextView(window, window.workspace, window.edgeColor);
        window.form2Display.setDividerLocation(window.getSize().width  / 2 );
        break;
      }
      case SUBGRAPH:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new SubgraphDisplay(window, window.workspace, window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        window.form2Display.topPane.setDividerLocation(window.getSize().width  / 2  );
        break;
      }
      case STATISTICS:
      {
        window.form2Display = new StatDisplay(window, window.workspace, window.edgeColor);
        window.form2Display.setDividerLocation(window.getSize().width  / 2 );
        break;
      }
      case GIRTH:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new GirthDisplay(window, window.workspace, window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case ADJACENCY:
      {
        window.form2Display = new MatrixTextView(window, window.workspace, window.edgeColor);
        window.form2Display.setDividerLocation(window.getSize().width  / 2 );
        break;
      }
      case HAMILTON:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new HamiltonDisplay(window, window.workspace,
                window.workspace2, window.edgeColor);
        // TODO set divider correctly
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case EULER:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new EulerPanel(window, window.workspace, window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case DIRECTED_EULER:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new EulerDisplay(window, window.workspace, window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case CHROMATIC:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new ChromaticNumberDisplay(window, window.workspace, window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case BIPARTITE:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new BipartiteDisplay(window, window.workspace, window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        window.form2Display.topPane.setDividerLocation(window.getSize().width  / 2  );
        break;
      }
      case ALL_SIMPLE:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new AllGraphsDisplay(window, window.workspace, window.workspace2, window.edgeColor);
        // ALL_SIMPLE replaces the single-graph menu with a menu for graph collections and a filter
        // menu. The GraphMenu added above is not put back.
        window.bar.remove(window.graphMenu);
        window.bar.remove(window.pictureMenuShort);
        window.graphsMenu = new GraphsMenu(window, window);
        window.bar.add(window.graphsMenu);
        // FilterMenu needs the concrete AllGraphsDisplay created just above, hence the cast.
        FilterMenu fo1 = new FilterMenu(window, window, (AllGraphsDisplay) window.form2Display);
        window.bar.add(fo1);
        // The picture menu is re-added here, after the new menus, so it ends up last in the bar.
        window.bar.add(window.pictureMenuShort);
        break;
      }
      case CLIQUES:
      {
        window.form2Display = new CliquesDisplay2(window, window.workspace, window.edgeColor);
        window.form2Display.setDividerLocation(window.getSize().width  / 2 );
        break;
      }
      case INDEPENDENT_SETS:
      {
        window.form2Display = new ClusterDisplay(window, window.workspace, window.edgeColor);
        window.form2Display.setDividerLocation(window.getSize().width  / 2 );
        break;
      }
      case BREADTH:
      { 
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
          // Adds the Vertex menu after the picture menu and before the display is created. The
          // same happens for DEPTH and DIJKSTRA.
          addVertexMenu();
        window.form2Display = new BfsDisplay(window, window.workspace,
                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case DEPTH:
      {
          if (!window.imageInitialized)
          {
            log.info("No images yet!!");
          }
          addVertexMenu();
          window.form2Display = new DepthFirstDisplay(window, window.workspace,
                  window.workspace2, window.edgeColor);
          window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
          break;
      }
      case DIJKSTRA:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        addVertexMenu();
        window.form2Display = new DijkstraDisplay(window, window.workspace,
                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case CLUSTERING:
      {
        window.form2Display = new ClusteringCoefficientDisplay(window, window.workspace, window.edgeColor);
        window.form2Display.setDividerLocation(window.getSize().width  / 2);
        break;
      }
      case ECCENTRICITY:
      {
        window.form2Display = new EccentricityDisplay(window, window.workspace, window.edgeColor);
        window.form2Display.setDividerLocation(window.getSize().width  / 2);
        break;
      }
      case BREADTHTREE:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new BreadthTreeDisplay(window, window.workspace,
                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case DEPTHTREE:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new DepthTreeDisplay(window, window.workspace,
                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case KRUSKAL:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new KruskalTreeDisplay(window, window.workspace,
                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case PRIM:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new PrimTreeDisplay(window, window.workspace,
                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case ARTICULATION:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new ArticulationDisplay(window, window.workspace,
                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case SPLIT:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new SplitGraphDisplay(window, window.workspace,               window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        window.form2Display.topPane.setDividerLocation(window.getSize().width  / 2  );

        break;
      }
      case CHROMATIC_INDEX:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new ChromaticIndexDisplay(window, window.workspace,                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case VERT_CONN:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new VertexConnectivityDisplay(window, window.workspace,                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case BRIDGE:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new BridgeDisplay(window, window.workspace, window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case EDGE_CONN:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new EdgeConnectivityDisplay(window, window.workspace,                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      case ANY_SPANNING_TREE:
      {
        if (!window.imageInitialized)
        {
          log.info("No images yet!!");
        }
        window.form2Display = new SpanningTreeDisplay(window, window.workspace,                window.workspace2, window.edgeColor);
        window.form2Display.setDividerLocation((3 * window.getSize().height ) / 4 );
        break;
      }
      default:
      {
        break;
      }
    }
    // Applies the canvas color from the settings, read earlier in this constructor.
    window.form2Display.setBack(window.canvasColor);
    window.getContentPane().setLayout(new java.awt.BorderLayout());
    window.getContentPane().add("Center", window.form2Display);
    // The frame is made visible before turnon, so the display starts on a frame that is already
    // shown.
    window.setVisible(true);
    window.form2Display.turnon();
  }

  /**
   * Create an empty GraphWindow.
   */
  public GraphWindow()
  {
    // Makes the frame displayable, which runs the addNotify override below. Component.createImage
    // returns null on a component that is not displayable, so this call must come before any image
    // is needed.
    addNotify();
    // Closing the frame does nothing by default. Shutdown goes through windowClosing, which stops
    // the threads before disposing.
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    setIconImage(Settings.getIcon().getImage());
    // The frame listens to its own window events, which routes the close button to windowClosing.
    addWindowListener(this);
  }

  /**
   * Builds a "Vertex" menu with start and end items and appends it to the bar. No listeners are
   * attached to the items here.
   */
  private void addVertexMenu()
  {
    JMenu startPoint = new JMenu("Vertex");
    startItem = new JMenuItem("Choose starting vertex");
    startPoint.add(startItem);
    findItem = new JMenuItem("Choose ending vertex");
    startPoint.add(findItem);
    this.bar.add(startPoint);
  }
  
  /**
   * @return The Component (this).
   */
  @Override
  public Component getComponent()
  {
    return this;
  }

  @Override
  public void addNotify()
  {
    // The superclass call creates the native peer first. Without it, createImage in the block
    // below would return null.
    super.addNotify();
    if (!imageInitialized)
    {
      // Sized to Settings.SCREEN_SIZE so one image covers any window size.
      workspace = createImage(Settings.SCREEN_SIZE.width, Settings.SCREEN_SIZE.height);
      offScreen = workspace.getGraphics();
      workspace2 = createImage(Settings.SCREEN_SIZE.width, Settings.SCREEN_SIZE.height);
      imageInitialized = true;
    }
  }

  /**
   * Does nothing here.
   */
  public void turnon()
  {
  }


  /**
   * Key handling is not used; these do nothing.
   */
  @Override
  public void keyPressed(KeyEvent event)
  {
  }

  @Override
  public void keyReleased(KeyEvent event)
  {
  }

  @Override
  public void keyTyped(KeyEvent event)
  {
  }

  /**
   * Part of the WindowListener. If user clicks x on the Window, close.
   @param event The window closing event.
   */
  @Override
  public void windowClosing(WindowEvent event)
  {
    try
    {
      // Called directly, finalize stops the threads and then disposes the frame. If it throws, the
      // stack trace is printed and dispose is called anyway, so the window still closes.
      finalize();
    }
    catch (Throwable e)
    {
      e.printStackTrace();
      dispose();
    }

  }

  /**
   * Part of the GraphHost interface. Close down an instance of this class.
   */
  @Override
  public void pau()
  {
    try
    {
      // Runs the same shutdown as closing the window. On failure an error dialog is shown, and the
      // frame is not disposed on that path.
      finalize();
    }
    catch (Throwable e)
    {
      JOptionPane.showMessageDialog(this, e, "Error", JOptionPane.ERROR_MESSAGE);

    }
  }

  /**
   * Override finalize to close all threads and then dispose of self.
   */
  @Override
  protected void finalize()
  {
    // Threads are told to stop before dispose releases the frame's resources.
    killThreads();
    dispose();
  }

  /**
   * Set variable again to false to stop the work thread.
   * If there are any display threads running, tell them too to stop.
   */
  protected void killThreads()
  {
    // The work thread sees this at its next loop check, after at most one sleep or the target it
    // is running. This method does not wait for the thread to end.
    again = false;
    // TODO make sure we wait for all threads being finished before dispose()
    // is called.
    form2Display.killThreads();
  }

  /**
   * Does nothing.
   * @param event An event with a state change to this window.
   */
  @Override
  public void windowClosed(WindowEvent event)
  {
  }

  /**
   * Does nothing.
   @param event  Associated with a window de-iconification.
   */
  @Override
  public void windowDeiconified(WindowEvent event)
  {
  }

  /**
   * Does nothing.
   @param event  Associated with a window iconification.
   */
  @Override
  public void windowIconified(WindowEvent event)
  {
  }

  /**
   * Does nothing.
   @param event  Associated with a window opening.
   */
  @Override
  public void windowOpened(WindowEvent event)
  {
  }

  /**
   * Does nothing.
   @param event  Associated with a window activation change.
   */
  @Override
  public void windowActivated(WindowEvent event)
  {
  }

  /**
   * Does nothing.
   @param event  Associated with a window deactivation
   */
  @Override
  public void windowDeactivated(WindowEvent event)
  {
  }

  /**
   * @return The Graphics for offScreen.
   */
  public Graphics getOffScreen()
  {
    return offScreen;
  }

  /**
   * @return The Image for workspace.
   */
  public Image getWorkspace()
  {
    return workspace;
  }

  /**
   * @return The Color from canvasColor.
   */
  public Color getCanvasColor()
  {
    return canvasColor;
  }

  /**
   * Signal 1 schedules a timed delayed refresh.
   * @param signal  Used to communication with the main thread.
   */
  public void receiveSignal(int signal)
  {
    // Only signal 1 is handled, and it debounces a refresh. Any other value is ignored.
    switch (signal)
    {
      case 1:
      {
        switchState(AppState.TIMED_DELAYED_REFRESH);
        break;
      }
    };
  }

  /**
   * Work that gets done by this class involves running targets,
   * printing, or scheduled refreshes. Let all the actual work
   * be done by this special thread.
   */
  @Override
  public  void run()
  {
    // Resets the flag when the thread starts, then loops until killThreads clears it.
    again=true;
    while (again)
    {
     
      switch (state)
      {
        case EXECUTE_TARGET:
        {
          Runnable current;
          // Taking the target and resetting the state in one block under the same monitor as
          // switchState(Runnable) keeps a target queued right after this block. Such a call sets
          // the state back to EXECUTE_TARGET, and the next pass runs it.
          synchronized (this)
          {
            current = target;
            target = null;
            state = AppState.DO_NOTHING;
          }
          // The target can be null if EXECUTE_TARGET was requested through switchState(AppState)
          // without a Runnable.
          if (current!=null)
          {
          // The target runs on this work thread, not the event thread. The busy cursor is shown
          // for its duration.
          setCursor(workCursor);
          current.run();
          setCursor(normalCursor);
          }
          break;
        }
        case TIMED_DELAYED_REFRESH:
        {
        	switchState(AppState.DO_NOTHING);
          // Wait 0.1s before we check the state again. If the state is not overwritten from
          // another thread now, it must be DO_NOTHING still and we can refresh.

          TaskExecutor.sleep(0.1f);
          // For example, signals at 0 ms and 50 ms: the second signal sets TIMED_DELAYED_REFRESH
          // again, so this check fails and the next pass waits another 0.1 s. A burst of signals
          // therefore ends in a single refresh after a quiet period.
          if (state == AppState.DO_NOTHING)
          {
            refresh();
          }
          break;
        }
        case DELAYED_REFRESH:
        {
        	// Unlike the timed case, this refreshes at once, without waiting.
        	refresh(); 
          switchState(AppState.DO_NOTHING);
         break;
        }
       case PRINT:
       {
    	  // The state is reset before printing, so jobs and requests added while printAll runs are
    	  // not lost. Jobs added during printing stay in the queue.
    	  switchState(AppState.DO_NOTHING);
    	  printQueue.printAll();
    	  break;
       }
      default:
      {
        break;
      }
    }
      // A 10 ms poll interval, which bounds how quickly a state change is noticed.
      TaskExecutor.sleep(0.01f);
    }
  }

  /**
   * Simply refresh the drawing used by the form2Display.
   */
  public void refresh()
  {
  
      form2Display.refresh();
  }

  /**
   * Part of the GraphHost interface. Allows changing the Graph in the form2Display.
   * @param gr The graph to show.
   */
  @Override
  public void setGraph(Graph gr)
  {
    // The display gets the graph first, then the title is set from the mode. Modes not listed keep
    // their current title, and the ISOMORPHISM and SUBGRAPH titles do not use gr.
    form2Display.setGraph(gr);
    switch (mode)
    {
      case ISOMORPHISM:
      {
        setTitle("Isomorphism");
        break;
      }
      case SUBGRAPH:
      {
        setTitle("Subgraph");
        break;
      }
      case ADJACENCY:
      {
        setTitle("Adjacency matrix for " + gr.getTitle());
        break;
      }
      case STATISTICS:
      {
        setTitle("Statistics" + " for " + gr.getTitle());
        break;
      }
      case EULER:
      {
        setTitle("Euler Circuit for " + gr.getTitle());
        break;
      }
      case CHROMATIC:
      {
        setTitle("Proper coloring for " + gr.getTitle());
        break;
      }
      case DIRECTED_EULER:
      {
        setTitle("Directed Euler Circuit for " + gr.getTitle());
        break;
      }
      case ARTICULATION:
      {
        setTitle("Articulation points of " + gr.getTitle());
        break;
      }
      case AUTOMORPHISMS:
      {
        setTitle("Automorphisms of " + gr.getTitle());
        break;
      }     
      case CLUSTERING:
      {
        setTitle("Clustering Coefficients for " + gr.getTitle());
        break;
      }
      case ANY_SPANNING_TREE:
      {
        setTitle("Spanning Treee for " + gr.getTitle());
        break;
      }
      default:
      {
        break;
      }
    }
  }

  @Override
  public Graph getGraph()
  {
    return form2Display.getGraph();
  }

  @Override
  public Graph[] getGraphs()
  {
    // Returns null when the display does not hold a graph array, so callers must handle null.
    if (form2Display instanceof GraphArrayHolder)
    {
      return ((GraphArrayHolder)form2Display).getGraphs();
    }
    else
    {
      return null;
    }
  }
  
  /**
   * These extents from the display size each print job built in switchState.
   */
  public int getMaxX()
  {
    return form2Display.getMaxX();
  }

  public int getMaxY()
  {
    return form2Display.getMaxY();
  }
  

  @Override
  public synchronized void switchState(AppState newstate)
  {
              
	  // The print job takes the current graph, the display extents, the line width and the print
	  // color at request time, on the caller's thread and while holding the window monitor. The
	  // work thread prints it later.
	  if (newstate==AppState.PRINT)
	  {   
		      
		  GraphPrintable printable = new GraphPrintable(getGraph(), getMaxX(), getMaxY(), drawWidth, printColor);
		  
		  printQueue.addJob(printable);


		  setCursor(normalCursor);          
		  
	  }
	  
	  // Set last, so the work thread only sees PRINT after the job is already queued.
	  this.state=newstate;
	  
  }
  
  @Override
  public synchronized void switchState(Runnable target)
  {
	 
	  // Replaces any target not yet taken by the work thread, so that earlier target is never run.
	  this.target=target;
	  // The nested call re-enters this object's monitor, which Java allows for the same thread.
	  switchState(AppState.EXECUTE_TARGET);	  
	  
  }

  
  
  @Override
  public void setGraphs(Graph[] graphs)
  {
    // A display that holds graph arrays receives all of them.
    if (form2Display instanceof GraphArrayHolder)
    {
      ((GraphArrayHolder)form2Display).setGraphs(graphs);
    }
    else
    {
      // Other displays get only the first graph, and the rest are ignored. An empty array throws
      // ArrayIndexOutOfBoundsException here.
      setGraph(graphs[0]);
    }
  }


}
