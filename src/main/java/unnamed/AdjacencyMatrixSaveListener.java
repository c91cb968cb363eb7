/*
 * Handles the menu action that saves the current graph as an adjacency matrix file. A chooser
 * opened in app.adjacencyMatricesFolder picks the file, and .adj is appended unless it is already
 * the extension. A yes/no dialog then decides whether a header row and column are written, and
 * MatrixFile.writeGraphs produces the file. An IOException is shown in an error dialog and logged
 * at SEVERE through GraphMenu.menuLogger.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Level;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/** Writes adjacency matrix to a file. Action listener for adjacency matrix save menu item */
final class AdjacencyMatrixSaveListener implements ActionListener
{
	private final GraphHost graph;
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		JFileChooser fc = new JFileChooser(app.adjacencyMatricesFolder.getAbsolutePath());
		fc.addChoosableFileFilter(new ExtensionFileFilter("adj", "Adjacency matrices"));
		if (fc.showDialog(app.frame, "Write") != JFileChooser.APPROVE_OPTION)
			return;

		File selectedFile = fc.getSelectedFile();
		if (selectedFile == null)
			return;

		String filename = fc.getSelectedFile().toString();
		// The text after the final dot decides: "k4.adj" is written as given, while "k4" becomes
		// "k4.adj".
		StringTokenizer st = new StringTokenizer(filename, ".");
		String extension = "";

		while (st.hasMoreTokens())
			extension = st.nextToken();

		if (extension.equals("adj"))
			filename = "" + fc.getSelectedFile();
		else
			filename = fc.getSelectedFile() + ".adj";

		int n = JOptionPane.showConfirmDialog(null, "Write header row and column ?", "Headers?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Any answer other than Yes, including closing the dialog, means no headers.
		boolean writeHeaders = n == JOptionPane.YES_OPTION;

		try
		{
			MatrixFile matFile = new MatrixFile();
			matFile.writeGraphs(filename, writeHeaders, graph.getGraph());
		}
		catch (IOException ex)
		{
			JOptionPane.showMessageDialog(null, "Failed to write to matrix file " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			GraphMenu.menuLogger.log(Level.SEVERE, "Failed to write to matrix file", ex);
		}
	}

	AdjacencyMatrixSaveListener(GraphMenu app, GraphHost graph)
	{
		this.app = app;
		this.graph = graph;
	}
}
