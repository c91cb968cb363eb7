package unnamed;

/**
 * Deals with an external request to refresh the graph.
 */

final class VertexConnectivityRefresher implements Runnable {

    private VertexConnectivityDisplay display;

    /**
     * Constructor.
     * 
     * @param display
     *           The display
     */
    VertexConnectivityRefresher(VertexConnectivityDisplay display) {
        this.display = display;
    }

    /**
     * The run method. Responds to a request from an external thread to
     * refresh the graph.
     */
    @Override
    public final void run() {
        // Called through SwingUtilities.invokeAndWait from the display's worker loop, so this runs
        // on the event thread while the worker waits.
        this.display.refresh();
    }

}
