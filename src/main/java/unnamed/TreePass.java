package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Determines if the graph is a tree. 
  * <br>
  * pass2(Graph g) checks if the graph is a tree by calling Graph.isTree(). 
  * If the graph is a tree, pass2() returns true, sets the result.info
  * to : "The graph is a tree. " and lays the tree out 
  * by creating a TreeLayout and calling its run() method. 
  * Otherwise the return value is false. 
  * 
  * @see TreeLayout
  * @see Graph#isTree()
*/
public final class TreePass extends GraphProperty
{

  private Logger logger;
  private GraphData result;

  public TreePass() {
    result = new GraphData();
    logger = Logger.getLogger(this.getClass().getName());
  }

  @Override
  public final boolean pass2(Graph g) {
    if (logger.isLoggable(Level.FINEST))
      logger.entering(this.getClass().getName(), "pass(" + g.getTitle() + ")");

    // result is replaced on every call, so a false return leaves no tree message from an earlier
    // graph.
    result = new GraphData();

    if (g.isTree()) {
      result.info =
      "The graph is a tree. ";
      // Layout is done only for trees. The locations of the laid out graph are written back into
      // g, so g is moved in place.
      TreeLayout tl = new TreeLayout(g);
      tl.run();
      g.setLc((tl.getGraph()).getLocation());
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public final GraphData getResult() { return result; }
}
