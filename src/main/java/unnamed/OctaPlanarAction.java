package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the planar octahedron.
 */
final class OctaPlanarAction implements ActionListener {
	private GraphMenu owner;

	OctaPlanarAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.OCTA_PLANAR);
	}
}
