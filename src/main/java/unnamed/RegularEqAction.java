/*
 * Sets the shared FilterMenu to a REGULAR query with value as integer parameter 0 and
 * Comparison.EQ, then submits that menu as a task to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RegularEqAction implements ActionListener {
  private FilterMenu graph;
  private int value;

  RegularEqAction(FilterMenu g, int k) {
    graph = g;
    value = k;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    graph.setState(PropertyType.REGULAR);
    graph.resetIntParams();
    graph.setIntParam(0, value);
    graph.resetObjectParams();
    graph.setObjectParam(0, Comparison.EQ);
    TaskExecutor.getSharedPool().submit(graph);
  }
}
