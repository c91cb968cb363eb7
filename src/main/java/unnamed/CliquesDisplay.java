/*
 * A split view for automorphism results: a GraphCanvas on the left and, on the right, an HTML text
 * area above a list. Setting a graph clears both, starts an AutomorphismFinder2 on a replica and
 * redraws. That search later fills the text area and the list through its updater. Redrawing
 * paints the graph into offScreen and hands workspace to the canvas.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CliquesDisplay extends BaseDisplay
{
    /**
     * Pool thread of the current search, kept so that a new search can interrupt it;
     * AutomorphismFinder2 sets and clears it.
     */
    Thread automorphismWorker;
    /**
     * Number strings of the found permutations, one slot per solution, filled by
     * AutomorphismListUpdater.
     */
    String[] items;
    private static final long serialVersionUID = 1L;
    GraphCanvas graphDisplay;
    JList resultList = new JList();
    private JScrollPane scrollPane = new JScrollPane(this.resultList);
    JEditorPane textArea = new JEditorPane("text/html", "");

    public CliquesDisplay(GraphWindow window, Image image, Color color)
    {
        super(window, image, color);
        this.resultList.setFont(textFont);

        this.textArea.setEditable(false);
        // If the superclass left a graph set, setGraph runs here while graphDisplay is still null,
        // which refresh checks for.
        if (this.graph != null)
        {
            setGraph(this.graph);
        }
        this.graphDisplay = new GraphCanvas(this);
        setLeftComponent(this.graphDisplay);
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(this.textArea, "North");
        panel.add(this.scrollPane, "Center");
        this.resultList.addListSelectionListener(new SelectionHandler(this, (byte) 0));
        setRightComponent(panel);

        this.graphDisplay.turnon();
    }

    public GraphCanvas getCanvas()
    {
        return this.graphDisplay;
    }

    @Override
    public Graph getGraph()
    {
        return this.graph.replicate();
    }

    public JEditorPane getMainTextArea()
    {
        return this.textArea;
    }

    @Override
    public int getMaxX()
    {
        return this.graphDisplay.getMaxX();
    }

    @Override
    public int getMaxY()
    {
        return this.graphDisplay.getMaxY();
    }

    @Override
    public void receiveSignal(int signal)
    {
        // Only signal 1 is acted on: it switches form2 to the timed delayed refresh state.
        if (signal == 1)
        {
            this.form2.switchState(AppState.TIMED_DELAYED_REFRESH);
        }
    }

    @Override
    public void refresh()
    {
        // graphDisplay is null until the constructor has built it.
        if (this.graphDisplay != null)
        {
            this.graphDisplay.setMax();
            this.graphDisplay.setRefreshIndicator(1);
            this.graphDisplay.cls();
            if (this.graph != null)
            {
                this.graph.draw(this.offScreen, this.graphDisplay.getMaxX(), this.graphDisplay.getMaxY(), this.drawWidth, null);
            }
            this.graphDisplay.setImage(this.workspace);
        }
    }

    @Override
    public void setBack(Color color)
    {
        this.graphDisplay.setBackground(color);
        this.textArea.setBackground(color);
        refresh();
    }

    /**
     * Unlike setGraph, this starts no search and leaves the text area and list as they are.
     */
    public void setGraphNoEvents(Graph graph)
    {
        this.graph = graph;
        refresh();
    }

    @Override
    public void setGraph(Graph graph)
    {
        this.graph = graph;
        // textArea is null if this override runs from the superclass constructor, before this
        // class's field initializers; no search starts then.
        if ((this.graph != null) && (this.textArea != null))
        {
            this.textArea.setText("");
            // The list is changed via invokeLater, so the clear runs on the event-dispatch thread.
            EventQueue.invokeLater(new ResultListClearer(this));

            // The search gets graph.replicate(), not the displayed instance; it submits itself.
            new AutomorphismFinder2(this, this.graph.replicate());
            refresh();
        }
    }

    public void snapShot()
    {
        throw new UnsupportedOperationException("Method not implemented in CliquesDisplay");
    }

    public void turnoff()
    {
        this.onOff = 0;
    }

    @Override
    public void turnon()
    {
        this.onOff = 1;
        this.graphDisplay.setRefreshIndicator(1);
        this.graphDisplay.turnon();
        refresh();
    }

    static
    {
        Logger.getLogger(CliquesDisplay.class.getName());
    }
}
