/*
 * Reads the board width n and then the height m, both positive, puts them in app.tempInt1 and
 * app.tempInt2 and switches app to the QUEEN state. Cancel, non-numeric text or 0 at either prompt
 * aborts silently, and a negative value shows an error and repeats the question.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Action listener for queen graph button */
final class QueenListener implements ActionListener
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
				n = Integer.parseInt( JOptionPane.showInputDialog( app.frame,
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

		int m = 0;
		while( m == 0 )
		{
			try
			{
				m = Integer.parseInt( JOptionPane.showInputDialog( app.frame,
					"How many vertices high?") );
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

		// Width comes first and height second, matching KingListener and RookListener but the
		// reverse of GridListener.
		app.tempInt1 = n;
		app.tempInt2 = m;

		app.switchState(GraphType.QUEEN);
	}

	private QueenListener(GraphMenu app)
	{
		this.app = app;
	}

	QueenListener(GraphMenu app, byte b)
	{
		this(app);
	}
}
