/*
 * Reports a finished vertex connectivity computation in its display's text area and closes the
 * progress dialog; the display sets it as the computation's callback. A connectivity of 0 shows
 * the computation's own message, and one equal to the vertex count minus one is reported as a
 * complete graph. Any other value puts the computation's graph into the display with vertex labels
 * visible, lists the labels of the cut vertices and redraws the display.
 */
package unnamed;

/**
 * Displays results of the connectivity algorithm, and the witness.
 */
final class ConnectivityResultTask implements Runnable {
    
    private VertexConnectivityDisplay display;
    private final VertexConnectivity computation;
    private final ProgressDialog progressDialog;
    
    ConnectivityResultTask(VertexConnectivityDisplay display, VertexConnectivity computation, ProgressDialog dialog) {
        this.display = display;
        this.computation = computation;
        this.progressDialog = dialog;
    }

    @Override
    public final void run() {

        String outputHtml;    
        // Only the last branch replaces the displayed graph.
        if (this.computation.getConnectivity() == 0) {
            
            this.display.textArea.setText(this.computation.getMessage());
        } else if (this.computation.getConnectivity() == (this.display.graph
            .getNum() - 1)) {
            
            this.display.textArea
                .setText("The graph is complete so by convention it is "
                    + (this.display.graph.getNum() - 1)
                    + "-connected");
        } else {
            
            this.display.labeledGraph = (VertexColorer) this.computation
                .getGraph();
            // Entries equal to 1 mark the vertices of the cut; the loop below starts at 1, so
            // entry 0 is never read.
            int[] itemp = this.computation.getCutIndicator();
            
            // Labels are switched on because the message names the cut vertices by their labels.
            if (this.display.labeledGraph.getLabelState() == LabelMode.NOLABELS) {
                this.display.labeledGraph
                    .setLabelState(LabelMode.NUMBERS);
            }

            outputHtml = "The graph is " + this.computation.getConnectivity() + "-connected.";
            if (this.computation.getConnectivity() == 1) {
                
                outputHtml = outputHtml + "It can be disconnected by removing the vertex in red. The vertex is: ";
            } else {
                
                outputHtml = outputHtml + "It can be disconnected by removing the vertices in red. The vertices are: ";
            }

            String labels = "None";
            String suffix = "";
            // For example, if entries 2 and 4 are 1 and their labels are A and B, suffix becomes "
            // A, B," and the trailing comma is cut off below.
            for (int i = 1; i < itemp.length; i++) {

                if (itemp[i] == 1) {
                    
                    suffix = suffix + " "
                    + this.display.labeledGraph.getLabel(i) + ",";
                }
            }
            // If no entry is marked, labels stays "None".
            if (suffix.length() > 0) {
                
                labels = suffix.substring(0, suffix.length() - 1);
            }
            
            outputHtml = outputHtml + labels + ".";
            this.display.textArea.setText(outputHtml);
            // The display's graph is replaced before refresh, so the redraw shows the labeled
            // graph.
            this.display.graph = this.display.labeledGraph;
            this.display.refresh();
        }
        // Reached after every branch, so the dialog closes whatever the result.
        progressDialog.stopAndClose();
    }
}
