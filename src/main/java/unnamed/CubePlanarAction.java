package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the planar cube.
 */
final class CubePlanarAction implements ActionListener {
	private GraphMenu owner;

	CubePlanarAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.CUBE_PLANAR);
	}
}
