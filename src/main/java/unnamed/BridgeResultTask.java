package unnamed;

/**
 * The finder's callback: it closes the progress dialog, lists the bridges and swaps in the colored
 * graph for display.
 */
final class BridgeResultTask implements Runnable {
    private BridgeDisplay owner;
    private final ProgressDialog progressDialog;
    private final BridgeFinder finder;

    BridgeResultTask(BridgeDisplay owner, ProgressDialog progressDialog,
            BridgeFinder finder) {
        super();
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.finder = finder;
    }

    public final void run() {
        // first kill the progress dialog
        progressDialog.stopAndClose();
        // now, if the algo failed, output the failure message into the target
        // text area and return.
        if (finder.getGraph() == null) {
            owner.textArea.setText(finder.getMessage());
            return;
        }
        // The finder's graph must be a VertexColorer, or this cast throws.
        owner.colorer = (VertexColorer) finder.getGraph();
        int[][] bridges = finder.getBridgeMatrix();
        // If there is no matrix, the old graph stays on display and nothing is reported.
        if (bridges == null) {
            BridgeDisplay.classLogger.info("bridges is null!");
            return;
        }

        // make sure the vertex graph has its labels set one way or the other
        if (owner.colorer.getLabelState() == LabelMode.NOLABELS) {
            owner.colorer.setLabelState(LabelMode.NUMBERS);
        }

        String report = "Bridge edges (in red) are : ";
        String s = "None";
        String nodes = "";
        // Index 0 is unused and only the upper triangle is read, so each undirected bridge appears
        // once.
        for (int i = 1; i < bridges.length; i++) {
            for (int j = i + 1; j < bridges.length; j++) {
                if (bridges[i][j] == 1) { // we have a bridge edge running
                    // between i and j
                    nodes = nodes + " ["
                            + owner.colorer.getLabel(i) + ","
                            + owner.colorer.getLabel(j) + "],";
                }
            }
        }
        if (nodes.length() > 0) {
            // Drops the trailing comma: " [a,b], [c,d]," becomes " [a,b], [c,d]".
            s = nodes.substring(0, nodes.length() - 1);

        } // original length greater than 0
        if (s.equals("None")) {
            owner.textArea.setText("No bridge edges");
        }
        else {
            owner.textArea.setText(report + s);
        }
        // change the graph to be presented so it is colored
        owner.graph =owner.colorer;
        // refresh the canvas to force a redraw with the new graph
        owner.refresh();
    }
}
