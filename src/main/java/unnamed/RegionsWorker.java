/*
 * Closes the progress dialog and writes the finder's region count to the main window's bottom text
 * area, listing each region after the outside one.
 */
package unnamed;

import java.util.List;

import javax.swing.JOptionPane;

import petersen.gui.Petersen;

public final class RegionsWorker  implements Runnable 
{
	private Petersen window;
	
	private final ProgressDialog busy;
	
	private final RegionFinder counter;
	
	public RegionsWorker( Petersen window, final ProgressDialog busy, final RegionFinder counter )
	{
		this.window = window;
		this.busy = busy;
		this.counter = counter;
	}
	
	public final void run()
	{
		busy.stopAndClose();
		try {
			Integer res = counter.getRegionCount();
			// Null means no count was produced, and the finder's message is shown instead.
			if ( res == null) {
				window.bottomTextArea.setText( counter.getMessage() );
				return;
			}
			if ( res == 1) {
				window.bottomTextArea.setText(res + " Region, the outside.");
				return;
			}
			
			// With a count of 3 and regions A and B, the text becomes '3 Regions: the outside ,
			// A,  B'.
			window.bottomTextArea.setText(res + " Regions: " + "the outside ");
			for (Object region : counter.getRegions() )
			{
				window.bottomTextArea.append(", " + " " + region);
			}
			
		} catch (Exception e) {
					
			JOptionPane.showMessageDialog(window, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return;
			}
	}
	
}
