/*
 * Puts the prepared HTML set strings into the result list of the task's owner; IndependentSetsTask
 * queues it on the event queue.
 */
package unnamed;

import java.util.ArrayList;

final class SetResultsTask implements Runnable{
        private IndependentSetsTask task;
        /**
         * The formatted set strings, copied into the list as an array when run.
         */
        private final ArrayList sets;
        SetResultsTask(IndependentSetsTask t,ArrayList a){
       	 task = t;
       	 sets = a;
        }
        public final void run(){
       	 task.owner.resultList.setListData(sets.toArray());
        }

}
