/*
 * Closes the progress dialog and reports the connected components found by the finder in the
 * window's bottom text area, or switches the window to DO_NOTHING when there are none.
 */
package unnamed;

import java.util.Vector;

import petersen.gui.Petersen;

public final class ComponentsWorker  implements Runnable 
{
	private Petersen window;
	
	private final ProgressDialog busy;
	
	private final ConnectedComponentsFinder finder;
	
	public ComponentsWorker( Petersen window, final ProgressDialog busy, final ConnectedComponentsFinder counter )
	{
		this.window = window;
		this.busy = busy;
		this.finder = counter;
	}
	
	public final void run()
	{
		busy.stopAndClose();
		
		 Vector<Vector<Integer>> comps = finder.getComponents();
		 
		 if ( finder.getMessage() != null ) {
			 window.bottomTextArea.setText(finder.getMessage());
		 }
		 
		 
		 // A null result leaves the finder's message as the only output.
		 if (comps == null) {
			 window.bottomTextArea.setText(finder.getMessage());
			 return;
			 }
		 if (comps.size() == 0)
		 {
			 window.switchState( AppState. DO_NOTHING );
			 return;
		 }
		 
		 // Each element is padded by a space on both sides, so components [1, 2] and [3] give '2
		 // components: [ 1  2 ] [ 3 ] '.
		 String res = comps.size() + "";
		 if (comps.size() == 1) 
			 res += " component: ";
		 else 
			 res += " components: ";
		 
		 for (int i = 0; i < comps.size(); i++) {
			 
			 res += "[";
			 
			 for (int j = 0; j < comps.get( i ).size(); j++) {
					 res += " " + comps.get(i).elementAt(j) + " ";
			 }
			 
			 res += "] ";
		 }
		 
		 window.bottomTextArea.setText(res);
	}
	
}
