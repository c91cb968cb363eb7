package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Back end for the "Adjacency Input" Dialog.
 * 
 * @see ActionListener
 * @see Graph
 * @see GraphMenu
 * @see GraphType#ADJACENCYMATRIX
 */
final class AdjacencyInputListener implements ActionListener {

	// /////////////////////////////////////////////////////////
	// HOUSEKEEPING //
	// /////////////////////////////////////////////////////////

	// the GraphMenu to which this Listener is attached
	private GraphMenu owner;

	/**
	 * Constructor for AdjacencyInputListener objects.
	 * 
	 * @param menu
	 *            The GraphMenu to which this AdjacencyInputListener is to be
	 *            attached.
	 */
	AdjacencyInputListener(final GraphMenu menu) {
		owner = menu;
	}

	/**
	 * Shows the Dialog for &quot;Adjacency Input,&quot; and shows a dialog for
	 * the user to enter the relevant data.
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// showInputDialog returns null when the user cancels, and the state switch still happens.
		// The string is stored on the menu before switching, so it is in place when the new state
		// starts.
		owner.adjacencyString = JOptionPane
				.showInputDialog(
						owner.frame,
						"<html>Enter the matrix in the form <b>[1 0 1; 0 1 1; 1 1 1 ]</b>");
		owner.switchState(GraphType.ADJACENCYMATRIX);
	}

}
