package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks whether two graphs are isomorphic.
 */
public class IsomorphismChecker extends Algorithm {

    /**
     * The Logger for this class.
     */
    private static final Logger logger = Logger.getLogger(IsomorphismChecker.class.getName());
    /**
     * Package-private so SearchFrame can read them. The arrays are indexed by vertex number from
     * 1, and slot 0 is unused.
     */
    int[][] candidates;
    private Graph graph2;
    int depth;
    int[] mapping;
    private int[] degrees1, degrees2;
    InvariantTable invariants1, invariants2;
    int[] indices;
    private SearchStep state;
    /**
     * Stays null until a search reaches a verdict, so a cancelled run leaves it null.
     */
    private Boolean isomorphic;
    private SearchFrame[] states;

    // Weights used when combining the degree counts into an invariant.
    private int[] weights = CombinationIterator.weights;

    /**
     * Sets the second graph and computes its degree sequence.
     *
     * @param g The second graph.
     */
    public final void setSecondGraph(Graph g) {
        graph2 = g;
        degrees2 = degreeSequence(graph2);
    }

    /**
     * Constructs the degree sequences of the given graph.
     *
     * @param g The graph for which the degree sequence is required.
     * @return The degree sequence of the given graph.
     */
    private static int[] degreeSequence(Graph g) {
        int n = g.getNum();
        // Sized n + 1 so vertex numbers 1..n index directly; slot 0 stays 0.
        int[] degSeq = new int[n + 1];

        for (int i = 1; i <= n; i++) {
            degSeq[i] = g.getDegreeCached(i);
        }
        return degSeq;
    }

    /**
     * Sets the first graph and computes its degree sequence.
     *
     * @param g The first graph.
     */
    public final void setFirstGraph(Graph g) {
        graph = g;
        degrees1 = degreeSequence(graph);
    }

    /**
     * Checks if the two given lists of degrees are identical.
     *
     * @param list1 Degrees in a list.
     * @param list2 Degrees in a list.
     * @return True if both lists represent the same degree sequence.
     */
    private static boolean sameDegrees(int[] list1, int[] list2) {
        int i;

        // Checks if the sizes differ.
        if (list1.length != list2.length) {
            return false;
        }

        // Checks if some degree differs.
        for (i = 0; i < list1.length; i++) {
            if (list1[i] - list2[i] != 0) {
                return false;
            }
        }

        // Return true if all of the vertices have same degree.
        return true;
    }

    /**
     * Creates a checker for the two given graphs.
     *
     * @param g1 The first graph.
     * @param g2 The second graph.
     */
    public IsomorphismChecker(Graph g1, Graph g2) {
        super(g1);
        graph2 = g2;
        // super(g1) already stores g1; this call also computes degrees1.
        setFirstGraph(g1);
        setSecondGraph(g2);
        // Placeholder progress maximum; execute2 replaces it once candidates are known.
        setMax(100);
    }

