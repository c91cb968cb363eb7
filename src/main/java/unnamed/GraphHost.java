package unnamed;

import java.awt.Component;

/**
 * Interface specifying behavior required by any GUI application (browser or
 * otherwise) using this class.
 * 
 * @see AppState
 */
public interface GraphHost {

	/**
	 * Accessor for the Graph currently being edited.
	 * 
	 * @param graph
	 *            The newly edited Graph
	 */
	void setGraph(Graph graph);

	/**
	 * Accessor for the Graph currently being edited.
	 * 
	 * @return currentGraph The newly edited Graph.
	 */
	Graph getGraph();

	/**
	 * Counterpart of setGraphs below. It gives the whole array of Graphs being worked on, as
	 * distinct from the single current Graph of getGraph.
	 */
	Graph[] getGraphs();

	/**
	 * Accessor to set the mouse state.
	 * 
	 * @param drawState
	 *            The new drawing state.
	 */
	void switchState(Runnable drawState);

	/**
	 * Accessor to set the mouse state. This method is used by classes which are
	 * responsible for the menu so that information can be passed on to the
	 * class responsible for actually drawing the Graph.
	 * 
	 * @param drawState
	 *            The new AppState.
	 */
	void switchState(AppState drawState);

	/**
	 * Finalizes the Graph.
	 * 
	 */
	void pau();

	/**
	 * Returns the component so that it can be added to the interface.
	 * 
	 * @return component The Component associated with this GraphHost.
	 */
	Component getComponent();

	/**
	 * Accessor for the Graphs that the user is working on.
	 * 
	 * @param graphs
	 *            the Graphs to be edited.
	 */
	void setGraphs(Graph[] graphs);
}
