/*
 * Finishes a cut-vertex search once it stops: it closes the progress dialog, then either reports
 * the finder's message as an error or installs the finder's graph in the display. In the second
 * case it lists the labels of flagged vertices in the text area and redraws. threadedGraph is set
 * first and is copied into graph only at the end, just before refresh.
 */
package unnamed;

import javax.swing.JOptionPane;

final class ArticulationPointsTask implements Runnable
{
    private ArticulationDisplay display;
    private final ProgressDialog progressDialog;
    private final CutVertexFinder finder;

    ArticulationPointsTask(ArticulationDisplay display, ProgressDialog progressDialog, CutVertexFinder finder)
    {
        this.display = display;
        this.progressDialog = progressDialog;
        this.finder = finder;
    }

    @Override
    public final void run()
    {
        this.progressDialog.stopAndClose();
        if (this.finder.getGraph() == null)
        {
            ArticulationDisplay.threadLogger.severe(this.finder.getMessage());
            JOptionPane.showMessageDialog(this.display, this.finder.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try
        {
            Thread.sleep(1000L);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        // The finder's graph must be a VertexColorer here, or the cast throws ClassCastException.
        this.display.threadedGraph = ((VertexColorer)this.finder
                .getGraph());
        int[] flags = this.finder.getCutVertexFlags();
        // Flagged vertices are reported by label, so a graph showing no labels is switched to
        // numbers first.
        if (this.display.threadedGraph.getLabelState() == LabelMode.NOLABELS)
        {
            this.display.threadedGraph.setLabelState(LabelMode.NUMBERS);
        }
        String prefix = "Articulation Points (in red) are : ";
        String points = "None";
        String list = "";
        // Index 0 is skipped, and a flag of 1 marks a cut vertex. With flags {0,1,0,1} and labels
        // A for vertex 1 and C for vertex 3, the loop builds " A, C," and the substring drops the
        // final comma, giving " A, C". With no flags set, the text stays "None".
        for (int i = 1; i < flags.length; i++)
        {
            if (flags[i] == 1)
            {
                list = list + " " + this.display
                        .threadedGraph.getLabel(i) + ",";
            }
        }
        if (list.length() > 0)
        {
            points = list.substring(0, list.length() - 1);
        }
        this.display.textArea.setText(prefix + points);
        this.display.graph = this.display.threadedGraph;
        this.display.refresh();
    }
}
