/*
 * Wraps a GirthDisplay refresh as a Runnable for SwingUtilities.invokeAndWait.
 */
package unnamed;

final class RefreshTask5 implements Runnable {
	private GirthDisplay display;

	RefreshTask5(GirthDisplay display) {
		this.display = display;
	}

	@Override
	public final void run() {
		display.refresh();
	}

}
