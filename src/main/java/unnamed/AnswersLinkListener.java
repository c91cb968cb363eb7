/*
 * Handles a click on the answers item: loads the answers page for the browser's current lesson les
 * on a new thread, then points both navigation buttons back to that lesson.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AnswersLinkListener implements ActionListener {
	private LessonLoader loader;

	AnswersLinkListener(LessonLoader loader) {
		this.loader = loader;
	}

	public final void actionPerformed(ActionEvent event) {
		LessonBrowser lessonBrowser = loader.lessonBrowser;
		final int lessonNumber = lessonBrowser.les;
		new Thread(new AnswersPageLoader(lessonBrowser,lessonNumber)).start();
		
		lessonBrowser.les = lessonNumber;
		
		lessonBrowser.showBackNavigation();
	}
}
