/*
 * Path search used by InducedCycleAlgorithm for one start vertex. onVertexAdded flags a path whose
 * new vertex touches an earlier, non-neighbouring path vertex, and isSolution tries to close a
 * path of cycleLength - 1 vertices into an induced cycle. A cancelled search also cancels its
 * parent.
 */
package unnamed;

import java.util.ArrayList;

final class InducedCycleSearch extends PathEnumeration{

    /** If no solution (i.e. an induced cycle of the length passed to
     * the parent) is found, this field will contain null.  Otherwise,
     * it contains the cycle that was found.
     */
    ArrayList foundCycle=null;
    
    public InducedCycleSearch(InducedCycleAlgorithm parent,Graph graph){
        super(graph);
        this.parent=parent;
    }

    private InducedCycleAlgorithm parent;
    
    protected final boolean isSolution(){
        if(path.size()==parent.cycleLength-1){
            int[] neighbors;
            neighbors=getNeighbours(getCurrentVertex());
            for(int i=0;i<neighbors.length;i++){
                int candidate=neighbors[i];
                // The closing vertex must be adjacent to both path ends and must not be on the
                // path; e.g. with cycleLength 4, path [1,2,3] closes with 4 if 4 touches 3 and 1
                // but not 2.
                if(graph.isAdjacent(candidate,(Integer)path.get(0))&&
                        !path.contains(candidate)){
                    int[] candidateNeighbors=getNeighbours(candidate);
                    boolean isSol=true;
                    for(int j=0;j<candidateNeighbors.length;j++)
                        if(path.contains(candidateNeighbors[j])&&
                                candidateNeighbors[j]!=((Integer)path.get(0)).intValue()&&
                                candidateNeighbors[j]!=getCurrentVertex())
                            isSol=false;
                    if(isSol){
                        path.add(candidate);
                        // foundCycle refers to the same list as path, now with the closing vertex
                        // appended.
                        foundCycle=path;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    protected final void onVertexAdded() {
        int currentVertex = this.getCurrentVertex();
        // The loop stops before the last two entries, so neither the new vertex itself nor its
        // predecessor on the path is tested.
        for(int i=0;i<path.size()-2;i++)
            if(graph.isAdjacent(currentVertex,((Integer)path.get(i)).intValue()))
                this.direction=TraversalDirection.BACKWARD;
    }

    public final void prepare() {
        // Clears the result, because the parent reuses one search object for every start vertex.
        foundCycle=null;
        this.setProgressString("Looking for induced " + parent.cycleLength + "-cycle");
    }

    protected final void onFinished() {
        if (this.isCancelled()) {
            parent.cancel();
        }
    }
}
