/*
 * Handles the menu action that saves the current graph as an adjacency list. A file chooser opened
 * in app.adjacencyListsFolder picks the target, a .list extension is forced, and the graph from
 * the shared GraphHost is passed to AdjacencyListFile.writeList2. A write failure is logged at
 * SEVERE through GraphMenu.menuLogger and shown in an error dialog, while cancelling the chooser
 * leaves everything untouched.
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

/** Writes adjacency list to a file. Action listener for adjacency list write menu item */
final class AdjacencyListWriteListener implements ActionListener
{
	/**
	 * Holder of the graph to save; getGraph() is called each time the action fires, so the graph
	 * current at that moment is written.
	 */
	private final GraphHost graph;
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		JFileChooser fc = new JFileChooser(app.adjacencyListsFolder.getAbsolutePath());
		fc.addChoosableFileFilter(new ExtensionFileFilter("list", "Adjacency lists"));
		// Any result other than approve, such as cancel or closing the dialog, returns without
		// writing anything.
		if (fc.showDialog(app.frame, "Write") != JFileChooser.APPROVE_OPTION)
			return;

		File selectedFile = fc.getSelectedFile();
		if (selectedFile == null)
			return;

		String filename = fc.getSelectedFile().toString();
		// Only the last dot-separated token counts as the extension: "net.list" yields "list" and
		// is kept as given, while "net" or "net.txt" gets ".list" appended.
		StringTokenizer st = new StringTokenizer(filename, ".");
		String extension = "";

		while (st.hasMoreTokens())
			extension = st.nextToken();

		if (!extension.equals("list"))
		{
			filename = fc.getSelectedFile() + ".list";
		}
		else
		{
			filename = "" + fc.getSelectedFile();
		}

		try
		{
			AdjacencyListFile adjFile = new AdjacencyListFile();
			adjFile.writeList2(graph.getGraph(), filename);
		}
		catch (IOException ex)
		{
			GraphMenu.menuLogger.log(Level.SEVERE, "Failed to write adjacency list", ex);

			JOptionPane.showMessageDialog(null, "Failed to write to adjacency list to file " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	AdjacencyListWriteListener(GraphMenu app, GraphHost graph)
	{
		this.graph = graph;
		this.app = app;
	}
}
