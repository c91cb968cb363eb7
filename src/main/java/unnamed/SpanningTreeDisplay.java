package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Class that displays a spanning tree of the current graph by colouring its
 * edges. The tree is grown from the first edge of the reordered edge list.
 */
public class SpanningTreeDisplay extends BaseDisplay
      implements Runnable
{
   private static final long serialVersionUID = 1L;

   private static final Logger log =
      Logger.getLogger(SpanningTreeDisplay.class.getName());


   // canvases for displaying our results
   protected GraphCanvas graphDisplay;

   // the JEditorPane object associated with this display.
   private JEditorPane textArea = new JEditorPane("text/html", "Text");

   // scrollPane for text area
   protected JScrollPane scrollPane = new JScrollPane(textArea);

   // PAnel used for displaying results for algorithm that uses Graph
   protected JPanel southPanel;


   private VertexColorer graphWorker;


   protected volatile boolean again = true;

   // The thread running this object.
   protected Thread workThread = null;

   // The current state of the obj ect
   protected int state = 1;

   // Cursors used to indicate the current state of the application
   Cursor workCursor = new Cursor(Cursor.WAIT_CURSOR);
   Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);


   // A runnable to repaint this object
   Runnable updateAComponent = new RefreshTask22(this);

   /**
    * Constructor. Initializes the canvases and text area objects, makes space
    * for them in this object, and then sets the graph to a copy of the main
    * form's graph.
    * 
    * @param p1 GraphWindow object
    * @param dg2 image passed to the base display
    * @param bg2 second image (not used)
    * @param c2 the background color of this application
    */
   public SpanningTreeDisplay(GraphWindow p1, Image dg2, Image bg2,
                              Color c2)
   {
      super(p1, dg2, c2, VERTICAL_SPLIT);
      this.textArea.setFont(this.textFont);

      // canvas for the graph of interest
      this.graphDisplay = new GraphCanvas(this);
      this.setTopComponent(this.graphDisplay);

      // add information about algorithm in readable language
      this.southPanel = new JPanel();
      this.southPanel.setLayout(new BorderLayout(1, 1));
      southPanel.add(this.scrollPane, BorderLayout.CENTER);
      this.setBottomComponent(this.southPanel);

      // setGraph below switches to state 2, so the worker started here finds the first tree on one
      // of its next passes.
      this.workThread = new Thread(this);
      this.workThread.setPriority(Thread.NORM_PRIORITY + 1);
      this.workThread.start();


      // start with a copy of the main form's graph
      this.setGraph(this.form2.graph1.replicate());

      // turnon draws the graph at once, before the worker has coloured any edges.
      turnon();
   } //~ end of Constructor

   /**
    * Indicates that the application is running and should be displayed. Turns
    * on the canvas and draws the graph.
    */
   @Override
   public void turnon()
   {
      onOff = 1;
      graphDisplay.setRefreshIndicator(1);
      graphDisplay.turnon();
      if (graph != null)
      {
         graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(),
            drawWidth, null);

      } //~ end of if

      graphDisplay.setImage(workspace);
   } //~ end of turnon

   /**
    * Gets the maximum y-coordinate used for scaling graphs to appropriate size
    * for the canvas.
    * 
    */
   @Override
   public int getMaxY()
   {
      return graphDisplay.getMaxY();
   } //~ end of getMaxY()

   /**
    * Sets the background color of the canvas to bg then redraws graph.
    * 
    * @param bg is the color we want as our background.
    */
   @Override
   public void setBack(Color bg) // bg is the background color
   {
      this.graphDisplay.setBackground(bg);
      refresh();
   } //~ end of setBack()

   /**
    * Sets the currently selected graph and asks the runner to find a
    * spanning tree for it.
    * 
    * @param g
    *           the graph to be examined.
    */
   @Override
   public void setGraph(Graph g)
   {
      if (graph != null)
      {
         // Threads of the outgoing graph are stopped before it is replaced; a VertexColorer is
         // stopped through that type as well as through Graph.
         if (graph instanceof VertexColorer)
         {
            VertexColorer vc = (VertexColorer) graph;
            vc.killThreads();
         } //~ end of if
         graph.killThreads();
      } //~ end of if

      if (graphDisplay != null)
      {
         graphDisplay.cls();
      } //~ end of if

      graph = g;
      if (this.textArea != null)
      {
         this.textArea.setText("<html>Finding a Spanning Tree");
      } //~ end of if

      // State 2 makes the worker search for a tree on its next pass, up to a second later.
      switchState(2);
    } //~ end of setGraph()
   
   /**
    * Retrieves a replica of the graph associated with the canvas.
    * 
    * @return the graph associated with this canvas.
    */
   @Override
   public Graph getGraph()
   {
      return graph.replicate(); 
   } //~ end of getGraph()

   /**
    * Gets the maximum x-coordinate used for scaling graphs to appropriate size
    * for the canvas.
    * 
    * @return the max length of the x-axis that this object is handling.
    */
   @Override
   public int getMaxX()
   {
      return graphDisplay.getMaxX();
   } //~ end of getMaxX

   /**
    * Refreshes the display and redraws the graph.
    */
   @Override
   public void refresh()
   {
      log.info("refresh called!");
      if (graphDisplay != null)
      {
         graphDisplay.setMax();
         graphDisplay.cls();
         if (graph != null)
         {
            graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(),
               drawWidth, null);
         } //~ end of if
         graphDisplay.setImage(workspace);
      } //~ end of if
   } //~ end of refresh

   /**
    * Main loop of this display. In the ready state it finds and colours a
    * spanning tree of the current graph.
    */
   @Override
   public void run()
   {
      again = true;
      while (again)
      {
         // State 2 finds a tree once and returns to 1, state 3 refreshes through the event thread,
         // and any other value idles.
         switch (state)
         {
         /*
          * READY state change is only possible by internal state switching
          * using switchState();
          */
         case 2:
            refresh();
            if (graph == null)
            {
               switchState(1);
            } //~ end of if
            else
            {
               Graph g = graph;
               // A disconnected graph still goes through the search, but only the vertices
               // reachable from the seed are reached.
               if (!g.isConnected())
               {
                  this.textArea.setText("<html>Graph is not connected so we will get a forest");
               } //~ end of if
               ArrayList positions = new ArrayList(); // holds coordinates of a set of edges

               // the set of vertices reached by the tree so far
               Set vertices = new HashSet();
               // Vertices are numbered from 1, and each edge is listed once with p < q.
               for (int p = 1; p <= g.getNum(); p++)
               {
                  for (int q = p + 1; q <= g.getNum(); q++)
                  {
                     if (g.isAdjacent(p, q))
                     {
                        positions.add(new int[]
                        {
                           p, q
                        });
                     } //~ end of if
                  }
               } //~ end of for


               int[][] goodEg = (int[][]) positions.toArray(new int[0][0]);
               // The order of this list decides which spanning tree is found, because the growth
               // below takes edges in this order.
               goodEg = (int[][]) CombinationIterator.shuffle(goodEg);
               boolean found = true;

               // Spanning tree vertices
               if (goodEg.length > 0)
               {
                  // The seed is the first endpoint of the first edge after reordering. A graph
                  // without edges has no seed, so nothing is coloured. The set holds boxed
                  // Integers, and contains(p[0]) boxes the int the same way, so lookups match.
                  vertices.add(goodEg[0][0]);
               } //~ end of if

               // Each sweep adds every edge that has exactly one endpoint in the tree; the search
               // ends when a full sweep adds none.
               while (found)
               {
                  found = false;
                  for (int i = 0; i < goodEg.length; i++)
                  {
                     int[] p = goodEg[i];
                     log.info("p is " + p);
                     // "Not both in, at least one in" means exactly one endpoint is in, so no
                     // added edge closes a cycle. Example: edges [1,2],[3,4],[2,3] seeded at 1:
                     // the first sweep adds 1-2 and 2-3, the second adds 3-4, and the third adds
                     // nothing.
                     if ((!vertices.contains(p[0]) || !vertices.contains(p[1]))
                        && (vertices.contains(p[0]) || vertices.contains(p[1])))
                     {
                        vertices.add(p[0]);
                        vertices.add(p[1]);
                        // Colours are added to the current graph and are not cleared here, so they
                        // stay on that instance until setGraph replaces it.
                        g.setEdgeColorsOn(true);
                        g.setEdgeColor(p[0], p[1], 4);
                        found = true;
                     } //~ end of if
                  }
               } //~ end of while


               refresh();

               this.textArea.setText("<html> A spanning tree is displayed.");

               // Going back to idle means the search runs once per setGraph.
               synchronized (this)
               {
                  if (graph == g)
                  {
                     state = 1;
                  } //~ end of if
               }
            } //~ end-else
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
               log.info("BreadthTreeDisplay.run -- in invokeAndWait "
                  + e.getMessage());
            } //~ end of try-catch
            this.switchState(1);
            break;
         default:
            break;
         } //~ end of switch

         try
         {
            Thread.sleep(1000);
         }
         catch (InterruptedException e)
         {
         } //~ end of try-catch
      } //~ end of while
   } //~ end of run

   /**
    * Switch the state of this component by assigning st to the variable state.
    * 
    * @param st
    *           an integer representing a state to switch to.
    */
   public synchronized void switchState(int st)
   {
      state = st;
   } //~ end of switchState

   /**
    * Receives a message (as an int) from another component in the application.
    * Based on the message we may act to change the state or condition of this
    * detail display.
    * 
    * @param code
    *           an integer which represents a message.
    */
   @Override
   public void receiveSignal(int code)
   {
      if (code == 1)
      {

         // a component is indicating that it is being drawn
         form2.switchState(AppState.TIMED_DELAYED_REFRESH);
      } //~ end of if
   } //~ end of receiveSignal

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
      // The loop sees this flag only after its current sleep of up to one second.
      again = false;
   } //~end of killThreads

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
    * Retrieves the JEditorPane used for the main display of information in this
    * object.
    * 
    * @return the JEditorPane, this.textArea.
    */
   public JEditorPane getMainTextArea()
   {
      return this.textArea;
   } //~ end of getMainTextArea

   // Method not implemented
   public void snapShot()
   {
      throw new UnsupportedOperationException(
         "Method not implemented in ClusterDisplay");
   } //~ end of snapShot()

} //~ end of SpanningTreeDisplay
