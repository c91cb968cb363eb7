/*
 * Runs when a GirthDisplay's CircuitAlgorithm finishes, writing the girth or the algorithm's
 * message to the display's text pane and colouring a minimal circuit on its graph.
 */
package unnamed;

final class GirthResultTask implements Runnable {
	
	private GirthDisplay display;
	private final CircuitAlgorithm process;

	GirthResultTask(GirthDisplay display, CircuitAlgorithm process) {
		this.display = display;
		this.process = process;
	}

	@Override
	public final void run() {
		String message = null;
		Integer value;
		// A null size means there is no result, so only the algorithm's message is shown and
		// nothing is redrawn.
		if ((value = process.getCircuitSize()) == null) {
			message = process.getMessage();
			display.textArea.setText(message);
		} else {
			int intValue = value.intValue();
			if (intValue != 0) {
				message = "Graph has girth " + intValue
						+ ". A minimal circuit is ";
				int[] circuit = process.getCircuit();
				// Circuit vertices start at index 1; e.g. {x,3,5,7} prints 3 5 7 and colours edges
				// 3-5 and 5-7, plus the closing edge 7-3, with colour 5.
				for (int i = 1; i < circuit.length; i++) {
					message = message + circuit[i] + " ";
				}
				display.textArea.setText(message);
				display.graph.setEdgeColorsOn(true);
				for (int i = 1; i < circuit.length - 1; i++) {
					display.graph.setEdgeColor(circuit[i], circuit[i + 1], 5);
				}
				display.graph.setEdgeColor(circuit[circuit.length - 1],
						circuit[1], 5);
			} else {
				display.textArea.setText("Girth is infinity");
			}
			display.graph.draw(display.offScreen,
					display.graphDisplay.getMaxX(),
					display.graphDisplay.getMaxY(), 0, ColorMode.MULTI_COLORED);
			display.graphDisplay.setImage(display.workspace);
			display.refresh();
		}
	}
}
