/*
 * Animates a component layout on the main window's canvas and then installs the layout's graph
 * there, reporting any exception in an error dialog and on standard error.
 */
package unnamed;

import javax.swing.JOptionPane;

import petersen.gui.Petersen;

public final class AlgorithmWorker implements Runnable {

	private Petersen window;
	
	private final ComponentLayout task;
	
	public AlgorithmWorker( Petersen window, final ComponentLayout task )
	{
		this.window = window;
		this.task = task;
	}
	
	public final void run()
	{
		
		HomotopyRenderer rend;
		
		try {	
			
			// With one component or none, no animation runs and the layout's graph is installed
			// directly.
			if( task.getComponentCount() > 1)
			{
		
				(rend = task.getLayout()).setCanvas(window.mainPeterCanvas);
				rend.setGraphics(window.offScreen);
				rend.setImage(window.workspace);
		
				rend.run();
				
			}
			
		    window.setGraph(task.getGraph());
			      
		} catch (Exception e) {
			JOptionPane.showMessageDialog(window, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return;
			}
	}
	
}
