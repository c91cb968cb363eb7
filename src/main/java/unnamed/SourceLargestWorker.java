/*
 * Takes the graph from a force layout, calls largest on that same object and installs it in the
 * main window, reporting any exception in an error dialog and on standard error.
 */
package unnamed;

import javax.swing.JOptionPane;

import petersen.gui.Petersen;

public final class SourceLargestWorker  implements Runnable {

	private Petersen window;
	
	private final ForceLayout source;
	
	public SourceLargestWorker( Petersen window, final ForceLayout source )
	{
		this.window = window;
		this.source = source;
	}
	
	public final void run()
	{
		try {
			
		    Graph largest = source.getGraph();
		    largest.largest();
		    	      
		      
		    window.setGraph( largest );
			      
		} catch (Exception e) {
			JOptionPane.showMessageDialog(window, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return;
			}
	}
	
}
