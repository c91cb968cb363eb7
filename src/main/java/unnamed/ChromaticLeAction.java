/*
 * Sets the shared FilterMenu to a CHROMATIC query with value as integer parameter 0 and
 * Comparison.LE, then submits that menu as a task to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChromaticLeAction implements ActionListener {
  private FilterMenu graph;
  private int value;

  ChromaticLeAction(FilterMenu g, int k) {
    graph = g;
    value = k;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    graph.setState(PropertyType.CHROMATIC);
    graph.resetIntParams();
    graph.setIntParam(0, value);
    graph.resetObjectParams();
    graph.setObjectParam(0, Comparison.LE);
    TaskExecutor.getSharedPool().submit(graph);
  }
}
