/*
 * A Runnable that copies a SubgraphMatcher's mapping into a SubgraphDisplay, then sets the
 * display's text, cursor and start button to match the outcome.
 */
package unnamed;

/**
 * Shows the result of a subgraph search in the display.
 */
final class IsomorphismUpdater implements Runnable {
    private final SubgraphMatcher result;
    private SubgraphDisplay display;

    IsomorphismUpdater(SubgraphDisplay m, SubgraphMatcher r) {
        display = m;
        result = r;
    }

    public final void run() {
        display.isomorphism = result.getMapping();
        if (display.isomorphism == null || result.isCancelled()) {
            // No mapping, or the search was cancelled
            display.getTextArea().setText(result.getMessage());
            display.setCursor(display.normalCursor);
            return;
        }
        // Element 0 is the success flag; element i for i ≥ 1 gives the vertex of graph2 matched to
        // vertex i of the display's graph. For example, [1, 3, 1] pairs vertex 1 with 3 and vertex
        // 2 with 1.
        if (display.isomorphism[0] == 1) {
            // Success, we have a subgraph
            display.isopresent = true;
            String temp = "The mapping is";
            for (int i = 1; i < display.isomorphism.length; i++) {
                temp += " " + display.graph.getLabel(i) + "<->" + display.getGraph2().getLabel(display.isomorphism[i]);
                // A comma goes between pairs but not after the last one.
                if (i < display.isomorphism.length - 1)
                    temp += ", ";
            }
            temp += ".";
            display.getTextArea().setText(temp);
            display.setCursor(display.normalCursor);
            display.startButton.setText("Morph");
            // The button reads Morph and is enabled only when a mapping was found.
            display.startButton.setEnabled(true);
        }
        else {
            // The subgraph is really not a subgraph
            display.isopresent = false;
            String temp = "There left hand graph is not a subgraph of the right hand graph.";
            display.getTextArea().setText(temp);
            display.setCursor(display.normalCursor);
            display.startButton.setText("Morph");
            // The button is disabled here because there is no mapping to morph.
            display.startButton.setEnabled(false);
        }
    }
}
