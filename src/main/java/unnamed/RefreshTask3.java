/*
 * Wraps ArticulationDisplay.refresh so that its worker loop can run it through invokeAndWait.
 */
package unnamed;

final class RefreshTask3 implements Runnable{
         private ArticulationDisplay display;
         RefreshTask3(ArticulationDisplay d){
        	 this.display = d;
         }
         public final void run(){
        	 display.refresh();
         }	
}
