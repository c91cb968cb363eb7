package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An algorithm for finding automorphisms of a graph. Uses a depth-first
 * search. Works by computing for each vertex of the graph its "signature"
 * (encapsulation of local structure) and collecting the vertices with equal
 * signatures. It then builds a search tree that is pruned by checking
 * distances as well as equivalent vertices.
 */
public class AutomorphismFinder extends Algorithm {

    /** Degree sequence, so we don't keep getting it repeatedly */
    private int[] degrees;

    //
    // search states and transitions; and for the dfs
    //
    private static final Logger logger = Logger.getLogger(AutomorphismFinder.class.getName());
    private SearchLevel[] levels;
    /** Current partial mapping */
    int[] mapping;
    /** Distances between vertices; used to prune the search. */
    DistanceTable distances;
    /** Sets of equivalent vertices, i.e. vertices that have equal signatures. */
    int[][] equivalentVertices;
    /** Weights, for calculating signatures. */
    private int[] weights = CombinationIterator.weights;

    /** Set to <code>true</code> if operation was cancelled by user. */
    private volatile boolean cancelled = false;
    /** Current state */
    private SearchState state;
    /** Current depth in the DFS search */
    int depth;
    /** array of search indices, one per layer, indicating which
    possibility is being tried now */
    int[] choiceIndex;

    /*
     * Solutions get collected as stored in the mapping array. Keep only up
     * to 100,000 solutions.
     */
    private ArrayList solutions = new ArrayList();

    /**
     * Caches vertex degrees for the specified graph.
     */
    private void cacheDegrees(final Graph graph) {
        // Stores the graph as a side effect, so the cached degrees always belong to this.graph.
        // Slot 0 is unused because vertices are numbered from 1.
        this.graph = graph;
        final int num = graph.getNum();
        degrees = new int[num + 1];
        for (int i = 1; i <= num; i++) {
            degrees[i] = graph.getDegreeCached(i);
        }
    }

