/*
 * Hands an EdgeColoringAlgorithm result to the display: the chromatic index text, the colored
 * graph, and worker state 3, which redraws it, but only when the color count is positive.
 */
package unnamed;

final class ChromaticIndexCallback implements Runnable {
	private ChromaticIndexDisplay display;
	private final EdgeColoringAlgorithm process;
	ChromaticIndexCallback(ChromaticIndexDisplay   display,
			EdgeColoringAlgorithm process) {
		this.display = display;
		this.process = process;
	}

	@Override
	public final void run() {
		int chromaticIndex = process.getColorCount();
		Graph coloredGraph;
		// A null graph means the run failed, so the process message is shown instead.
		if ((coloredGraph = process.getGraph()) == null) {
			display.textArea.setText(process.getMessage());
			return;
		}
		if (chromaticIndex > 0) {
			display.textArea.setText("Chromatic index is "
			+ chromaticIndex);
			display.graph = coloredGraph;

			display.switchState(3);
		}

	}

	
}
