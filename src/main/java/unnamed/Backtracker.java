/*
 * Enumerates, by depth-first backtracking, vertex sets that grow in ascending order, where each
 * added vertex is larger than and not adjacent to every vertex already on the path, and hands each
 * step to the subclass hooks. execute2 seeds the candidate cache with all vertices for the empty
 * path and then loops: FORWARD takes the next untried candidate of the current path and calls
 * onAdvance, while BACKWARD pops vertices until a shorter path still has untried candidates. cache
 * and indices are both keyed by keyOf(path) and hold each path's candidate list and how many of
 * its candidates have been tried.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class Backtracker extends Algorithm {

    /**
     * Cleared when backtracking finds the path already empty, or on cancel; the main loop then
     * calls onFinish and returns on its next check.
     */
    private volatile boolean running3 = true;
    protected HashMap cache = new HashMap();
    protected ArrayList<Integer> path = new ArrayList<Integer>();
    /**
     * Maps a path key to the position of the next candidate to try, so each path's candidates are
     * tried once each, in list order.
     */
    protected HashMap indices = new HashMap();
    private Direction direction = Direction.FORWARD;
    protected volatile List<List<Integer>> result = new ArrayList<List<Integer>>();

    public Backtracker(Graph initialGraph) {
        super(initialGraph);
    }

    /** Removes the last vertex and resumes forward if candidates remain */
    private void backtrack() {
		// An empty path here means the empty path's own candidates were exhausted on an earlier
		// pass, so the whole search is over.
		if (path.size() == 0) {
			running3 = false;
			return;
        }

        /* Remove the last vertex */
        path.remove(path.size() - 1);

        /* The set of candidates for this point */
		List candidates = candidatesFor(path);

        String uid = Backtracker.keyOf(path);
        int index = ((Integer) indices.get(uid)).intValue();

        // If nothing remains, direction stays BACKWARD and the next loop pass pops another vertex.
        if (index < candidates.size()) {
            direction = Direction.FORWARD;
        }
    }

    /** Execute the algorithm in the current thread */
    @Override
    protected final void execute2() {

        if (graph == null) {
            setMessage("The graph is null.");
            return;
        }

        if (graph.hasLoops()) {
            setMessage("The graph is not a simple graph.");
            return;
        }

        // Only a message is set; the search still runs.
        if (graph.isDirected()) {
            setMessage("The graph should not be a directed graph.");

        }

        // Progress runs up to the vertex count and is reported as the path's first, smallest
        // vertex.
        setMax(graph.getNum());

        String uid = Backtracker.keyOf(path);
        List vertices = new ArrayList();

        for (int n = 1; n <= graph.getNum(); n++) {
            vertices.add(Integer.valueOf(n));
        }

        cache.put(uid, vertices);
        // Vertex 1 is pushed below without advancing this index, so when backtracking first
        // empties the path, vertex 1 is picked again, finds its cached candidates exhausted and is
        // popped; starts then go on 2, 3, up to n.
        indices.put(uid, 0);

        if (graph.getNum() > 0) {
            path.add(Integer.valueOf(1));
        }

        running3 = true;
        direction = Direction.FORWARD;

        onStart();

        while (true) {
            if (!running3) {
                onFinish();
                return;
            }

            // The current pass still runs its switch once before the check at the loop top ends
            // the run.
            if (isCancelled()) {
                running3 = false;
                setMessage("Operation cancelled by user.");
            }

            switch (direction) {
            case FORWARD:
				List candidates = candidatesFor(path);

                String uid2 = Backtracker.keyOf(path);
                int index2 = ((Integer) indices.get(uid2)).intValue();

                // Example: path [1] with candidates [3,5] and index 2 means both were tried, so
                // the search turns back.
                if (index2 >= candidates.size()) {
                    direction = Direction.BACKWARD;
                    break;
                }

                Integer candidate = (Integer) candidates.get(index2);
                path.add(candidate);
                setCurrentIteration(path.get(0).intValue());
                indices.put(uid2, index2 + 1);

                onAdvance();

                if (direction == Direction.BACKWARD) {
                    break;
                }

                break;
            case BACKWARD:
                backtrack();
                break;
            }
        }
    }

    public abstract void onStart();

    protected abstract void onFinish();

    protected abstract void onAdvance();

    /**
     * Sorts the list in place and joins its elements, each followed by "-": [3,1] becomes "1-3-"
     * and is left as [1,3]. An empty list maps to "empty", null to null, and paths with the same
     * vertices share one key.
     */
    protected static String keyOf(List set) {
        if (set == null) { return null; }
        if (set.isEmpty()) { return "empty"; }
		String locationsTotal = "";
		Collections.sort(set);
		for (int i = 0; i < set.size(); i++) {
			locationsTotal = locationsTotal + set.get(i) + "-";
        }
        return locationsTotal;
    }

    /** Filter a list */
	protected List candidatesFor(List path) {
        // A cached list is returned as a fresh copy that callers may change; otherwise the list is
        // derived from the parent path's candidates.
        String uid = Backtracker.keyOf(path);

        // See if we've already done all the hard work.
        List candidates = (List) cache.get(uid);

        if (candidates != null) {
            List retVal = new ArrayList();
            for (int i=0; i < candidates.size(); i++) {
                retVal.add((Integer) candidates.get(i));
            }

            return retVal;
        }

		// Drops the last vertex to recurse on the parent path, then puts it back; the empty path
		// is only ever served from the cache that execute2 seeds.
		int lastAdded = ((Integer) path.remove(path.size() - 1)).intValue();

        // Get the previous candidates
		List previousCandidates = candidatesFor(path);

		path.add(Integer.valueOf(lastAdded));

        // Fill in candidates
        for (Iterator it = previousCandidates.iterator(); it.hasNext();) {
            int nextNode = ((Integer) it.next()).intValue();

			// Example: with vertices 1..5 and edges 1-2 and 3-4, path [1] yields [3,4,5], and path
			// [1,3] filters that down to [5].
			if (nextNode > lastAdded && !graph.isAdjacent(nextNode, lastAdded)) {
                // Prevent duplicate cycles
                String initialUID = uid;
                if (!initialUID.equals(Backtracker.keyOf(new ArrayList()))) {
                    // Do nothing
                } else {
					for (int i = 0; i < path.size(); i++) {
						int idx = ((Integer) path.get(i)).intValue();
						if (graph.isAdjacent(nextNode, idx)) {
                            it.remove();
                        }
                    }
                }
            } else {
                it.remove();
            }
        }

        cache.put(uid, previousCandidates);
        // The index is reset so FORWARD starts from the first candidate.
        indices.put(uid, 0);
        return previousCandidates;
    }

    /**
     * Returns null unless isRunning() reports true.
     */
    public final List getResult() {
        return isRunning() ? result : null;
    }
}