    /**
     * Retruns whether 2 given int arrays are equal or not
     */
    private static boolean arraysEqual(final int[] a, final int[] b) {
        if (a.length != b.length) { // should not happen
            return false;
        } else { // assume lengths are equal
            for (int i = 0; i < a.length; i++) {
                if (a[i] != b[i]) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Construtor.
     * @param graph Graph on which to find isomorphisms
     */
    public AutomorphismFinder(final Graph graph) {
        super(graph);
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("constructor");
        }
        cacheDegrees(graph);
    }

    /**
     * Returns whether or not this algorithm was cancelled by the user or not.
     * @return <code>true</code> if this algorithm was cancelled by the user;
     * <code>false</code> otherwise.
     */
    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Searches for the automorphisms of the graph.
     */
    @Override
    public final void execute2() {
        int graphNum = this.graph.getNum();
        if (logger.isLoggable(Level.FINEST)) {
          logger.entering(getClass().getName(), "execute()");
        }
        // All per-vertex arrays have num + 1 slots so that vertex v sits at index v. Index 0 is
        // unused.
        levels = new SearchLevel[graphNum + 1];
        mapping = new int[graphNum + 1];
        choiceIndex = new int[Math.max(graphNum, 3) + 1];
        final Graph g = this.graph;
        final int num2 = graph.getNum();
        final int[] d = degrees; // can retrieve cached degree sequence
        // dist[v][u] becomes the radius of the sphere around v in which u was first reached. It
        // stays 0 for u == v and for vertices more than nine steps away or unreachable.
        final int[][] dist = new int[num2 + 1][num2 + 1];
        final Map signatures = new HashMap(); /* Map(Integer,ArrayList) */

        /* Cache of the neighborhoods of the vertices */
        final int[][] the_graph = new int[num2 + 1][];

        /* build the signature hash for every node in the graph.
         * I.e. go over every node and get the signature for it. */
        for (int vertex1 = 1; vertex1 <= num2; vertex1++) {
            final ArrayList signature = new ArrayList();
            // The first signature entry is twice the degree. The next nine entries describe the
            // spheres of radius 1 to 9.
            signature.add(Integer.valueOf(2 * d[vertex1]));

            /* visited will hold the vertices
             * that have already been visited during
             * the search for the signature */
            Set visited = new HashSet();

            /* to start the search at the i-th node */
            Set neighborhood = new HashSet();
            neighborhood.add(vertex1);

            /* Go out up to 9 levels */
            for (int r = 1; r < 10; r++) {
                /* Accumulator for r-th sphere vertices */
                final Set output = new HashSet();
                /* Counts r-th sphere vertices by degrees */
                final Map temp2 = new HashMap(); /* Map(Integer,Integer); */
                /* Go through the neighbourhood of the previous neighbourhood */
                for (final Iterator iter1 = neighborhood.iterator(); iter1.hasNext();) {
                    final Integer v = (Integer)iter1.next();
                    /* Get neighborhood if not in cache */
                    int[] neighbors = the_graph[v.intValue()];
                    if (neighbors == null) {
                        neighbors = g.getNeighborhood(v);
                        the_graph[v.intValue()] = neighbors;
                    }
                    /* Add to the current sphere any vertex not already
                     * visited, in the previous sphere or in the current one */
                    for (int i = 0; i < neighbors.length; i++) {
                        final int u = neighbors[i];
                        // A vertex is counted only in the first sphere that reaches it, so each
                        // vertex contributes once, at its shortest distance.
                        if (visited.contains(u) || neighborhood.contains(u) || output.contains(u)) {
                            continue;
                        } else {
                            /* r-th sphere vertices */
                            output.add(u);
                            dist[vertex1][u] = r;
                            /* Increment vertex count for degree level */
                            final int d_i = d[u];
                            final Integer cnt = (Integer)temp2.get(d_i);
                            if (cnt == null) {
                                temp2.put(d_i, 1);
                            } else {
                                temp2.put(d_i, cnt.intValue() + 1);
                            }
                        }
                    }
                    /* Add neighborhood into the visited vertices set */
                    visited.add(v);
                }
                // Degrees are sorted so the i-th weight always pairs with the i-th smallest
                // degree, independent of HashMap order.
                final Set keys = temp2.keySet();
                final ArrayList sorted_keys = new ArrayList(keys);
                Collections.sort(sorted_keys);
                int value = 1;
      
                /* Add to the signature the weighted
                 * sphere vertex count */
                for (int i = 0; i < sorted_keys.size(); i++) {
                    // Example: a sphere with two vertices of degree 1 and three of degree 3 gives
                    // weights[0]*2*weights[1]*3. An empty sphere leaves 1. The product wraps
                    // silently on int overflow, and weights needs at least as many entries as
                    // there are distinct degrees in a sphere.
                    value = value * weights[i] *
                    ((Integer)temp2.get(sorted_keys.get(i))).intValue();
                }
                
                signature.add(Integer.valueOf(value));
                // The next sphere is grown only from the vertices newly reached at this radius.
                neighborhood = output;
            }
            signatures.put(vertex1, signature);
        }
        /* build the distance table */
        distances = new DistanceTable(this, signatures, dist);
        /* build the sets of equivalent vertices */
        equivalentVertices = new int[graphNum + 1][];
        // equivalentVertices[i] lists, in ascending order, every vertex whose signature equals
        // that of i, including i itself, so it is never empty.
        for (int i = 1; i <= graphNum; i++) {
            final ArrayList vsi = new ArrayList();
            for (int j = 1; j <= graphNum; j++) {
                if (arraysEqual(distances.signatures[i], 
                        distances.signatures[j])) {
                    vsi.add(j);
                }
            }
            final int[] v1 = new int[vsi.size()];
            for (int j = 0; j < vsi.size(); j++) {
                v1[j] = ((Integer)vsi.get(j)).intValue();
            }
            equivalentVertices[i] = v1;
        }
        // Weighs the candidate counts of vertices 1, 2 and 3 as hundreds, tens and units to match
        // the index built in advance(). For example, sizes 2, 1 and 1 give 322. A graph of fewer
        // than three vertices has no slot 3 and gets 1.
        setMax(graphNum < 3 ? 1 :
                100 * (1 + equivalentVertices[1].length) +
                10 * (1 + equivalentVertices[2].length) +
                1 * (1 + equivalentVertices[3].length)
        );
        final SearchLevel sl = new SearchLevel(this, 1);
        levels[1] = sl;
        depth = 1;
        state = SearchState.FORWARD;
        while (!(state == SearchState.STOP)) {
            if (cancelled) {
                return;
            }
            switch (state) {
            case FORWARD:
                advance();
                break;
            case BACKTRACK:
                // Dropping this level is enough: the parent level kept its nextIndex, so it
                // resumes with its next candidate.
                levels[depth] = null;
                // Backtracking out of level 1 means every image of vertex 1 has been tried, so the
                // search is complete.
                if (depth == 1) {
                    state = SearchState.STOP;
                    break;
                }
                depth = depth - 1;
                state = SearchState.FORWARD;
                break;
            default:
                break;
            }
            // Checked again after the step, so a cancel that arrives during advance() ends the
            // loop without another step.
            if (cancelled) {
                state = SearchState.STOP;
            }
        }
    }

    /**
     * Advances the search by one step.
     */
    private void advance() {
        // The first three choice indices act as decimal digits. For example, 2, 1 and 3 give 213.
        // Indices above 9 carry into the next digit.
        final int index = 
            choiceIndex[1] * 100 + 
            choiceIndex[2] * 10 + 
            choiceIndex[3];

        final ArrayList found = solutions;
        if (found == null) {
            state = SearchState.STOP;
            return;
        }
        setCurrentIteration(index);
        setSolutionCount(found.size());
        setProgressString("Checking for isomorphism.");
        final SearchLevel sl = levels[depth];
        /* if no more to search */
        final Integer selected;
        if (!(sl.nextIndex < sl.candidates.length)) {
            selected = null;
        } else {
            selected = Integer.valueOf(sl.candidates[sl.nextIndex++]);
            // Records the 1-based position of the chosen candidate, for progress only.
            sl.search.choiceIndex[sl.level] = sl.nextIndex;
        }
        if (selected == null) {
            state = SearchState.BACKTRACK;
            return;
        }
        // mapping[k] is the image of vertex k. Here depth equals sl.level.
        mapping[sl.level] = selected.intValue();
        /* if a complete mapping, check whether it is an automorphism */
        if (depth == graph.getNum()) {
            final int num = graph.getNum();
            boolean isaut = true;
            // Compares every unordered pair with its image pair. The mapping is a bijection
            // because candidate filtering excludes images already in use.
            for (int i = 1; i <= num; i++) {
                for (int j = i + 1; j <= num; j++) {
                    final boolean orig =
                        graph.isAdjacent(i, j);
                    final boolean imageAdjacent = /* in permuted domain */
                        graph.isAdjacent(mapping[i], mapping[j]);
                    if (orig != imageAdjacent) {
                        isaut = false;
                        break; // inner loop
                    }
                }
                if (isaut) {
                    continue; // both true, proceed
                } else {
                    break; // not an automorphism, next candidate
                }
            }
            if (isaut) {
                // The list holds this array itself, so mapping is replaced by a copy below. Later
                // levels then cannot overwrite a stored solution.
                found.add(mapping);
                /* search max 100,000 solutions */
                if (found.size() > 100000) {
                    state = SearchState.STOP;
                    return;
                }
                final int[] newmap = new int[graph.getNum() + 1];
                for (int i = 0; i < mapping.length; i++) {
                    newmap[i] = mapping[i];
                }
                mapping = newmap;
                // The state stays FORWARD, so the same last level tries its next candidate.
                return;
            } else {
                /* complete mapping, but not an automorphism */
                state = SearchState.BACKTRACK;
                return;
            }
        }
        /* go one level deeper */
        depth = depth + 1;
        // depth must be raised first: the new level filters its candidates against mapping slots 1
        // to depth - 1.
        final SearchLevel next = new SearchLevel(this, depth);
        levels[depth] = next;
        state = SearchState.FORWARD;
    }

    /**
     * Returns the list of automorphisms found, if any
     * @return the list of automorphisms found, or <code>null</code>
     */
    public final ArrayList getSolutions() {
        // The list is handed out only while isRunning() holds. After cancel() it is null.
        if (isRunning()) {
            return solutions;
        } else {
            return null;
        }
    }

    /**
     * Cancels this algorithm.
     * @see Algorithm#cancel()
     */
    @Override
    public void cancel() {
        cancelled = true;
        // Dropping the list makes getSolutions() return null after a cancel.
        solutions = null;
        setMessage("Operation cancelled by user");
    }
}
