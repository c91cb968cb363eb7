package unnamed;

/**
 * Passes bipartite graphs. After a pass getGraph() returns the copy coloured
 * and laid out in two columns by BipartiteLayout, which FilterMenu lists instead.
 */
public final class BipartitePass extends GraphProperty
{
  private GraphData result = new GraphData();
  private Graph laidOut;

  @Override
  public final boolean pass2(Graph g) {
    result = new GraphData();
    laidOut = null;
    BipartiteLayout bl = new BipartiteLayout(g);
    bl.run();
    if(!bl.isBipartite()) return false;
    laidOut = bl.getGraph();
    result.info = "The graph is bipartite. ";
    return true;
  }

  @Override
  public final Graph getGraph() { return laidOut; }

  @Override
  public final GraphData getResult() { return result; }
}
