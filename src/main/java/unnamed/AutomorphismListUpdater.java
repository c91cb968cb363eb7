/*
 * Runs as the automorphism search's callback. It closes the progress dialog and writes a summary
 * into the display's text area. It then turns each found permutation into two strings: one of
 * vertex numbers, kept in display.items, and one of labels, passed to ResultListUpdater on the
 * event-dispatch thread.
 */
package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;

final class AutomorphismListUpdater implements Runnable
{
    final AutomorphismFinder2 finder;
    private final ProgressDialog progressDialog;
    private final AutomorphismFinder enumerator;

    AutomorphismListUpdater(AutomorphismFinder2 finder, ProgressDialog progressDialog, AutomorphismFinder enumerator)
    {
        this.finder = finder;
        this.progressDialog = progressDialog;
        this.enumerator = enumerator;
    }

    @Override
    public final void run()
    {
        this.progressDialog.stopAndClose();
        ArrayList solutions = this.enumerator.getSolutions();
        // After a cancel there is no list, only the message.
        if (solutions == null)
        {
            this.finder.searching = false;
            this.finder.display.textArea.setText(this.enumerator.getMessage());
            return;
        }
        // A vertex limit under 100 caps how many permutations are listed; a limit of 100 or more
        // adds no cap.
        int limit = GraphLimits.getVertexLimit();
        int size;
        String message;
        // Up to 100000 solutions are counted exactly, with singular wording for exactly one;
        // 100001 or more reads "more than 100000".
        if ((size = solutions.size()) < 100001)
        {
            message = "<html>There are  " + size + " automorphisms in total.";
            if (size == 1)
            {
                message = "<html>There is   " + size + " automorphism in total.";
            }
        }
        else
        {
            message = "<html>There are more than 100000 automorphisms.";
        }
        this.finder.searching = false;
        if ((limit < 100) && (size > limit))
        {
            message = message + "\n Your license only permits " + limit + ".";
        }
        if ((limit >= 100) && (size > 100000))
        {
            message = message + "\nWe only show the first 100000 found.";
        }
        message = message + "\nClick on a row in the list to get animation.";
        this.finder.display.textArea.setText(message);
        // items gets one slot per solution, but only the first count slots are filled; with limit
        // 5 and 8 solutions, slots 5 to 7 stay null.
        this.finder.display.items = new String[solutions.size()];
        String[] labelItems = new String[solutions.size()];
        int count = solutions.size();
        if (limit < 100)
        {
            count = Math.min(limit, count);
        }
        for (int m = 0; m < count; m++)
        {
            int[] permutation = (int[])solutions.get(m);
            StringBuffer numbers = new StringBuffer();
            StringBuffer labelText = new StringBuffer();
            numbers.append("(");
            labelText.append("(");
            // Index 0 of each permutation is skipped. For {0,2,1,3} the number string is "(2 1
            // 3)". The last entry is appended after the loop so that it ends with the closing
            // parenthesis instead of a space.
            for (int n = 1; n < permutation.length - 1; n++)
            {
                numbers.append(permutation[n] + " ");
                labelText.append(this.finder.graph.getLabel(permutation[n]) + " ");
            }
            numbers.append(permutation[(permutation.length - 1)] + ")");
            labelText.append(this.finder.graph.getLabel(permutation[(permutation.length - 1)]) + ")");

            this.finder.display.items[m] = numbers.toString();
            labelItems[m] = labelText.toString();
        }
        EventQueue.invokeLater(new ResultListUpdater(this, labelItems));
    }
}
