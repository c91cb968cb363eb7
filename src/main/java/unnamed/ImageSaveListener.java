package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/** Action listener for image file menu item */
final class ImageSaveListener implements ActionListener
{
	private ImageFormat format;
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		JFileChooser fc = new JFileChooser(app.imagesFolder.getAbsolutePath());

		String s = format.toString();
		String f = null;

		// This picks the chooser's filter label. The png case falls through to default, which only
		// breaks.
		switch (format)
		{
			case gif:
				f = "GIF files";
			break;
			case jpg:
				f = "JPEG files";
			break;
			case png:
				f = "PNG files";
			default:
			break;
		}

		fc.addChoosableFileFilter(new ExtensionFileFilter(s, f));
		if (fc.showDialog(app.frame, "Write") != JFileChooser.APPROVE_OPTION)
			return;

		// No file is written here. The approved chooser and the format are
		// handed to app for the WRITE_IMAGE state.
		app.tempFileChooser = fc;
		app.tmpImageExtension = format;
		app.switchState(GraphType.WRITE_IMAGE);
	}

	ImageSaveListener(GraphMenu app, GraphHost graph)
	{
		this.app = app;

		format = ImageFormat.gif;
	}

	public ImageSaveListener(GraphMenu app, GraphHost graph, ImageFormat format)
	{
		this.app = app;

		this.format = format;
	}
}
