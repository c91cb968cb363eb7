/*
 * Prompts for a number of segments per edge and switches the host editor into a curve-drawing
 * mode. The prompt repeats until a positive whole number is entered or the dialog is closed
 * without input. An entry of 1 selects cubic-curve mode at once. Larger counts are stored on the
 * host with setBezNum before Bezier mode is set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class BezierCurveAction implements ActionListener {
	
	private MouseMenu menu;
	
	BezierCurveAction(final MouseMenu menu) {
		this.menu = menu;
	}
		
	public final void actionPerformed( final ActionEvent eve ) {
		int bezierNum = 0;
		// Zero means no valid count yet; a parse failure or a non-positive entry leaves it at 0,
		// so the error shows and the prompt repeats.
		while (bezierNum == 0) {
			try {
				String input = JOptionPane.showInputDialog(menu.host,
						"How many segments for each edge?", "2");
				if ((input == null) || input.equals(2)) return;
				bezierNum = Integer.parseInt(input);
			} catch (NumberFormatException e) {
				bezierNum = 0;
			}
			// One segment goes straight to cubic mode and stores no count.
			if (bezierNum == 1) {
				menu.host.setMode(EditMode.CUBIC_CURVE);
				return;
			}
			if (bezierNum <= 0 ) {
				JOptionPane.showMessageDialog(menu.host,
						"You need a positive number of segments.",
						"Error", JOptionPane.ERROR_MESSAGE);
				bezierNum = 0;
			}
		}

		menu.host.setBezNum(bezierNum);
		menu.host.setVert2(0);
		menu.host.setMode(EditMode.BEZIER_CURVE);
		
		// clear emphasis unless the new mode works on an emphasized selection
		final EditMode mode = menu.host.getMode();
		if(mode != EditMode.MERGE_VERTICES && mode != EditMode.SWAP_LABELS && mode != EditMode.NEW_QUADRATIC_CURVE && mode != EditMode.NEW_CUBIC_CURVE && mode != EditMode.NEW_BEZIER_CURVE && mode != EditMode.NEW_LOOP) menu.host.getGraph().deemphasize();
	}
	
}
