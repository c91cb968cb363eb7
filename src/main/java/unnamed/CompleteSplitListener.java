/*
 * Asks for a total vertex count and a clique size, validates them and passes them to the
 * controller through its tempInt1 and tempInt2 fields, which are set before switchState requests
 * the complete split graph.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CompleteSplitListener implements ActionListener
{
	private GraphMenu controller;
	
	private CompleteSplitListener(GraphMenu controller)
	{
		this.controller = controller;
	}
	
	public final void actionPerformed(ActionEvent ev)
	{
		// Zero means no answer yet: typing 0 ends the action silently, unparsable text or a cancel
		// (its null answer fails to parse) shows a message and then ends it, and a negative count
		// reprompts.
		int vertNum = 0;
    	 while ( vertNum == 0 ) {
    		 try {
					
					String answer = JOptionPane.showInputDialog(controller.frame, "How many vertices in total?");
					vertNum  = Integer.parseInt(answer);
    		 } catch (NumberFormatException e) {
    			    	    JOptionPane.showMessageDialog(controller.frame, "I don't understand the input");
    			    	    vertNum  = 0;
    			    	  }
    	    
    	  if (vertNum == 0) return;
    	  
    	  if (vertNum <= 0) {
  				JOptionPane.showMessageDialog(controller.frame, "Need at least one vertex", "Error", JOptionPane.ERROR_MESSAGE);
  				vertNum = 0;
  			}
		}
    	 
    	 controller.tempInt1 = vertNum;
    	 
    	 // Here -1 is the sentinel, so 0 is accepted; total 5 with answer 7 reprompts with 'Has to
    	 // be less or equal to 5'.
    	 int cliqueNum = -1;
   	 while ( cliqueNum == -1 ) {
   		 try {
					
					String answer = JOptionPane.showInputDialog(controller.frame, "How many vertices in the clique?");
					cliqueNum  = Integer.parseInt(answer);
   		 } catch (NumberFormatException e) {
   			    	    JOptionPane.showMessageDialog(controller.frame, "I don't understand the input");
   			    	    cliqueNum  = -1;
   			    	  }
   	    
   	  if (cliqueNum == -1) return;
   	  
   	  if (cliqueNum < 0) {
 				JOptionPane.showMessageDialog(controller.frame, "Need a non-negative number", "Error", JOptionPane.ERROR_MESSAGE);
 				cliqueNum = -1;
 			}
   	if (cliqueNum > controller.tempInt1) {
 				JOptionPane.showMessageDialog(controller.frame, "Has to be less or equal to " + controller.tempInt1, "Error", JOptionPane.ERROR_MESSAGE);
 				cliqueNum = -1;
 			}
		}
   	 
   	 controller.tempInt2 = cliqueNum;
		    	
		controller.switchState(GraphType.COMPLETE_SPLIT);
	}

	/**
	 * The marker byte is ignored; it lets package code reach the private constructor.
	 */
	CompleteSplitListener(GraphMenu controller, byte marker)
	{
		this(controller);
	}
}
