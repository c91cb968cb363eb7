/*
 * Moves graphB's vertices to graphA's vertex positions in a chosen order, then animates graphA
 * turning into that layout on the session display. Afterwards it puts graphA back on the session
 * without firing events.
 */
package unnamed;

final class LayoutTask implements Runnable {
        private SelectionHandler owner;
        
        private final Graph graphA;
        
        private final Graph graphB;
        
        private final String vertexOrder;
        
        LayoutTask(SelectionHandler thisDialog, Graph startGraph,
                Graph endGraph, String selected) {
            super();
            this.owner = thisDialog;
            this.graphA = startGraph;
            this.graphB = endGraph;
            this.vertexOrder = selected;
        }
        
        public final void run() {
            // Stored so that the next selection in the owner can interrupt this run.
            owner.workerThread = Thread.currentThread();
            int i;
            double[][] startPoints;
            double[][] endPoints;
            
            startPoints = graphA.getLocation();
            endPoints = graphB.getLocation();
            // the next statement strips off the brackets which
            // surround the vertex order string!
            String vertexOrder = this.vertexOrder.substring(1,
                    this.vertexOrder.lastIndexOf(')'));
            // a single space is used to separate the vertices in the string
            String[] old = vertexOrder.split(" ");
            // For a selection like (3 1 2), vertex 1 of graphB takes vertex 3's location, vertex 2
            // takes vertex 1's, and so on. Columns 1 and 2 of each location row are copied, and
            // row 0 is not used.
            for (i = 1; i <= graphA.getNum(); i++) {
                int index = Integer.parseInt(old[i - 1].trim());
                endPoints[i][1] = startPoints[index][1];
                endPoints[i][2] = startPoints[index][2];
            }
            
            graphB.setLc(endPoints);
            HomotopyRenderer hier = new HomotopyRenderer(graphA, graphB, 80);
            hier.setCanvas(owner.session.graphDisplay);
            hier.setGraphics(owner.session.offScreen);
            hier.setImage(owner.session.workspace);
            // Called directly, so the animation runs on this pool thread.
            hier.run();
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignore) {
                // eat it
            }
            owner.session.setGraphNoEvents(graphA);
        }
    }
