/*
 * Decides whether the first graph appears in the second as an induced subgraph, choosing a search
 * from the first graph's shape. mainLogic rejects a first graph with more vertices than the
 * second. Otherwise it runs InducedPathAlgorithm for a path, InducedCycleAlgorithm for a cycle and
 * SubgraphMatcher for anything else. Each finder runs on the shared pool with a progress dialog
 * and a result task as its callback; that task later fills the text and may enable Morph. The
 * display returns to state 1 as soon as the search is launched.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.util.logging.Logger;

/**
* Determines if one graph is contained in another and if so
* provides display buttons to view a mapping from second
* graph vertices to first graph vertices.
*/
public class SubgraphMorphDisplay extends IsoDisplay {
      static final Logger logger = Logger
                  .getLogger(SubgraphMorphDisplay.class.getName());

      private static final long serialVersionUID = 1L;

      /**
      * Create a subgraph representation display with input dialog
      * to select new graphs.
      * @param container
      *            The container object
      * @param off
      *            The offscreen buffer
      * @param work
      *            The workspace buffer
      * @param backGround
      *            The background color.
      */
      public SubgraphMorphDisplay(GraphWindow container, Image off, Image work,
                  Color backGround) {
            super(container, off, work, backGround);
            // Morph stays disabled until a result task finds a mapping.
            startButton.setText("Morph");
            startButton.setEnabled(false);

      }

      /**
       * True only for a connected graph whose degrees are all 1 or 2, with exactly two of degree
       * 1; countTwo counts the degree-1 vertices. For 1-2-3 the degrees are 1, 2, 1, giving true.
       * A triangle has no degree-1 vertex, and a single vertex has degree 0, so both give false.
       */
      private static boolean isPath(Graph g){
    	  if (g.isConnected()==false) return false;
    	  int countTwo = 0;
    	  for (int r =1;r <= g.getNum();++r){
    		  int deg = g.getDegree(r);
    		  switch(deg){
    		  case 1 :
    			  countTwo++;
    			  break;
    		  case 2: break;
    		  default :
    			  return false;
    			  
    		  }
    	  }
    	  if (countTwo == 2) return true;
    	  
    	  return false;
      }
      /**
       * True only for a connected graph in which every vertex has degree 2. For example a triangle
       * gives true, and a path fails at its degree-1 ends.
       */
      private static boolean isCycle(Graph g){
    	  if (g.isConnected()==false) return false;
    	  for (int r = 1;r <=g.getNum() ;++r){
    		  switch(g.getDegree(r)){
    		  case 2 : break;
    		  default : return false;
    		  }
    	  }

    	  return true;
      }


      @Override
      protected void mainLogic() {
            // Shows the busy cursor, locks Morph and clears the text before any check is made.
            setCursor(workCursor);
            startButton.setEnabled(false);
            getTextArea().setText("");
            // Switches the first graph's labels to LETTERS mode.
            graph.setLabelState(LabelMode.LETTERS);
            // A graph with more vertices, for example 5 against 4, cannot map one-to-one into the
            // second, so no search is started.
            if (graph.getNum() > getGraph2().getNum()) { //cannot be a sub graph
                  getTextArea()
                              .setText(
                                          new StringBuilder(String.valueOf(graph.getTitle()))
                                                      .append(
                                                                  " cannot be a subgraph of ")
                                                      .append(
                                                                  getGraph2()
                                                                              .getTitle())
                                                      .append(
                                                                  " since it has more vertices than ")
                                                      .append(
                                                                  getGraph2()
                                                                              .getTitle())
                                                      .append(".").toString());
                  startButton.setText("Morph");
                  startButton.setEnabled(false);
                  setCursor(normalCursor);
                  return;
            }//end if
            
    	// Tested before the cycle case, although the two cannot both hold because a path has
    	// degree-1 vertices and a cycle has none.
    	if (isPath(graph)){
    		
    		String title2= getGraph2().getTitle();
    		String title1 =null;
             // Receives the second graph and only the first graph's vertex count.
             InducedPathAlgorithm path = new InducedPathAlgorithm(getGraph2(),graph.getNum());
             ProgressDialog dialog = new ProgressDialog(this,
                         "Induced Path: ",
                         "Note",
                         0,
                         10,
                         path);
	        InducedPathResultTask task = new InducedPathResultTask(this,dialog,path);
	        // Must be set before execute so that the finder can report to the task.
	        path.callback = task;
	        this.refresh();
	        setCursor(workCursor);
	        dialog.start();
	        // Runs the search off this thread; the result task finishes the work.
	        TaskExecutor.getSharedPool().execute(path);
            // Back to idle right after the hand-off, while the search continues on the pool.
            this.switchState(1);
            
    		return;
    	}//end path case
    	if (isCycle(graph)){
    		String title2= getGraph2().getTitle();
    		String title1 = null;
             // Like the path case, receives the second graph and the first graph's vertex count.
             InducedCycleAlgorithm cyc = new InducedCycleAlgorithm(getGraph2(),graph.getNum());
             ProgressDialog dialog = new ProgressDialog(this,
                         "Induced Cycle: ",
                         "Note",
                         0,
                         10,
                         cyc);
     	    InducedCycleResultTask task = new InducedCycleResultTask(this,dialog,cyc);
     	    // Attached before execute so the result reaches the task.
     	    cyc.callback = task;
	        this.refresh();
	        setCursor(workCursor);
	        dialog.start();
	        TaskExecutor.getSharedPool().execute(cyc);
            // Returns to idle while the cycle search runs.
            this.switchState(1);
    		return;
    	}


            //use brute force algorithm here.
            SubgraphMatcher subBrute = new SubgraphMatcher(getGraph2(), graph,
                        true);
            // Every other shape falls through to the general SubgraphMatcher search, built from
            // both graphs.
            ProgressDialog dialog = new ProgressDialog(this,
                        "Induced Subgraph: ",
                        "Note",
                        0,
                        10,
                        subBrute);
            InducedSubgraphResultTask task = new InducedSubgraphResultTask(this,dialog,subBrute);
            // Wired before execute so the matcher reports to the task.
            subBrute.callback = task;
            this.refresh();
            setCursor(workCursor);
            dialog.start();
           TaskExecutor.getSharedPool().execute(subBrute);
            // Idle again at once; the result task handles the outcome.
            this.switchState(1);
            return;

      }


}
