package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the planar icosahedron.
 */
final class IcosaPlanarAction implements ActionListener {
	private GraphMenu owner;

	IcosaPlanarAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.ICOSA_PLANAR);
	}
}
