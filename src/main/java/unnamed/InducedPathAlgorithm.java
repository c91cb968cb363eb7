/*
 * Searches for an induced path of pathLength vertices by running one InducedPathSearch from each
 * start vertex, 1 to getNum(), until one finds it. The result goes to path as {2, vertices...}
 * when a path is found or {0} otherwise, and getPath returns it only while isRunning() is true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Finds an induced path of a certain length
 *
 */
public class InducedPathAlgorithm extends Algorithm {
    private static final Logger LOG = Logger.getLogger(InducedPathAlgorithm.class.getName());

    int pathLength;
    
    public InducedPathAlgorithm(Graph g,int length){
        super(g);
        if (LOG.isLoggable(Level.FINER)) {
            LOG.entering("InducedPathAlgorithm","constructor");
        }
        pathLength=length;
    }
    
    private int[] path;

    public final synchronized int[] getPath(){
         return isRunning() ? this.path : null;
    }

    protected final void execute2() {
        InducedPathSearch search = new InducedPathSearch(this,graph);
        this.setMax(graph.getNum());
        this.setProgressString("Looking for induced path");
        boolean isNCube;
        {
        	String graphTitle = graph.getTitle();
        	// As in the induced cycle search, a title ending in "Cube" restricts the run to start
        	// vertex 1 and sets the flag passed to runSubAlgorithmFlagged.
        	isNCube = graphTitle.endsWith("Cube");
        }
        for (int i=1; i <= graph.getNum(); i++){
        	if(isNCube && i > 1){
        		break;
        	}
            this.setCurrentIteration(i);
            if (this.isCancelled()){
                this.setMessage("Operation cancelled by user.");
                return;
            }
            search.setStartVertex(i);
            this.runSubAlgorithmFlagged(search,isNCube);
            if (search.isCancelled()) {
                this.cancel();
                return;
            }
            ArrayList temp=search.foundPath;
            if(temp != null){
                path=new int[temp.size()+1];
                // E.g. a found path 5,2,7 is stored as {2,5,2,7}.
                path[0]=2;
                for(int j=0;j<temp.size();j++)
                    path[j+1]=(Integer)temp.get(j);
                return;
            }
        }
        path = new int[1];
        path[0]= 0;
    }
}
