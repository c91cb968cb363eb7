/*
 * Prompts for the ladder order n, re-prompting while it is 1, 2 or negative, then stores it in
 * tempInt1 and switches the menu to the circular-ladder state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CircularLadderListener
	implements ActionListener
{
	private GraphMenu menu;

	private CircularLadderListener(GraphMenu pMenu)
	{
		this.menu=pMenu;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		int n=0;
		while(n==0){
			try{
				String text=JOptionPane.showInputDialog(this.menu.frame,"Input n, the order of the ladder");
				n=Integer.parseInt(text);
			}catch(NumberFormatException nfe){
				JOptionPane.showMessageDialog(this.menu.frame,"I don't understand the input");
				n=0;
			}
			// Cancel, unparsable text or 0 ends the action without a state change; this check has
			// to come before the n<3 test, or 0 would get the error and loop.
			if(n==0) return;
			if(n<3){
				JOptionPane.showMessageDialog(this.menu.frame,"Need at least 3 vertices","Error",JOptionPane.ERROR_MESSAGE);
				n=0;
			}
		}
		this.menu.tempInt1=n;
		this.menu.switchState(GraphType.CIRCULAR_LADDER);
	}

	CircularLadderListener(GraphMenu menu, byte b)
	{
		this(menu);
	}
}
