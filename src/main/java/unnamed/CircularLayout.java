package unnamed;

import java.util.logging.Logger;

/**
 * Determine the coordinates of the vertexes of a
 * graph, so that it can be drawn neatly in a circular layout.
 */
public class CircularLayout extends Algorithm {
    private static final Logger logger = Logger.getLogger(CircularLayout.class.getName());
    private Graph circleGraph = null;

    /**
     * Creates new CircularLayout
     */
    public CircularLayout(Graph c) {
        super(c);
    }

    /**
     * Arranges the vertexes of the graph as nodes on a circle.
     */
    @Override
    public final void execute2() {
        logger.entering(getClass().getName(), "execute");
        
        // The layout is written to a copy, so the input graph keeps its coordinates.
        circleGraph = graph.replicate();
        int n;

        if ((n = circleGraph.getNum()) > 1) {
            for (int i = 1; i <= n; i++) {
                // x = 100(1 + \sin(2\pi i / n)).
		// y = 100(1 - \cos(2\pi i / n)).
            
                double x = 100 * (1.0 * Math.sin(2 * Math.PI * i / n)) + 100;
                double y = 100 * (-1.0 * Math.cos(2 * Math.PI * i / n)) + 100;
                circleGraph.setLc(i, x, y);
            }
        } else {
            // With at most one vertex, vertex 1 goes to the centre.
            circleGraph.setLc(1, 100, 100);
        }
    }

    /**
     * Gets the circular graph which is the result of this algorithm.
     * @return the circular graph.
     */
    @Override
    public final synchronized Graph getGraph() {
        if (isRunning()) { // Algorithm is running
            return circleGraph;
        }
        else {
            return null;
        }
    }
}
