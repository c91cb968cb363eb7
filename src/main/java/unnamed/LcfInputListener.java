package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Back end for the "LCF Input" Dialog.
 * 
 * @see ActionListener
 * @see Graph
 * @see GraphMenu
 * @see GraphType#LCF
 */
final class LcfInputListener implements ActionListener {

	// /////////////////////////////////////////////////////////
	// HOUSEKEEPING //
	// /////////////////////////////////////////////////////////

	// the GraphMenu to which this Listener is attached
	private GraphMenu owner;

	/**
	 * Constructor for LcfInputListener objects.
	 * 
	 * @param menu
	 *            The GraphMenu to which this LcfInputListener is to be
	 *            attached.
	 */
	LcfInputListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Shows the Dialog for &quot;LCF Input,&quot; and shows a dialog for the
	 * user to enter the relevant data.
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// A cancelled dialog yields null and the state switch still happens. lcfString is set
		// before switching so the value is already stored when the LCF state begins.
		owner.lcfString = JOptionPane.showInputDialog(owner.frame,
				"<html>Enter the LCF information in the form " + "<b>[3, -3]4"
						+ "</b>");
		owner.switchState(GraphType.LCF);
	}
}
