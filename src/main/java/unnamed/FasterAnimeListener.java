/*
 * Makes Settings step to a faster animation speed and copies the new value into EdgeAnimator's
 * static delay.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FasterAnimeListener implements ActionListener {

	FasterAnimeListener(TraversalDisplay m) {
		super();
	}
	public final void actionPerformed(ActionEvent event) {
		Settings.getInstance().fasterAnime();
		EdgeAnimator.setDelay(Settings.getInstance().getAnime_Speed());
	}
}
