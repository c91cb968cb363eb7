package unnamed;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Moves the components of a non-directed graph in order to visualize
 * them better.
 */
public class ComponentLayout extends Algorithm {
    private static final Logger logger = Logger.getLogger(ComponentLayout.class.getName());
    private Graph layoutGraph = null;
    private HomotopyRenderer layout = null;
    private Integer componentCount = 0;

    public ComponentLayout(Graph c) {
        super(c);
    }

    /**
     * Get the hierarchy created for the layout.
     */
    public final synchronized HomotopyRenderer getLayout() {
        // The layout is only handed out while the algorithm is running.
        if (!isRunning()) {
        	return null;
        }
        return layout;
    }
    
    /**
     * Get the number of components in the graph analyzed by this algorithm.
     */
    public final synchronized Integer getComponentCount() {
        if (!isRunning()) {
        	return null;
        }
        return componentCount;
    }

	/**
	 * Moves the components of the graph in order to make them appear neater in the view.
	 */
    @Override
    public final void execute2() {
        if (logger.isLoggable(Level.FINER)) logger.entering(getClass().getName(), "execute()");
        if (graph == null) {
            setMessage("The graph is null.");
            return;
        }
    	// Directed graphs are rejected, and the graph field is cleared.
    	if (graph.isDirected()) {
        	setMessage("The algorithm only works with non-directed graphs");
            graph = null;
            return;
        }

        layoutGraph = graph.replicate();
        Vector components;
        try {
            components = layoutGraph.getComponents();
        } catch (GraphException e) {
        	setMessage(e.getMessage());
            graph = null;
            return;
        }
        if (components == null) {
            return;
        }
        componentCount = components.size();
        // With zero or one component, the count is set but no layout is built and the copy is left
        // as it was.
        if (components.size() <= 1) {
        	return;
        }
        // Components go on a side x side grid in a 200-unit square. With 5 components, side is 3
        // and step is about 66.7, so component 4 is offset by (66.7, 66.7).
        int side = (int) Math.ceil(Math.sqrt(components.size()));
        double step = 200.0 / side;
        // The next step for x and y coordinates
        layoutGraph.largest();
        for (int i = 1; i <= layoutGraph.getNum(); i++) {
        	// Coordinates shrink by side * 1.1 so each component fits inside its grid cell.
        	// Indices 1 and 2 of getLc are x and y.
        	layoutGraph.setLc(i, layoutGraph.getLc(i)[1] / (side * 1.1), layoutGraph.getLc(i)[2] / (side * 1.1));
        }
        // '1.1' is used so that not too much space is between the components
        double corner = 100.0 / (side * 1.1);
        Vector v;
        // Component 0 keeps offset (0, 0). A lone vertex there is moved to the middle of its cell
        // rather than left wherever scaling put it.
        if ((v = (Vector) components.get(0)).size() == 1) {
        	// Special case for an isolated vertex in the first component
        	int j = ((Integer) v.get(0)).intValue();
    	    layoutGraph.setLc(j, corner, corner);
        }
        for (int i = 1; i < components.size(); i++) {
            v = (Vector) components.get(i);
            double x = i % side * step, y = i / side * step;
            for (int j = 0; j < v.size(); j++) {
                int k = ((Integer) v.get(j)).intValue();
                layoutGraph.setLc(k, layoutGraph.getLc(k)[1] + x,
                    layoutGraph.getLc(k)[2] + y);
            }
            if (v.size() == 1) {
                // Isolated vertex
                int k = ((Integer) v.get(0)).intValue();
			    // The lone vertex replaces the shifted position with the middle of cell i.
			    layoutGraph.setLc(k, corner + x, corner + y);
            }
        }
        layoutGraph.largest();
        // Create the layout
        layout = new HomotopyRenderer(graph, layoutGraph, 80);
    }

    @Override
    public final synchronized Graph getGraph() {
        if (!isRunning()) {
        	return null;
        }
        return layoutGraph;
    }

}
