package unnamed;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ResultSelectionListener implements ListSelectionListener {
	private ClusterDisplay owner;

	/**
	* Make an instance of the selection listener
	* @param c the display to send a redraw request to when the user chooses a specific set
	*/
	private ResultSelectionListener(ClusterDisplay c) {
		this.owner = c;
	}

	@Override
	public final void valueChanged(ListSelectionEvent evt) {
		JList source = (JList)evt.getSource();
		// Selection events that are still adjusting are ignored; only the final choice is acted
		// on.
		if (!evt.getValueIsAdjusting()) {
			String string = (String)source.getSelectedValue();
			if (string == null) {
				return;
			}
			//test for red, or black
			int colorCode = 3;
			if (string.contains("BLACK")) {
				colorCode = 4;
			}
			//then get the set
			String bits = string.substring(string.indexOf('{') + 1,string.indexOf('}'));

			String[] numbers = bits.split(",");
			VertexColorer gcopy = null;
			try {
				 gcopy = GraphFactory.getGraphVertexColored(owner.graph);
				 gcopy.setColStrategy(ColorMode.MULTI_COLORED);
			} catch (Exception e1) {
				ClusterDisplay.logger.severe(new StringBuilder("Failed to construct colored graph")
				.append(e1).toString());
				return;
			}

			/*
             We need to convert the graph so that this set is drawn in a different color
			 */
			//	first set all vertices to color 1
			for (int a = 1;a <= owner.graph.getNum();++a) {
				gcopy.setVertexColor(a, 1);
			}

			for (int r = 0;r < numbers.length;++r) {
				String intString = numbers[r];
				int z = Integer.parseInt(intString.trim());
				gcopy.setVertexColor(z, colorCode);

			}

			// The coloured copy replaces owner.graph, so later selections copy from it.
			owner.graph = gcopy;
			owner.refresh();
			return;
		}
	}

	/**
	 * Package-level entry to the private constructor; the byte is ignored.
	 */
	ResultSelectionListener(ClusterDisplay c, byte unused) {
		this(c);
	}

}// end class
