/*
 * Computes the girth of graph. A ForestLayout run first rules out graphs it accepts as valid;
 * after that, circuit graphs of growing size are matched against graph with SubgraphMatcher until
 * one matches. Because sizes are tried in ascending order from 3, the first match is the smallest
 * circuit. Results stay in circuitSize and circuit, which the getters return only while
 * isRunning() is true.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Finds a smallest circuit (the girth) of a graph.
 *
 */
public class CircuitAlgorithm extends Algorithm {
    private static final Logger LOG = 
        Logger.getLogger(CircuitAlgorithm.class.getName());
    
    /** The last circuit found */
    private int[] circuit;

    /** Returns the last circuit found */
    public final int[] getCircuit(){
        return isRunning() ? this.circuit : null;
    }
    
    public CircuitAlgorithm(Graph graph){
        super(graph);
    }

    private Integer circuitSize;
    
    public final synchronized Integer getCircuitSize(){
         return isRunning() ? this.circuitSize : null;
    }
    
    /** After execution, circuitSize is 0 if no circuit was found, otherwise
     * the size of the smallest circuit; circuit then holds the matching
     * result, whose first entry is 1.
     */
    public final void execute2() {
        if (LOG.isLoggable(Level.FINEST)) {
            LOG.entering(getClass().getName(), "execute()");
        }

        // A graph that ForestLayout accepts is reported as having no circuit, with circuitSize 0
        // and no matching done.
        ForestLayout forest = new ForestLayout(graph);
        this.runSubAlgorithm(forest);
        if (forest.isValid()) {
            this.circuitSize = 0;
            return;
        }
        
        // Example: for a graph with a 4-cycle but no triangle, size 3 finds no mapping and size 4
        // does, so circuitSize becomes 4.
        for (int i = 3; i <= graph.getNum(); i++){
            if (this.isCancelled()){
                this.circuitSize = null;
                this.circuit = null;
                this.setMessage("Operation cancelled by user.");
                return;
            }
            this.setCurrentIteration(i);
            this.setProgressString("Looking for a circuit of size " + i);
            
            Graph circuitGraph;
            try {
                circuitGraph = GraphFactory.getGraph(i, GraphType.CIRCUIT);
            } catch (Exception ex) {
                this.circuitSize = null;
                LOG.log(Level.SEVERE, "Faied to construct an n-circuit", ex);
                this.setMessage("Unexpected error while checking for the girth");
                return;
            }
            
            SubgraphMatcher sub = new SubgraphMatcher(
                    graph,
                    circuitGraph,
                    false);
            this.runSubAlgorithm(sub);
            if (this.isCancelled()){
                this.setMessage("Operation cancelled by user.");
                this.circuitSize = null;
                this.circuit = null;
                return;
            }
            int[] result = sub.getMapping();
            // A first mapping entry of 1 marks a match, and the whole mapping array is kept as
            // circuit.
            if (result[0] == 1){
                this.circuitSize = i;
                this.circuit = result;
                return;
            }
        }
        // Reached when no size up to getNum() matched.
        this.circuitSize = 0;
    }
    
}
