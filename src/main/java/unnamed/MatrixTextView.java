/*
 * Shows a graph in two panes: a GraphCanvas on the left draws it, and a read-only monospaced text
 * area on the right shows its full adjacency matrix. Node labels appear as both a column header
 * and a row header of the scroll pane. setGraph rebuilds the three texts and then calls refresh,
 * which clears the canvas, draws the graph into offScreen and hands workspace to the canvas.
 * Labels are read in whatever label mode the graph is in. turnon forces a canvas refresh, while
 * turnoff only clears onOff.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public final class MatrixTextView extends BaseDisplay {

    private static final long serialVersionUID = 1L;

    private GraphCanvas graphDisplay;

    private JTextArea textArea = new JTextArea("Text");

    private JTextArea columnHeader = new JTextArea("Column");

    private JTextArea rowHeader = new JTextArea("R");

    private JScrollPane scrollPane = new JScrollPane(textArea);

    /**
     * setGraph may run here before graphDisplay is built; refresh skips all canvas work while it
     * is null, so drawing waits for a later refresh.
     */
    public MatrixTextView(GraphWindow form, Image offScreen, Color drawWidth) {
        super(form, offScreen, drawWidth);
        Font font = new Font("Monospaced", Font.PLAIN, 16);
        textArea.setFont(font);
        textArea.setEditable(false);
        columnHeader.setFont(font);
        columnHeader.setBackground(UIManager.getColor("control"));
        rowHeader.setFont(font);
        rowHeader.setBackground(UIManager.getColor("control"));
        scrollPane.setColumnHeaderView(columnHeader);
        scrollPane.setRowHeaderView(rowHeader);
        if (graph != null) {
            this.setGraph(graph);
        }
        graphDisplay = new GraphCanvas(this);
        this.setLeftComponent(graphDisplay);
        this.setRightComponent(scrollPane);
        graphDisplay.turnon();
    }

    @Override
    public final void turnon() {
        onOff = 1;
        graphDisplay.setRefreshIndicator(1);
        graphDisplay.turnon();
        refresh();
    }

    public final void turnoff() {
        onOff = 0;
    }

    @Override
    public final void setGraph(final Graph g) {
        this.graph = g;
        String temp;
        if (graph != null && textArea != null) {
            StringBuffer textBuffer = new StringBuffer();
            StringBuffer rowColumnNames = new StringBuffer();
            StringBuffer colNames = new StringBuffer();
            // Each pass over row j adds label j to the single-line column header and then appends
            // all of matrix row j, so header cell j sits above matrix column j.
            for (int j = 1; j <= graph.getNum(); j++) {
                temp = graph.getLabel(j);
                if (temp.length() > 2) {
                    temp = temp.substring(0, 2);
                }
                // left truncation of the node label sets
                temp = "       " + temp;
                // Column labels and matrix cells share a 4-character width: label "ab" gives "
                // ab" above cells such as "   1" or "   0".
                temp = temp.substring(temp.length() - 4, temp.length());
                rowColumnNames.append(temp);

                for (int i = 1; i <= graph.getNum(); i++) {
                    // Each value is right-aligned in 4 characters; a wider value keeps only its
                    // last four characters, so 12345 shows as "2345".
                    temp = "    " + graph.getAdjacency(j, i);
                    temp = temp.substring(temp.length() - 4, temp.length());
                    textBuffer.append(temp);
                }
                textBuffer.append("\n");
            }
            // Row header lines are 3 characters wide, one per node in matrix row order, e.g. label
            // "10" gives " 10".
            for (int j = 1; j <= graph.getNum(); j++) {
                temp = graph.getLabel(j);
                if (temp.length() > 2) {
                    temp = temp.substring(0, 2);
                }
                temp = "       " + temp;
                temp = temp.substring(temp.length() - 3, temp.length());
                colNames.append(temp);
                colNames.append("\n");
            }
            columnHeader.setText(rowColumnNames.toString());
            rowHeader.setText(colNames.toString());
            textArea.setText(textBuffer.toString());
        }
        refresh();
    }

    @Override
    public final Graph getGraph() {
        // Hands out graph.replicate() rather than the field; graph must have been set first.
        return graph.replicate();
    }

    @Override
    public final int getMaxX() {
        return graphDisplay.getMaxX();
    }

    @Override
    public final int getMaxY() {
        return graphDisplay.getMaxY();
    }

    @Override
    public final void setBack(final Color c) {
        // Only the canvas and the matrix area change colour; both headers keep the "control"
        // colour set in the constructor.
        graphDisplay.setBackground(c);
        textArea.setBackground(c);
        refresh();
    }

    @Override
    public final void refresh() {
        if (graphDisplay != null) {
            graphDisplay.setMax();
            graphDisplay.setRefreshIndicator(1);
            graphDisplay.cls();
            if (graph != null) {
                graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay
                        .getMaxY(), drawWidth, null);
            }
            graphDisplay.setImage(workspace);
        }
    }

    @Override
    public final void receiveSignal(final int doWhat) {
        // Any other value is ignored; value 1 passes the refresh to form2's state machine instead
        // of redrawing here.
        if (doWhat == 1) {
            // signal 1 asks for a delayed refresh
            form2.switchState(AppState.TIMED_DELAYED_REFRESH);
        }
    }

    public final GraphCanvas getCanvas() {
        return graphDisplay;
    }

    public final void snapShot() {
        throw new UnsupportedOperationException("Method not implemented in "
                + this.getClass());
    }

    public final JEditorPane getMainTextArea() {
        throw new UnsupportedOperationException("Method not implemented in "
                + this.getClass());
    }

}
