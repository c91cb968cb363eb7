package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action performed when the previous button is pressed. Flips to the previous
 * graph in the display's graph list.
 */
final class PreviousAction implements ActionListener
{
   private AllGraphsDisplay proisAllSimpleGraphsDisplay;

   /**
    * Constructor.
    * 
    * @param pIn the AllGraphsDisplay that hosts this controller
    */
   PreviousAction(AllGraphsDisplay pIn)
   {
      this.proisAllSimpleGraphsDisplay = pIn;
   } //~ end of constructor

   /**
    * Decrements the current index of the AllGraphsDisplay and shows the graph
    * at that index.
    */
   @Override
   public final void actionPerformed(ActionEvent e)
   {
      // The index stops at the first graph instead of wrapping, so pressing Previous at index 0
      // reloads the same graph and resets the locators.
      IndexController ic = proisAllSimpleGraphsDisplay.controller;

      // recalculate current index
      ic.proisAllSimpleGraphsDisplay.index =
         (ic.proisAllSimpleGraphsDisplay.index > 0
            ? (ic.proisAllSimpleGraphsDisplay.index - 1)
            : 0);
      ic.proisAllSimpleGraphsDisplay.setGraph(null);
      ic.proisAllSimpleGraphsDisplay.setLocators(
         ic.proisAllSimpleGraphsDisplay.index,
         ic.proisAllSimpleGraphsDisplay.graphList.size() - 1);
   } //~ end of actionPerformed

} //~ end of PreviousAction
