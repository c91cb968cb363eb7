package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Back end for the generation of a Windmill Graph.
 *
 */
final class WindmillListener implements ActionListener {

	// the GraphMenu to which this Listener is attached
	private GraphMenu owner;

	/**
	 * Constructor for this class.
	 * 
	 * @param menu
	 *            The GraphMenu to which this Listener is to be attached.
	 */
	private WindmillListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Package-visible constructor delegating to the private one.
	 * 
	 * @param menu
	 *            The GraphMenu to which this Listener is to be attached.
	 * @param marker
	 *            ignored
	 */
	WindmillListener(final GraphMenu menu, final byte marker) {
		// The byte only gives this constructor a signature different from the private one.
		this(menu);
	}

	/**
	 * Shows the Dialog for a Windmill Graph.
	 * 
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		int k = 0;
		// Cancel makes showInputDialog return null, which parseInt rejects with
		// NumberFormatException. So cancel, text that is not a number and values below 2 all end
		// the action without switching state.
		while (k == 0) {
			try {
				// k
				k = Integer
						.parseInt(JOptionPane.showInputDialog(owner.frame,
								"Enter the value of k (>1)"));
			} catch (final NumberFormatException e) {
				k = 0;
			}
			if (k < 2) {
				// cancelled, not a number or too small
				return;
			}
			if (k <= 0) {
				// it was no proper integer
				JOptionPane.showMessageDialog(owner.frame,
						"Need a positive integer ", "Error",
						JOptionPane.ERROR_MESSAGE);
				k = 0;
			}
		} // end while
		// now that we have k, get n
		int n = 0;
		while (n == 0) {
			try {
				n = Integer
						.parseInt(JOptionPane.showInputDialog(owner.frame,
								"Enter the value of n (>1)"));
			} catch (final NumberFormatException e) {
				n = 0;
			}
			if (n < 2) {
				// cancelled, not a number or too small
				return;
			}
			if (n <= 0) {
				// it was no proper integer
				JOptionPane.showMessageDialog(owner.frame,
						"Need a positive integer", "Error",
						JOptionPane.ERROR_MESSAGE);
				n = 0;
			}
		} // end while

		// Both values are at least 2 here, and they are stored on the menu before the switch so
		// they are in place when the WINDMILL state begins.
		owner.tempInt1 = k;
		owner.tempInt2 = n;
		owner.switchState(GraphType.WINDMILL);
	}
}
