package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Algorithm for laying out bipartite graphs
 */
public class BipartiteLayout extends Algorithm {
    private static final Logger logger = Logger.getLogger(BipartiteLayout.class.getName());

    /**
     * Boolean value that is true if the graph is bipartite
     */
    private boolean bipartite = false;
    
    /**
     * Graph colored with its bipartition
     */
    private Graph coloredGraph = null;
    
    /**
     * Graph laid out into levels
     */
    private HomotopyRenderer layout = null;
    
    private Set partitionA = new HashSet();
    private Set partitionB = new HashSet();

    
    /**
     * Creates a Bipartite algorithm on the specified graph.
     */
    public BipartiteLayout(final Graph graph) {
        super(graph);
        if (logger.isLoggable(Level.FINER)) 
            logger.finer("constructor");
    }
    
    /** Returns graph that has been colored with bipartition.
     * @return Graph that has been colored with bipartition, or
     * <code>null</code> if there is none
     */
    public final Graph getColoredGraph() {
        return this.coloredGraph;
    }
    
    /** Returns the layout output.
     * @return Graph that has been laid out; or, if <code>isRunning()</code>
     * is false, <code>null</code>
     */
    public final synchronized HomotopyRenderer getLayout() {
        if (isRunning()) {
            return this.layout;
        } else {
            return null;
        }
    }

    /** Returns whether or not the input graph is bipartite. 
     * @return true if the input graph is bipartite, <code>false</code>
     * otherwise
     */
    public final boolean isBipartite() {
        return this.bipartite;
    }
    
    /**
     * Lays out in two partitions, A and B.
     */
    @Override
    public final void execute2() {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(getClass().getName(), "execute()");
        }
        if (this.graph == null) {
            setMessage("The graph is null.");
            this.coloredGraph = null;
            return;
        }
        if (this.graph.isDirected()) {
            setMessage("The algorithm only works with non-directed graphs");
            this.coloredGraph = null;
            return;
        }

        if (this.graph.getNum() == 1) {
            this.bipartite = false;
            this.coloredGraph = null;
        }
        // A replica stands in as the colored graph until bipartiteness is known.
        this.coloredGraph = this.graph.replicate();
        final VertexColorer vc;

        try {
            vc = 
                GraphFactory.getGraphVertexColored(
                    this.graph);
        } catch (final Exception e) {
            logger.log(Level.SEVERE, "Failed to create colored graph", e);
            setMessage("Failed to create colored graph");
            this.coloredGraph = null;
            return;
        }

        // Split the vertices into the two partitions.
        this.partitionA = new HashSet();
        this.partitionB = new HashSet();
        int left;

        // Remaining vertices that remain to be added to a partition.
        final ArrayList remaining = new ArrayList();
        // Vertices are numbered from 1, so the loop runs 1 to num inclusive.
        for (int i = 1; i < (this.graph.getNum() + 1); i++) {
            remaining.add(i);
        }
        left = remaining.size();
        // Each call absorbs one connected component and returns the count still unplaced, or -1 on
        // a conflict. Since -1 is not above 0, the loop ends. With no vertices the loop never runs
        // and the graph counts as bipartite.
        while (left > 0) {
            left = growComponent(this.partitionA, this.partitionB, remaining);
        }    // -1 if not bipartite.
        if (left == -1) {
            this.bipartite = false;
            // When the graph is not bipartite, the input graph itself is exposed and no layout is
            // built.
            this.coloredGraph = this.graph;
            return;
        }
        this.bipartite = true;
        vc.color();
        this.coloredGraph = vc;
        // Counters start at 1 so that integer positions are spread evenly. For example, 3 vertices
        // in A get 200/4 steps: 50, 100 and 150. Partition A uses x 70 and B uses x 130.
        int acount = 1;
        int bcount = 1;

        for (int i = 1; i < (this.coloredGraph.getNum() + 1); i++) {
            if (this.partitionA.contains(i)) {
                this.coloredGraph.setLc(i, 70.0,
                    (acount * 200) / (this.partitionA.size() + 1));
                acount += 1;
            } else {
                this.coloredGraph.setLc(i, 130.0,
                    (bcount * 200) / (this.partitionB.size() + 1));
                bcount += 1;
            }
        }    // Lay the graph out with HomotopyRenderer algorithm.
        this.coloredGraph.largest();
        this.layout = new HomotopyRenderer(this.graph, this.coloredGraph, 80);

        return;
    }

    /**
     * Returns the colored graph if <code>isRunning()</code> holds.
     * @return the colored graph, or <code>null</code>
     */
    @Override
    public final synchronized Graph getGraph() {
        if (isRunning()) {
            return this.coloredGraph;
        } else {
            return null;
        }
    }

    // Grow from 'node' untill get to a compenent boundary.
    private int growComponent(
        final Set domA, 
        final Set domB, 
        final ArrayList remaining) {

        // Each component is seeded in partition A from the lowest-numbered unplaced vertex.
        final Integer first = (Integer) remaining.remove(0);
        domA.add(first);
        boolean changed = true;
        // Neighbours of A go to B and neighbours of B go to A. This repeats until a pass places no
        // new vertex.
        while (changed) {
            changed = false;
            // While iterating domA only domB is modified, and the reverse in the second loop.
            // Adding to the set being iterated would throw ConcurrentModificationException.
            final Iterator iter = domA.iterator();
            while (iter.hasNext()) {
                final int t = ((Integer) iter.next()).intValue();
                for (int i = 1; i < (this.graph.getNum() + 1); i++) {
                    if (this.graph.getAdjacency(i, t) > 0) {
                        if (domA.contains(i)) {
                            // An edge inside one side means the graph has an odd cycle and is not
                            // bipartite.
                            return -1;
                        } else {
                            domB.add(i);
                            // Boxing selects remove(Object) instead of remove(int index). It
                            // returns true only the first time a vertex leaves the list.
                            if (remaining.remove(new Integer(i))) {
                                changed = true;
                            }
                        }
                    }
                }
            }
            final Iterator iter2 = domB.iterator();
            while (iter2.hasNext()) {
                final int t = ((Integer) iter2.next()).intValue();
                for (int i = 1; i < (this.graph.getNum() + 1); i++) {
                    if (this.graph.getAdjacency(i, t) > 0) {
                        if (domB.contains(i)) {
                            return -1;
                        } else {
                            domA.add(i);
                            if (remaining.remove(new Integer(i))) {
                                changed = true;
                            }
                        }
                    }
                }
            }
        }  
        // A value of 0 means every vertex has been placed.
        return remaining.size();
    }        
}
