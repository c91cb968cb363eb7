package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the non-planar tetrahedron.
 */
final class TetraNonplanarAction implements ActionListener {
	private GraphMenu owner;

	TetraNonplanarAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.TETRA_NONPLANAR);
	}
}
