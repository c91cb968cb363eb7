package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextAction implements ActionListener
{
   private AllGraphsDisplay proisAllSimpleGraphsDisplay;

   NextAction(AllGraphsDisplay proisAllSimpleGraphsDisplay)
   {
      this.proisAllSimpleGraphsDisplay = proisAllSimpleGraphsDisplay;
   } //~ end of constructor

   /**
    * Executes when the next button is pressed.
    */
   @Override
   public final void actionPerformed(ActionEvent e)
   {
      // The index stops at the last graph instead of wrapping. With an empty list it becomes -1,
      // which the empty branch of setGraph never reads.
      IndexController ic = proisAllSimpleGraphsDisplay.controller;

      // increment graph index and recalculate value
      ic.proisAllSimpleGraphsDisplay.index =
         (ic.proisAllSimpleGraphsDisplay.index < (ic.proisAllSimpleGraphsDisplay.graphList.size() - 1)
            ? (ic.proisAllSimpleGraphsDisplay.index + 1)
            : (ic.proisAllSimpleGraphsDisplay.graphList.size() - 1));
      ic.proisAllSimpleGraphsDisplay.setGraph(null);

      ic.proisAllSimpleGraphsDisplay.setLocators(
         ic.proisAllSimpleGraphsDisplay.index,
         ic.proisAllSimpleGraphsDisplay.graphList.size() - 1);
   } //~ end of actionPerformed
} //~ end of NextAction
