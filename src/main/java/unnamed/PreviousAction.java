package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action performed when the previous button is pressed. Flips to the previous
 * graph in the display's graph list.
 */
final class PreviousAction implements ActionListener
{
   private AllGraphsDisplay display;

   /**
    * Constructor.
    * 
    * @param pIn the AllGraphsDisplay that hosts this controller
    */
   PreviousAction(AllGraphsDisplay pIn)
   {
      this.display = pIn;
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
      IndexController ic = display.controller;

      // recalculate current index
      ic.display.index =
         (ic.display.index > 0
            ? (ic.display.index - 1)
            : 0);
      ic.display.setGraph(null);
      ic.display.setLocators(
         ic.display.index,
         ic.display.graphList.size() - 1);
   } //~ end of actionPerformed

} //~ end of PreviousAction
