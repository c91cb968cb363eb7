/*
 * Replaces the cliques result list with one blank entry; CliquesDisplay2.setGraph queues it on the
 * event queue.
 */
package unnamed;

final class ClearResultListTask implements Runnable {
	private CliquesDisplay2 display;
    String[] text = { "          " };
		ClearResultListTask(CliquesDisplay2 display) {
			this.display = display;
		}

		@Override
		public final void run() {
			display.resultList.setListData(text);
		}
}
