/*
 * Collects maximal independent sets by backtracking. Each time the search advances, a path with no
 * further candidates is recorded in result unless an already recorded set contains it, and
 * onFinish then derives the largest set size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * An algorithm for finding all of the maximal independent sets of a graph.
 */
public class IndependentSetsAlgorithm extends Backtracker {
      private static Logger LOG = Logger.getLogger(IndependentSetsAlgorithm.class.getName());
    public IndependentSetsAlgorithm(Graph graph) {
        super(graph);
    }
 
    protected final void onAdvance() {
                
	setProgressString("Searching for independent sets ...");
	// When path reaches the vertex limit and that limit is at most the evaluation limit, a dialog
	// is shown and nothing is recorded for this step.
	if(path.size() >= GraphLimits.getVertexLimit() && GraphLimits.getVertexLimit() <= GraphLimits.getEvaluationVertexLimit())
		{JOptionPane.showMessageDialog(null, "Too many results for the current license.", "Error", JOptionPane.ERROR_MESSAGE);
		return;}
	else if (path.size() >= 1073741823){
		JOptionPane.showMessageDialog(null, "Too many results for the program to handle.", "Error", JOptionPane.ERROR_MESSAGE);
		return;
	}
	if (candidatesFor(path).isEmpty()){
		// A path is skipped when some recorded set holds all of its vertices; e.g. with {1,3}
		// recorded, a dead-end path {1} is not added.
		boolean add = true;
		for (List<Integer> list : result){
			boolean containsAll = true;
			for (Integer integer : path){
				if (!list.contains(integer)){
					containsAll = false;
					break;
				}
			}
			if (containsAll){
				add = false;
				break;
			}
		}
		if (add){
			// The copy keeps the stored set separate from the path list object.
			List <Integer> temp = new ArrayList(); 
			for (int i=0; i<path.size(); i++){
				temp.add(path.get(i));
			}
			result.add(temp);
		}
	}
    }
	    
    public final void onStart() {
        if (LOG.isLoggable(Level.FINER)) {
            LOG.finer(getClass().getName() + " init()");
        }
    }
    
    private int maxSetSize;
    
    public final int getMaxSetSize(){
        return this.maxSetSize;
    }
    
    protected final void onFinish() {
        // Example: recorded sets of sizes 2, 3 and 2 give maxSetSize 3; a cancelled run nulls
        // result and leaves 0.
        this.maxSetSize = 0;
         if (this.isCancelled()) {
            this.result = null;
        }
        if (this.result != null) {            
             for (int j = 0; j < result.size(); ++j){
                this.maxSetSize = Math.max(
                        maxSetSize, 
                        ((List) this.result.get(j)).size());
            }
        }
    }
}
