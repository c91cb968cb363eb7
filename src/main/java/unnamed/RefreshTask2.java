package unnamed;

/**
 * A runnable for redrawing AllGraphsDisplay, run through invokeAndWait.
 */
final class RefreshTask2 implements Runnable
{
   private AllGraphsDisplay p;

   /**
    * Constructor
    */
   RefreshTask2(AllGraphsDisplay p)
   {
      this.p = p;
   } //~ end of constructor

   /**
    * Refreshes the display.
    */
   @Override
   public final void run()
   {
      // This runs on the event dispatch thread when passed to invokeAndWait in state 3.
      this.p.refresh();
   } //~ end of run
} //~ end of RefreshTask2
