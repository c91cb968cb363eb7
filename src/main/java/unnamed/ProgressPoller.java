/*
 * Copies the maximum, progress text and current iteration from an isomorphism checker onto a graph
 * about once a second. The loop stops when another thread sets canceled or clears again, and the
 * checker is then cancelled.
 */
package unnamed;

final class ProgressPoller implements Runnable {
	
	private Graph target;
	
	private final IsomorphismChecker source;
	
	ProgressPoller(Graph target, IsomorphismChecker source) {
		this.target = target;
		this.source = source;
	}
	
	public final void run() {
		target.again = false;
		TaskExecutor.sleep(0.2f);
		
		target.canceled = false;
		target.again = true;
		// Both flags are set just before the loop, so it always runs at least once.
		while(!target.canceled && target.again) {
				target.setMax(source.getMax());
				target.setProgressString(source.getProgressString());
				target.setCurrentIteration(source.getCurrentIteration());
			
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		source.cancel();
	}
	
}
