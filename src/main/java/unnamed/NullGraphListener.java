/*
 * Asks for a positive vertex count, stores it in app.tempInt1 and switches app to the NULL state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/* Action listener for null graph button */
final class NullGraphListener implements ActionListener
{
	private GraphMenu app;

	@Override
	public final void actionPerformed( ActionEvent ae )
	{
		int n = 0;
		while( n == 0 )
		{
			try
			{
				String s;
				n = Integer.parseInt( s = JOptionPane.showInputDialog( app.frame,
					"How many vertices?") );
				}
			catch( NumberFormatException e )
				{JOptionPane.showMessageDialog( app.frame,
					"I don't understand the input" ); n=0;}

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

		// Anything thrown while switching state, Errors included, is caught here. It is shown in a
		// dialog through its toString and printed to System.out rather than propagating out of the
		// listener.
		try
		{
			app.tempInt1 = n;
			app.switchState(GraphType.NULL);
		}
		catch (Throwable t)
		{
			JOptionPane.showMessageDialog(app.frame, "Failed to make graph: " + t);

			t.printStackTrace( System.out );
		}
	}

	private NullGraphListener(GraphMenu app)
	{
		this.app = app;
	}

	NullGraphListener(GraphMenu app, byte b)
	{
		this(app);
	}
}
