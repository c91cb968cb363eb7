package unnamed;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Finds the vertices of odd degree.
 */
public class OddDegreeFinder extends Algorithm {

	/**
     * The Logger for this class.
     */
    private static final Logger logger = Logger.getLogger(OddDegreeFinder.class.getName());
        
	/**
	 * Number of vertices of odd degree.
	 */
	private int oddCount;
	
	/**
	 * Flags denoting if a certain vertex has an odd degree.
	 */
	private int[] oddFlags;
	
	/**
	 * Returns the vertices of odd degree.
	 */
	public final synchronized Integer[] getOddVertices() {
		// Null when isRunning() is false.
		if(isRunning()) {
			ArrayList<Integer> odd = new ArrayList<Integer>();

			for(int i=1; i<=graph.getNum(); i++) {
				if(oddFlags[i] == 1) {
					odd.add(i);
				}
			}
			
			return odd.toArray(new Integer[0]);
		}
		return null;
	}
	
	public final synchronized int getOddCount() {
		if(isRunning()) {
			return oddCount;
		}
		// -1 marks that no result is available.
		return -1;
	}
	
	/**
	 * @return the graph
	 */
	@Override
	public final synchronized Graph getGraph() {
		if(isRunning()) {
			return graph;
		}
		return null;
	}
	
	/**
	 *  Creates the finder for the given graph.
	 */
	public OddDegreeFinder(Graph g) {
		super(g);
	}
	
	@Override
	public final void execute2() {
            // Entering the method.
            if(logger.isLoggable(Level.FINER)) {
                logger.entering(getClass().getName(), "execute()");
            }
            
            if(graph == null) {
                return;
            }

            if(graph.isDirected()) {
                setMessage("The algorithm only works with non-directed graphs");
                // Clearing graph makes getGraph report nothing after a rejected input.
                graph = null;
                return;
            }
            
            VertexColorer c = null;
            
            // Construct color graph.
            try {
                // Works on a coloured copy: all vertices get colour 4, then odd ones are
                // recoloured 3.
                c = GraphFactory.getGraphVertexColored(graph);
                c.setColStrategy(ColorMode.MULTI_COLORED);
            } catch (Exception e) {
                logger.severe("execute: Failed to construct colored graph" + e);
                return;
            }
            // The bound graph.getNum() + 1 with < covers vertices 1..n.
            for (int i = 1; i < graph.getNum() + 1; i++) {
                c.setVertexColor(i, 4);
            }
            
            // Number of vertices and maximum value for the progressbar.
            int n = c.getNum();
            
            // Initialize flags for odd-degree vertices.
            oddFlags = new int[n + 1];
            
            // Set the maximum steps in the progress bar.
            setMax(n);
            
            // Go through all of the vertices.
            for (int i = 1; i <= n; i++) {
                if (isCancelled()) {
                    setMessage("Operation cancelled by user.");
                    graph = null;
                    return;
                }
                
                // Set the progress for the progressbar.
                setCurrentIteration(i);
                setProgressString("Checking vertex " + i);
                
                // Clone the data.
                VertexColorer c1 = c.replicate();
                
                // The degree is read from a replica, while colours are changed on c.
                int degree = c1.getDegree(i);
                // A degree is never negative, so the remainder is only 0 or 1.
                if (degree % 2 == 1) {
                	oddFlags[i] = 1;
                	// Accumulates onto the field's current value; it starts at 0 only for a new
                	// instance.
                	oddCount += 1;
                   	c.setVertexColor(i,3);
                } else {
                	oddFlags[i] = 0;
                }
            }

            // The result graph is the coloured copy, not the input.
            graph = c;
	}
}
