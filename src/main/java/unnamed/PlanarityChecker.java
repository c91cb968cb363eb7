package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tests if a graph depiction is planar or not.
 */
public class PlanarityChecker extends Algorithm {

    /**
     * The Logger for this class.
     */
    private static final Logger logger = Logger.getLogger(PlanarityChecker.class.getName());
    private Boolean planar;

    public PlanarityChecker(Graph g) {
        super(g);
    }

    /**
     * @return the solution
     */
    public final synchronized Boolean isPlanar() {
        if (isRunning()) {
            // Null when isRunning() is false or a precondition rejected the graph.
            return planar;
        }
        return null;
    }

    @Override
    public final void execute2() {
        // Entering the method.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering("PlaneDepictionAlgorithm", "execute()");
        }

        // Preconditions.
        if (graph.isDirected()) {
            planar = null;
            this.message = "Graph should not be directed.";
            return;
        } else if (!graph.hasNoCurvedEdges()) {
            this.message = "Graph should not have curved edges.";
            planar = null;
            return;
        }

        // A non-null answer stored on the graph is used as is, and the crossing search is skipped.
        Boolean planarDepiction = graph.isPlanarDepiction();
        if (planarDepiction != null) {
            planar = planarDepiction;
        } else {
            // Looks for graph crossings on straight line segments between nodes.
            int n = graph.getNum();

            // Set the operation steps (number of vertices to check).
            setMax(graph.getNum());

            // Set the related progress string.
            setProgressString("Looking for edge crossings.");

            // Edges are treated as straight segments, which is why curved edges are rejected
            // above.
            for (int i = 1; i <= n; i++) {
                // Set the progress for the progressbar.
                setCurrentIteration(i);

                if (isCancelled()) {
                    graph = null;
                    setMessage("Operation cancelled by user.");
                    return;
                }

                // Each edge (i, a) is taken once, from its lower endpoint.
                for (int a = i + 1; a <= n; a++) {
                    if (graph.isAdjacent(i, a)) {
                        // Starting b at i + 1 excludes edges touching i; pairs whose lower
                        // endpoint is below i were already tested in earlier rounds.
                        for (int b = i + 1; b <= n; b++) {
                            for (int c = b + 1; c <= n; c++) {
                                // Only consider edges that do not share the vertex a.
                                if ((a - b) * (a - c) != 0 && graph.isAdjacent(b, c)) {
                                    // Check whether the two edges cross.
                                    boolean isCross = TaskExecutor.segmentsCross(
                                            graph.getLocation(i, 1),
                                            graph.getLocation(i, 2),
                                            graph.getLocation(a, 1),
                                            graph.getLocation(a, 2),
                                            graph.getLocation(b, 1),
                                            graph.getLocation(b, 2),
                                            graph.getLocation(c, 1),
                                            graph.getLocation(c, 2));

                                    // Return non-planar if there is a crossing.
                                    if (isCross) {
                                        // The first crossing found decides the result.
                                        planar = false;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Graph is planar.
            planar = true;
        }
    }
}
