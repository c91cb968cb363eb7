/*
 * Opens a lesson browser built from the progress state at the screen's top-left corner, then
 * resizes the host window and moves it to the browser's right. If the progress dialog reports
 * cancellation, the new browser is disposed and no window is arranged.
 */
package unnamed;

import javax.swing.WindowConstants;

final class WindowLayoutTask implements Runnable {
	
	private LessonsDownloadAction host;
	
	private final ProgressState frameSource;
	
	private final ProgressDialog cancelCheck;
	
	private final int offsetX;
	private final int height;
	private final int hostWidth;
	
	WindowLayoutTask(
									final LessonsDownloadAction host,
									final ProgressState source,
									final ProgressDialog cancelCheck,
									final int offsetX,
									final int height,
									final int hostWidth
																	) {
		this.host = host;
		frameSource = source;
		this.cancelCheck = cancelCheck;
		this.offsetX = offsetX;
		this.height = height;
		this.hostWidth = hostWidth;
	}

	@Override
	public final void run() { // arrange windows
		// The browser is built before the cancel check, so even a cancelled run constructs it and
		// then disposes it.
		LessonBrowser browser = new LessonBrowser(frameSource);
		
		if(cancelCheck.isCanceled()) {
			browser.dispose();
			return;
		}
		
		browser.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// offsetX is both the browser's width and the host's x position; for example, 400 gives a
		// browser 400 wide and puts the host's left edge at x 400.
		browser.setSize(offsetX, height);
		browser.setLocation(1, 1);
		browser.setVisible(true);
		
		host.lessonsMenu.host.setSize(hostWidth, height);
		host.lessonsMenu.host.setLocation(offsetX, 1);
	}
	
}
