package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import petersen.gui.Petersen;

final class DepthSearchAction implements ActionListener {
  private final Petersen window;

  /**
   * The menu argument is ignored; only the window is kept for GraphWindow.
   */
  DepthSearchAction(SearchMenu searchMenu1, Petersen p1) {
    window = p1;
  }

  @Override
  final public void actionPerformed(ActionEvent e) {
    new GraphWindow(window, AlgorithmType.DEPTH);
  }
}
