/*
 * Opens a new GraphWindow for the isomorphism relation on the stored Petersen window each time the
 * menu item fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import petersen.gui.Petersen;

final class IsomorphismListener implements ActionListener
{
	private final Petersen petersen;
	
	IsomorphismListener(RelationsMenu owner, Petersen host)
	{
		this.petersen = host;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		new GraphWindow(petersen, AlgorithmType.ISOMORPHISM);
	}
}
