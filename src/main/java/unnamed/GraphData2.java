package unnamed;

import java.awt.Color;
import java.awt.Shape;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * Serializable container for the data of a graph.
 */
public final class GraphData2 implements Serializable
{
	/**
	 * Default serialization writes every field below under version 1. Renaming a field, such as
	 * EdgeColors, leaves older saved data unable to fill it, and changing a field's type makes
	 * that data unreadable.
	 */
	private static final long serialVersionUID = 1;

	/**
	 * The setters keep the arrays and tables they are given, and the getters return them as
	 * stored. A caller that changes one of them changes this object's data too.
	 */
	public int[][] adj;

	public Hashtable EdgeColors;

	public String title;
	
	public String userTitle; //title settable by user for their own algebraic graphs

	public int wgtchk;
	
	public String[] label;
	
	public LabelMode labelState;
	
	public double[][] location;
	
	/**
	 * Shape is an interface, so what gets written depends on the classes stored here. Each of
	 * them, and every value in the hashtables, must be serializable, or writing fails with
	 * NotSerializableException.
	 */
	public Shape[][] shape;
	
	public int vertexSize;

	public Color edgeColor;
	
    public Hashtable userLabelStore;

	public ColorMode colStrategy;
	
	public Color vertexColor;
	
	public VertexShape vertexType;

	/**
	 * Gets the user-set title of the graph.
	 * 
	 * @return String with title.
	 */
	public final String getUserTitle() {
		return userTitle;
	}

	/**
	 * Sets the user-set title of the graph.
	 * 
	 * @param title
	 *            String with title.
	 */
	public final void setUserTitle(String title) {
		this.userTitle = title;
	}

	/**
	 * Gets weight check variable.
	 * 
	 * @return Weight check variable.
	 */
	public final int getWgtchk() {
		return wgtchk;
	}

	/**
	 * Sets weight check variable.
	 * 
	 * @param wgtchk
	 *            Weight check variable.
	 */
	public final void setWgtchk(int wgtchk) {
		this.wgtchk = wgtchk;
	}
	
	/**
	 * Get labels of vertices.
	 * @return label.
	 */
	public final String[] getLabel() {
		return label;
	}

	/**
	 * Set labels of vertices.
	 * @param label	Label.
	 */
	public final void setLabel(String[] label) {
		this.label = label;
	}
	
	/**
	 * Get state that decides which kind of label is shown.
	 * @return labelState	Label state.
	 */
	public final LabelMode getLabelState() {
		return labelState;
	}

	/**
	 * Set state that decides which kind of label is shown.
	 * @param labelState Label state.
	 */
	public final void setLabelState(LabelMode labelState) {
		this.labelState = labelState;
	}
	
	/**
	 * Gets locations of vertices.
	 * @return Location of vertices.
	 */
	public final double[][] getLocation() {
		return location;
	}

	/**
	 * Sets locations of vertices.
	 * @param location An array with the locations of the vertices.
	 */
	public final void setLocation(double[][] location) {
		this.location = location;
	}
	
	/**
	 * Get shape of edges.
	 * @return shape of edges.
	 */
	public final Shape[][] getShape() {
		return shape;
	}

	/**
	 * Set shape of edges.
	 * @param shape of edges.
	 */
	public final void setShape(Shape[][] shape) {
		this.shape = shape;
	}
	
	/**
	 * Get size of vertices.
	 * @return Vertex size.
	 */
	public final int getVertexSize() {
		return vertexSize;
	}

	/**
	 * Set size of vertices.
	 * @param vertexSize	Desired vertex size.
	 */
	public final void setVertexSize(int vertexSize) {
		this.vertexSize = vertexSize;
	}
	
	/**
	 * Get color of edges.
	 * @return Edge color.
	 */
	public final Color getEdgeColor() {
		return edgeColor;
	}

	/**
	 * Set color of edges.
	 * @param edgeColor	Edge color.
	 */
	public final void setEdgeColor(Color edgeColor) {
		this.edgeColor = edgeColor;
	}
	
	/**
	 * Gets user labels.
	 * @return User labels hashtable.
	 */
	public final Hashtable getUserLabelStore() {
		return userLabelStore;
	}

	/**
	 * Sets user labels.
	 * @param userLabelStore hashtable with user's labels.
	 */
	public final void setUserLabelStore(Hashtable userLabelStore) {
		this.userLabelStore = userLabelStore;
	}
	
	/**
	 * Gets ColorMode.
	 * @return Color mode.
	 */
	public final ColorMode getColStrategy() {
		return colStrategy;
	}

	/**
	 * Sets ColorMode.
	 * @param colStrategy Color mode.
	 */
	public final void setColStrategy(ColorMode colStrategy) {
		this.colStrategy = colStrategy;
	}
	
	/**
	 * Gets color of vertices.
	 * @return Vertex color.
	 */
	public final Color getVertexColor() {
		return vertexColor;
	}

	/**
	 * Set color of vertices.
	 * @param vertexColor	Vertex color.
	 */
	public final void setVertexColor(Color vertexColor) {
		this.vertexColor = vertexColor;
	}
	
	/**
	 * Gets shape of vertices.
	 * @return vertexShape.
	 */
	public final VertexShape getVertexType() {
		return vertexType;
	}

	/**
	 * Sets shape of vertices.
	 * @param vertexType Vertex shape.
	 */
	public final void setVertexType(VertexShape vertexType) {
		this.vertexType = vertexType;
	}

	/**
	 * Gets the adjacency information for the graph.
	 * 
	 * @return Two-dimensional array with the adjacencies.
	 */
	public final int[][] getAdj() {
		return adj;
	}

	/**
	 * Gets the edge colors of the graph.
	 * 
	 * @return Hashtable with edge colors.
	 */
	public final Hashtable getEdgeColors() {
		return EdgeColors;
	}

	/**
	 * Gets the title attribute of the graph.
	 * 
	 * @return String with title attribute.
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * Sets the adjacency information for the graph.
	 * 
	 * @param adj
	 *            Two-dimensional array with adjacency information.
	 */
	public final void setAdj(int[][] adj) {
		this.adj = adj;
	}

	/**
	 * Sets edge colors for the graph.
	 * 
	 * @param edgeColors
	 *            Hashtable with edge colors.
	 */
	public final void setEdgeColors(Hashtable edgeColors) {
		this.EdgeColors = edgeColors;
	}
	
	/**
	 * Sets the title of the graph.
	 * 
	 * @param title
	 *            String with title.
	 */
	public final void setTitle(String title) {
		this.title = title;
	}
	

}
