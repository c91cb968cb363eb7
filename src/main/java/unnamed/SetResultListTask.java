/*
 * Puts the formatted clique strings into the result list, reaching CliquesDisplay2 through the
 * CliqueResultTask that queued it.
 */
package unnamed;

import java.util.ArrayList;

final class SetResultListTask implements Runnable {
	private CliqueResultTask task;
	private final ArrayList cliques;
		SetResultListTask(CliqueResultTask task, ArrayList cliques) {
			this.task = task;
			this.cliques = cliques;
		}

		@Override
		public final void run() {
			task.display.resultList.setListData(cliques.toArray());
		}
    
  }
