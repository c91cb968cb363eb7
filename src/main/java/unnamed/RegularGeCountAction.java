/*
 * Works like RegularGeAction, but uses its own value instead of 0 as integer parameter 0 with
 * Comparison.GE before submitting the FilterMenu to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RegularGeCountAction implements ActionListener {
  private FilterMenu graph;
  private int value;

  RegularGeCountAction(FilterMenu g, int k) {
    graph = g;
    value = k;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    graph.setState(PropertyType.REGULAR);
    graph.resetIntParams();
    graph.setIntParam(0, value);
    graph.resetObjectParams();
    graph.setObjectParam(0, Comparison.GE);
    TaskExecutor.getSharedPool().submit(graph);
  }
}
