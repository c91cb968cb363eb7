package unnamed;

/**
 * Polled by ProgressUpdater for its bounds, progress and text, and cancelled when the user
 * cancels.
 */
public interface ProgressReporter {
	abstract int getMax();
	abstract void cancel();
	abstract String getProgressString();
	abstract int getCurrentIteration();
}
