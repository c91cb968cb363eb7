package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Graph menu to the non-planar dodecahedron.
 */
final class DodecaNonplanarAction implements ActionListener {
	private GraphMenu owner;

	DodecaNonplanarAction(final GraphMenu menu) {
		owner = menu;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		owner.switchState(GraphType.DODECA_NONPLANAR);
	}
}
