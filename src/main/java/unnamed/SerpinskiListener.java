/*
 * Prompts for a positive integer n, stores it in app.tempInt1 and switches app to the SERPINSKI
 * state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Action listener for serpinski graph button */
final class SerpinskiListener implements ActionListener
{
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		int n = 0;
		while( n == 0 )
		{
			try
			{
				String s;
				// On unparsable text the exception message is appended to the dialog. Cancelling
				// gives a null string, which parseInt also rejects, so the dialog appears and the
				// action then ends.
				n = Integer.parseInt( s = JOptionPane.showInputDialog( app.frame,
					"Input n?") );
				}
			catch( NumberFormatException e )
				{JOptionPane.showMessageDialog( app.frame,
					"Failed to read the input" + e.getMessage() ); n=0;}

			if( n == 0 )
				return;
			// A negative value re-prompts after an error dialog; 0 has already returned above.
			if( n <= 0 )
			{
				JOptionPane.showMessageDialog( app.frame,
					"Need a positive number of vertices", "Error",
					JOptionPane.ERROR_MESSAGE );
				n = 0;
			}
		}

		app.tempInt1 = n;
		app.switchState(GraphType.SERPINSKI);
	}

	private SerpinskiListener(GraphMenu app)
	{
		this.app = app;
	}

	SerpinskiListener(GraphMenu app, byte b)
	{
		this(app);
	}
}
