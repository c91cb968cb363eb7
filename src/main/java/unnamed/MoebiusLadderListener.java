/*
 * Prompts for the ladder order n, requires it to be at least 3, stores it in app.tempInt1 and
 * switches app to the MOEBIUS_LADDER state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Action listener for Moebius ladder graph button */
final class MoebiusLadderListener implements ActionListener
{
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent arg0)
	{


		String input;
		int input_int = 0;
		while( input_int == 0 )
		{
			try
			{
				// Cancelling returns null, which parseInt rejects, so the "don't understand"
				// message is shown and the method then leaves with input_int still 0.
				input=JOptionPane.showInputDialog( app.frame,
				"Input n, the order of the ladder");
				input_int=Integer.parseInt(input);
		    }
		  	catch( NumberFormatException e )
			{
				JOptionPane.showMessageDialog( app.frame,
					"I don't understand the input" );
				input_int = 0;
				}


			if( input_int == 0 )
				return;
			// Values of 1 or 2 and negative values fail here and re-prompt after an error dialog.
			if( input_int < 3 )
			{
				JOptionPane.showMessageDialog( app.frame,
					"Need at least 3 vertices", "Error", JOptionPane.ERROR_MESSAGE );
				input_int = 0;
			}
		}

		app.tempInt1 = input_int;
		app.switchState(GraphType.MOEBIUS_LADDER);
	}

	private MoebiusLadderListener(GraphMenu app)
	{
		this.app = app;
	}

	MoebiusLadderListener(GraphMenu app, byte b)
	{
		this(app);
	}
}
