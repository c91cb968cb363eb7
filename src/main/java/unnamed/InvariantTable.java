package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

final class InvariantTable {
    
    private int[][] distances;
    int[][] signatures;
    
    public InvariantTable(Map<Integer,ArrayList<Integer>> invariants, int[][] distances) {
        // Create the mapping between keys and invariants.
        Set<Integer> vertices = invariants.keySet();
        // Keys are vertices 1..n, so signatures[0] stays null.
        signatures = new int[vertices.size()+1][];
        for(Integer k : vertices) {
            // Create list for invariants.
            ArrayList<Integer> vs = invariants.get(k);            
            int[] list = new int[vs.size()];
            
            // Add invariants to the list.
            for(int i=0; i<list.length; i++) {
                list[i] = vs.get(i);
            }
            
            // Set the invariants in the array.
            signatures[(int)k] = list;
        }
        // Kept by reference, not copied.
        this.distances = distances;
    }

    /**
     * Returns 0 for i == j, for unreachable pairs and beyond distance 9.
     */
    public final int distance(int i, int j) {
        return distances[i][j];
    }
}