    /**
     * Returns invariants of the vertices of the given labeled graph.
     *
     * @param g The graph.
     * @param degrees The degree sequence of the graph.
     * @return Invariant information for graph.
     */
    private InvariantTable computeInvariants(Graph g, int[] degrees) {
        int n = g.getNum();
        int i;
        // An entry stays 0 for the vertex itself, for unreachable vertices and for vertices
        // farther than 9 steps.
        int[][] distances = new int[n + 1][n + 1];

        // Initialize invariants for each vertex.
        HashMap<Integer, ArrayList<Integer>> invariants = new HashMap<Integer, ArrayList<Integer>>();

        // Initialize set to look for neighborhoods.
        int[][] neighborhoods = new int[n + 1][];

        // Compute the invariant for every vertex.
        for (i = 1; i <= n; i++) {
            // Invariants for the vertex.
            ArrayList<Integer> invariant = new ArrayList<Integer>();

            // Add degree as first element in the invariant.
            invariant.add(2 * degrees[i]);

            // Lists of visited and explored vertices.
            Set<Integer> visited = new HashSet<Integer>();
            // explored is the current frontier at distance k - 1; visited holds every vertex whose
            // neighbours were already scanned.
            Set<Integer> explored = new HashSet<Integer>();
            explored.add(i);

            // Compute the invariant: number of vertices at k-th distance with
            // given degree for each degree in the graph (previously determined).
            for (int k = 1; k < 10; k++) {
                Set<Integer> unexplored = new HashSet<Integer>();

                // Count vertices at the defined distance with given degree.
                Map<Integer, Integer> counts = new HashMap<Integer, Integer>();

                // Find vertices and the k-th distance and count them.
                for (Integer v : explored) {
                    // Look for neighbors from the cache or update the cache.
                    int[] adjacentVertices = neighborhoods[v];
                    if (adjacentVertices == null) {
                        adjacentVertices = g.getNeighborhood(v);
                        neighborhoods[v] = adjacentVertices;
                    }

                    // Go through all neighbor vertices.
                    for (int j = 0; j < adjacentVertices.length; j++) {
                        int vn = adjacentVertices[j];

                        // Explore neighbor if it was not explored before
                        // neither in this nor previous distances.
                        if (!visited.contains(vn) && !explored.contains(vn)) {
                            // A vertex reached from two frontier vertices is counted once.
                            if (!unexplored.contains(vn)) {
                                // Add the node to the new unexplored set.
                                unexplored.add(vn);

                                // Update distance from current vertex to this one.
                                distances[i][vn] = k;

                                // Count the degrees.
                                int deg = degrees[vn];
                                Integer count = counts.get(deg);
                                if (count == null) {
                                    counts.put(deg, 1);
                                } else {
                                    counts.put(deg, count + 1);
                                }
                            }
                        }
                    }
                    // Mark this vertex as visited.
                    visited.add(v);
                }

                // Sort the distinct degrees so that the ordering is always uniform.
                Set<Integer> unique = counts.keySet();
                ArrayList<Integer> uniqueList = new ArrayList<Integer>(unique);
                Collections.sort(uniqueList);
                // An empty layer yields 1. For two neighbours of degree 2 and one of degree 3 the
                // product is weights[0]*2 * weights[1]*1. Sorting makes it independent of set
                // iteration order.
                int product = 1;
                for (int j = 0; j < uniqueList.size(); j++) {
                    // Get the number of vertices with j-th degree.
                    int count = counts.get(uniqueList.get(j));

                    // Weight the count by the position of the degree.
                    product *= weights[j] * count;
                }
                // Add the result to a list of invariants.
                invariant.add(product);
                // The new layer becomes the frontier; earlier layers stay excluded through
                // visited.
                explored = unexplored;
            }

            // Store the resulting invariant.
            invariants.put(i, invariant);
        }

        // Return computed invariants info.
        return new InvariantTable(invariants, distances);
    }

