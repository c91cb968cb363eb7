/*
 * Asks for the grid height m and then the width n, each a positive integer, and passes them to app
 * before switching to the GRID state. At either prompt, cancel, non-numeric text or 0 ends the
 * action silently, while a negative value shows an error and asks again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/* Action listener for grid graph button */
final class GridListener implements ActionListener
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
				m = Integer.parseInt( JOptionPane.showInputDialog(
                   app.frame, "How many vertices high?") );
				}
			catch( NumberFormatException e )
				{m = 0;}

			if( m == 0 )
				return;
			if( m <= 0 )
			{
				JOptionPane.showMessageDialog( app.frame,
					"Need a positive number of vertices", "Error",
					JOptionPane.ERROR_MESSAGE );
				m = 0;
			}
		}

		int n = 0;
		while( n == 0 )
		{
			try
			{
				n = Integer.parseInt( JOptionPane.showInputDialog(app.frame,
					"How many vertices across?") );
				}
			catch( NumberFormatException e )
				{n = 0;}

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

		// Height goes in tempInt1 and width in tempInt2. LongGridListener fills the same two
		// fields for GRID, putting its fixed length in tempInt2.
		app.tempInt1 = m;
		app.tempInt2 = n;

		app.switchState(GraphType.GRID);
	}

	private GridListener(GraphMenu app)
	{
		this.app = app;
	}

	GridListener(GraphMenu app, byte b)
	{
		this(app);
	}
}
