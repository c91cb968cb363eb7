/*
 * Prompts for the left and then the right side size, each re-prompted until positive, stores them
 * in tempInt1 and tempInt2, and then switches the menu to the complete bipartite state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CompleteBipartiteListener implements ActionListener {
	private GraphMenu menu;

	private CompleteBipartiteListener(GraphMenu pMenu) {
		this.menu = pMenu;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int a = 0;
		while(a == 0) {
			try {
				String text = JOptionPane.showInputDialog(this.menu.frame,
						"How many vertices on the left side?");

				a = Integer.parseInt(text);
			} catch (NumberFormatException nfe) {
				a = 0;
			}
			// Cancel, unparsable text or 0 ends the action with neither side stored; a negative
			// entry gets an error and another prompt.
			if (a == 0) return;
			if (a <= 0) {

				JOptionPane.showMessageDialog(this.menu.frame,
						"Need a positive number of vertices", "Error",
						JOptionPane.ERROR_MESSAGE);
				a = 0;
			}
		}
		int b = 0;
		while(b == 0) {
			try {
				String text = JOptionPane.showInputDialog(this.menu.frame,
						"How many vertices on the right side?");

				b = Integer.parseInt(text);
			} catch (NumberFormatException nfe) {
				b = 0;
			}
			// Leaving at this point discards a, which has not yet been written to the menu.
			if (b == 0) return;
			if (b <= 0) {

				JOptionPane.showMessageDialog(this.menu.frame,
						"Need a positive number of vertices", "Error",
						JOptionPane.ERROR_MESSAGE);
				b = 0;
			}
		}
		this.menu.tempInt1 = a;
		this.menu.tempInt2 = b;
		this.menu.switchState(GraphType.COMPLETE_BIPARTITE);
	}

	CompleteBipartiteListener(GraphMenu menu, byte b) {
		this(menu);
	}
}
