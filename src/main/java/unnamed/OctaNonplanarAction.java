package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the non-planar octahedron.
 */
final class OctaNonplanarAction implements ActionListener {
	private GraphMenu owner;

	OctaNonplanarAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.OCTA_NONPLANAR);
	}
}
