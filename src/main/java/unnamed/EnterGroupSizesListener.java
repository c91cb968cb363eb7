/*
 * Reads comma-separated group sizes from one input dialog, parses each into the controller's
 * tempIntArray1 and, only if every entry is a positive integer, asks the controller for a complete
 * n-partite graph.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class EnterGroupSizesListener implements ActionListener
{
	private GraphMenu controller;
	
	private EnterGroupSizesListener(GraphMenu controller)
	{
		 this.controller = controller;
	}
	
	public final void actionPerformed(ActionEvent ev)
	{
		String ans = JOptionPane.showInputDialog(controller.frame, "<html>Enter the group sizes in the form " +
				"<b>1,2,3,4</b>");
		 	if (ans == null) return;
		 	// ' 2, 3 ,4' gives {2, 3, 4} after trimming; input made only of commas splits to an
		 	// empty array and ends here.
		 	String[] groups = ans.split(",");
		 	if (groups.length <= 0) return;
		 	
		 	// Allocated before the entries are checked, so a rejected entry returns with the new
		 	// array partly filled and no state switch.
		 	controller.tempIntArray1 = new int[groups.length];
		 	
		 	for (int i = 0; i < groups.length; i++) {
		 		try {
		 				int currentInt;
		 				if ( (currentInt = Integer.parseInt(groups[i].trim())) > 0) {
		 					controller.tempIntArray1[i] = currentInt;
		 				} else {
		 					JOptionPane.showMessageDialog(controller.frame, "failed to change " + groups[i] + " to a positive integer", "Error", JOptionPane.ERROR_MESSAGE);
		 					return;
		 				}
		 			} catch (NumberFormatException e) {
		 				JOptionPane.showMessageDialog(controller.frame, "failed to convert " + groups[i]  + " to an integer" , "Error", JOptionPane.ERROR_MESSAGE);
		 				return;
		 				}
		 	}
			
			controller.switchState( GraphType.COMPLETE_N_PARTITE );
	}

	EnterGroupSizesListener(GraphMenu controller, byte marker)
	{
		this(controller);
	}
}
