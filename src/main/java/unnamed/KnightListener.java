/*
 * Reads the width m and then the height n, each at least 3, stores them as app.tempInt1 and
 * app.tempInt2, and switches app to the KNIGHT state. Cancel, unparsable text or 0 at either
 * prompt aborts silently with nothing stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Action listener for knight graph button */
final class KnightListener implements ActionListener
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
				m = Integer.parseInt( JOptionPane.showInputDialog( app.frame,
					"How many vertices across? (at least 3)") );
				}
			catch( NumberFormatException e )
				{m=0;}

			if( m == 0 )
				return;
			// Values of 1 or 2 and negative values are refused with an error and the question
			// repeats; for example, 2 is refused and 3 is accepted.
			if( m < 3 )
			{
				JOptionPane.showMessageDialog( app.frame,
					"Need at least 3 vertices", "Error", JOptionPane.ERROR_MESSAGE );
				m = 0;
			}
		}

		int n = 0;
		while( n == 0 )
		{
			try
			{
				n = Integer.parseInt( JOptionPane.showInputDialog(app.frame,
					"How many vertices high? (at least 3)") );
				}
			catch( NumberFormatException e )
				{n = 0;}

			if( n == 0 )
				return;
			if( n < 3 )
			{
				JOptionPane.showMessageDialog( app.frame,
					"Need at least 3 vertices", "Error", JOptionPane.ERROR_MESSAGE );
				n = 0;
			}
		}

		app.tempInt1 = m;
		app.tempInt2 = n;

		app.switchState(GraphType.KNIGHT);
	}

	private KnightListener(GraphMenu app)
	{
		this.app = app;
	}

	KnightListener(GraphMenu app, byte b)
	{
		this(app);
	}
}
