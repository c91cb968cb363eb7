/*
 * Replaces the owner's result list contents with a single blank entry.
 */
package unnamed;

final class ClearListTask implements Runnable{
	        private ClusterDisplay owner;
	        ClearListTask(ClusterDisplay c){
	       	 owner = c;
	        }
	        public final void run(){
	       	 owner.resultList.setListData(new String[]{"          "});
	        }

}
