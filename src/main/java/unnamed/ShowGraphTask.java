package unnamed;

/**
 * A runnable for showing the current graph of AllGraphsDisplay, run through invokeAndWait.
 */
final class ShowGraphTask implements Runnable
{
   private AllGraphsDisplay p;

   /**
    * Constructor
    */
   ShowGraphTask(AllGraphsDisplay p)
   {
      this.p = p;
   } //~ end of constructor

   /**
    * Shows the graph.
    */
   @Override
   public final void run()
   {
      this.p.showCurrentGraph();
   } //~ end of run
} //~ end of ShowGraphTask
