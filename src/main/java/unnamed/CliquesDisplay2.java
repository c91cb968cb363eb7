/*
 * Shows a graph beside the results of a maximal-clique search. Setting a graph clears the text and
 * the list, starts a CliqueFinder on the shared pool under a ProgressDialog, and registers a
 * CliqueResultTask that later fills the text area and, through SetResultListTask, the list. The
 * canvas is redrawn by refresh, which draws the graph into offScreen and then gives workspace to
 * the canvas.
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

public class CliquesDisplay2 extends BaseDisplay {
	/**
	 * Package-visible so that CliqueResultTask can log search errors.
	 */
	static Logger logger = Logger.getLogger(CliquesDisplay2.class.getName());
	private static final long serialVersionUID = 1L;
	
	private GraphCanvas graphDisplay;
	/**
	 * Filled and cleared by tasks queued on the event queue; selections go to
	 * ColoredVertexSelectionListener.
	 */
	JList resultList = new JList();
	private JScrollPane scrollPane = new JScrollPane(resultList);
	JEditorPane textArea = new JEditorPane("text/html","");

	public CliquesDisplay2(GraphWindow window, Image icon,  Color back) {
		super(window,icon,back);
		
		resultList.setFont(textFont);
		textArea.setEditable(false);
		
		// This runs before graphDisplay exists, so the search starts but the refresh inside
		// setGraph draws nothing.
		if (graph != null) {
			setGraph(graph);
		}
		
		graphDisplay = new GraphCanvas(this);
		
		setLeftComponent(graphDisplay);
		
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BorderLayout ());
		rightPanel.add(textArea,BorderLayout.NORTH);
		rightPanel.add(scrollPane,BorderLayout.CENTER);
		resultList.addListSelectionListener(new ColoredVertexSelectionListener(this, (byte) 0));
		setRightComponent(rightPanel);
		
		graphDisplay.turnon();
		
	}
  
  public GraphCanvas getCanvas() {
      return graphDisplay;
    }

  
  /**
   * @see unnamed.BaseDisplay#getGraph()
   */
  @Override
  public Graph getGraph() {
      return graph.replicate();
    }

  public JEditorPane getMainTextArea() {
      return textArea;
    }

  /**
   * @see unnamed.BaseDisplay#getMaxX()
   */
  @Override
  public int getMaxX() {
      return graphDisplay.getMaxX();
    }


  /** 
   * @see unnamed.BaseDisplay#getMaxY()
   */
  @Override
  public int getMaxY() {
      return graphDisplay.getMaxY();
    }

	/**
   * Refreshes the window, either to clear it or bring back the graph.
   */
  @Override
  public void refresh() {
      // graphDisplay is still null while the constructor runs, and setGraph may already call this
      // then.
      if (graphDisplay != null) {
          graphDisplay.setMax();
          graphDisplay.setRefreshIndicator(1);
          graphDisplay.cls();
          if (graph != null) {
              graph.draw(offScreen,graphDisplay.getMaxX(),graphDisplay.getMaxY(),drawWidth,null);
            }
          graphDisplay.setImage(workspace);
        }
      
    }

  @Override
  public void receiveSignal(int comingFrom) {
      // Only signal 1 is acted on; other values are ignored.
      if (comingFrom == 1) {
          form2.switchState(AppState.TIMED_DELAYED_REFRESH);
        }
    }

  /**
 * Set the background. Refresh since it may be covering the graph.
 * @param back new background color.
 */

  @Override
  public void setBack(Color back) {
    
      graphDisplay.setBackground(back);
      textArea.setBackground(back);
      refresh(); // Need to draw the graph over the background

    }

  /**
 * Sets the displayed graph to the given value.
 * @param newGraph new graph.
 */

  @Override
  public void setGraph(Graph newGraph) {
    
      this.graph = newGraph;
      // A null graph is stored but starts nothing, so the old text and list stay.
      if ((this.graph != null) && (textArea != null)) {
          textArea.setText("");
         EventQueue.invokeLater(new ClearResultListTask(this));
        // The callback is set before the finder is queued, and each call starts a new search
        // without stopping earlier ones.
        CliqueFinder cliqueFinder = new CliqueFinder(graph);
        ProgressDialog progressDialog = new ProgressDialog(this,
                  "Maximal Cliques: ", "Note", 0, 10, cliqueFinder);
          cliqueFinder.setCallback(new CliqueResultTask(this, progressDialog, cliqueFinder));

          progressDialog.start();
          TaskExecutor.getSharedPool().execute(cliqueFinder);
          // Draws the new graph at once while the search runs on the pool.
          refresh();
        }
    }


  public void snapShot() {
      throw new UnsupportedOperationException("Method not implemented in CliquesDisplay");
    }


  public void turnoff() {
      onOff = 0;
    }
  @Override
  public void turnon() {
      onOff = 1;
      graphDisplay.setRefreshIndicator(1);
      graphDisplay.turnon();
      refresh();
    }
    
}
