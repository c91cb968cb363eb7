package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  Determines if the graph is self complementary.
 *  <br>
 *  pass2(Graph g) first creates a complement copy of g then tests the 
 *  two graphs for equality. If they are equal pass2() returns true and
 *  result.info is set to "The graph is self complementary. ".  
 */
public final class SelfComplementaryPass extends GraphProperty {

  private Logger logger;
  private GraphData result;

  public SelfComplementaryPass() {
    result = new GraphData();
    logger = Logger.getLogger(this.getClass().getName());
  }

  @Override
  public final boolean pass2(Graph g) {
    if (logger.isLoggable(Level.FINEST))
      logger.entering(this.getClass().getName(), "pass(" + g.getTitle() + ")");

    // result is replaced on every call, so info from an earlier self complementary graph does not
    // linger after a false return.
    result = new GraphData();
    // The complement is taken on c, the graph returned by replicate(), and g is then compared with
    // that complement.
    Graph c = g.replicate();
    c.complement();

    if (g.equals(c)) {
      result.info =
        "The graph is self complementary. ";
      return true;
    }
    else {
     return false;
    }
  }

  @Override
  public final GraphData getResult() { return result; } 
}
