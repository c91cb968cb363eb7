/*
 * Runnable that refreshes a PrimTreeDisplay, which runs it through invokeAndWait.
 */
package unnamed;

final class RepaintTask implements Runnable {

	private PrimTreeDisplay display;

	RepaintTask(PrimTreeDisplay display) {
		this.display = display;
	}

	@Override
	public final void run() {
		display.refresh();
	}
}
