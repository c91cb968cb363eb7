/*
 * Makes Settings step to a slower animation speed and copies the new value into EdgeAnimator's
 * static delay.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SlowerAnimeListener implements ActionListener {

	SlowerAnimeListener(TraversalDisplay m) {
		super();
	}
	public final void actionPerformed(ActionEvent event) {
		Settings.getInstance().slowerAnime();
		EdgeAnimator.setDelay(Settings.getInstance().getAnime_Speed());
	}
}
