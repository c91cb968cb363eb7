package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * The mirror of SaveGraphListener for the Read items: a chooser on the format's folder, then the
 * menu runs the format's read state on the chosen file.
 */
class LoadFileAction implements ActionListener {
	private GraphMenu menu;
	private File folder;
	private String extension, description;
	private GraphType state;

	LoadFileAction(GraphMenu menu, File folder, String extension, String description, GraphType state) {
		this.menu = menu;
		this.folder = folder;
		this.extension = extension;
		this.description = description;
		this.state = state;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		final JFileChooser fd = new JFileChooser(this.folder.getAbsolutePath());
		fd.addChoosableFileFilter(new ExtensionFileFilter(this.extension, this.description));
		if (fd.showDialog(this.menu.frame, "Read") != JFileChooser.APPROVE_OPTION)
			return;
		this.menu.tempFileChooser = fd;
		this.menu.switchState(this.state);
	}
}
