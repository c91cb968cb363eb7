/*
 * Wraps EdgeConnectivityDisplay.refresh as a Runnable so its worker can pass it to invokeAndWait.
 */
package unnamed;

final class RefreshTask4 implements Runnable {
	private EdgeConnectivityDisplay display;

	RefreshTask4(EdgeConnectivityDisplay updater) {
		this.display = updater;
	}

	@Override
	public final void run() {
		display.refresh();
	}
}
