package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the non-planar icosahedron.
 */
final class IcosaNonplanarAction implements ActionListener {
	private GraphMenu owner;

	IcosaNonplanarAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.ICOSA_NONPLANAR);
	}
}
