/*
 * Animates a forest layout's view on the main window's canvas, off-screen graphics and workspace,
 * then installs the layout's graph; on any exception the dialog shows the layout's own message,
 * not the exception's.
 */
package unnamed;

import javax.swing.JOptionPane;

import petersen.gui.Petersen;

public final class LayoutWorker implements Runnable {

	private Petersen window;
	
	private final ForestLayout task;
	
	public LayoutWorker( Petersen window, final ForestLayout task )
	{
		this.window = window;
		this.task = task;
	}
	
	public final void run()
	{
		
		HomotopyRenderer rend;
		
		try {
			rend = task.getView();
			
			rend.setCanvas(window.mainPeterCanvas);
			rend.setGraphics(window.offScreen);
			rend.setImage(window.workspace);
			
			rend.run();			      
		    window.setGraph(task.getGraph());
			      
		} catch (Exception e) {
			JOptionPane.showMessageDialog(window, task.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
			}
	}
	
}
