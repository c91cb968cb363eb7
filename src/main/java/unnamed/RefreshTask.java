/*
 * Refreshes the owning BreadthTreeDisplay and logs before and after; that display's state 3 runs
 * it through invokeAndWait.
 */
package unnamed;

final class RefreshTask implements Runnable {
        private BreadthTreeDisplay owner;
        
        RefreshTask(BreadthTreeDisplay owner) {
            super();
            this.owner = owner;
        }
        
        public final void run() {
            BreadthTreeDisplay.logger.fine("updateAComponent: about to refresh");
            owner.refresh();
            BreadthTreeDisplay.logger.fine("updateAComponent: returned from refresh");
        }
    }
