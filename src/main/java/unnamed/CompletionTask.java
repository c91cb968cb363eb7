/*
 * Runs when a long process ends: it closes the progress dialog first, then runs the callback if
 * one was given.
 */
package unnamed;

/**
 * Called back when a long running process finishes.
 */
final class CompletionTask implements Runnable {
	
	private final ProgressDialog dialog;
	private final Runnable callback;

	CompletionTask(BaseDisplay display, ProgressDialog dlg, Runnable callback) {
		this.dialog = dlg;
		this.callback = callback;
	}

	@Override
	public final void run() {
		dialog.stopAndClose();
		if (callback != null) {
			callback.run();
		}
	}
}
