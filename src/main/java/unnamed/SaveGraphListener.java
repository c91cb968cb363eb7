/*
 * Lets the user pick a target file, starting in the saved-graphs folder with a .pet filter, then
 * hands the chooser to the menu and switches to the write-to-disk state; cancelling changes
 * nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

final class SaveGraphListener implements ActionListener {
	private GraphMenu menu;

	SaveGraphListener(GraphMenu pFrame) {
		this.menu = pFrame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		final JFileChooser fd=new JFileChooser(this.menu.serializedGraphsFolder.getAbsolutePath());
		fd.addChoosableFileFilter(new ExtensionFileFilter("pet", "Graphs saved by Petersen"));
		if (fd.showDialog(this.menu.frame, "Write") != JFileChooser.APPROVE_OPTION)
			return;
		// The chooser is stored before switchState, so it is in place when the state changes.
		this.menu.tempFileChooser=fd;
		this.menu.switchState(GraphType.WRITE_TO_DISK);
	}
}
