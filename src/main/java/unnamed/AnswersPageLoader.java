/*
 * Runs on a background thread started by AnswersLinkListener and shows one lesson's answers page
 * in the browser's editor pane, then scrolls back to the top.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import javax.swing.JOptionPane;

final class AnswersPageLoader implements Runnable {
	private final int lessonNumber;

	AnswersPageLoader(LessonBrowser lessonBrowser, int lessonNumber) {
		this.lessonBrowser = lessonBrowser;
		this.lessonNumber = lessonNumber;
	}

	private LessonBrowser lessonBrowser;

	public final void run() {
		try {
			// The address is built as answers address, session part, "?les=", lesson number, then
			// the mode parameter; sessionString stays empty until a server page has carried a
			// session id.
			URL url = new URL(lessonBrowser.answersUrlString + lessonBrowser.sessionString + lessonBrowser.lesAttribute + lessonNumber + "&mode=petersen");

			lessonBrowser.dataPane.setPage(url);
			lessonBrowser.dataPane.repaint();
			lessonBrowser.scroller.getVerticalScrollBar().setValue(1);
			lessonBrowser.scroller.revalidate();
		}
		catch (MalformedURLException ex) {
			ex.printStackTrace();
		}
		catch (IOException ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "The answers page could not be loaded.", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
