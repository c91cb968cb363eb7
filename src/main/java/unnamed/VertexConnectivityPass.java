/*
 * Checks whether a connected graph's vertex connectivity, computed by VertexConnectivity, equals
 * the value given to the constructor; on a match it halos the cut vertices and puts the
 * connectivity and cut set into the result info.
 */
package unnamed;

import java.util.logging.Logger;

public final class VertexConnectivityPass extends GraphProperty
{
  private int expectedConnectivity;
  private GraphData result;

  public VertexConnectivityPass(int n) {
    Logger logger = Logger.getLogger(this.getClass().getName());
    expectedConnectivity = n;
    result = new GraphData();
  }

  @Override
  public final boolean pass2(Graph g) {
    if(!g.isConnected()) return false;

    result = new GraphData();
    VertexConnectivity c = new VertexConnectivity(g);
    c.run();
    int n = c.getConnectivity();
    String msg = "Vertex connectivity " + n + ". ";

    if(n == expectedConnectivity) {
      Integer cutVertices[] = c.getCutVertices();
      // With a cut of 3 and 5 the message becomes "Vertex connectivity 2. A minimal vertex cut set
      // is: {3, 5}."
      msg += "A minimal vertex cut set is: {" + cutVertices[0];
      g.halo(cutVertices[0]);
      for(int i = 1; i < cutVertices.length; i++) {
        msg = msg + ", " + cutVertices[i];
        g.halo(cutVertices[i]);
      }
      msg += "}.";
      result.info = msg; 
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public final GraphData getResult() { return result; }
}
