package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Searches colorings to find a perfect coloring of a graph.
 */
public class PerfectColoringSearch extends Algorithm {
    private static final Logger logger = Logger.getLogger(PerfectColoringSearch.class.getName());
    private int colCount = 0;
    private VertexColorer coloring = null;

    /**
     * Creates new PerfectColoringSearch
     */
    public PerfectColoringSearch(Graph c) {
        super(c);
        if (logger.isLoggable(Level.FINER))
        logger.finer("constructor");
    }

    /**
     * Returns 1 when no two vertices joined by an edge in either direction share a value in
     * colors, else 0. Index 0 is ignored, so colors needs at least getNum() + 1 entries.
     */
    private int isValidColoring(int [] colors) {

        for (int i = 1; i <= graph.getNum(); i++)
        for (int j = i + 1; j <= graph.getNum(); j++) {
            if (graph.getAdjacency(i, j) != 0 || graph.getAdjacency(j, i) != 0) {
                // Adjacent vertices... check colors
                if (colors[i] == colors[j]) {
                    // Two adjacent vertices have the same color,
                    // so this isn't a valid coloring!
                    return 0;
                }
            }
        }

        return 1;
    }

    @Override
    public final void execute2() {
        // Progress is reported against the vertex count, since numColors never needs to exceed it.
        setMax(graph.getNum());
        try {
            coloring = GraphFactory.getGraphVertexColored(graph);
            coloring.setColStrategy(ColorMode.MULTI_COLORED);
        } catch (Exception e) {
            // No colorer means nothing to report, so colCount stays 0.
            return;
        }

        // kElements represents, for each vertex, the current element
        // index in the current partition
        int kElements[] = new int[graph.getNum() + 1];

        // limiter[i] represents the number of partitions of 
        // the first i vertexes
        int limiter[] = new int[graph.getNum() + 2];

        int i, j, k, numColors, initIndex, break2 = 0;
        int backedUp, newColor, conflicts;

        // There is no upper bound here; the loop ends only on cancellation or at the first valid
        // coloring, so colCount is the smallest count that worked.
        for (numColors = 1; ; numColors++) { // Keep adding colors
        if (isCancelled()) {
            setMessage("Operation cancelled by user.");
            coloring = null;
            return;
        }
        // Every vertex restarts at color 1, and limiter[i] is one more than the largest color
        // among vertices before i. With all ones: limiter[1] = 1 and limiter[i] = 2 for i >= 2.
        for (i = 1, kElements[0] = 0, limiter[0] = 1; i < kElements.length; i++) {
            kElements[i] = 1;
            limiter[i] = Math.max(limiter[i-1], kElements[i-1] + 1);
        }

        // Vertex 1 stays at color 1, so filling starts at vertex 2; renaming colors cannot give a
        // new coloring.
        i = 2;
        limiter[2] = Math.max(limiter[1], kElements[1]+1);
        backedUp = 0;

        // All ones is valid only for a graph with no edges, so this ends on the first pass.
        if (isValidColoring(kElements) == 1) {
            // The coloring is valid -- let's set it for the coloring,
            // and conclude
            for (j = 1; j <= graph.getNum(); j++) {
                // Stored colors are 2 plus the element mod 214: element 1 gives 3, 213 gives 215,
                // and 214 wraps to 2.
                coloring.setVertexColor(j, 2 +
                                        (kElements[j] % 214));
            }
            colCount = numColors;
            return;
        }
        break2 = 0;
            
        while (break2 != 1) { // Stop when there is no valid coloring
            if (isCancelled()) {
                setMessage("Operation cancelled by user.");
                coloring = null;
                return;
            }

            setCurrentIteration(numColors);
            setProgressString("Trying a " + numColors + "-coloring.");

            // At each point, i dictates the point of filling
            if (kElements[i] >= limiter[i] ||
                kElements[i] >= numColors) {
                // Vertex i has used every value allowed by limiter or numColors, so the search
                // backs up to the previous vertex.
                i = i - 1; 
                if (i > 1) {
                    // This can't be limiter[1], because this isn't
                    // even a valid coloring and the limiters are never
                    // cleared throughout the iteration.
                    limiter[i] = Math.max(limiter[i-1], kElements[i-1] + 1);
                } 
                // Clear the numbers that come to the right of the number
                // that is being increased, back to 1
                for (j = i + 1; j <= graph.getNum(); j++) {
                    kElements[j] = 1;
                }
                // This ensures that we don't forcefully increase the
                // color of the vertex (i starts counting from 2). The
                // goal is to find all possible ways to distribute
                // colors along a vertex, so this helps to avoid
                // an endless try and increase of the same color
                backedUp = 1;

                if (i > graph.getNum()) {
                    // Last iteration -- every vertex has been colored
                    break2 = 1;
                    i = graph.getNum();
                    limiter[i] = Math.max(limiter[i-1], kElements[i-1] + 1);
                } 
                // No more colors left to try for the second vertex
                if (i == 2 && kElements[2] >= numColors) {
                    break2 = 1;
                }
                // The color of a vertex can't exceed its index
                if (kElements[i] > i) {
                    break2 = 1;
                }
            }

            // A vertex may take at most one color beyond those already used, capped at numColors.
            // Each set of color classes is then tried in only one labelling.
            if (kElements[i] < limiter[i] &&
                kElements[i] < numColors) {
                initIndex = kElements[i];
                if (backedUp == 1) {
                    // After backing up, the current value was already explored, so the next one is
                    // tried.
                    initIndex = kElements[i] + 1;
                }
                backedUp = 0;
                newColor =  Math.min(numColors, limiter[i] + 1);
                for (k = initIndex; k <= newColor; k++) {
                    kElements[i] = k;
                    conflicts = 0;
                    // Only earlier vertices are compared, because later ones are placeholders
                    // reset to 1.
                    for (j = 1; j < i; j++) {
                        if (graph.getAdjacency(i,j) != 0 && 
                            kElements[i] == kElements[j]) {
                            conflicts++;
                            break;
                        } else if (graph.getAdjacency(j,i) != 0 &&
                            kElements[i] == kElements[j]) {
                            conflicts++;
                            break;
                        }
                    }
                    if (conflicts == 0) {
                        i = i + 1; 
                        limiter[i] = Math.max(limiter[i-1], kElements[i-1]+1);
                        // The loop's k++ makes this 1, so the same loop goes on to fill the newly
                        // advanced vertex from color 1.
                        k = 0;
                        backedUp = 0;
                        for (j = i; j <= graph.getNum(); j++) {
                            kElements[j] = 1;
                        }
                    }
                    if (i > graph.getNum()) {
                        // Last iteration -- every vertex has been colored
                        break2 = 1;
                        i = graph.getNum();
                        limiter[i] = Math.max(limiter[i-1], kElements[i-1] + 1);
                        // Setting k past numColors ends the for loop, because newColor never
                        // exceeds numColors.
                        k = numColors + 1;
                    }
                    if (i == 2 && kElements[2] >= numColors) {
                        break2 = 1;
                        k = numColors + 1;
                    }
                    if (kElements[i] > i) {
                        break2 = 1;
                        k = numColors + 1;
                    }
                }
            }
            
        }
        // The inner search can also stop without success; then the next numColors is tried.
        if (isValidColoring(kElements) == 1) {
            // The coloring is valid -- let's set it for the coloring,
            // and conclude
            for (j = 1; j <= graph.getNum(); j++) {
                coloring.setVertexColor(j, 2 +
                                        (kElements[j] % 214));
            }
            colCount = numColors;
            return;
        }
        // Else, continue search!

        }

    }

    /**
     * Gets the color count of a perfect coloring.
     * @return the number of colors found.
     */
    public final int getColorCount() {
        return colCount;
    }

    /**
     * Gets the colored graph resulting from the search.
     * @return the colored graph.
     */
    @Override
    public final synchronized Graph getGraph() {
        // The result is visible only while the algorithm reports itself running, and it is null
        // after a cancel.
        if (isRunning()) { // Algorithm is running
            return coloring;
        } else return null;
    }
}
