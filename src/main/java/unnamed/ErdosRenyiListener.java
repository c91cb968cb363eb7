/*
 * Prompts for a vertex count and an adjacency probability, then stores them in the controller's
 * tempInt1 and tempDouble1 before switchState requests the ERDOS_RENYI graph.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ErdosRenyiListener implements ActionListener
{
	private GraphMenu controller;
	
	private ErdosRenyiListener(GraphMenu controller)
	{
		this.controller = controller;
	}
	
	public final void actionPerformed(ActionEvent ev)
	{
		 // Zero means no answer yet; typing 0, unparsable input or a cancel (its null answer fails
		 // to parse) ends the action without a message, while a negative count shows an error and
		 // reprompts.
		 int vertNum = 0;
    	 while ( vertNum == 0 ) {
    		 try {
					vertNum  = Integer.parseInt(JOptionPane.showInputDialog(controller.frame, "How many vertices?"));
    		 } catch (NumberFormatException e) {
    			    	    vertNum  = 0;
    			    	  }
    	    
    	  if (vertNum == 0) return;
    	  
    	  if (vertNum <= 0) {
    		  JOptionPane.showMessageDialog(controller.frame, "Need a positive number of vertices", "Error", JOptionPane.ERROR_MESSAGE);
    		  vertNum = 0;
    	  }
		}
		
    	 // -1.0 is the sentinel: a cancel ends the action, while unparsable text or a value
    	 // outside [0, 1], such as 1.5, shows an error and reprompts.
    	 double probability = -1.0;
    	 while ( probability == -1.0 ) {
    		 try {
    			String answer = JOptionPane.showInputDialog(controller.frame, "Probability of adjacency [0--1]?");
    			if (answer == null) return;
    			probability  = Double.parseDouble(answer);
    		 } catch (NumberFormatException e) {
    			    	    probability  = -1.0;
    			    	  }
    	    
    	  if (probability > 1.0 ||probability < 0.0) {
    		  JOptionPane.showMessageDialog(controller.frame, "Need a number bewteen 0 and 1", "Error", JOptionPane.ERROR_MESSAGE);
    		  probability = -1.0;
    	  }
		}
    	 
    	    
    	controller.tempInt1 = vertNum;
    	controller.tempDouble1 = probability;    	    
    	controller.switchState(GraphType.ERDOS_RENYI);
	}

	ErdosRenyiListener(GraphMenu controller, byte marker)
	{
		this(controller);
	}
}
