package unnamed;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An algorithm which builds a spanning tree by labeling edges in a
 * breadth-first search from a starting vertex. If the graph has more
 * than one component, the algorithm fails.
 */
//
//  newAdjacency holds the adjacencies of the resulting tree:
//  0 means no edge, otherwise the value of the edge in the input graph.

public class EdgeLabelingAlgorithm extends Algorithm {
    private static final Logger logger = Logger.getLogger(EdgeLabelingAlgorithm.class.getName());
    private Graph result;
    /**
     * Resulting edge list is {edges[][1], edges[][2]}. Vertices are numbered
     * starting at 1.
     */
    private int[][] edges;
    private int[][] newAdjacency;
    private int vertex;

    /**
     * Returns the result: an edge list for the graph which spans the graph.
     * @return the result: an edge list for the graph which spans the graph.
     */
    public final synchronized int[][] getEdges() {
        if (isRunning()) {
            return this.edges;
        } else {
            return null;
        }
    }

    /**
     * Returns the input graph.
     * @return the input graph
     */
    @Override
    public final synchronized Graph getGraph() {
        return this.graph;
    }

    /**
     * Constructs an edge labeling algorithm.
     * @param vert the starting vertex in the edge labeling (that is, the root of the spanning tree).
     * @see Algorithm#Algorithm(Graph)
     */
    public EdgeLabelingAlgorithm(final Graph graph, final int vert) {
        super(graph);
        this.vertex = vert;
    }

    /**
     * Builds the edge list which should form a spanning tree. An edge list
     * is {{<code>vertex1</code>, <code>vertex2</code>,} ...}. Vertices are
     * numbered starting at 1.
     * @see Algorithm#execute2()
     */
    @Override
    public final void execute2() {
        if (graph == null) {
            setMessage("The graph is null.");
            return;
        }
        // The root must be a vertex number from 1 to num.
        if ((this.vertex > graph.getNum()) || (this.vertex <= 0)) {
            setMessage("Vertex " + this.vertex + " is out of range.");
            return;
        }
        // Connectivity is checked first because a BFS from one root cannot span a disconnected
        // graph.
        final ConnectedComponentsFinder ccalg = new ConnectedComponentsFinder(this.graph);
        runSubAlgorithm(ccalg);
        final Vector components = ccalg.getComponents();
        if (components == null) {
            setMessage(ccalg.getMessage());
            return;
        } else if (components.size() > 1) {
            setMessage("Graph is not connected.");
            return;
        }
        final int num = graph.getNum();
        final int[][] adjacency = graph.getAdjacency();
        // Allocated before the switch. For one vertex it stays all zeros. Row 0 and
        // column 0 are unused.
        this.newAdjacency = new int[num + 1][num + 1];
        switch (graph.getNum()) {
        case 0:
            setMessage("The graph has no vertices.");
            return;
        case 1:
            edges = new int[3][3];
            edges[1][1] = 1;
            edges[1][2] = 1;
            edges[2][1] = 1;
            edges[2][2] = 0;
            break;
        case 2:
            edges = new int[3][3];
            this.newAdjacency[1][2] = adjacency[1][2];
            this.newAdjacency[2][1] = adjacency[2][1];
            if (this.vertex == 1) {
                edges[1][1] = 1;
                edges[1][2] = 2;
                edges[2][1] = 2;
                edges[2][2] = 0;
            } else {
                edges[1][1] = 2;
                edges[1][2] = 1;
                edges[2][1] = 1;
                edges[2][2] = 0;
            }
            break;
        default:
            // The maximum edge count, n(n-1)/2. For example, n = 5 gives 10.
            final int IEDGES = num * (num - 1) / 2;
            int edgeCnt = 1; // a counter for the edges
            int frontierSize = 1; // to count frontier of BFS search
            // BFS search
            setMax(num + 2); // Number of expected iterations

            // initialize the arrays involved
            this.edges = new int[num + 2][3];
            final int[][] vertices = new int[IEDGES + 2][3];
            final int[] frontier = new int[num + 1];
            final int[] nextFrontier = new int[num + 1];
            for (int i = 1; i < (num + 1); i++) {
                nextFrontier[i] = 0;
                frontier[i] = 0;
                // vertices[j][1] holds the BFS parent of j, and 0 means unreached.
                vertices[i][0] = vertices[i][1] = vertices[1][2] = 0;
                for (int j = 0; j < (num + 1); j++) {
                    this.newAdjacency[i][j] = 0;
                }
            }
            // frontier is a 1-based list ended by a 0 entry, starting with the root alone.
            frontier[1] = this.vertex;
            // The first slot being 0 means the frontier is empty.
            while (frontier[1] != 0) { // while frontier nonempty
                frontierSize = 1;
                int i = 1;
                while (frontier[i] != 0) {
                    for (int j = 1; j < (num + 1); j++) {
                        // an edge to a vertex which is neither the parent,
                        // the start vertex nor already reached
                        if ((adjacency[frontier[i]][j] != 0) &&
                            (j != vertices[frontier[i]][1]) && (j != this.vertex) &&
                            (vertices[j][1] == 0)) {
                            this.edges[edgeCnt][1] = frontier[i];
                            this.edges[edgeCnt][2] = j;
                            edgeCnt += 1;
                            this.newAdjacency[frontier[i]][j] = adjacency[frontier[i]][j];
                            this.newAdjacency[j][frontier[i]] = adjacency[frontier[i]][j];
                            // Each vertex is reached once, so a layer holds at most num - 1
                            // vertices and slot num stays 0 as the end marker.
                            nextFrontier[frontierSize++] = j;
                            vertices[j][1] = frontier[i];
                            setCurrentIteration(edgeCnt);
                            setProgressString("Looking for edge " + " " + edgeCnt);
                        }
                    }
                    i++;
                }
                // The next layer becomes current, and its buffer is cleared so stale entries
                // cannot extend the next list.
                for (int j = 1; j < (num + 1); j++) { // replace frontier with the next one and clear that.
                    frontier[j] = nextFrontier[j];
                    nextFrontier[j] = 0;
                } // update frontier        
            } // while
            break;
        } // gotten tree.
        try {
            this.result = GraphFactory.getGraph(this.graph.getNum());
        } catch (final Exception e) {
            logger.log(Level.SEVERE, "Failed to get graph from factory", e);
            setMessage("Unexpected exception.");
            return;
        }
        // The tree keeps each chosen edge's value from the input adjacency.
        this.result.setAdjacency(this.newAdjacency);
        return;
    }
}
