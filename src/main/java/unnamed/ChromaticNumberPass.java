package unnamed;

/**
 * Passes graphs whose chromatic number is LE, GE or EQ k. After a pass
 * getGraph() returns the coloured copy, which FilterMenu lists instead.
 */
public final class ChromaticNumberPass extends GraphProperty
{
  private int k;
  private Comparison cmp;
  private GraphData result = new GraphData();
  private Graph colored;

  public ChromaticNumberPass(int k, Object cmp) {
    this.k = k;
    this.cmp = (Comparison) cmp;
  }

  @Override
  public final boolean pass2(Graph g) {
    result = new GraphData();
    colored = null;
    PerfectColoringSearch s = new PerfectColoringSearch(g);
    s.run();
    int c = s.getColorCount();
    if(!(cmp == Comparison.LE ? c <= k : cmp == Comparison.GE ? c >= k : c == k)) return false;
    colored = s.getGraph();
    result.info = "Chromatic number is " + c + ".";
    return true;
  }

  @Override
  public final Graph getGraph() { return colored; }

  @Override
  public final GraphData getResult() { return result; }
}
