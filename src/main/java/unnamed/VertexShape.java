/*
 * Lists four vertex shapes as plain constants, with no fields or methods.
 */
package unnamed;

public enum VertexShape {
	CIRCLE, FILLEDCIRCLE, FILLEDSQUARE, SQUARE
}
