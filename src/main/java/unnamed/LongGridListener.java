/*
 * Asks only for the length n, then sends app to the GRID state with tempInt1 = n and tempInt2 set
 * to the length fixed at construction. Cancel, bad text or 0 aborts, and negative values are
 * refused and asked again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Action listener for long grid button */
final class LongGridListener implements ActionListener
{
	/**
	 * Fixed value passed as tempInt2. For example, a listener built with 3 that is given 10 hands
	 * GRID the values 10 and 3.
	 */
	private int length;
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		int n = 0;
		while( n == 0 )
		{
			try
			{
				n = Integer.parseInt(JOptionPane.showInputDialog(app.frame,
					"How many vertices long?") );
				}
			catch( NumberFormatException e )
				{n=0;}

			if( n == 0 )
				return;
			if( n <= 0 )
			{
				JOptionPane.showMessageDialog( app.frame,
					"Need a positive number of vertices", "Error",
					JOptionPane.ERROR_MESSAGE );
				n = 0;
			}
		}

		app.tempInt1 = n;
		app.tempInt2 = length;

		app.switchState(GraphType.GRID);
	}

	public LongGridListener(GraphMenu app, int length)
	{
		this.app = app;
		this.length = length;
	}
}
