/*
 * Asks for one integer n, stores it in app.tempInt1 and then switches app to the FRIENDSHIP state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/* Action listener for friendship graph button */
final class FriendshipListener implements ActionListener
{
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		int n=0;
		// A value of 0 means no answer yet. Cancel makes showInputDialog return null and parseInt
		// throw, so the "don't understand" message appears and the method returns. A negative
		// value shows an error and prompts again.
		while( n == 0 )
		{
			try
			{
				String s;
				n = Integer.parseInt( s = JOptionPane.showInputDialog( app.frame,
					"What is n? (has to be at least 2)") );

				}
			catch( NumberFormatException e )
			{
				JOptionPane.showMessageDialog( app.frame,
					"I don't understand the input" );
                 n=0;
				}

			if( n==0 )
				{return;}
		if( n <= 0 )
		{
			JOptionPane.showMessageDialog( app.frame,
				"Need n to be at least 1", "Error", JOptionPane.ERROR_MESSAGE );
			n = 0;
		}
	}

		app.tempInt1 = n;

		app.switchState(GraphType.FRIENDSHIP);
	}

	private FriendshipListener(GraphMenu app)
	{
		this.app = app;
	}

	FriendshipListener(GraphMenu app, byte b)
	{
		this(app);
	}
}
