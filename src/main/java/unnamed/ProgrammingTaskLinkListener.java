/*
 * Handles a click on the programming task item: starts a DemoMenuLoader thread for the browser's
 * current lesson les, then points both navigation buttons back to that lesson.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProgrammingTaskLinkListener implements ActionListener {
	private LessonLoader loader;

	ProgrammingTaskLinkListener(LessonLoader loader) {
		this.loader = loader;
	}

	public final void actionPerformed(ActionEvent event) {
		LessonBrowser lessonBrowser = loader.lessonBrowser;
		
		final int lessonNumber = lessonBrowser.les;
		
		new Thread(new DemoMenuLoader(lessonBrowser, lessonNumber)).start();
		
		lessonBrowser.les = lessonNumber;
		
		lessonBrowser.showBackNavigation();
	}
}
