package unnamed;

import java.util.ArrayList;

/**
 * data type used by AutomorphismFinder.
 */
final class SearchLevel {
    /** Candidate values for this search slot */
    int[] candidates;
    /** Next index for a candidate value for this slot */
    int nextIndex;
    /** Level of this object in the DFS */
    int level;
    /** Search object to use when looking for candidates */
    final AutomorphismFinder search;
    /**
     * Constructor.
     * @param search Search object to use when looking for candidates
     * @param level Level of this object in the DFS
     */
    public SearchLevel(final AutomorphismFinder search, final int level) {
        this.search = search;
        nextIndex = 0;
        this.level = level;
        // Starts from the vertices whose signature equals that of this level's vertex. This reads
        // search.depth and mapping, so both must be set for the slots below this level.
        candidates = filterCandidates(search.equivalentVertices[level]);
    }
    /**
     * Filters the candidates based on the state of the DFS.
     */
    private int[] filterCandidates(final int[] lastcandidates) {
        final ArrayList candidates2 = new ArrayList();
        for (int index = 0; index < lastcandidates.length; index++) {
            final int candid1 = lastcandidates[index];
            boolean valid = true;
            // Only slots 1 to depth - 1 hold assigned images.
            for (int slot = 1; slot < search.depth; slot++) {
                final Integer candid2 = search.mapping[slot];
                // An image already in use is rejected, which keeps the mapping injective.
                if (candid1 == candid2.intValue()) {
                    valid = false; // failure, break out
                    break;
                }
                // The distance from this level's vertex to each mapped vertex must equal the
                // distance between their images.
                if (!(search.distances.distance(level, slot) ==
                    search.distances.distance(candid1, candid2.intValue()))) {
                    valid = false; // failure, break out
                    break; // inner loop
                } /* end if */
            }
            if (valid) {
                candidates2.add(candid1);
            }
        }
        final int[] cd3 = new int[candidates2.size()];
        for (int j = 0; j < candidates2.size(); j++) {
            cd3[j] = ((Integer)candidates2.get(j)).intValue();
        }
        return cd3;
    }
}
