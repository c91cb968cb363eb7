package unnamed;

/**
 * Passes graphs with n bridges; n = -1 means any positive number. BridgeFinder
 * refuses one-vertex and disconnected graphs, so these fail. The bridges of a
 * passing graph are coloured and listed in the info.
 */
public final class BridgePass extends GraphProperty
{
  private int expectedCount;
  private GraphData result = new GraphData();

  public BridgePass(int n) {
    expectedCount = n;
  }

  @Override
  public final boolean pass2(Graph g) {
    result = new GraphData();
    BridgeFinder b = new BridgeFinder(g);
    b.run();
    if(b.getGraph() == null) return false;
    int k = b.getBridgeCount();
    if(!((expectedCount == -1 && k > 0) || k == expectedCount)) return false;

    int[][] bridges = b.getBridgeMatrix();
    String msg = "Bridges: ";
    g.setEdgeColorsOn(true);
    for(int i = 1; i < bridges.length; i++)
      for(int j = i + 1; j < bridges.length; j++)
        if(bridges[i][j] == 1) {
          msg += (msg.endsWith(" ") ? "" : ", ") + "(" + i + "," + j + ")";
          g.setEdgeColor(i, j, 5);
        }
    result.info = msg + ".";
    return true;
  }

  @Override
  public final GraphData getResult() { return result; }
}
