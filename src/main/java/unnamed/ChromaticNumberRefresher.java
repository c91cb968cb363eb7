/*
 * Redraws the chromatic number display; its worker thread runs this through
 * SwingUtilities.invokeAndWait while in state 3.
 */
package unnamed;

final class ChromaticNumberRefresher implements Runnable {
	private ChromaticNumberDisplay display;

		ChromaticNumberRefresher(
				ChromaticNumberDisplay display) {
			this.display = display;
		}

		@Override
		public final void run() {						
			display.refresh();									
		}
}
