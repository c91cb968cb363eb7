/*
 * Runs on the event thread, queued by EccentricityUpdateTask, and replaces the result list's
 * contents with the prepared eccentricity rows.
 */
package unnamed;

import java.util.ArrayList;

final class ListUpdateTask implements Runnable {
	private EccentricityUpdateTask task;
	private final ArrayList list;

	ListUpdateTask(EccentricityUpdateTask task, ArrayList list) {
		this.task = task;
		this.list = list;
	}

	/**
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		task.display.resultList.setListData(list.toArray());
	}
}
