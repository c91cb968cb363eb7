package unnamed;

/**
 * Clear the List on the right side of our display
 *
 */
final class ClearListTask2 implements Runnable {

	private StatDisplay statDisplay;

	ClearListTask2(StatDisplay statDisplay) {
		this.statDisplay = statDisplay;
	}

	@Override
	public final void run() {
		// Replaces the list with a single blank row until SetListDataTask fills it.
		statDisplay.resultList.setListData(new String[] { "          " });
	}
}
