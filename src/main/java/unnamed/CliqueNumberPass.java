package unnamed;

import java.util.List;

/**
 * Passes graphs whose clique number is LE, GE or EQ k. A maximum clique of a
 * passing graph is haloed, its edges coloured and listed in the info.
 */
public final class CliqueNumberPass extends GraphProperty
{
  private int k;
  private Comparison cmp;
  private GraphData result = new GraphData();

  public CliqueNumberPass(int k, Object cmp) {
    this.k = k;
    this.cmp = (Comparison) cmp;
  }

  @Override
  public final boolean pass2(Graph g) {
    result = new GraphData();
    CliqueFinder cf = new CliqueFinder(g);
    cf.run();
    int w = cf.getMaxSize();
    if(!(cmp == Comparison.LE ? w <= k : cmp == Comparison.GE ? w >= k : w == k)) return false;

    String msg = "Clique number is " + w + ". A maximum clique is {";
    for(Object o : cf.getResult()) {
      List clique = (List) o;
      if(clique.size() != w) continue;
      g.setEdgeColorsOn(true);
      g.deHalo();
      for(int i = 0; i < w; i++) {
        int v = ((Integer) clique.get(i)).intValue();
        msg += (i > 0 ? ", " : "") + v;
        g.halo(v);
        for(int j = i + 1; j < w; j++)
          g.setEdgeColor(v, ((Integer) clique.get(j)).intValue(), 5);
      }
      break;
    }
    result.info = msg + "}.";
    return true;
  }

  @Override
  public final GraphData getResult() { return result; }
}
