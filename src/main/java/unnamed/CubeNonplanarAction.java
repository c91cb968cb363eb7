package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the non-planar cube.
 */
final class CubeNonplanarAction implements ActionListener {
	private GraphMenu owner;

	CubeNonplanarAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.CUBE_NONPLANAR);
	}
}
