package unnamed;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Finds the connected components of a non-directed graph. This class uses a very
 * standard algorithm for finding connected components.
 */
public class ConnectedComponentsFinder extends Algorithm{

        /**
         * java.util.logging logger for logging messages.
         */
        private static final Logger logger = Logger
                        .getLogger(ConnectedComponentsFinder.class.getName());

        /**
         * A Vector of Vectors of connected components of the input graph. Each
         * subvector of this vector is a Vector of vertex numbers. This vector is
         * available after execution has completed.
         */
        private Vector components = new Vector();

        /**
         * Instantiates a new ConnectedComponentsFinder instance for the given graph. 
         * Connected components only exist in non-directed graphs.
         * @param graph
         *          The input graph.
         */
        public ConnectedComponentsFinder(Graph graph) {
                super(graph);
        }

        /**
         * Algorithm that finds the connected components of a non-directed graph.
         */
        @Override
        public final void execute2() {

                if (logger.isLoggable(Level.FINE))
                        logger.entering("FindComponentsAlgorithm", "execute");

                // A fresh Vector on every run keeps components from an earlier execute2 call from
                // piling up with the new ones.
                components = new Vector();

                // if that graph is directed, this algorithm doesn't work.
                if (graph.isDirected()) {
                        // Returning here leaves components as the empty Vector made above, so
                        // getComponentCount reports 0 rather than null.
                        graph = null;
                        setMessage("The graph has to be non-directed.");
                        return;
                }

                // Mark each vertex as not being part of a component
                int[] component = new int[graph.getNum() + 1];
                // Component numbers start at 1 because 0 marks a vertex that is not yet in any
                // component. Vertices are numbered 1..getNum(), so index 0 of the array is never
                // used.
                int currentComponent = 1;
                for (int i = 1; i <= graph.getNum(); i++)
                        component[i] = 0;

                // Set the max of the progress bar and its secondary text
                setMax(graph.getNum());
                setProgressString("Looking for components.");

                // Loop over vertices, closing off connected components as we
                // find them.
                for (int i = 1; i <= graph.getNum(); i++) {
                        // Check to see if the user cancelled.
                        setCurrentIteration(i);
                        // On cancel, components stays empty because the lists are only built after
                        // the scan finishes.
                        if (isCancelled()) {
                                graph = null;
                                setMessage("Operation cancelled by user.");
                                return;
                        }

                        // If the current vertex hasn't been assigned a
                        // component number...
                        if (component[i] == 0) {
                                // ...Assign it the current component number and
                                // spread that number to every vertex reachable
                                // from it.
                                component[i] = currentComponent;

                                // Repeated passes over the adjacency matrix
                                // propagate the current component number to
                                // every neighbour of a marked vertex, until the
                                // whole connected component is marked.
                                for (int j = 1; j <= graph.getNum(); j++) {
                                        // The outer j loop runs getNum() passes over the n by n
                                        // matrix. Each pass pushes the mark at least one edge
                                        // further along every path, and no path needs more than
                                        // n-1 edges, so the passes always finish the component.
                                        // The cost is O(n^3) per component. Example: for edges
                                        // 1-3, 3-2 and 2-4 starting at 1, pass one marks 3, then 1
                                        // and 2, but 4 is only reached on pass two, because k=2
                                        // was scanned before 2 was marked.
                                        for (int k = 1; k <= graph.getNum(); k++) {
                                                for (int l = 1; l <= graph.getNum(); l++) {
                                                        // Any nonzero matrix entry counts as an edge. Only
                                                        // rows of vertices already marked with this number
                                                        // can spread it.
                                                        if (component[k] == currentComponent
                                                                        && graph.getAdjacency(k, l) != 0)
                                                                component[l] = currentComponent;
                                                }
                                        }
                                }

                                // We found a new component, so advance the
                                // current component number, and reset the
                                // scan to '0' to restart looking for a vertex
                                // that belongs to no component yet.
                                currentComponent++;
                                // Setting i to 0 makes the loop's i++ restart the scan at vertex
                                // 1, which also moves the progress bar back. The loop still ends,
                                // because each restart comes after at least one vertex has been
                                // marked.
                                i = 0;
                        }
                }

                // Subtract the last call to currentComponent++
                currentComponent--;

                // Make a list of vertex numbers for each connected
                // component.
                for (int i = 1; i <= currentComponent; i++) {
                        // Components come out ordered by their lowest vertex, with vertex numbers
                        // ascending inside each list, e.g. [[1, 2, 5], [3, 4]].
                        Vector list = new Vector();

                        // Fill the component lists with vertex numbers.
                        for (int j = 1; j <= graph.getNum(); j++)
                                if (component[j] == i)
                                        list.add(new Integer(j));

                        components.add(list);

                }
        }
        
        /**
         * Gets the total number of connected components in the graph.
         * @return
         * The total number of connected components in the graph.
         */
	public final synchronized Integer getComponentCount() {
		// Synchronized like getComponents. The count is the number of inner vectors.
		if (components == null)
			return null;
		else
			return components.size();
	}
        
        /**
         * Gets the connected components.
         * @return
         * A Vector of Vectors. The outer vector is the collection of components.
         * The inner vectors are all Integers, representing vertex numbers
         * that are in that component.
         */
        public final synchronized Vector getComponents() {
                // This is the live field, not a copy, so changes a caller makes show up in this
                // finder's result.
                return components;
        }

}
