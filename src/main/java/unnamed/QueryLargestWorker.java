/*
 * Takes the graph from a circular layout, calls largest on that same object and installs it in the
 * main window, reporting any exception in an error dialog and on standard error.
 */
package unnamed;

import javax.swing.JOptionPane;

import petersen.gui.Petersen;

public final class QueryLargestWorker  implements Runnable {

	private Petersen window;
	
	private final CircularLayout source;
	
	public QueryLargestWorker( Petersen window, final CircularLayout source )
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
