package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RegularityChecker extends Algorithm {

    /**
     * The Logger for this class.
     */
    private static final Logger logger = Logger.getLogger(RegularityChecker.class.getName());
    private boolean regular;
    private int regularDegree;

    /**
     * @return whether the graph is regular
     */
    public final boolean isRegular() {
        // Not gated by isRunning(), so it is false before any run.
        return regular;
    }

    /**
     * @return the common degree of the vertices
     */
    public final synchronized int getRegularDegree() {
        if (isRunning()) {
            return regularDegree;
        }
        // -1 marks that no result is available.
        return -1;
    }

    /**
     * @return the graph
     */
    @Override
    public final synchronized Graph getGraph() {
        if (isRunning()) {
            return graph;
        }
        return null;
    }

    /**
     * Creates the checker for the given graph.
     */
    public RegularityChecker(Graph g) {
        super(g);
    }

    @Override
    public final void execute2() {
        // Entering the method.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(getClass().getName(), "execute()");
        }

        if (graph == null) {
            return;
        }

        if (graph.isDirected()) {
            setMessage("The algorithm only works with non-directed graphs");
            graph = null;
            return;
        }

        VertexColorer c = null;
        int degree1;
        int degree2;

        try {
            c = GraphFactory.getGraphVertexColored(graph);
            c.setColStrategy(ColorMode.MULTI_COLORED);
        } catch (Exception e) {
            logger.severe("execute: Failed to construct colored graph" + e);
            return;
        }
        // All vertices get colour 4; this checker does no recolouring.
        for (int i = 1; i < graph.getNum() + 1; i++) {
            c.setVertexColor(i, 4);
        }

        // Number of vertices and maximum value for the progressbar.
        int n = c.getNum();
        // Vertex 1 is the reference, so the graph needs at least one vertex.
        degree1 = c.getDegree(1);

        // Set the maximum steps in the progress bar.
        setMax(n);

        // Go through all of the vertices.
        for (int i = 1; i <= n; i++) {
            if (isCancelled()) {
                setMessage("Operation cancelled by user.");
                graph = null;
                return;
            }

            // Set the progress for the progressbar.
            setCurrentIteration(i);
            setProgressString("Checking vertex " + i);

            // Clone the data.
            VertexColorer c1 = c.replicate();

            degree2 = c1.getDegree(i);
            if (degree2 != degree1) {
                // Stops at the first mismatch; regularDegree keeps its previous value.
                regular = false;
                // The coloured copy replaces the input even when the graph is not regular.
                graph = c;
                return;
            }
        }

        regular = true;
        regularDegree = degree1;
        graph = c;
    }
}
