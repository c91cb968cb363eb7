package unnamed;

/**
 * Passes graphs with n articulation points; n = -1 means any positive number.
 * The cut vertices of a passing graph are haloed and listed in the info.
 */
public final class ArticulationPointPass extends GraphProperty
{
  private int expectedCount;
  private GraphData result = new GraphData();

  public ArticulationPointPass(int n) {
    expectedCount = n;
  }

  @Override
  public final boolean pass2(Graph g) {
    result = new GraphData();
    CutVertexFinder f = new CutVertexFinder(g);
    f.run();
    // A directed graph or a failed run leaves no graph and fails.
    if(f.getGraph() == null) return false;
    int k = f.getCutVertexCount();
    if(!((expectedCount == -1 && k > 0) || k == expectedCount)) return false;

    Integer cutVertices[] = f.getCutVertices();
    String msg = "Articulation points: {";
    g.deHalo();
    for(int i = 0; i < cutVertices.length; i++) {
      msg += (i > 0 ? ", " : "") + cutVertices[i];
      g.halo(cutVertices[i]);
    }
    result.info = msg + "}.";
    return true;
  }

  @Override
  public final GraphData getResult() { return result; }
}
