package unnamed;

final class SecondaryRunner implements Runnable
{
   private AllGraphsDisplay p;

   SecondaryRunner(AllGraphsDisplay p)
   {
      this.p = p;
   } //~ end of constructor

   /**
    * Synchronized, so two submissions of this shared instance run one after the other. The
    * executor thread is renamed, and the default handler is set for the whole JVM.
    */
   @Override
   public final synchronized void run()
   {
      Thread.currentThread().setName("Secondary Runner Thread");
      Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler());
      AllGraphsDisplay.log.entering(getClass().getName(), "run of SecondaryRunner");
      try
      {

         // if we don't have a graphList then we quit
         if (p.graphList == null)
         {
            AllGraphsDisplay.log.finest("graphList is null");
            return;
         } //~ end of if

         // create message
         String message =
            "<html> Graph " + p.graph.getTitle() + ". " + p.standardInfo;

         // our extra information if there is any
         GraphData data = p.graphList.getData(p.graph);
         // Without extra data the title set by setGraph stays; a missing p.graph fails inside the
         // try and is only printed.
         if (data != null && data.info != null && data.info.length() > 0)
         {
            AllGraphsDisplay.log.finest("data for " + p.graph.getTitle() + " is not null");

            message = message
               + "<Font color='red'> " + data.info + "</Font>";

            p.infoArea.setText(message);
         } //~ end of if
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      } //~ end of try-catch
      AllGraphsDisplay.log.exiting(getClass().getName(), "run of SecondaryRunner");
   } //~ end of run
} //~ end of SecondaryRunner
