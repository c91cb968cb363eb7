/*
 * Runs the planarity check on the current drawing and writes the verdict to the main window's
 * bottom text area, reporting exceptions in an error dialog.
 */
package unnamed;

import javax.swing.JOptionPane;

import petersen.gui.Petersen;

public final class PlanarityWorker  implements Runnable {

	private Petersen window;
	
	private final PlanarityChecker checker;
	
	public PlanarityWorker( Petersen window, final PlanarityChecker checker )
	{
		this.window = window;
		this.checker = checker;
	}
	
	public final void run()
	{
		try {
			
			Boolean res = this.checker.isPlanar();
			// A null answer means no verdict; the text names directed graphs and non-straight
			// edges as the cases not handled.
			if (res == null)
			{
				window.bottomTextArea.setText("The algorithm does not handle directed graphs or graphs with non-straight edges. ");
				return;
			}
			if (res) window.bottomTextArea.setText("It is a plane depiction of the graph. ");
			else window.bottomTextArea.setText("It is not a plane depiction of the graph. ");
		} catch (Exception e) {
					
			JOptionPane.showMessageDialog(window, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return;
			}
	}
	
}
