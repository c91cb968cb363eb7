/*
 * Waits for the given thread to finish, then de-emphasises the window's graph, refreshes and
 * switches to vertex-merging mode.
 */
package unnamed;

import petersen.gui.Petersen;

public final class JoinWorker  implements Runnable  {

	private Petersen window;
	
	private final Thread worker;
	
	public JoinWorker( Petersen window, final Thread worker )
	{
		this.window = window;
		this.worker = worker;
	}
	
	public final void run()
	{
		try {
			worker.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		window.graph.deemphasize();
		window.refresh();
		window.setMode(EditMode.MERGE_VERTICES);
	}
	
}
