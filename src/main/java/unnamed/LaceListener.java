/*
 * Gathers a vertex count m of at least 3 and a comma-separated list of positive lacing numbers,
 * then publishes them to app. m goes in tempInt1, the parsed numbers in tempIntArray1 and their
 * count in tempInt2, and app then switches to the LACE state. Any bad entry in the list ends the
 * action after an error dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Action listener for Lace graph button */
final class LaceListener implements ActionListener
{
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		int m = 0;
		while( m == 0 )
		{
			try
			{
				String s;
				m = Integer.parseInt( s = JOptionPane.showInputDialog( app.frame,
					"How many vertices?") );
				}
			catch( NumberFormatException e )
			{
				JOptionPane.showMessageDialog( app.frame,
					"I don't understand the input" );
				m = 0;
				}

			if( m == 0 )
				return;
			if( m < 3 )
			{
				JOptionPane.showMessageDialog( app.frame,
					"Need at least 3 vertices", "Error", JOptionPane.ERROR_MESSAGE );
				m = 0;
			}
		}

		String s_num_array=JOptionPane.showInputDialog( app.frame,
			"<html>Enter the lacing numbers in the form<b>1,2,3,4</b>");
		// Dialog cancelled
		if(s_num_array==null)
			return;
		// Each entry is trimmed before parsing, so "1, 2,3" gives {1,2,3}. An empty answer splits
		// into one empty entry, which then fails to parse.
		String[] result = s_num_array.split(",");

		// Input made only of commas, such as ",,", splits into an empty array and returns here.
		if(result.length<=0)
			return;
		// The array is filled in place on app, but the LACE switch happens only after every entry
		// has parsed as a positive integer.
		app.tempIntArray1=new int[result.length];

		for (int i=0; i<result.length; i++){

			int num;
			try
			{
				num=Integer.parseInt(result[i].trim());
			}
			catch( NumberFormatException e )
			{
				JOptionPane.showMessageDialog( app.frame,
					"failed to convert " + result[i] +" to an integer" , "Error", JOptionPane.ERROR_MESSAGE );
				return;
			}
			if(num<=0){
				JOptionPane.showMessageDialog( app.frame,
					"failed to change " + result[i] +" to a positive integer" , "Error", JOptionPane.ERROR_MESSAGE );
				return;
			}
			app.tempIntArray1[i]=num;
		}


		app.tempInt1 = m;
		app.tempInt2 = app.tempIntArray1.length;
		app.switchState(GraphType.LACE);
	}

	private LaceListener(GraphMenu app)
	{
		this.app = app;
	}

	LaceListener(GraphMenu app, byte b)
	{
		this(app);
	}
}
