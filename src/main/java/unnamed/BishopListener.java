/*
 * Prompts for a width and then a height, each until it is positive, stores them in tempInt1 and
 * tempInt2, and only then switches the menu to the bishop state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class BishopListener
	implements ActionListener
{
	private GraphMenu menu;

	private BishopListener(GraphMenu pMenu)
	{
		this.menu=pMenu;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		int cols=0;
		while(cols==0){
			try{
				String text=JOptionPane.showInputDialog(this.menu.frame,"How many vertices across?");
				cols=Integer.parseInt(text);
			}catch(NumberFormatException nfe){
				cols=0;
			}
			// Cancel (a null text fails to parse), unparsable text or 0 ends the action; a
			// negative entry gets the error and another prompt.
			if(cols==0) return;
			if(cols<=0){
				JOptionPane.showMessageDialog(this.menu.frame,"Need a positive number of vertices","Error",JOptionPane.ERROR_MESSAGE);
				cols=0;
			}
		}
		int rows=0;
		while(rows==0){
			try{
				String text=JOptionPane.showInputDialog(this.menu.frame,"How many vertices high?");
				rows=Integer.parseInt(text);
			}catch(NumberFormatException nfe){
				rows=0;
			}
			if(rows==0) return;
			if(rows<=0){
				JOptionPane.showMessageDialog(this.menu.frame,"Need a positive number of vertices","Error",JOptionPane.ERROR_MESSAGE);
				rows=0;
			}
		}
		this.menu.tempInt1=cols;
		this.menu.tempInt2=rows;
		this.menu.switchState(GraphType.BISHOP);
	}

	/**
	 * The byte argument is ignored.
	 */
	BishopListener(GraphMenu menu, byte b)
	{
		this(menu);
	}
}
