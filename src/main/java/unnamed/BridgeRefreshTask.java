/*
 * Redraws the owning BridgeDisplay; that display's state 3 runs it on the Swing event thread.
 */
package unnamed;

final class BridgeRefreshTask implements Runnable {
    private BridgeDisplay owner;

    BridgeRefreshTask(BridgeDisplay owner) {
        super();
        this.owner = owner;
    }

    public final void run() {
        owner.refresh();
    }
}
