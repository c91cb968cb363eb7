package unnamed;

import java.util.List;

/**
 * Display the degrees in the list on the right side of the display
 */
final class SetListDataTask implements Runnable {

	private StatDisplay statDisplay;
	private final List listData;

	SetListDataTask(StatDisplay statDisplay, List ld) {
		this.statDisplay = statDisplay;
		listData = ld;
	}

	@Override
	public final void run() {
		// Runs on the event thread after ClearListTask2 and replaces its placeholder row.
		statDisplay.resultList.setListData(listData.toArray());
	}
}
