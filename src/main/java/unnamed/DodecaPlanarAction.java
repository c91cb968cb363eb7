package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the planar dodecahedron.
 */
final class DodecaPlanarAction implements ActionListener {
	private GraphMenu owner;

	DodecaPlanarAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.DODECA_PLANAR);
	}
}
