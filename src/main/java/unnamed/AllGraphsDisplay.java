package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Image;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Display that lists simple graphs and lets the user step through them with
 * an index field, a slider and next/previous buttons.
 */
public class AllGraphsDisplay extends BaseDisplay implements GraphArrayHolder,
      Runnable
{
   static Logger log = Logger.getLogger(AllGraphsDisplay.class.getName());
   private static final long serialVersionUID = 1L;

   protected volatile boolean again = true;
   IndexController controller;
   private VertexColorer graphWorker;
   protected GraphCanvas graphDisplay;

   // The graphs shown by this display
   GraphList graphList = new GraphList(this);


   // index to determine the current graph
   int index;

   // text field for user to enter index
   JTextField indexField;

   // label for information about the current graph
   protected JLabel infoArea;

   // panel for navigational tools
   protected JPanel navigationPanel;

   // The maximum number of vertices we want to consider
   private int numOfVertices = 1;

   // Whether we need to calculate the graphList
   boolean recalculate = true;

   // Whether we need to refresh our graphDisplay
   private boolean refreshRequest;

   // the slider for navigation used for quick jumps
   private JSlider slider;

   private JPanel southPanel;

   // a small task that updates the info area for the current graph
   private SecondaryRunner sRunner = new SecondaryRunner(this);

   // Information about the current graph shown in the info area
   String standardInfo = "1 vertex";

   // The state of this object
   protected int state = 1;

   // A label that displays the total number of graphs available
   private JLabel totalLabel;

   // Task used by invokeAndWait
   Runnable updateAComponent = new RefreshTask2(this);


   // holds the cursors to be used for different states of this object
   Cursor workCursor = Settings.getInstance().WORK_CURSOR;
   Cursor normalCursor = Settings.getInstance().normalCursor;

   // Thread running this object
   protected Thread workThread = null;

   /**
    * Constructor
    * 
    * @param form2 GraphWindow object
    * @param dg image passed to the base display
    * @param bg2 second image (not used)
    * @param c2 the background color of this application
    */
   public AllGraphsDisplay(GraphWindow form2, Image dg, Image bg2, Color c2)
   {
      super(form2, dg, c2, VERTICAL_SPLIT);
      log.entering(getClass().getName(), "constructor");
      this.setResizeWeight(1.0);

      // With one vertex, calculateGraphs skips the extension loop and the list holds only the
      // trivial graph, titled G-1-1.
      this.numOfVertices = 1;

      // instantiate the controller used to control this index
      controller = new IndexController(this);

      // instantiate JPanels
      southPanel = new JPanel();
      southPanel.setLayout(new BorderLayout());

      infoArea = new JLabel();
      southPanel.add(infoArea, BorderLayout.CENTER);

      // navigation panel
      navigationPanel = new JPanel();

      indexField = new JTextField();
      indexField.setColumns(3);
      indexField.setHorizontalAlignment(SwingConstants.RIGHT);
      indexField.addActionListener(new IndexFieldListener(this));

      // The four-character placeholder sizes the label before any total is known; setGraph later
      // replaces it with "/" and the list size.
      totalLabel = new JLabel("0000");
      JPanel tempPanel = new JPanel();
      tempPanel.setLayout(new GridLayout(1, 2));
      tempPanel.add(indexField);
      tempPanel.add(totalLabel);
      navigationPanel.add(tempPanel);

      // the slider used for navigating through graphs
      slider = new JSlider();
      slider.addChangeListener(new SliderListener(this));
      slider.setPaintTicks(true);
      navigationPanel.add(slider);

      // buttons to scroll through graphs
      JButton nextButton = new JButton("Next");
      nextButton.addActionListener(new NextAction(this));

      JButton previousButton = new JButton("Previous");
      previousButton.addActionListener(new PreviousAction(this));

      navigationPanel.add(nextButton);
      navigationPanel.add(previousButton);

      // add navigation and graphs' info panel to the south panel
      southPanel.add(navigationPanel, BorderLayout.SOUTH);

      // the canvas that we draw our graphs on
      graphDisplay = new GraphCanvas(this);
      log.finest("GraphDisplay is created");

      this.setTopComponent(graphDisplay);
      this.setBottomComponent(southPanel);

      // calculate the graphs we are to display
      calculateGraphs();
      // calculateGraphs runs before the worker starts, so the runner finds a built list with
      // recalculate already false. Priority 6 is one step above Thread.NORM_PRIORITY.
      this.workThread = new Thread(this);
      this.workThread.setPriority(Thread.NORM_PRIORITY + 1);
      this.workThread.start();
      log.exiting(this.getClass().getName(), "constructor");
   } //~ end of construcotr

   /**
    * Calculates the simple graphs of order numOfVertices. Each graph of the
    * previous order is extended by a new vertex that is joined to every
    * combination of the existing vertices; duplicates are skipped.
    */
   private void calculateGraphs()
   {
      if (log.isLoggable(Level.FINEST))
      {
         log.entering(getClass().getName(), "calculate()");
      } //~ end of if

      // A fresh list brings a fresh, empty data map, so data installed through setDataMap does not
      // survive a recalculation.
      graphList = new GraphList(this);
      GraphList newList;
      Graph temp;

      // check that we have at least 1 vertex
      if (numOfVertices <= 0)
      {
         // A non-positive order leaves the list empty and the index and locators untouched; the
         // empty branch of setGraph sets the order to 0 for this case.
         return;
      } //~ end of if

      // add a trivial graph
      try
      {
         // Order 1 is the seed; if the factory fails, the list stays empty and the extension loop
         // has nothing to extend.
         graphList.add(GraphFactory.getGraph(1));
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      } //~ end of try-catch

      // we start at 2 vertices and build each order from the previous one
      newList = new GraphList(this);
      // Each pass replaces graphList with the graphs of order i only, so after the loop the list
      // holds just the graphs of order numOfVertices.
      for (int i = 2; i <= numOfVertices; i++)
      {

         // go through each graph we have so far
         for (int j = 0; j < graphList.size(); j++)
         {
            Graph g = (Graph) graphList.get(j);

            // complete graph of order i whose adjacency is overwritten below
            Graph g2 = null;
            try
            {
               // g2 is created once per base graph and reused for every neighbour combination; its
               // adjacency is rewritten in place below.
               g2 = GraphFactory.getGraph(i, GraphType.COMPLETE);

            }
            catch (Exception ex)
            {
               ex.printStackTrace();
            } //~ end of try-catch

            // take adjacency of g and add it to g2's adjacency
            int[][] a = g.getAdjacency();
            int[][] a2 = g2.getAdjacency();

            // The matrices are indexed from 1, so a2 has room for vertex i. Copying a fills the
            // block of the first i - 1 vertices, and row and column i keep the complete graph's
            // ones until they are cleared.
            for (int p = 0; p < a.length; p++)
            {
               for (int q = 0; q < a[p].length; q++)
               {
                  a2[p][q] = a[p][q];
               } //~ end of for
            } //~ end of for

            // try every combination of neighbours for the new vertex i
            for (int j2 = 0; j2 <= (i - 1); j2++)
            {
               // A combination of length j2 + 1 gives j2 neighbours, because slot 0 is never used
               // as a vertex. For i = 3, j2 runs from 0 to 2, so the new vertex gets 0, 1 or 2
               // neighbours.
               int[] r2 = new int[j2 + 1];
               for (int l = 0; l <= j2; l++)
               {
                  r2[l] = l;
               } //~ end of for

               int[] r = r2;
               int[] current;

               // iterate through all possible edges we can add
               do
               {
                  current = r;

                  // remove edges from new vertex to all other
                  // vertices
                  for (int p = 1; p <= i; p++)
                  {
                     // Clearing row and column i, including the diagonal, undoes the previous
                     // combination before the next one is applied.
                     a2[i][p] = 0;
                     a2[p][i] = 0;
                  } //~ end of for

                  // add new edged for from new vertex to its
                  // neighbours
                  for (int p = 1; p < r.length; p++)
                  {
                     a2[i][r[p]] = 1;
                     a2[r[p]][i] = 1;
                  } //~ end of for

                  // set the new adjacency matrix
                  g2.setAdj(a2);

                  // check that g2 is not already in newList
                  boolean contains = false;

                  // Duplicates are found by Graph.equals in a linear scan, so the work grows with
                  // the square of the number of graphs of each order.
                  for (int p = 0; p < newList.size(); p++)
                  {
                     if (g2.equals(newList.get(p)))
                     {
                        contains = true;
                        break;
                     } //~ end of if
                  } //~ end of for

                  if (!contains)
                  {
                     // a2 is overwritten on the next pass, so the list receives a replicate rather
                     // than g2 itself.
                     temp = g2.replicate();
                     newList.add(temp);
                  } //~ end of if

                  // Slot 0 acts as the end marker: the do-while stops once the array held in
                  // current has -1 there, which ends the combinations of this length.
                  r = CombinationIterator.nextCombination(r, (i - 1));

                  // stop once the combination just used is marked as finished
               } while (current[0] != -1);

            } //~ end of for
         } //~ end of for

         // reset graphList and newList
         graphList = newList;
         newList = new GraphList(this);

      } //~ end of for

      // give graphs titles
      for (int i = 0; i < graphList.size(); i++)
      {
         temp = (Graph) graphList.get(i);
         // Titles carry the order and a 1-based position; for example, the third graph of order 4
         // is G-4-3.
         temp.setTitle("G-" + temp.getNum() + "-" + (i + 1));
      } //~ end of for

      recalculate = false;
      this.index = 0;
      // The slider's maximum is the last valid index, size - 1.
      this.setLocators(index, graphList.size() - 1);
   } //~ end of calculateGraphs

   /**
    * Retrieves the canvas used to display graphs.
    * 
    * @return the GraphCanvas object used for this display.
    */
   public GraphCanvas getCanvas()
   {
      return graphDisplay;
   } //~ end of getCanvas()

   /**
    * Gets a replica of the current graph selected by the user.
    * 
    * @return the graph currently selected.
    */
   @Override
   public Graph getGraph()
   {
      // Callers get a replicate, not the instance being drawn.
      return graph.replicate();
   } //~ end of getGraph()

   /**
    * Creates an array containing graphs in the list.
    */
   @Override
   public Graph[] getGraphs()
   {
      return (Graph[]) this.graphList.toArray(new Graph[0]);
   } //~ end of getGraphs

   public JEditorPane getMainTextArea()
   {
      return null;
   } //~ end of getMainTextArea

   /**
    * Calls getMaxX of GraphCanvas
    * 
    */
   @Override
   public int getMaxX()
   {
      return graphDisplay.getMaxX();
   } //~ end of getMaxX()

   /**
    * Calls getMaxY of GraphCanvas
    * 
    */
   @Override
   public int getMaxY()
   {
      return graphDisplay.getMaxY();
   } //~ end of getMaxY()

   public String getStandardInfo()
   {
      return standardInfo;
   } //~ end of getStandardInfo()

   /**
    * Interrupts threads that are associated with this display
    */
   @Override
   protected void killThreads()
   {
      if (graphWorker != null)
      {
         graphWorker.killThreads();
      } //~ end of if
      // The worker loop checks this flag only between passes, so it may still sleep for up to one
      // second before ending.
      again = false;
   } //~end of killThreads

   /**
    * Receives a message (as an int) from another component in the application.
    * Based on the message we may act to change the state or condition of this
    * detail display.
    * 
    * @param code an integer which represents a message.
    */
   @Override
   public void receiveSignal(int code)
   {
      // Only code 1 is acted on; every other code is ignored.
      if (code == 1)
      {
         // a component is indicating that it is being drawn
         form2.switchState(AppState.TIMED_DELAYED_REFRESH);
      } //~ end of if
   } //~ end of recieve

   /**
    * Refreshes the display.
    */
   @Override
   public void refresh()
   {
      log.entering(getClass().getName(), "refresh()");
      if (graphDisplay != null)
      {
         log.finest("Graphdisplay is not null");
         graphDisplay.setMax();
         graphDisplay.cls();
         if (graph != null)
         {
            log.finest("Drawing Graph");
            graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), drawWidth, null);
            graphDisplay.setImage(workspace);
         }
      }
      log.exiting(getClass().getName(), "refresh()");
   } //~ end of refresh

   /**
    * Run method allows this object to run concurrently in the application.
    * Recalculates and shows the current graph when the state asks for it.
    */
   @Override
   public void run()
   {
      // State 2 shows the current graph, state 3 refreshes through the Swing event thread, and any
      // other value idles. setDefaultUncaughtExceptionHandler applies to every thread in the JVM,
      // not only this one.
      again = true;
      Thread.currentThread().setName("AllSimpleGraphsMainRunner");
      Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler());
      while (again)
      {
         if (log.isLoggable(Level.FINER))
         {
            log.finer("state is " + state);
         } //~ end of if
         switch (state)
         {
         /*
          * READY state change is only possible by internal state switching
          * using switchState();
          */
         case 2:
            // The list is rebuilt only when recalculate is set; calculateGraphs clears it, and so
            // does the empty-list branch of setGraph.
            if (recalculate)
            {
               if (log.isLoggable(Level.FINEST))
               {
                  log.finest("recalculating");
               } //~ end of if
               calculateGraphs();
            } //~ end of if
            // Nothing is shown until a graph has been selected, so the loop goes back to idle.
            if (graph == null)
            {
               // There is no graph so wait for 1 s
               switchState(1);
            }
            else
            {
               try
               {
                  SwingUtilities.invokeAndWait(new ShowGraphTask(this));
               }
               catch (Exception e)
               {
                  System.out.println("AllGraphsDisplay.run -- in invokeAndWait "
                     + e.getMessage());
               } //~ end of try-catch
            }
            break;
         /*
          * INVOKING state indicates that we are in the middle of an
          * invokeAndWait
          */
         case 3:
            try
            {
               // This blocks the worker until refresh has run on the event dispatch thread.
               SwingUtilities.invokeAndWait(updateAComponent);
            }
            catch (Exception e)
            {
               System.out.println("PrimTreeDisplay.run -- in invokeAndWait "
                  + e.getMessage());
            } //~ end of try-catch

            switchState(1);
            break;
         default:
            break;
         } //~ end of switch
         try
         {
            // One pass per second bounds how quickly a state switch takes effect.
            Thread.sleep(1000);
         }
         catch (InterruptedException e)
         {
         } //~ end of try-catch
      } //~ end of while
   } //~ end of run

   /**
    * Shows the graph at the current index; run on the event thread by ShowGraphTask.
    */
   void showCurrentGraph()
   {
      setGraph(null);
      setLocators(index, graphList.size() - 1);
      // setGraph switches to state 2 itself, so this switch to 1 must come after it;
      // otherwise the graph would be reloaded on every pass.
      switchState(1);
      // setGraph has just set refreshRequest, so the redraw happens on this same pass.
      if (refreshRequest)
      {
         refresh();
         refreshRequest = false;
      } //~ end of if
   } //~ end of showCurrentGraph

   /**
    * Sets the background color of the canvas to bg then redraws graph.
    * 
    * @param bg is the color we want as our background.
    */
   @Override
   public void setBack(Color bg)
   {
      this.graphDisplay.setBackground(bg);
      refresh();
   } //~ end of setBack()
   
   /**
    * Sets the dataMap of the GraphList.
    * 
    * @param dataMap dataMap to set
    */
   public void setDataMap(Map dataMap)
   {
      graphList.setDataMap(dataMap);
   } //~ end of setDataMap

   /**
    * Shows the graph at the current index of the graph list. The argument is
    * not used.
    * 
    * @param g
    *           ignored
    */
   @Override
   public void setGraph(Graph g)
   {
      log.finest("Called by " + Thread.currentThread().getName());

      if (infoArea != null)
      {
         // This placeholder remains only when the list is empty; otherwise the title replaces it
         // below.
         infoArea.setText("No graph");
      } //~ end of if

      // && binds tighter than ||, so a null list enters this branch whatever sRunner is.
      if (graphList == null || graphList.size() == 0 && sRunner != null)
      {
         if (log.isLoggable(Level.FINEST))
         {
            log.finest("GraphList is null");
         } //~ end of if
         graph = null;
         if (graphDisplay != null)
         {
            offScreen.clearRect(0, 0, graphDisplay.getWidth(),
               graphDisplay.getHeight());
            graphDisplay.cls();
            totalLabel.setText("/" + graphList.size());
            indexField.setText("0");
            standardInfo = "No graph.";
         } //~ end of if
      }
      else
      {
         // index must already lie in 0..size-1; the navigation listeners clamp the upper end
         // before calling this.
         Graph g2 = (Graph) graphList.get(index);

         if (graphDisplay != null)
         {
            graphDisplay.cls();
         } //~ end of if
         graph = g2;
         infoArea.setText(g2.getTitle());
         totalLabel.setText("/" + graphList.size());
         // SecondaryRunner reads standardInfo, so it must be set before the runner is submitted.
         standardInfo = " Number of vertices: " + g2.getNum() + ". ";
         refreshRequest = true;

         // run our sRunner in a different thread to update the info area
         TaskExecutor.getSharedPool().submit(sRunner);

         // This leaves room below the canvas for the navigation panel plus two label heights. For
         // example, height 600, panel 40 and label 16 put the divider at 528.
         AllGraphsDisplay.this.setDividerLocation(AllGraphsDisplay.this.getHeight()
            - AllGraphsDisplay.this.navigationPanel.getPreferredSize().height
            - (2 * infoArea.getPreferredSize().height));

         switchState(2);
         return;
      } //~ end of else

      // For an empty list, order 0 makes any later calculateGraphs return an empty list, and
      // clearing recalculate keeps the runner from rebuilding one.
      numOfVertices = 0;
      refreshRequest = true;
      recalculate = false;
      switchState(2);
   } //~ end of setGraphs

   /**
    * Sets the array of graphs shown by this display, unless there are too many
    * for the current license.
    * 
    * @param ga
    *           the array of graphs.
    */
   @Override
   public void setGraphs(Graph[] ga)
   {
      // The array is refused only when it reaches the graph limit and that limit does not exceed
      // the licensed maximum; the current list then stays as it was.
      if (ga.length >= GraphLimits.getVertexLimit()
         && GraphLimits.getVertexLimit() <= GraphLimits.getEvaluationVertexLimit())
      {
         JOptionPane.showMessageDialog(null, "Too many graphs for the "
            + "current license.", "Error", JOptionPane.ERROR_MESSAGE);
         return;
      } //~ end of if

      // The new list comes with an empty data map, so setDataMap must be called after this.
      graphList = new GraphList(this);
      if (log.isLoggable(Level.FINEST))
      {
         log.finest("setting " + ga.length + " graphs");
      } //~ end of if
      for (int i = 0; i < ga.length; i++)
      {
         graphList.add(ga[i]);
      } //~ end of for
      // Setting the graphs always shows the first one.
      this.index = 0;
      setGraph(null);
   } //~ end of setGraphs

   /**
    * Sets the slider to x within the range [0, max] and shows x + 1 in the
    * index field.
    * 
    * @param x the value to which we are setting the slider and index field
    * @param max the maximum index the slider and index field can handle
    */
   public void setLocators(int x, int max)
   {
      // Tick spacing follows the order of magnitude of max. For max 250, ceil(log10) is 3, so
      // major ticks fall every 100 and minor ticks every 20.
      int tempMax = (int) Math.ceil(Math.log10(max));

      this.slider.setMajorTickSpacing((int) Math.pow(10, tempMax - 1));
      this.slider.setMinorTickSpacing((int) (Math.pow(10, tempMax - 1) / 5));

      this.slider.setMinimum(0);
      this.slider.setMaximum(max);

      this.slider.setValue(x);

      // The field shows 1-based positions while index is 0-based. When the text outgrows the
      // field, for example 1000 in three columns, the field is widened and the panel is laid out
      // again.
      this.indexField.setText((x + 1) + "");
      if (indexField.getColumns() < indexField.getText().length())
      {
         indexField.setColumns(indexField.getText().length());
         navigationPanel.validate();
      } //~ end of if
   } //~ end of setLocators

   /**
    * Sets the standard information text.
    * 
    * @param s
    */
   public void setStandardInfo(String s)
   {
      this.standardInfo = s;
   } //~ end of setStandardInfo

   // Method not implemented
   public void snapShot()
   {
      throw new UnsupportedOperationException(
         "Method not implemented in" + this.getClass());
   } //~ end of snapShot

   /**
    * Switch the state of this component by assigning st to the variable state.
    * 
    * @param st an integer representing a state to switch to.
    */
   public synchronized void switchState(int st)
   {
      // This only stores the state; the worker acts on it during its next pass, up to a second
      // later.
      state = st;
   } //~ end of switchState()

   /**
    * Turns on the canvas and switches this display to the ready state shortly
    * afterwards.
    */
   @Override
   public void turnon()
   {
      this.onOff = 1;
      graphDisplay.setRefreshIndicator(1);
      graphDisplay.turnon();

      // The switch to state 2 comes 10 ms later from the executor, not from the calling thread.
      TaskExecutor.getSharedPool().submit(new DelayedStateSwitch(this));

   } //~ end of turnon()

} //~ end of AllGraphsDisplay
