/*
 * Gives every edge of the host's graph a new random weight, then hands the graph back to the host
 * and refreshes it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Random;

final class RandomizeWeightsListener implements ActionListener {
	private OperationsMenu menu;
	
	RandomizeWeightsListener(OperationsMenu menu) {
		this.menu = menu;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		Graph g = menu.host.getGraph();
		int j, k;
		int max = g.getNum();
	
		Random rnd = null;
		rnd = new Random(new Date().getTime());

		for (j = 1; j <= max; j++) {
			for (k = 1; k <= max; k++) {
				if (g.isAdjacent(j, k)) {
					// nextInt(99) yields 0..98, so weights run 1..99; each adjacent ordered pair
					// (j,k) draws its own value.
					g.setAdjacencyW(j, k, rnd.nextInt(99) + 1);
				}
			}
		}
		menu.host.setGraph(g);
		menu.host.refresh();
	}
}
