/*
 * Prompts for a positive vertex count, stores it in tempInt1 and then switches the menu to the
 * complete-graph state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CompleteGraphListener
	implements ActionListener
{
	private GraphMenu menu;

	private CompleteGraphListener(GraphMenu pMenu)
	{
		this.menu=pMenu;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		int n=0;
		while(n==0){
			try{
				String text=JOptionPane.showInputDialog(this.menu.frame,"How many vertices?");
				n=Integer.parseInt(text);
			}catch(NumberFormatException nfe){
				// The parser's message is appended with no separator; after this note n stays 0
				// and the action ends.
				JOptionPane.showMessageDialog(this.menu.frame,"Failed to read the input" + nfe.getMessage());
				n=0;
			}
			if(n==0) return;
			if(n<=0){
				JOptionPane.showMessageDialog(this.menu.frame,"Need a positive number of vertices","Error",JOptionPane.ERROR_MESSAGE);
				n=0;
			}
		}
		this.menu.tempInt1=n;
		this.menu.switchState(GraphType.COMPLETE);
	}

	CompleteGraphListener(GraphMenu menu, byte b)
	{
		this(menu);
	}
}
