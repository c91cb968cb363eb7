package unnamed;

final class RefreshTask22 implements Runnable
{
   private SpanningTreeDisplay p;

   RefreshTask22(SpanningTreeDisplay p)
   {
      this.p = p;
   } //~ end of RefreshTask22

   /**
    * Refreshes the SpanningTreeDisplay.
    */
   @Override
   public final void run()
   {
      // This runs on the event dispatch thread under invokeAndWait from state 3.
      this.p.refresh();
   } //~ end of run
} //~ end of RefreshTask22
