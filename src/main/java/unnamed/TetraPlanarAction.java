package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the planar tetrahedron.
 */
final class TetraPlanarAction implements ActionListener {
	private GraphMenu owner;

	TetraPlanarAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.TETRA_PLANAR);
	}
}
