package unnamed;

/**
 * Controls the index of the graph shown by an AllGraphsDisplay.
 */
final class IndexController
{
   final AllGraphsDisplay display;

   /**
    * Constructor
    */
   IndexController(AllGraphsDisplay display)
   {
      this.display = display;
   } // end of controller

   /**
    * Updates this element's current index with the currentIndexstate.
    * 
    * @param currentIndexstate
    *           the location of the graph we want to view
    */
   public final void setCurrentIndex2(int currentIndexstate)
   {
      AllGraphsDisplay.log.entering(getClass().getName(), "setCurrentIndex("
         + currentIndexstate + ")");
      // Only the upper end is clamped: a value past the end selects the last graph, so 50 in a
      // list of 10 gives index 9.
      display.index =
         currentIndexstate < (display.graphList.size() - 1)
            ? currentIndexstate
            : (display.graphList.size() - 1);
      // The graph is loaded before the locators, so the slider and field show the clamped index.
      display.setGraph(null);

      // Update graph locators
      display.setLocators(display.index,
         display.graphList.size() - 1);
      AllGraphsDisplay.log.exiting(getClass().getName(), "setCurrentIndex("
         + currentIndexstate + ")");
   } //~ end of setIndex()

} //~ end of controller
