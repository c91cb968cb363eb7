package unnamed;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

/**
 * Implements a cubic curve shape.
 */
public final class CubicCurveShape implements CloneableShape, Shape, Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	/**
	 * All fields are primitive doubles, so the shallow copy made by replicate() shares no state
	 * with the original.
	 */
	private double x1, x2, y1, y2, ctrlx1, ctrly1, ctrlx2, ctrly2;

	public final double getCtrlx1() {
		return ctrlx1;
	}

	public final void setCtrlx1(double ctrlx1) {
		this.ctrlx1 = ctrlx1;
	}

	public final double getCtrly1() {
		return ctrly1;
	}

	public final void setCtrly1(double ctrly1) {
		this.ctrly1 = ctrly1;
	}

	public final double getCtrlx2() {
		return ctrlx2;
	}

	public final void setCtrlx2(double ctrlx2) {
		this.ctrlx2 = ctrlx2;
	}

	public final double getCtrly2() {
		return ctrly2;
	}

	public final void setCtrly2(double ctrly2) {
		this.ctrly2 = ctrly2;
	}

	public final void setX1(double _x1) {
		x1 = _x1;
	}

	public final void setX2(double _x2) {
		x2 = _x2;
	}

	public final void setY1(double _y1) {
		y1 = _y1;
	}

	public final void setY2(double _y2) {
		y2 = _y2;
	}

	/**
	 * All eight coordinates start at the origin, giving a degenerate curve until the setters move
	 * the points.
	 */
	public CubicCurveShape() {
		x1 = 0.0;
		y1 = 0.0;
		x2 = 0.0;
		y2 = 0.0;
		ctrlx1 = 0.0;
		ctrly1 = 0.0;
		ctrlx2 = 0.0;
		ctrly2 = 0.0;
	}

	/**
	 * Constructs a cubic curve shape from its end points and control points.
	 * 
	 * @param _x1    the x coordinate of the start point
	 * @param _y1    the y coordinate of the start point
	 * @param _ctrlx1 the x coordinate of the first control point
	 * @param _ctrly1 the y coordinate of the first control point
	 * @param _ctrlx2 the x coordinate of the second control point
	 * @param _ctrly2 the y coordinate of the second control point
	 * @param _x2    the x coordinate of the end point
	 * @param _y2    the y coordinate of the end point
	 */
	public CubicCurveShape(double _x1, double _y1, double _ctrlx1, double _ctrly1, double _ctrlx2, double _ctrly2,
			double _x2, double _y2) {

		// Parameter order is start, first control, second control, end, matching CubicCurve2D;
		// keep getCurve() and every Shape method in that same order.
		x1 = _x1;
		y1 = _y1;
		x2 = _x2;
		y2 = _y2;
		ctrlx1 = _ctrlx1;
		ctrly1 = _ctrly1;
		ctrlx2 = _ctrlx2;
		ctrly2 = _ctrly2;
	}

	public CubicCurveShape(CubicCurve2D.Double _dcurve) {
		x1 = _dcurve.getX1();
		y1 = _dcurve.getY1();
		x2 = _dcurve.getX2();
		y2 = _dcurve.getY2();
		ctrlx1 = _dcurve.getCtrlX1();
		ctrly1 = _dcurve.getCtrlY1();
		ctrlx2 = _dcurve.getCtrlX2();
		ctrly2 = _dcurve.getCtrlY2();
	}

	/**
	 * Returns a new object on each call; editing it does not change this shape.
	 */
	public final CubicCurve2D.Double getCurve() {
		return new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2);
	}

	public final double getX1() {
		return x1;
	}

	public final double getY1() {
		return y1;
	}

	public final double getX2() {
		return x2;
	}

	public final double getY2() {
		return y2;
	}

	/**
	 * Reads the same field as getCtrlx1(); both spellings return ctrlx1.
	 */
	public final double getCtrlX1() {
		return ctrlx1;
	}

	public final double getCtrlY1() {
		return ctrly1;
	}

	public final double getCtrlX2() {
		return ctrlx2;
	}

	public final double getCtrlY2() {
		return ctrly2;
	}

	/**
	 * Each Shape method builds a fresh CubicCurve2D.Double from the current fields, so setter
	 * changes apply at once and no geometry is cached.
	 */
	@Override
	public final boolean contains(double _x, double _y) {
		// CubicCurve2D treats the curve as closed by the straight chord from start to end point,
		// so a point inside that region counts as contained even though it is not on the curve.
		return ((new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2)).contains(_x, _y));
	}

	@Override
	public final boolean contains(double _x, double _y, double _w, double _h) {
		return ((new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2)).contains(_x, _y, _w, _h));
	}

	@Override
	public final boolean contains(Point2D _p) {
		return ((new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2)).contains(_p));
	}

	@Override
	public final boolean contains(Rectangle2D _r) {
		return ((new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2)).contains(_r));
	}

	@Override
	public final Rectangle getBounds() {
		return ((new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2)).getBounds());
	}

	@Override
	public final Rectangle2D getBounds2D() {
		return ((new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2)).getBounds2D());
	}

	@Override
	public final PathIterator getPathIterator(AffineTransform _t) {
		return ((new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2)).getPathIterator(_t));
	}

	@Override
	public final PathIterator getPathIterator(AffineTransform _t, double _flatness) {
		return ((new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2)).getPathIterator(_t, _flatness));
	}

	@Override
	public final boolean intersects(double _x, double _y, double _w, double _h) {
		return ((new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2)).intersects(_x, _y, _w, _h));
	}

	@Override
	public final boolean intersects(Rectangle2D _r) {
		return ((new CubicCurve2D.Double(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2)).intersects(_r));
	}

	@Override
	public final Object replicate() {
		Object clone = null;
		try {
			// Object.clone does not throw here because the class implements Cloneable, so null is
			// returned only if that marker is removed.
			clone = this.clone();
		} catch (CloneNotSupportedException e) {
		}
		return clone;
	}

}
