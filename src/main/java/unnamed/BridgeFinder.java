/*
 * Finds the bridges of an undirected, connected graph by removing each edge in turn from a copy
 * and checking whether the copy falls apart into more than one component. execute2 first rejects
 * null, one-vertex, directed and disconnected graphs, then colors every vertex alike and probes
 * each edge, recording bridges in a symmetric matrix and a count and giving them their own edge
 * color. On success the graph field is replaced by the colored result; on failure or cancellation
 * it is set to null. The getters return results only while isRunning() holds.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Algorithm for finding all of the bridges in a graph.
 * 
 */
public class BridgeFinder extends Algorithm {

    private static final Logger logger = Logger.getLogger(BridgeFinder.class.getName());
    private int[][] bridgeMatrix;
    private int bridgeCount;

    /**
     * Entries [i][j] and [j][i] are both 1 for each bridge; vertices are indexed from 1, so row
     * and column 0 stay zero.
     */
    public final synchronized int[][] getBridgeMatrix() {
        if (isRunning()) {
            return this.bridgeMatrix;
        } else {
            return null;
        }
    }

    /**
     * -1 signals that no result is available.
     */
    public final synchronized int getBridgeCount() {
        if (isRunning()) {
            return this.bridgeCount;
        } else {
            return -1;
        }
    }

    /** Returns the graph which was constructed when this algorithm was completed.
     * @return a colored graph where bridges have their own edge color;
     * which is <code>null</code> if <code>isRunning()</code> is false or
     * an error occurred
     */
    @Override
    public final synchronized Graph getGraph() {
        if (isRunning()) {
            return this.graph;
        } else {
            return null;
        }
    }
    
    /**
     * Creates a bridge finding algorithm on the specified graph.
     */
    public BridgeFinder(final Graph result) {
        super(result);
    }

    /**
     * Finds the bridges of the graph and colors them.
     */
    @Override
    public final void execute2() {
        Graph g2;
        VertexColorer result = null;
        try {
            if (this.graph == null) {
                setMessage("The graph is null.");
                return;
            }
            
            if (this.graph.getNum() == 1) {
                setMessage("The graph has only one vertex.");
                this.graph = null;
                return;
            }

            if (this.graph.isDirected()) {
                setMessage("The algorithm only works with non-directed graphs");
                this.graph = null;
                return;
            }
            
            // The bridge test below relies on a rise in the component count, so the input must
            // start as one component.
            if (graph.getComponents().size() > 1) {
                setMessage("The graph is not connected.");
                this.graph = null;
                return;
            }

            try {
                result = GraphFactory.getGraphVertexColored(this.graph);
            } catch (final Exception e) {
                logger.log(Level.SEVERE, "failed to get a vertex colored graph", e);
                setMessage("Failed to create a vertex colored graph.");
                this.graph = null;
                return;
            }
            result.setColStrategy(ColorMode.MULTI_COLORED);
            for (int i = 1; i < (this.graph.getNum() + 1); i++) {
                result.setVertexColor(i, 4);
            }

            this.bridgeCount = 0;
            final int gNumV = result.getNum();
            this.bridgeMatrix = new int[gNumV + 1][gNumV + 1];
            result.setEdgeColorsOn(true);
            // Edges are removed from this copy, so the colored result keeps all its edges.
            g2 = result.replicate();
            final int[][] adjacency = g2.getAdjacency();
            this.setMax(gNumV);
            for (int i = 1; i <= gNumV; i++) {
                this.setCurrentIteration(i);
                this.setProgressString("Checking edges starting at " + i);
                // Starting j at i + 1 tests each undirected edge once; a 4-vertex graph gives 6
                // pairs.
                for (int j = i + 1; j <= gNumV; j++) {
                    if (adjacency[i][j] > 0) {
                        // The weight is kept so the edge can be put back exactly as it was.
                        final int temp = adjacency[i][j];
                        adjacency[i][j] = 0;
                        adjacency[j][i] = 0;
                        g2.setAdj(adjacency);
                        if (g2.getComponents().size() > 1) {
                            this.bridgeMatrix[i][j] = 1;
                            this.bridgeMatrix[j][i] = 1;
                            this.bridgeCount++;
                            result.setEdgeColor(i, j, 5);
                        }
                        // Restoring the edge before the next pair is needed; otherwise later tests
                        // would run on a graph missing earlier edges.
                        adjacency[i][j] = temp;
                        adjacency[j][i] = temp;
                        g2.setAdj(adjacency);
                    }
                    // Cancellation is checked after every pair, discarding any partial result.
                    if (isCancelled()) {
                        this.graph = null;
                        setMessage("Operation cancelled by user.");
                        return;
                    }
                }
            }
            
        } catch (final GraphException ex) {
            setMessage(ex.getMessage());
            this.graph = null;
            return;
        }
        this.graph = result;
    }
    
}
