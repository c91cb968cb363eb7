package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import petersen.gui.Petersen;

/**
 * Opens a GraphWindow for whatever algorithm type it is given, unlike the fixed-type search actions.
 */
public final class SearchAction implements ActionListener {
  private AlgorithmType searchType;
  private Petersen window;

  public SearchAction(AlgorithmType searchType, Petersen w) {
    this.searchType = searchType;
    window = w;
  }

  @Override
  public final void actionPerformed(ActionEvent evt) {
    new GraphWindow(window, searchType);
  }
}
