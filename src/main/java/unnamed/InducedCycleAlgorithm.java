/*
 * Searches for an induced cycle of cycleLength vertices by running one InducedCycleSearch from
 * each start vertex, 1 to getNum(), until one reports a cycle. The outcome is stored in cycle,
 * which getCycle returns only while isRunning() is true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Find an induced cycle in a graph.
 *
 */
public class InducedCycleAlgorithm extends Algorithm {
    private static final Logger LOG = Logger.getLogger(InducedCycleAlgorithm.class.getName());
    
    int cycleLength;
    
    public InducedCycleAlgorithm(Graph graph,int length){
        super(graph);
        cycleLength=length;
    }

    protected final void execute2() {
    	
        InducedCycleSearch search = new InducedCycleSearch(this,graph);
        this.setMax(graph.getNum());
        this.setProgressString("Looking for induced cycle");
        boolean isNCube;
        {
        	String graphTitle = graph.getTitle();
        	// A title ending in "Cube" limits the search to start vertex 1 and is passed as the
        	// flag to runSubAlgorithmFlagged.
        	isNCube = graphTitle.endsWith("Cube");
        }
        LOG.info("isNCube is "+isNCube);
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
            ArrayList temp = search.foundCycle;
            if(temp != null){
                // Entry 0 is 2 for a found cycle, followed by the vertices; e.g. cycle 1,2,3,4
                // gives {2,1,2,3,4}.
                cycle=new int[temp.size()+1];
                cycle[0]=2;
                for(int j=0;j<temp.size();j++)
                    cycle[j+1]=(Integer)temp.get(j);
                return;
            }
        }
        // {0} means that no start vertex yielded a cycle.
        cycle = new int[1];
        cycle[0]= 0;
    }
    
    private int[] cycle;

    public final synchronized int[] getCycle(){
         return isRunning() ? this.cycle : null;
    }
    
}
