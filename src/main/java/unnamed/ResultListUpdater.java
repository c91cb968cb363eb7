/*
 * Replaces the data of the result list, reached through the owner's finder and display, with the
 * array given at construction.
 */
package unnamed;

final class ResultListUpdater implements Runnable {
        
        private AutomorphismListUpdater owner;
        private final String[] items;
        
        ResultListUpdater(AutomorphismListUpdater thisDialog, String[] items) {
            super();
            this.owner = thisDialog;
            this.items = items;
        }
        
        public final void run() {
            owner.finder.display.resultList.setListData(items);
        }
    }
