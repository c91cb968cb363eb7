package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the Herschel graph.
 */
final class HerschelAction implements ActionListener {
	private GraphMenu owner;

	HerschelAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.HERSCHEL);
	}
}
