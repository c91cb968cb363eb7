/*
 * Sets the FilterMenu to a REGULAR query with integer parameter 0 fixed at 0 and Comparison.GE,
 * then submits that menu to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RegularGeAction implements ActionListener {
  private FilterMenu graph;

  RegularGeAction(FilterMenu g) {
    graph = g;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    graph.setState(PropertyType.REGULAR);
    graph.resetIntParams();
    graph.setIntParam(0, 0);
    graph.resetObjectParams();
    graph.setObjectParam(0, Comparison.GE);
    TaskExecutor.getSharedPool().submit(graph);
  }
}
