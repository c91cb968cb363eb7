package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listeners for the indexField that holds the current graph index.
 */
final class IndexFieldListener implements ActionListener
{
   private AllGraphsDisplay display;

   IndexFieldListener(AllGraphsDisplay display)
   {
      this.display = display;
   } //~ end of constructor

   /**
    * Updates the location of the current graph based on user input. If the
    * input was invalid then the old value of the current index is not changed.
    * 
    * @param e the event that prompts this call
    */
   @Override
   public final void actionPerformed(ActionEvent e)
   {
      String s = display.indexField.getText();
      IndexController ic = display.controller;
      // The current index is kept as the fallback when the text is not a number.
      int ind = ic.display.index;
      try
      {
         // The field is 1-based, so typing 5 selects index 4; the controller clamps values past
         // the end.
         ind = Integer.parseInt(s) - 1;
      }
      catch (NumberFormatException ex)
      {

         // reset the index field to the original value
         display.indexField.setText((ic.display.index
            + 1)
            + "");

         return;
      } //~ endof try-catch

      display.controller.setCurrentIndex2(ind);

   } //~ end of actionPerformed
} //~ end of indexFieldListener
