/*
 * Collects the two parameters of a generalized Petersen graph through input dialogs: n for the
 * vertices on the lace part, then the lacing number p. Both go into app.tempInt1 and app.tempInt2
 * before app switches to the GENERALIZED_PETERSEN state. Cancelling, typing a non-number or
 * entering 0 at either prompt abandons the action with nothing stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public final class GeneralizedPetersenListener implements ActionListener
{
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent arg0)
	{
		int n = 0;
		while( n == 0 )
		{
			try
			{
				n = Integer.parseInt( JOptionPane.showInputDialog( app.frame,
					"How many vertices on the lace part?") );
				}
			catch( NumberFormatException e )
			{
				n = 0;
			}

			if( n == 0 )
				return;
			// Accepted n is 3 or more; 1, 2 or a negative value shows an error and the prompt
			// repeats.
			if( n < 3 )
			{
				JOptionPane.showMessageDialog( app.frame,
					"Need an integer greater than 2", "Error",
					JOptionPane.ERROR_MESSAGE );
				n = 0;
			}
		}

		int p = 0;

		while( p == 0 )
		{
			try
			{
				p = Integer.parseInt( JOptionPane.showInputDialog( app.frame,
					"What is the lacing number?"));
				}
			catch( NumberFormatException e )
			{
				p = 0;
			}

			if( p == 0 )
				return;

			if( p <= 0 )
			{
				JOptionPane.showMessageDialog( app.frame,
					"Need a positive number", "Error",
					JOptionPane.ERROR_MESSAGE );
				p = 0;
			}

			// Together with the check above, this keeps p in 1..n-1. With n = 5, entering 5 is
			// rejected and 4 is accepted.
			if( p > n-1 )
			{
				JOptionPane.showMessageDialog( app.frame,
					"Need a number less than " + n, "Error",
					JOptionPane.ERROR_MESSAGE );
				p = 0;
			}
		}

		app.tempInt1 = n;
		app.tempInt2 = p;

		app.switchState(GraphType.GENERALIZED_PETERSEN);
	}

	public GeneralizedPetersenListener(GraphMenu app)
	{
		this.app = app;
	}
}
