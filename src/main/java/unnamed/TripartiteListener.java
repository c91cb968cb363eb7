/*
 * Asks for the sizes of three vertex groups in turn and, once all three are positive, stores them
 * in the controller's tempInt1, tempInt2 and tempInt3 before switchState requests a complete
 * tripartite graph. Each prompt uses the same loop, so leaving any one of them ends the whole
 * action and nothing is stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class TripartiteListener implements ActionListener
{
	private GraphMenu controller;
	
	private TripartiteListener(GraphMenu controller)
	{
		this.controller = controller;
	}
	
	public final void actionPerformed(ActionEvent ev)
	{
		// Zero means no answer yet: typing 0, unparsable text or a cancel (its null answer fails
		// to parse) ends the action without a message, while a negative size shows an error and
		// reprompts.
		int firstGroup = 0;
    	 while ( firstGroup == 0 ) {
    		 try {
					firstGroup  = Integer.parseInt(JOptionPane.showInputDialog(controller.frame, "How many vertices in the first group?"));
    		 } catch (NumberFormatException e) {
    			    	    firstGroup  = 0;
    			    	  }
    	    
    	  if (firstGroup == 0) return;
    	  
    	  if (firstGroup <= 0) {
  				JOptionPane.showMessageDialog(controller.frame, "Need a positive number of vertices", "Error", JOptionPane.ERROR_MESSAGE);
  				firstGroup = 0;
  			}
		}
    	 
    	 int secondGroup = 0;
     	 while ( secondGroup == 0 ) {
     		 try {
     			 secondGroup = Integer.parseInt(JOptionPane.showInputDialog(controller.frame, "How many vertices in the second group?"));
     		 } catch (NumberFormatException e) {
     			    	    secondGroup = 0;
     			    	  }
     	    
     	  if (secondGroup == 0) return;
     	  
     	  if (secondGroup <= 0) {
   				JOptionPane.showMessageDialog(controller.frame, "Need a positive number of vertices", "Error", JOptionPane.ERROR_MESSAGE);
   				secondGroup = 0;
   			}
 		}
     	 
     	 int thirdGroup = 0;
     	 while ( thirdGroup == 0 ) {
     		 try {
     			 
     			thirdGroup = Integer.parseInt(JOptionPane.showInputDialog(controller.frame, "How many vertices in the third group?"));
     		 } catch (NumberFormatException e) {
     			    	    thirdGroup = 0;
     			    	  }
     	    
     	  if (thirdGroup == 0) return;
     	  
     	  if (thirdGroup <= 0) {
   				JOptionPane.showMessageDialog(controller.frame, "Need a positive number of vertices", "Error", JOptionPane.ERROR_MESSAGE);
   				thirdGroup = 0;
   			}
 		}
		    	 	
		// All three fields are written only after every prompt succeeded, e.g. answers 2, 3 and 4
		// set tempInt1 to 2, tempInt2 to 3 and tempInt3 to 4.
		controller.tempInt1 = firstGroup;
		controller.tempInt2 = secondGroup;
		controller.tempInt3 = thirdGroup;
		       	    
		controller.switchState(GraphType.COMPLETE_TRIPARTITE);
	}

	TripartiteListener(GraphMenu controller, byte marker)
	{
		this(controller);
	}
	
}
