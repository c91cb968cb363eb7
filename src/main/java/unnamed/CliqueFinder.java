package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Finds the maximum cliques in a graph.
 */
public class CliqueFinder extends Backtracker {
    private static Logger logger = Logger.getLogger(CliqueFinder.class.getName());
    private int maxSize;

    /**
     * Creates a new CliqueFinder for the specified graph.
     * @param c The graph.
     */
    public CliqueFinder(Graph c) {
    	super(c);
    	if (logger.isLoggable(Level.FINER)) logger.entering(getClass().getName(), "Constructor");
    }

    @Override
    protected final List candidatesFor(List a) {
        // Candidates extend the partial clique a. They are cached per key of a, and a cache hit
        // returns a copy so callers cannot change the cached list.
        String key = keyOf(a);
        // Check if the result is cached
        List c = (List) cache.get(key);
        if (c != null) {
            List l = new ArrayList();
            for (int i = 0; i < c.size(); i++) {
                l.add((Integer) c.get(i));
            }
            return l;
        }
        // a is shortened for the recursive call and restored before the loop, so it must be
        // non-empty and ends unchanged.
        int v = ((Integer) a.remove(a.size() - 1)).intValue();
        c = candidatesFor(a);
        a.add(v);
        // Remove vertices that aren't greater than v and adjacent to it
        for (Iterator i = c.iterator(); i.hasNext(); ) {
            int w = ((Integer) i.next()).intValue();
            // Requiring w > v keeps every clique in increasing order, so each vertex set is
            // produced once.
            if (w <= v || !graph.isAdjacent(w, v)) {
                i.remove();
            } else {
                // The first time we have to check it's
                // a clique
                if (key.equals(keyOf(new ArrayList()))) {
                    for (int j = 0; j < a.size(); j++) {
                        int u = ((Integer) a.get(j)).intValue();
                        if (!graph.isAdjacent(w, u)) {
                            i.remove();
                        }
                    }
                }
            }
        }
        // Cache the result
        cache.put(key, c);
        // The stored position for this key restarts at 0 whenever its list is recomputed.
        indices.put(key, 0);
        return c;
    }

    @Override
    protected final void onAdvance() {
    	// An interesting constraint for this particular type of search:
    	// we have to check (when advancing) if we have reached a clique
        setProgressString("Searching for cliques ...");
        // Reaching the license limit shows an error and skips recording this list.
        if (path.size() >= GraphLimits.getVertexLimit() && GraphLimits.getVertexLimit() <= GraphLimits.getEvaluationVertexLimit()) {
        	JOptionPane.showMessageDialog(null, "Too many results for the current license.",
            	    "Error", JOptionPane.ERROR_MESSAGE);
        	return;
        }
        // 1073741823 is 2^30 - 1.
        if (path.size() >= 1073741823) {
        	JOptionPane.showMessageDialog(null, "Too many results for the program to handle.",
            	    "Error", JOptionPane.ERROR_MESSAGE);
        	return;
        }
		// With no candidates left the current list is a maximal clique; it is
		// added unless an existing result already contains it.
        if (candidatesFor(path).isEmpty()) {
            boolean found = true;
            // path is recorded only if no existing result contains every one of its vertices.
            for (Iterator i = result.iterator(); i.hasNext(); ) {
                boolean valid = false;
                List l = (List) i.next();
                for (Iterator j = path.iterator(); j.hasNext(); ) {
                    int k = ((Integer) j.next()).intValue();
                    if (!l.contains(k)) {
                        valid = true;
                        break;
                    }
                }
                if (!valid) {
                    found = false;
                    break;
                }
            }
            if (found) {
                // A copy is stored because path keeps changing as the search advances and backtracks.
                List l = new ArrayList();
                for (int i = 0; i < path.size(); i++) {
                    l.add(path.get(i).intValue());
                }
                result.add(l);
            }
        }
    }

    @Override
    public final void onStart() {}

    /**
     * Returns the size (number of vertexes) of a maximum clique.
     */
    public final int getMaxSize() {
        return maxSize;
    }

    @Override
    protected final void onFinish() {
        // A cancelled search reports no results and a maximum size of 0.
        maxSize = 0;
        if (isCancelled()) {
            result = null;
        }
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                maxSize = Math.max(maxSize, ((List) (result.get(i))).size());
            }
        }
    }

}
