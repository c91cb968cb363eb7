/*
 * Builds the "Operations" menu, adding one item per graph operation in a fixed order. Each
 * listener receives this menu and reaches the host editor and its graph through menu.host. The
 * complement, induced-subgraph, line-graph and prism listeners replace the host's graph and redraw
 * it. Union, sum, dual and weight assignment are handled by their own listener classes.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.JMenuItem;

import petersen.gui.Petersen;

public class OperationsMenu extends HostMenu {
	
	private static final long serialVersionUID = -9093641272802301503L;
	
	/**
	 * Static logger shared with the listeners; InducedSubgraphAction logs the graph title through
	 * it.
	 */
	static final Logger LOG = Logger.getLogger(OperationsMenu.class.getName());
	
	private JMenuItem complementItem, inducedGraphItem, lineGraphItem, prismItem, unionItem, sumItem, dualItem, weightsItem;
	
	public OperationsMenu(Petersen host) {
		super(host);
		
		setText("Operations");
		complementItem = new JMenuItem("Complement");
		complementItem.addActionListener(new ComplementAction( this ));
		add(complementItem);
		
		inducedGraphItem = new JMenuItem("Induced Subgraph");
		inducedGraphItem.addActionListener(new InducedSubgraphAction( this ));
		add(inducedGraphItem);

		lineGraphItem = new JMenuItem("Line Graph");
		lineGraphItem.addActionListener(new LineGraphAction( this ));
		add(lineGraphItem);
		
		prismItem = new JMenuItem("Prism");
		prismItem.addActionListener(new PrismAction( this ));
		add(prismItem);
		
		unionItem = new JMenuItem("Union");
		unionItem.addActionListener(new ShowDialogListener( this ));
		add(unionItem);
		
		sumItem = new JMenuItem("Sum");
		sumItem.addActionListener(new ShowOtherDialogListener( this ));
		add(sumItem);
		
		dualItem = new JMenuItem("Dual Graph");
		dualItem.addActionListener(new SwitchDualStateListener( this ));
		add(dualItem);
		
		weightsItem = new JMenuItem("Assign Weights");
		weightsItem.addActionListener(new RandomizeWeightsListener( this ));
		add(weightsItem);
	}
	
}
