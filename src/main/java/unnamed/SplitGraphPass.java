package unnamed;

import java.awt.Shape;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
  This is the pass for the split graph property. 
  <br>
  If the graph is split, result.info is set to a description of a
  clique set + independent set pair, the clique vertices are haloed,
  the clique edges are colored and the vertices are moved to the
  layout of a complete split graph.
 */
public final class SplitGraphPass extends GraphProperty {

  private Logger logger;
  private GraphData result;

  public SplitGraphPass() {
    result = new GraphData();
    logger = Logger.getLogger(this.getClass().getName());
  }

  @Override
  public final boolean pass2(Graph g) {
    if (logger.isLoggable(Level.FINEST))
      logger.entering(this.getClass().getName(), "pass(" + g.getTitle() + ")");

    logger.info("Graph is " + g.getTitle());

    // result is replaced on every call, so info from an earlier split graph does not linger after
    // a false return.
    result = new GraphData();
    SplitGraphAlgorithm sc = new SplitGraphAlgorithm(g);
    
    sc.execute2();
    logger.info("SplitChecker has returned");
    sc.setRunning(true);
    Boolean isSplit = sc.getResult();
    
    logger.info("isSplit is " + isSplit);

    if (isSplit) {
      List clique = sc.getClique();
      List indep = sc.getIndependent();
      String msg = " One way to split it is clique set = " + clique + ", independent set = " + indep;
      logger.info(msg);
      result.info = msg;

      logger.info("Setting edge colors on");
      g.setEdgeColorsOn(true);

      logger.info("Graph is of type " + g.getClass().getName());
      // Every clique vertex is haloed, and the edge between each ordered pair of clique vertices
      // gets color 4, so each clique edge is set from both ends.
      Iterator it = clique.iterator();
      while(it.hasNext()) {
        Integer k = (Integer)(it.next());
        g.halo(k);

        Iterator it1 = clique.iterator();
        while(it1.hasNext()) {
          Integer k2 = (Integer)(it1.next());
          if(k != k2)
            g.setEdgeColor(k.intValue(), k2.intValue(), 4);
        }
      }

      // Shift vertices from clique and independent set so that they are grouped in their
      // respective sets.
      Graph split = null;
      try {
        split = GraphFactory.getGraph(g.getNum(), clique.size(), GraphType.COMPLETE_SPLIT);
      }
      catch(Exception e) {
        e.printStackTrace();
      }

      // Maps each vertex of the complete split graph (1-based) to a vertex of g: clique vertices
      // take 1..clique.size(), independent vertices follow. For clique [3, 5] and independent [1,
      // 2, 4], this gives 1→3, 2→5, 3→1, 4→2, 5→4.
      HashMap map = new HashMap();
      int index = 1;  // vertex of the complete split graph, clique vertices first
 
      for(int i = 0; i < clique.size(); ++i) {
        Integer in = (Integer) clique.get(i); 
        map.put(index, in);
        logger.info("mapping of " + index + "is " + in);
        index++;
      }
      for(int i = 0; i < indep.size(); ++i) {
        Integer in = (Integer) indep.get(i); 
        map.put(index, in);
        logger.info("mapping of " + index + "is " + in);
        index++;
      }

      // map.get(i) is read for every i up to split.getNum(), so the clique and independent lists
      // together must supply that many entries. lc[1] and lc[2] are the two coordinates copied
      // onto the mapped vertex of g.
      for(int i = 1; i <= split.getNum(); ++i) {
        double lc[] = split.getLc(i);
        g.setLc(((Integer)map.get(i)).intValue(), lc[1], lc[2]);
        logger.info("Setting location of " + map.get(i) +
                    " to (" + lc[1] + "," + lc[2] + ")");
      }

      // Copies the shape of every ordered pair, adjacent or not and including i == j, so the
      // adjacency drawing of g follows the split layout.
      for(int i = 1; i <= split.getNum(); ++i) {
        for(int j = 1; j <= split.getNum(); ++j) {
          Shape s = split.getAdjShape(i,j);
          g.setAdjShape(((Integer)map.get(i)).intValue(), 
                        ((Integer)map.get(j)).intValue(), 
                        s);
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final GraphData getResult() { return result; }
}
