/*
 * Runnable that calls refresh on a KruskalTreeDisplay, so Swing can run it.
 */
package unnamed;

final class DisplayRefresher implements Runnable {
    private KruskalTreeDisplay display;

    DisplayRefresher(KruskalTreeDisplay display) {
        this.display = display;
    }

    public final void run() {
        display.refresh();
    }
}
