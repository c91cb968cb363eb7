package unnamed;

import java.util.ArrayList;

final class InducedPathSearch extends PathEnumeration{

    /** If no solution (i.e. an induced subpath of the length passed to
     * the parent) is found, this field will contain null.  Otherwise,
     * it contains the path that was found.
     */
    ArrayList foundPath=null;
    
    public InducedPathSearch(InducedPathAlgorithm parent, Graph g){
        super(g);
        this.parent=parent;
    }

    /** This is the object that instantiated this search */
    private InducedPathAlgorithm parent;

    protected final void onVertexAdded() {
        int currentVertex = this.getCurrentVertex();
        for(int i=0;i<path.size()-2;i++)
            if(graph.isAdjacent(currentVertex,((Integer)path.get(i)).intValue()))
                this.direction=TraversalDirection.BACKWARD;
    }

    public final void prepare() {
        foundPath=null;
        this.setProgressString("Looking for induced path of length "+(parent.pathLength-1));
    }

    protected final boolean isSolution() {
        if(path.size()==parent.pathLength) {
            foundPath=path;
            return true;
        }
        return false;
    }

    protected final void onFinished() {
        if (this.isCancelled()) {
            parent.cancel();
        }
    }
    
}
