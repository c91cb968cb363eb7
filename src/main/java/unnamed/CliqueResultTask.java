/*
 * Formats a finished CliqueFinder result for CliquesDisplay2. A summary with the clique count and
 * the clique number goes to the text area, and one colored string per clique is queued for the
 * list. A null result is logged and the finder's message is shown in an error dialog instead.
 */
package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Callback from CliqueFinder. It closes the progress dialog, writes a summary and queues
 * the formatted cliques for the list.
 */
final class CliqueResultTask implements Runnable {
		final CliquesDisplay2 display;
		private final ProgressDialog progressDialog;
		private final CliqueFinder cliqueFinder;
		
		CliqueResultTask(CliquesDisplay2 display,
				ProgressDialog progressDialog, CliqueFinder cliqueFinder) {
			this.display = display;
			this.progressDialog = progressDialog;
			this.cliqueFinder = cliqueFinder;
		}

		@Override
		public final void run() {
			progressDialog.stopAndClose();
			List result = cliqueFinder.getResult();
			int max = cliqueFinder.getMaxSize();
			if (result == null) {
				CliquesDisplay2.logger.severe(cliqueFinder.getMessage());
				JOptionPane.showMessageDialog(display, cliqueFinder
						.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			// The calling thread pauses one second here before the output is built.
			try
			    {
				Thread.sleep(1000);
			    }
			    catch(InterruptedException ex)
			    {
			        ex.printStackTrace();
			    }
			
			String message = "<html>There are " + result.size()
					+ " maximal cliques in " + display.graph.getTitle()
					+ ".<br>The maximum cliques are in red.<br>";

			// With exactly one clique, the summary leaves out the graph title and the note about
			// red marking.
			if (result.size() == 1) {
				message = "<html>There is " + result.size()
						+ " maximal clique.<br>";
			}
			message += "The graph has clique number <FONT color='RED'>"
					+ max + "</FONT>.";
			
			ArrayList<String> sets = new ArrayList<String>();
			
			// Example: with max 3, the clique [1, 2, 3] becomes a red {1, 2, 3} and [4, 5] becomes
			// a black {4, 5}.
			for (int i = 0; i < result.size(); i++) {
				StringBuilder html = 
					new StringBuilder();
					  
					List currentList = (List) result.get(i);
					html.append("<html>");
					if (currentList.size() == max) {
						html.append("<FONT color='RED'>{");
					} else {
						html.append("<FONT color='BLACK'>{");
					}
					for (int j = 0; j < currentList.size() - 1; j++) {
						html.append(currentList.get(j) + ", ");
					}
					// The last member is appended without a comma, so each clique needs at least
					// one member.
					html.append(currentList
							.get(currentList.size() - 1)
							+ "}</FONT>");
					sets.add(html.toString());
				
			}
			message = message
					+ "<br>Click on a set to have it displayed on the graph.";
			
			display.textArea.setText(message);

			EventQueue.invokeLater(new SetResultListTask(this, sets));
		}

		
}
