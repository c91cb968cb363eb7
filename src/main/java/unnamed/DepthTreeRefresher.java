package unnamed;

/**
 * Refreshes the depth tree display; run on the Swing thread.
 */
final class DepthTreeRefresher implements Runnable {
    private DepthTreeDisplay display;

    DepthTreeRefresher(DepthTreeDisplay m) {
	display = m;
    }

    /**
     * Run by DepthTreeDisplay in state 3 through invokeAndWait, so its work thread waits here.
     */
    public final void run() {	
	display.refresh();
	
    }
}
