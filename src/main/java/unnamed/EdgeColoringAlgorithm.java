package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An algorithm for coloring the edges of a graph by coloring its line graph.
 */
public class EdgeColoringAlgorithm extends Algorithm {
    private static final Logger logger = Logger.getLogger(EdgeColoringAlgorithm.class.getName());
    private int colorCount;
    private VertexColorer colored;
    
    /**
     * Constructs an algorithm for coloring the edges of a graph.
     * @see Algorithm#Algorithm(Graph)
     */
    public EdgeColoringAlgorithm(final Graph colored) {
        super(colored);
        this.colorCount = 0;
        this.colored = null;
        ColorPalette.getCPColor();
        if (logger.isLoggable(Level.FINER)) {
            logger.finer("constructor");
        }
    }

    /**
     * Colors the edges of the given graph.
     * @see Algorithm#execute2()
     */
    @Override
    public final void execute2() {
        try {
            this.colored = 
                GraphFactory.getGraphVertexColored(
                this.graph);
            this.colored.setEdgeColorsOn(true);
            this.colored.setColStrategy(ColorMode.MULTI_COLORED);
            // Each line-graph vertex stands for one original edge. Adjacent line-graph vertices
            // share an endpoint, so a proper vertex coloring of the line graph colors the edges
            // properly.
            final LineGraph linegraph = new LineGraph(this.graph);
            final PerfectColoringSearch alg = new PerfectColoringSearch(linegraph);
            runSubAlgorithm(alg);
            this.colorCount = alg.getColorCount();
            VertexColorer coloredByLinegraph = 
                (VertexColorer)alg.getGraph();
            // A null graph means the sub-algorithm failed, so its message is passed on.
            if (coloredByLinegraph == null) {
                setMessage(alg.getMessage());
                this.colored = null;
                return;
            }
            // Vertices get one uniform color so that only edges carry the coloring.
            for (int i = 1; i <= this.colored.getNum(); i++) {
                this.colored.setVertexColor(i, 2);
            }
            final Map map = coloredByLinegraph.getVertexColors();
            final Color[] colors = (Color[])map.values().toArray(
                    new Color[0]);
            // Colors are numbered from 1 in values() order. A color shared by several edges keeps
            // the number of its last occurrence, so the numbers need not be consecutive.
            final Map colmap = new HashMap();
            for (int i = 0; i < colors.length; i++) {
                colmap.put(colors[i], i + 1);
            }
            for (int i = 1; i <= coloredByLinegraph.getNum(); i++) {
                // Slots 1 and 2 hold the original endpoints of line-graph vertex i.
                final int[] originalEdge = 
                    linegraph.getEdgeInOriginal(i);
                this.colored.setEdgeColor(originalEdge[1], 
                    originalEdge[2], ((Integer)colmap.get(
                            map.get(Integer.valueOf(i)))).intValue());
            }
        } catch (final Exception e) {
            setMessage(e.getMessage());
            this.colored = null;
            return;
        }
    }
    
    /**
     * Returns the color count found by the line graph coloring.
     * @return the color count
     */
    public final int getColorCount() {
        return this.colorCount;
    }
    
    /**
     * Returns the resulting graph if <code>isRunning()</code> holds;
     * <code>null</code> otherwise.
     * @see Algorithm#execute2()
     */
    @Override
    public final synchronized Graph getGraph() {
        if (isRunning()) { 
            return this.colored;
        } else {
            return null;
        }
    }
}
