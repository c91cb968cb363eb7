/*
 * Builds the Relations menu with three items, each opening a GraphWindow for one relation:
 * isomorphism, subgraph and induced subgraph.
 */
package unnamed;

import javax.swing.JMenuItem;

import petersen.gui.Petersen;

/**
 * The relations menu.
 * 
 */
public final class RelationsMenu extends HostMenu
{
	private static final long serialVersionUID = -9093641272802301503L;
	private JMenuItem isoItem;
	private JMenuItem subgraphItem;
	private JMenuItem inducedSubgraphItem;

	/**
	 * The constructor.
	 * 
	 * @param host The GUI window
	 */
	public RelationsMenu(Petersen host)
	{
		super(host);
		this.setText("Relations");
		
		//options
		isoItem = new JMenuItem("Isomorphism");
		// Each listener keeps only the Petersen window it needs to open GraphWindows; the menu
		// passed in is not stored.
		isoItem.addActionListener(new IsomorphismListener(this, host));
		this.add(isoItem);
		
		subgraphItem = new JMenuItem("Subgraph");
		subgraphItem.addActionListener(new SubgraphListener(this, host));
		this.add(subgraphItem);
		
		inducedSubgraphItem = new JMenuItem("Induced Subgraph");
		inducedSubgraphItem.addActionListener(new InducedSubgraphListener(this, host));
		this.add(inducedSubgraphItem);
	}
}
