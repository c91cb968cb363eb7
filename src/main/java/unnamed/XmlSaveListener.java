/*
 * Saves the current graph state as XML. A chooser in app.xmlFilesFolder picks the file, and
 * ".petxml" is appended when it is missing. The GraphData2 from graph.getGraph().getState() is
 * encoded by java.beans.XMLEncoder into memory, and the resulting text is written with a
 * FileWriter. An IOException is reported in an error dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/** Writes an XML file. Action listener for saving xml file GUI menu item */
final class XmlSaveListener implements ActionListener
{
	private final GraphHost graph;
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		JFileChooser fc = new JFileChooser(app.xmlFilesFolder.getAbsolutePath());
		fc.addChoosableFileFilter(new ExtensionFileFilter("petxml", "XML Serialization"));
		if (fc.showDialog(app.frame, "Write") != JFileChooser.APPROVE_OPTION)
			return;

		File selectedFile = fc.getSelectedFile();
		if (selectedFile == null)
			return;

		String filename = fc.getSelectedFile().toString();
		StringTokenizer st = new StringTokenizer(filename, ".");
		String extension = "";

		while (st.hasMoreTokens())
			extension = st.nextToken();

		if (extension.equals("petxml"))
			filename = "" + fc.getSelectedFile();
		else
			filename = fc.getSelectedFile() + ".petxml";

		// The false flag truncates any existing file instead of appending. The file is opened
		// before encoding starts, so it exists even if encoding fails.
		try (FileWriter writer = new FileWriter(filename, false))
		{

			GraphData2 graphData = graph.getGraph().getState();

			// Encoding goes to a byte buffer first. Closing the encoder flushes it and finishes
			// the XML document, so the buffer is complete only after encoder.close().
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			XMLEncoder encoder = new XMLEncoder(baos);

			try
			{
				// Exceptions that escape writeObject are printed here and do not stop the file
				// from being written.
				encoder.writeObject(graphData);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			//Finish encoding.
			encoder.close();

			// The buffer is turned into text with the platform default charset before FileWriter
			// writes it.
			writer.write(baos.toString());
			writer.close();
		}
		catch (IOException ex)
		{
			JOptionPane.showMessageDialog(app.frame, "Failed to write to matrix file " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	private XmlSaveListener(GraphMenu app, GraphHost graph)
	{
		this.app = app;
		this.graph = graph;
	}

	XmlSaveListener(GraphMenu app, GraphHost graph, byte b)
	{
		this(app, graph);
	}
}
