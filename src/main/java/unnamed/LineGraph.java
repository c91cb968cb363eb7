/*
 * Builds the line graph of a given graph: each edge of the original becomes one vertex placed at
 * the midpoint of its endpoints, and two such vertices are joined when their edges share an
 * endpoint. The constructor counts the edges, lists them, places the vertices and then fills the
 * adjacency. ancestorMap keeps each new vertex's source edge for getEdgeInOriginal. Example: a
 * triangle on 1, 2, 3 gives edges (1,2), (1,3) and (2,3), which all share endpoints, so its line
 * graph is again a triangle.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LineGraph extends Graph {
    private static final long serialVersionUID = 1L;
    /**
     * Maps line-graph vertex k to the row {0, i, j} of its original edge, with i < j.
     */
    private Map ancestorMap = new HashMap();
    private Graph originalGraph;

    public LineGraph(Graph graph) throws Exception {
        super();
        originalGraph = graph.replicate();

        int i, j, count = 0;
        for (i = 1; i <= graph.getNum(); i++) {
            for (j = 1; j <= graph.getNum(); j++) {
                // Counts ordered pairs, so an edge stored both ways counts twice; the count only
                // sizes the array and tests for emptiness.
                if (graph.getAdjacency(i, j) > 0 && i != j)
                    count++;
            }
        }

        if (count == 0)
            throw new Exception("Line graph is null!");

        int[][] lineEdges = new int[count+1][3];

        int k = 0;
        for (i = 1; i <= graph.getNum(); i++) {
            // Starting j at i visits each unordered pair once, so k ends as the number of
            // line-graph vertices.
            for (j = i; j <= graph.getNum(); j++) {
                if (graph.getAdjacency(i,j) > 0 && i != j) {
                    k++;
                    lineEdges[k][1] = i;
                    lineEdges[k][2] = j;
                    ancestorMap.put(k, lineEdges[k]);
                }
            }
        }

        for (i = 1; i <= k; i++) {
            int x = (int) ((graph.getLocation(lineEdges[i][1], 1) + graph.getLocation(lineEdges[i][2], 1)) / 2d);
            int y = (int) ((graph.getLocation(lineEdges[i][1], 2) + graph.getLocation(lineEdges[i][2], 2)) / 2d);
            // The first edge takes the graph's one vertex, so no extra vertex counts against the limit.
            if (i == 1) {
                setLocation(1, 0, 0, x, y);
            } else {
                addVertex(x,y,0,0);
            }
        }

        for (i = 1; i <= k; i++) {
            for (j = 1; j <= k; j++) {
                for (int given = 1; given <= 2; given++) {
                    for (int t = 1; t <= 2; t++) {
                        // This also matches when i equals j, which is why the diagonal is cleared
                        // after each row.
                        if ( lineEdges[i][given] == lineEdges[j][t] ) {
                            setAdjacency(i,j);
                            setAdjacency(j,i);
                        }
                    }
                }
            }
            getAdjacency()[i][i] = 0;
        }
        title = "L(" + graph.getTitle() + ")";
    }

    public final int[] getEdgeInOriginal(int i) {
        // A number outside 1..k has no entry, so edge is null and a NullPointerException follows.
        int[] edge = (int[]) ancestorMap.get(i);
        int[] edge2 = new int[] {edge[0], edge[1], edge[2]};
        return edge2;
    }
}
