package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Graph menu's "Realize Degree Sequence": asks for a degree sequence such as
 * 3,3,2,2,2 and realizes it off the event thread. DelayedGraphSetter hands the
 * graph to the menu's host, or shows why the sequence cannot be realized.
 */
final class DegreeSequenceAction implements ActionListener {
	GraphMenu owner;

	DegreeSequenceAction(GraphMenu owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		String input = JOptionPane.showInputDialog(owner.frame, "<html>Enter the degree sequence ", "3,3,2,2,2");
		if (input == null) {
			return;
		}
		ArrayList<Integer> degrees = new ArrayList<>();
		for (String part : input.split(",")) {
			try {
				degrees.add(Integer.valueOf(part.trim()));
			} catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(owner.frame, "I failed to parse the sequence.", "Error",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			// A negative degree would keep the realizer's reduction from ending.
			if (degrees.get(degrees.size() - 1) < 0) {
				JOptionPane.showMessageDialog(owner.frame, "The sequence is not graphic", "Error",
						JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		// The realizer adds vertices one by one and would stop at the limit without a word.
		if (degrees.size() > GraphLimits.getVertexLimit()) {
			JOptionPane.showMessageDialog(owner.frame, GraphLimits.getLimitMessage(), "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		DegreeSequenceRealizer realizer = new DegreeSequenceRealizer(degrees);
		ProgressDialog dialog = new ProgressDialog(owner, "Realizing the degree sequence", "Note", 0,
				degrees.size(), realizer);
		realizer.setCallback(new DelayedGraphSetter(this, dialog, realizer));
		dialog.start();
		TaskExecutor.getSharedPool().submit(realizer);
	}
}
