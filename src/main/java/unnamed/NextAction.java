package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextAction implements ActionListener
{
   private AllGraphsDisplay display;

   NextAction(AllGraphsDisplay display)
   {
      this.display = display;
   } //~ end of constructor

   /**
    * Executes when the next button is pressed.
    */
   @Override
   public final void actionPerformed(ActionEvent e)
   {
      // The index stops at the last graph instead of wrapping. With an empty list it becomes -1,
      // which the empty branch of setGraph never reads.
      IndexController ic = display.controller;

      // increment graph index and recalculate value
      ic.display.index =
         (ic.display.index < (ic.display.graphList.size() - 1)
            ? (ic.display.index + 1)
            : (ic.display.graphList.size() - 1));
      ic.display.setGraph(null);

      ic.display.setLocators(
         ic.display.index,
         ic.display.graphList.size() - 1);
   } //~ end of actionPerformed
} //~ end of NextAction
