/*
 * Builds an Euler circuit or path for an undirected graph without loops, and can animate it. The
 * constructor binarizes the adjacency matrix and checks degrees. It toggles the edge between the
 * two odd vertices, if there are any, so that every degree is even. It then walks a first closed
 * trail from a start vertex and splices further closed trails into it until no edge remains. The
 * result is a linked list in path, where each row holds a vertex in column 1 and the row of the
 * next step in column 2. run replays that list on a component's graphics and fills labels,
 * notifying Observers at each step.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.util.Observable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EulerPathFinder extends Observable implements Runnable
{
    /**
     * Shared by every instance: stop() ends whichever animation is looping, and each run sets it
     * to true again.
     */
    private static volatile boolean running = false;

    /**
     * Each failure throws one of these shared instances, so callers receive the same object every
     * time for a given case.
     */
    public static final Exception isolatedVertexException = new Exception("The graph has an isolated vertex");

    public static final Exception noEulerPathException = new Exception("No Euler path and no Euler circuit");

    public static final Exception notConnectedException = new Exception("The graph is not connected");

    public static final Exception nullGraphException = new Exception("The graph is null");
    private static Exception directedEdgeException = new Exception("The graph has directed edges or loops. Try Directed Euler Circuit.");
    private static final Logger logger = Logger.getLogger(Graph.class.getName());
    private Component component = null;
    /**
     * Once the constructor succeeds, path refers to the same array as pathLinks.
     */
    protected int[][] path;
    private int[][] pathLinks;
    /**
     * Labels of the vertices visited so far in the animation, in order; the array has maxEdges + 2
     * slots.
     */
    protected String[] labels;
    private Color[] animeColors;
    private boolean animating = false;
    private Thread animationThread = null;
    private Graphics2D graphics;
    protected Graph graph;
    /**
     * Overwritten by both branches of the constructor.
     */
    protected int oddVertexCount = 3;

    /**
     * Ends the animation loop of any instance, because running is static.
     */
    public static void stop()
    {
        running = false;
    }

    /**
     * Leaves every field at its default: oddVertexCount stays 3 and path stays null.
     */
    protected EulerPathFinder()
    {
    }

    public EulerPathFinder(Graph graph)
    {
        try
        {
            this.graph = graph;
            // Directed graphs and graphs with loops are rejected before any other check.
            if ((this.graph.isDirected()) || (this.graph.hasLoops()))
            {
                throw directedEdgeException;
            }
            int maxEdges;
            if (this.graph.getNum() == 0)
            {
                fireUpdate();
                throw nullGraphException;
            }
            // For two adjacent vertices the only path is 1 to 2. It is written directly as row 1
            // (vertex 1, next row 2) and row 2 (vertex 2, end).
            if ((this.graph.getNum() == 2) && (this.graph.getAdjacency(1, 2) + this.graph.getAdjacency(2, 1) != 0))
            {
                maxEdges = 1;
                this.oddVertexCount = 2;
                this.pathLinks = new int[(maxEdges + 2)][3];
                this.pathLinks[1][1] = 1;
                this.pathLinks[1][2] = 2;
                this.pathLinks[2][1] = 2;
                this.pathLinks[2][2] = 0;
            }
            else
            {
                // Each row of pathLinks holds a vertex in column 1 and the row of the next step in column 2.
                int pos = 2;
                int subStart = 0;
                int subNext = 0;
                int subIndex = 0;
                int subVertex = 0;
                // Entries are flattened to 1, so edge weights are ignored. The writes go into the
                // array that getAdjacency returns.
                int[][] adjacency = this.graph.getAdjacency();
                for (int row = 0; row < adjacency.length; row++)
                {
                    for (int col = 0; col < adjacency[0].length; col++)
                    {
                        if (adjacency[row][col] != 0)
                        {
                            adjacency[row][col] = 1;
                        }
                    }
                }
                int num = this.graph.getNum();
                int oddCount = 0;
                int counter = 0;
                int firstOdd = 0;
                int secondOdd = 0;
                // A degree counts the neighbours of v other than v itself, over rows and columns 1
                // to num.
                for (int v = 1; v < num + 1; v++)
                {
                    int degree = 0;
                    for (int w = 1; w < num + 1; w++)
                    {
                        if ((v != w) && (adjacency[v][w] != 0))
                        {
                            degree++;
                        }
                    }
                    if (degree == 0)
                    {
                        fireUpdate();
                        throw isolatedVertexException;
                    }
                    // firstOdd keeps the first odd vertex and secondOdd the latest one, so with
                    // exactly two odd vertices they form the pair.
                    if (degree % 2 != 0)
                    {
                        oddCount++;
                        if (firstOdd == 0)
                        {
                            firstOdd = v;
                        }
                        else
                        {
                            secondOdd = v;
                        }
                    }
                }
                // Only 0 odd vertices (circuit) or 2 (path) can give an Euler trail.
                if ((oddCount != 0) && (oddCount != 2))
                {
                    fireUpdate();
                    throw noEulerPathException;
                }
                this.oddVertexCount = oddCount;
                // Upper bound on the edges of a simple graph. For 4 vertices this is 6, so
                // pathLinks gets 8 rows: row 0 is unused and the last row is spare for the shifts
                // below.
                maxEdges = num * (num - 1) / 2;
                this.pathLinks = new int[maxEdges + 2][3];
                this.labels = new String[maxEdges + 2];
                for (int v = 1; v < maxEdges + 1; v++)
                {
                    this.pathLinks[v][1] = 0;
                    this.pathLinks[v][2] = 0;
                }
                int hasOddEdge = 0;
                int edgeRestored = 0;
                int oddEdge = -1;
                // With two odd vertices, toggle the edge between them so that a circuit exists.
                if (secondOdd != 0)
                {
                    // If firstOdd's only edge goes to secondOdd, the two are swapped, so the walk
                    // starts from the vertex that has other edges.
                    if ((this.graph.getAdjacency(firstOdd, secondOdd) != 0) && (this.graph.getDegree(firstOdd) == 1))
                    {
                        int swap = firstOdd;
                        firstOdd = secondOdd;
                        secondOdd = swap;
                    }
                    // oddEdge records whether the odd pair was adjacent (1) or not (0); it stays
                    // -1 when all degrees are even.
                    if ((oddEdge = adjacency[firstOdd][secondOdd]) > 0)
                    {
                        hasOddEdge = 1;
                    }
                    // Toggling makes both odd degrees even. A missing edge is added, and an
                    // existing edge is removed, to be put back later.
                    if (adjacency[firstOdd][secondOdd] == 0)
                    {
                        adjacency[secondOdd][firstOdd] = 1;
                        adjacency[firstOdd][secondOdd] = 1;
                    }
                    else
                    {
                        adjacency[secondOdd][firstOdd] = 0;
                        adjacency[firstOdd][secondOdd] = 0;
                    }
                }
                // With no odd vertices the circuit starts at vertex 1.
                int start = firstOdd;
                if (firstOdd == 0)
                {
                    start = 1;
                }
                this.pathLinks[1][1] = start;
                this.pathLinks[1][2] = 2;
                // In every case except an added odd edge, the first step takes the lowest-numbered
                // neighbour of start. If start has none, the graph is reported as not connected.
                if (oddEdge != 0)
                {
                    for (int v = 1; v < num + 1; v++)
                    {
                        if ((start != v) && (adjacency[start][v] != 0))
                        {
                            this.pathLinks[2][1] = v;
                            adjacency[start][v] = 0;
                            adjacency[v][start] = 0;
                            break;
                        }
                    }
                    if (this.pathLinks[2][1] == 0)
                    {
                        fireUpdate();
                        throw notConnectedException;
                    }
                }
                else
                {
                    // With an added edge, the first step goes from firstOdd to secondOdd over it
                    // and removes it.
                    this.pathLinks[2][1] = secondOdd;
                    adjacency[firstOdd][secondOdd] = 0;
                    adjacency[secondOdd][firstOdd] = 0;
                }
                // pos is the next free row. Each pass takes the lowest-numbered unused neighbour
                // of the last vertex, removes that edge in both directions and links the new row
                // to the next one. The walk stops when it is back at start.
                this.pathLinks[2][2] = (++pos);
                while (this.pathLinks[(pos - 1)][1] != start)
                {
                    for (int v = 1; v < num + 1; v++)
                    {
                        if (adjacency[this.pathLinks[(pos - 1)][1]][v] != 0)
                        {
                            this.pathLinks[pos][1] = v;
                            adjacency[this.pathLinks[(pos - 1)][1]][v] = 0;
                            adjacency[v][this.pathLinks[(pos - 1)][1]] = 0;
                            break;
                        }
                    }
                    this.pathLinks[pos][2] = (++pos);
                }
                // The last row written ends the list.
                this.pathLinks[(pos - 1)][2] = 0;
                // Splice in sub-circuits until every edge has been used.
                int found = 1;
                while (found != 0)
                {
                    found = 0;
                    // remaining counts each unused edge twice, once per direction; zero means
                    // every edge is on the path.
                    int remaining = 0;
                    for (int v = 1; v < num + 1; v++)
                    {
                        for (int w = 1; w < num + 1; w++)
                        {
                            if (v != w)
                            {
                                remaining += adjacency[v][w];
                            }
                        }
                    }
                    if (remaining == 0)
                    {
                        break;
                    }
                    // Finds the first vertex on the list, from row 2 on, that still has an unused
                    // edge. Setting idx to pos ends the outer loop after the break.
                    for (int idx = 2; idx < pos + 1; idx++)
                    {
                        for (int w = 1; w < num + 1; w++)
                        {
                            if (adjacency[this.pathLinks[idx][1]][w] != 1)
                            {
                                continue;
                            }
                            subStart = this.pathLinks[idx][1];
                            subNext = this.pathLinks[idx][2];
                            subIndex = idx;
                            subVertex = w;
                            idx = pos;
                            found = 1;
                            break;
                        }
                    }
                    if (found == 0)
                    {
                        // If no such vertex is left, a removed odd-pair edge is put back once:
                        // secondOdd is appended after the firstOdd row whose next is 0.
                        if ((hasOddEdge != 0) && (edgeRestored == 0))
                        {
                            subStart = secondOdd;
                            int last = 0;
                            for (int idx = 0; idx < this.pathLinks.length; idx++)
                            {
                                if ((this.pathLinks[idx][1] == firstOdd) && (this.pathLinks[idx][2] == 0))
                                {
                                    last = idx;
                                }
                            }
                            subNext = this.pathLinks[last][2];
                            subIndex = last;
                            subVertex = secondOdd;
                            found = 1;
                            edgeRestored = 1;
                        }
                    }
                    // Unused edges that no vertex on the path touches lie in another component, so
                    // the graph is reported as not connected.
                    if (found == 0)
                    {
                        fireUpdate();
                        throw notConnectedException;
                    }
                    // Splice: the row at subIndex now points to a new row for subVertex. The
                    // sub-walk runs until it is back at subStart, and its last row then points to
                    // subNext, the row that used to follow subIndex. For a list 1, 2, 3, 1 where 2
                    // also lies on the triangle 2-4-5, the result reads 1, 2, 4, 5, 2, 3, 1.
                    this.pathLinks[subIndex][2] = pos;
                    this.pathLinks[pos][1] = subVertex;
                    adjacency[subStart][subVertex] = 0;
                    adjacency[subVertex][subStart] = 0;
                    this.pathLinks[pos][2] = (++pos);

                    while (this.pathLinks[(pos - 1)][1] != subStart)
                    {
                        for (int v = 1; v < num + 1; v++)
                        {
                            if (adjacency[this.pathLinks[(pos - 1)][1]][v] == 1)
                            {
                                this.pathLinks[pos][1] = v;
                                adjacency[this.pathLinks[(pos - 1)][1]][v] = 0;
                                adjacency[v][this.pathLinks[(pos - 1)][1]] = 0;
                                // Setting v to num ends the scan after the first unused neighbour
                                // is taken.
                                v = num;
                            }
                        }
                        this.pathLinks[pos][2] = (++pos);
                    }
                    this.pathLinks[(pos - 1)][2] = subNext;
                }
                // Undo the toggled edge between the odd vertices.
                if (oddEdge == 0)
                {
                    // Here the circuit began firstOdd, secondOdd over the added edge. Shifting
                    // every row up by one drops row 1 and decrements each next pointer, so the
                    // path starts at secondOdd and ends at firstOdd. Pointers that fall to 0 or
                    // below become 0, the end marker.
                    for (int v = 1; v < maxEdges + 1; v++)
                    {
                        this.pathLinks[v][1] = this.pathLinks[(v + 1)][1];
                        this.pathLinks[v][2] = (this.pathLinks[(v + 1)][2] - 1);
                        if (this.pathLinks[v][2] <= 0)
                        {
                            this.pathLinks[v][2] = 0;
                        }
                    }
                    this.pathLinks[(maxEdges + 1)][1] = 0;
                    this.pathLinks[(maxEdges + 1)][2] = 0;
                }
                // If an existing odd-pair edge was never put back, it is prepended instead. Rows
                // shift down by one with their next pointers raised by one, and row 1 becomes
                // secondOdd, leading to row 2, which now holds firstOdd.
                if (oddEdge == 1)
                {
                    if ((hasOddEdge == 0) || (edgeRestored == 0))
                    {
                        for (int v = maxEdges; v > 0; v--)
                        {
                            this.pathLinks[(v + 1)][1] = this.pathLinks[v][1];
                            if (this.pathLinks[v][2] != 0)
                            {
                                this.pathLinks[(v + 1)][2] = (this.pathLinks[v][2] + 1);
                            }
                            else
                            {
                                this.pathLinks[(v + 1)][2] = 0;
                            }
                        }
                        this.pathLinks[1][1] = secondOdd;
                        this.pathLinks[1][2] = 2;
                    }
                }
            }
            // Observers are notified once the path is ready; labels is then replaced by a fresh
            // array of maxEdges + 2 nulls.
            this.path = this.pathLinks;
            fireUpdate();
            this.labels = new String[maxEdges + 2];
        }
        catch (Throwable thrown)
        {
            // sneakyThrow rethrows the same object, so checked exceptions leave the constructor
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Captures the component's Graphics2D and starts a new thread that runs run on this object;
     * each call starts another thread.
     */
    public final void startAnimation(Component component)
    {
        this.component = component;
        this.graphics = ((Graphics2D)this.component.getGraphics());
        this.animationThread = null;
        this.animationThread = new Thread(this);
        this.animationThread.start();
    }

    @Override
    public void finalize()
    {
        if (this.animationThread != null)
        {
            this.animationThread = null;
        }
    }

    /**
     * Outside an animation, callers get two empty strings instead of the label array.
     */
    public final String[] getLabels()
    {
        String[] result =
                {
                "",
                ""
        };
        if (this.animating)
        {
            result = this.labels;
        }
        return result;
    }

    public final int getOddVertexCount()
    {
        return this.oddVertexCount;
    }

    @Override
    public void run()
    {
        // owned keeps the graphics this run started with, so the dispose at the end reaches that
        // object even if startAnimation has since replaced the field.
        Graphics2D owned = this.graphics;
        running = true;
        this.animating = true;
        int i = 1;
        int j = 0;
        if (this.graphics != null)
        {
            this.graphics.setFont(Settings.getInstance().TEXT_FONT);
        }
        if (this.animeColors == null)
        {
            this.animeColors = Settings.getInstance().ANIME_COLOR;
        }
        int k = 0;
        if (this.graphics != null)
        {
            this.graphics.setColor(this.animeColors[0]);
        }
        // Row 1's vertex is the first label. labels must already exist here, and only the public
        // constructor creates it.
        this.labels[0] = ("" + this.graph.getLabel(this.path[1][1]));
        fireUpdate();
        j++;
        while (running)
        {
            // Reaching the end row restarts the walk at row 1 with the next colour and a fresh
            // label list. Observers get an extra notification each time k wraps back to 0, that
            // is, after every full colour cycle.
            if ((this.path[i][1] == 0) || (this.path[i][2] == 0))
            {
                i = 1;
                k = ++k % this.animeColors.length;
                if (k == 0)
                {
                    fireUpdate();
                }
                try
                {
                    Thread.sleep((int)(Settings.getInstance().getAnime_Speed() * 1.5));
                }
                catch (InterruptedException e)
                {
                    logger.log(Level.INFO, "sleep interruptet", e);
                }
                if (this.graphics != null)
                {
                    this.graphics.setColor(this.animeColors[k]);
                }
                this.labels = new String[this.path.length];
                j = 0;
                this.labels[(j++)] = ("" + this.graph.getLabel(this.path[1][1]));
                fireUpdate();
                try
                {
                    Thread.sleep(Settings.getInstance().getAnime_Speed());
                }
                catch (InterruptedException e)
                {
                }
            }
            if (running && this.graphics != null)
            {
                // Draws the edge from row i's vertex to the vertex of its next row, then draws
                // both end vertices over it. With rows 1:(1, next 2), 2:(2, next 3), 3:(1, next
                // 0), i goes 1 then 2, and at 3 the check above restarts the walk.
                this.graph.drawEdge(this.graphics, this.component.getSize().width, this.component.getSize().height, this.path[i][1], this.path[this.path[i][2]][1]);
                this.graph.drawVertex(this.graphics, this.component.getSize().width, this.component.getSize().height, this.path[i][1]);
                this.graph.drawVertex(this.graphics, this.component.getSize().width, this.component.getSize().height, this.path[this.path[i][2]][1]);
            }
            this.labels[(j++)] = ("" + this.graph.getLabel(this.path[this.path[i][2]][1]));
            fireUpdate();
            // Advances along the list; the loop repeats until stop() clears running.
            i = this.path[i][2];
            try
            {
                Thread.sleep(Settings.getInstance().getAnime_Speed());
            }
            catch (InterruptedException e)
            {
                logger.log(Level.INFO, "sleep was interrupted", e);
            }
        }
        // A final notification follows the stop, and animating is cleared only after the graphics
        // are disposed.
        fireUpdate();
        if (owned != null)
        {
            owned.dispose();
        }
        this.animating = false;
    }

    protected final void fireUpdate()
    {
        setChanged();
        notifyObservers(this);
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        // Writes every row of pathLinks, including the unused row 0 and column 0, separated by
        // tabs.
        for (int p = 0; p < this.pathLinks.length; p++)
        {
            buffer.append("[\t");
            for (int q = 0; q < this.pathLinks[0].length; q++)
            {
                buffer.append(this.pathLinks[p][q] + "\t");
            }
            buffer.append("]\n");
        }
        return buffer.toString();
    }

    public final String getPathText()
    {
        // Follows the next pointers from row 1 and lists vertex numbers, for example "1, 2, 3, 1"
        // for a triangle circuit.
        int i = this.path[1][2];
        String str = "" + this.path[1][1];
        while (i != 0)
        {
            str = str + ", " + this.path[i][1];
            i = this.path[i][2];
        }
        return str;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
