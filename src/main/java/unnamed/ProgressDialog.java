/*
 * Wraps a ProgressMonitor around a ProgressReporter: start runs a one-second Swing Timer whose
 * ProgressUpdater polls the reporter, and stopAndClose stops that timer and closes the monitor.
 */
package unnamed;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.ProgressMonitor;
import javax.swing.Timer;

public class ProgressDialog extends ProgressMonitor{
	
	ProgressReporter source;

	private final Timer timer;
	char [] spinnerFrames = { '-', '\\', '|', '/'};

	int spinnerIndex = 0;

	private static final Logger logger = Logger.getLogger(ProgressDialog.class.getName());

	public ProgressDialog(Component parentComponent, Object message, String note,
			int min, int max, ProgressReporter source) {
		// The minimum is always 0; the min argument is not passed on.
		super(parentComponent, message, note, 0, max);
		this.source = source;
		Settings settings = Settings.getInstance();
		setMillisToDecideToPopup(5000);
		setMillisToPopup(1000);
		timer = new Timer(1000,new ProgressUpdater(this));

	}

	public final void start() {
		timer.start();
		
	}

	public final void stopAndClose() {
		timer.stop();
		close();
	}
}