    @Override
    public final void execute2() {
        int n = graph.getNum();
        int i;

        // Entering the method.
        if (logger.isLoggable(Level.FINEST)) {
            logger.entering(getClass().getName(), "execute()");
        }

        // Graphs with different vertex counts cannot be isomorphic.
        if (graph2.getNum() != n) {
            isomorphic = false;
            return;
        }

        // Initialize the search stacks.
        states = new SearchFrame[n + 1];
        mapping = new int[n + 1];
        indices = new int[n + 1];

        // Compute the invariants - distances from each vertex and degrees.
        invariants1 = computeInvariants(graph, degrees1);
        invariants2 = computeInvariants(graph2, degrees2);

        // Find initial candidates for each vertex.
        candidates = new int[n + 1][];
        for (i = 1; i <= n; i++) {
            // Candidate numbers.
            ArrayList<Integer> cand = new ArrayList<Integer>();

            // Checks only if the vertices have the same invariants.
            for (int j = 1; j <= n; j++) {
                // Entries are compared one by one, so both the doubled degree and every layer
                // product must agree.
                if (sameDegrees(invariants1.signatures[i], invariants2.signatures[j])) {
                    cand.add(j);
                }
            }
            int[] list = new int[cand.size()];
            for (int j = 0; j < cand.size(); j++) {
                list[j] = cand.get(j);
            }
            candidates[i] = list;
        }

        // Initialize max value for progress.
        int max = (1 + candidateCount(1)) * 100 + (1 + candidateCount(2)) * 10 + (1 + candidateCount(3));
        setMax(max);

        // Initialize recursion with the 1st vertex with 0-mapping.
        SearchFrame frame = new SearchFrame(this, 1);
        states[1] = frame;
        depth = 1;
        state = SearchStep.FORWARD;
        while (state != SearchStep.STOP) {
            switch (state) {
                case FORWARD:
                    // Progress is derived from the candidate indices of the first three vertices.
                    int forwardStep = indexAt(1) * 100 + indexAt(2) * 10 + indexAt(3);
                    setCurrentIteration(forwardStep);
                    // Integer division, so this stays 0 until the step reaches the maximum.
                    setSolutionCount(forwardStep / getMax());
                    setProgressString("Checking for isomorphism.");

                    // Take the next frame.
                    frame = states[depth];
                    Integer solution = frame.getNextSolution();

                    // All elements were already tried.
                    if (solution == null) {
                        state = SearchStep.BACKTRACK;
                        break;
                    }

                    // Mark the current solution in the mapping.
                    mapping[frame.depth] = solution;

                    // If the mapping is full, check it. Otherwise, recurse further.
                    if (depth == graph.getNum()) {
                        // Check if the mapping is valid.
                        boolean valid = isMappingValid();
                        if (valid) {
                            isomorphic = true;
                            state = SearchStep.STOP;
                        } else {
                            state = SearchStep.BACKTRACK;
                        }
                    } else {
                        // depth must be raised before the frame is built, because filterCandidates
                        // checks against mapping[1..owner.depth-1].
                        depth++;
                        // Add a next frame and get the solution.
                        frame = new SearchFrame(this, depth);
                        states[depth] = frame;
                        state = SearchStep.FORWARD;
                    }
                    break;

                case BACKTRACK:
                    // Last frame didn't have any solution.
                    states[depth] = null;

                    // Check if this was the last frame.
                    if (depth == 1) {
                        isomorphic = false;
                        state = SearchStep.STOP;
                    } else {
                        depth--;
                        // The previous frame resumes from its own cursor, so no candidate is
                        // retried.
                        state = SearchStep.FORWARD;
                    }
                    break;

                default:
                    break;
            }

            // Check if the run was cancelled and stop if yes.
            if (isCancelled()) {
                state = SearchStep.STOP;
            }
        }
    }

    private int candidateCount(int v) {
        return v < candidates.length ? candidates[v].length : 0;
    }

    private int indexAt(int v) {
        return v < indices.length ? indices[v] : 0;
    }

    /**
     * Checks if the current mapping is valid isomorphism.
     *
     * @return Returns true if the mapping is valid.
     */
    private boolean isMappingValid() {
        // Every unordered pair is checked, so both edges and non-edges must be preserved.
        int n = graph.getNum();

        // Check for every edge if the isomorphism is valid.
        for (int i = 1; i <= n; i++) {
            for (int j = i + 1; j <= n; j++) {
                if (graph.isAdjacent(i, j) != graph2.isAdjacent(mapping[i], mapping[j])) {
                    return false;
                }
            }
        }
        // All tests passed.
        return true;
    }

    public final synchronized int[] getMapping() {
        if (isRunning()) {
            // Returns the live internal array, not a copy; null when isRunning() is false.
            return mapping;
        }
        return null;
    }

    public final Boolean getIsomorphic() {
        if (isRunning()) {
            // Null when isRunning() is false or when no verdict was reached.
            return isomorphic;
        }
        return null;
    }
}
