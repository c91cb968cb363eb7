/*
 * Closes the progress dialog and installs the builder's dual graph in the main window, reporting
 * problems in an error dialog.
 */
package unnamed;

import javax.swing.JOptionPane;

import petersen.gui.Petersen;

public final class GraphBuildWorker  implements Runnable {

	private Petersen window;
	
	private final ProgressDialog busy;
	
	private final DualGraphBuilder builder;
	
	public GraphBuildWorker( Petersen window, final ProgressDialog busy, final DualGraphBuilder builder )
	{
		this.window = window;
		this.busy = busy;
		this.builder = builder;
	}
	
	public final void run()
	{
		busy.stopAndClose();
		try {
			// A null dual graph becomes an exception carrying the builder's message, so the
			// missing result shares the error dialog with failures from setGraph.
			if (builder.getDualGraph() == null) throw new Exception(builder.getMessage());
			window.setGraph(builder.getDualGraph());
		} catch (Exception e) {
					
			JOptionPane.showMessageDialog(window, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			
			return;
			}
	}
	
}
