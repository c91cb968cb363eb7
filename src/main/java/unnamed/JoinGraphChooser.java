/*
 * Builds the join of the two chosen graphs: after the parent's union, every adjacency between the
 * first graph's nodes and the rest is toggled, and the title becomes both titles joined by " + ".
 */
package unnamed;

import petersen.gui.Petersen;

public final class JoinGraphChooser extends GraphPairChooser {

    private static final long serialVersionUID = 1L;

    public JoinGraphChooser(final Petersen petersen) {
        super(petersen);
    }

    @Override
    public final void prepareGraph() {
        super.prepareGraph();
        if (graphs[0] == null || graphs[1] == null) {
            return;
        }
        // Nodes 1 to seventh are treated as graphs[0]'s: with 3 and 4 nodes, pairs (1,4) to (3,7),
        // twelve in all, are toggled.
        final int seventh = graphs[0].getNum();
        final int toNine = graph.getNum();
        for (int source = 1; source <= seventh; source++) {
            for (int target = seventh + 1; target <= toNine; target++) {
                graph.toggleAdjacency(source, target);
            }
        }
        graph.setTempTitle(graphs[0].getTitle() + " + " + graphs[1].getTitle()); 
        this.setTitle(graph.getTitle());               
    }
}
