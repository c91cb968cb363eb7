/*
 * Opens a new GraphWindow for the induced subgraph relation on the stored Petersen window each
 * time the menu item fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import petersen.gui.Petersen;

final class InducedSubgraphListener implements ActionListener
{
	private final Petersen petersen;
	
	InducedSubgraphListener(RelationsMenu owner, Petersen host)
	{
		this.petersen = host;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		new GraphWindow(petersen, AlgorithmType.INDUCED_SUBGRAPH);
	}
}
