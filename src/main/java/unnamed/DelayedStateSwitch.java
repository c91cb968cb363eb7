package unnamed;

final class DelayedStateSwitch implements Runnable
{
   private AllGraphsDisplay display;

   DelayedStateSwitch(AllGraphsDisplay display)
   {
      this.display = display;
   } //~ end of constrcutor

   /**
    * Waits briefly, then switches the display to the ready state.
    */
   @Override
   public final void run()
   {

      // sleep for 10 ms
      try
      {
         // An interruption cuts the wait short, but the switch to state 2 still happens.
         Thread.sleep(10);
      }
      catch (InterruptedException e)
      {
         e.printStackTrace();
      } //~ end of try-catch

      this.display.switchState(2);
   } //~ end of run()
} //~ end of DelayedStateSwitch
