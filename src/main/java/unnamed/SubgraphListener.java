/*
 * Opens a new GraphWindow for the subgraph relation on the stored Petersen window each time the
 * Subgraph item fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import petersen.gui.Petersen;

final class SubgraphListener implements ActionListener
{
	private final Petersen petersen;
	
	SubgraphListener(RelationsMenu owner, Petersen host)
	{
		this.petersen = host;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		new GraphWindow(petersen, AlgorithmType.SUBGRAPH);
	}
}
