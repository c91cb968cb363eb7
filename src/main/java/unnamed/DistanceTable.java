/*
 * Holds the per-vertex signatures from AutomorphismFinder as int arrays, plus its distance matrix,
 * for lookup while the search is pruned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds the vertex signatures and the distance table of a graph.
 */
final class DistanceTable {
    private int[][] distances;
    int[][] signatures;

    public DistanceTable(
            final AutomorphismFinder finder, 
            final Map signatures, 
            final int[][] distances) {

        super();
        final Set s = signatures.keySet();
        // One extra slot lets vertex numbers 1..n index directly; slot 0 stays null.
        this.signatures = new int[s.size() + 1][];
        for (final Iterator iter1 = s.iterator(); iter1.hasNext();) {
            final Integer index2 = (Integer)iter1.next();
            final ArrayList term1 = (ArrayList)signatures.get(index2);
            final int[] term2 = new int[term1.size()];
            for (int i = 0; i < term2.length; i++) {
                term2[i] = ((Integer)term1.get(i)).intValue();
            }
            this.signatures[index2.intValue()] = term2;
        }
        this.distances = distances;
    }

    /**
     * the distance table with two vertex indices as args
     */
    public final int distance(final int i, final int j) {
        // Returns 0 for a vertex with itself and for pairs more than 9 steps apart or unconnected,
        // since those entries are never set.
        return distances[i][j];
    }
}
