/*
 * Looks for a directed Euler circuit or path in the graph and animates it edge by edge. euler()
 * builds the finder and either shows a failure message or registers this display as an observer
 * and starts the animation; each notification then reaches update, which redraws the edges found
 * so far and lists their vertices.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.Panel;
import java.util.Observable;
import java.util.logging.Logger;

/**
 * Implements Euler Path finder as an application
 */
public final class EulerDisplay extends EulerPanel {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(EulerPanel.class
			.getName());

	public EulerDisplay(GraphWindow container, Image toolIcon,
			Image offScreenImage, Color paintColor) {
		super(container, toolIcon, offScreenImage, paintColor);
	}

	/**
	 * Find a euler path
	 */
	@Override
	protected final void euler() {
		setCursor(Settings.getInstance().WORK_CURSOR);
		textArea.setText("Looking for a directed Euler circuit in "
				+ graph.getTitle() + ".");
		try {
			euler = new HamiltonCycleFinder(graph);
		} catch (Exception exc) {
			String msg = exc.getMessage();
			if (exc != EulerPathFinder.nullGraphException) {
				msg = exc.getMessage();
			}
			// An isolated-vertex failure gets a connectivity message in place of the exception's
			// own text.
			if (exc == EulerPathFinder.isolatedVertexException) {
				msg = "The graph is not connected -- it has one or more isolated vertices";
			}
			textArea.setText(msg);
		}

		if (euler != null) {
			euler.addObserver(this); // EulerDisplay is an observer of euler
			textArea.setText("Found it!");
			if (slow != null) {
				slow.setEnabled(true);
			}
			if (fast != null) {
				fast.setEnabled(true);
			}
			euler.startAnimation(new Panel());
		}
		setCursor(Settings.getInstance().NORMAL_CURSOR);
	}

	/**
	 * Update the display, using the edges and labels found by the euler finder
	 * 
	 * 
	 */
	@Override
	public final synchronized void update(Observable o, Object arg) {
		String[] labels = {};
		String tstr = "";
		EulerPathFinder e = (EulerPathFinder) o;
		if (e != euler) {
			return;
		}
		// The header follows the odd-vertex count: 0 gives a circuit, 2 a path, any other count no
		// header.
		switch (e.getOddVertexCount()) {
		case 0:
			tstr = "Directed Euler Circuit: ";
			break;
		case 2:
			tstr = "Drected Euler Path ";
			break;
		default:
			break;
		}
		int i = 0;
		labels = e.getLabels();
		if (labels != null) {
			// Each consecutive label pair is one edge: labels {"1","3","2"} draw 1-3 and 3-2 and
			// show "1 3 2 ".
			while (labels.length > i && labels[i] != null && labels[i] != "") {
				tstr += labels[i] + " ";
				if (i > 0) { // draw edge from labels[i-1] to labels[i]
					logger.info("Edge from " + labels[i - 1] + "to"
							+ labels[i]);
					offScreen.setColor(myColor.getColor(currentColor));
					graph.drawEdge(offScreen, graphDisplay.getMaxX(),
							graphDisplay.getMaxY(),
							Integer.parseInt(labels[i - 1]),
							Integer.parseInt(labels[i]));
					graphDisplay.setImage(workspace);
				}
				i++;
			}

			textArea.setText(tstr);
		}
		// Only a notification holding just the first vertex advances the color, so a pass that
		// starts over is drawn in the next color.
		if (i == 1) {
			currentColor++;
		}
	}

}
