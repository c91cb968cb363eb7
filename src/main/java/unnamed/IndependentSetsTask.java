/*
 * Callback run when an IndependentSetsAlgorithm finishes. It closes the progress dialog and then
 * either reports the finder's error or writes an HTML summary to the owner's text area. Each set
 * is turned into an HTML "{a, b, c}" string, in red when its size equals the maximum set size and
 * in black otherwise. The strings are queued into the owner's result list, and
 * ResultSelectionListener reads the color word back.
 */
package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
* A class for listing the results of independent sets of vertices of a graph.
*/
final class IndependentSetsTask implements Runnable {
	final ClusterDisplay owner;
	private final ProgressDialog dialog;
	private final IndependentSetsAlgorithm finder;

	IndependentSetsTask(ClusterDisplay c, ProgressDialog p, IndependentSetsAlgorithm i) {
		owner = c;
		dialog = p;
		finder = i;
	}

	@Override
	public final void run() {
		this.dialog.stopAndClose();
		// A null result means the search failed: the message is logged and shown, and nothing else
		// is changed.
		List<List<Integer>> answers = this.finder.getResult();
		int max = finder.getMaxSetSize();
		if (answers == null) {
			ClusterDisplay.logger.severe(this.finder.getMessage());
			String mess = finder.getMessage();
			JOptionPane.showMessageDialog(owner, mess, "Error",JOptionPane.ERROR_MESSAGE);
			return;

		}
                // Waits one second before writing the results; an interrupt is only printed.
                try {
					Thread.sleep(1000);
				} catch (InterruptedException e3) {

					e3.printStackTrace();
				}

		String text = new StringBuilder("<html>There are ")
			.append(answers.size())
			.append(" maximal independent sets of vertices in ")
			.append(owner.graph.getTitle())
			.append(".<br>The maximum independent sets are in red.<br>")
			.toString();
		// Exactly one set uses singular wording and drops the sentence about red maximum sets.
		if (answers.size() == 1) {
			text = new StringBuilder("<html>There is ")
				.append(answers.size())
				.append(" maximal independent set in ")
				.append(owner.graph.getTitle())
				.append(".<br>").toString();
		}

		String additionalText =  new StringBuilder(text)
			.append("The graph has independence number <FONT color='RED'>")
			.append(max)
			.append("</FONT>.")
			.toString();

		ArrayList<String>formattedAnswers = new ArrayList<String>();

		// With a maximum size of 3, the set [1, 3, 5] becomes "<html><FONT color='RED'>{1, 3,
		// 5}</FONT>", and [2, 4] becomes the same form in BLACK.
		for (int z = 0;z < answers.size();++z) {
			StringBuilder build = new StringBuilder();

			List<Integer> set = answers.get(z);
			build.append("<html>");
			if (set.size() == max){
				//maximum sets in red
				build.append("<FONT color='RED'>");

			}else{
				build.append("<FONT color='BLACK'>");
			}
			//{
			build.append("{");
			for (int y = 0;y < set.size() - 1;++y)
			{
				build.append(set.get(y) + ", ");
			}
			//}
			build.append(set.get(set.size() - 1) + "}</FONT>");
			formattedAnswers.add(build.toString());

		}

		additionalText = new StringBuilder(additionalText).append(
				"<br>Click on a set to have it displayed on the graph.")		.toString();
		owner.textArea.setText(additionalText);

		// The list is filled later through the event queue, while the text area is set directly
		// above.
		EventQueue.invokeLater(new SetResultsTask(this,formattedAnswers));
		owner.refresh();
	}

}//end class
