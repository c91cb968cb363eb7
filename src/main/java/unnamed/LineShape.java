/*
 * A mutable, serializable line segment stored as two end points and exposed as a java.awt Shape.
 * Every Shape query builds a fresh Line2D.Double from the current fields and delegates to it.
 * Nothing is cached, so results always reflect the latest setter calls. replicate gives an
 * independent copy, because all fields are primitives.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

public final class LineShape implements CloneableShape, Shape, Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	private double x1;
	private double x2;
	private double y1;
	private double y2;

	public final double getX1() {
		return x1;
	}

	public final void setX1(double _x1) {
		x1 = _x1;
	}

	public final double getX2() {
		return x2;
	}

	public final void setX2(double _x2) {
		x2 = _x2;
	}

	public final double getY1() {
		return y1;
	}

	public final void setY1(double _y1) {
		y1 = _y1;
	}

	public final double getY2() {
		return y2;
	}

	public final void setY2(double _y2) {
		y2 = _y2;
	}

	/**
	 * Every coordinate starts at 0.0, giving a zero-length line at the origin.
	 */
	public LineShape() {
		x1 = 0.0;
		y1 = 0.0;
		x2 = 0.0;
		y2 = 0.0;
	}

	/**
	 * Constructs a line shape between the two specified points.
	 * 
	 * @param _x1 the x coordinate of the start point
	 * @param _y1 the y coordinate of the start point
	 * @param _x2 the x coordinate of the end point
	 * @param _y2 the y coordinate of the end point
	 */
	public LineShape(double _x1, double _y1, double _x2, double _y2) {

		x1 = _x1;
		y1 = _y1;
		x2 = _x2;
		y2 = _y2;

	}

	/**
	 * A line encloses no area, so Line2D.contains reports false for any point; the method exists
	 * to satisfy Shape.
	 */
	@Override
	public final boolean contains(double _x, double _y) {
		Line2D.Double tmp;
		tmp = new Line2D.Double(x1, y1, x2, y2);
		return (tmp.contains(_x, _y));
	}

	/**
	 * For the same reason this returns false for any rectangle.
	 */
	@Override
	public final boolean contains(double _x, double _y, double _w, double _h) {
		return ((new Line2D.Double(x1, y1, x2, y2)).contains(_x, _y, _w, _h));
	}

	@Override
	public final boolean contains(Point2D _p) {
		return ((new Line2D.Double(x1, y1, x2, y2)).contains(_p));
	}

	@Override
	public final boolean contains(Rectangle2D _r) {
		return ((new Line2D.Double(x1, y1, x2, y2)).contains(_r));
	}

	/**
	 * Integer bounds enclose the double box, for example the line (0.5,0.5)-(2.5,1) floors and
	 * ceils to Rectangle(0,0,3,1).
	 */
	@Override
	public final Rectangle getBounds() {
		return ((new Line2D.Double(x1, y1, x2, y2)).getBounds());
	}

	@Override
	public final Rectangle2D getBounds2D() {
		return ((new Line2D.Double(x1, y1, x2, y2)).getBounds2D());
	}

	@Override
	public final PathIterator getPathIterator(AffineTransform _t) {
		return ((new Line2D.Double(x1, y1, x2, y2)).getPathIterator(_t));
	}

	@Override
	public final PathIterator getPathIterator(AffineTransform _t, double _flatness) {
		// A straight segment needs no flattening, so the flatness argument does not change the
		// path produced.
		return ((new Line2D.Double(x1, y1, x2, y2)).getPathIterator(_t, _flatness));
	}

	@Override
	public final boolean intersects(double _x, double _y, double _w, double _h) {
		return ((new Line2D.Double(x1, y1, x2, y2)).intersects(_x, _y, _w, _h));
	}

	@Override
	public final boolean intersects(Rectangle2D _r) {
		return ((new Line2D.Double(x1, y1, x2, y2)).intersects(_r));
	}

	/**
	 * Because the class implements Cloneable, clone makes a field-by-field copy; the empty catch
	 * only meets the checked exception, and null would be returned if it were thrown.
	 */
	@Override
	public final Object replicate() {
		Object clone = null;
		try {
			clone = this.clone();
		} catch (CloneNotSupportedException e) {
		}
		return clone;
	}

}
