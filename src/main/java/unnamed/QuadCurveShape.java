/*
 * A mutable, serializable quadratic curve from (x1,y1) to (x2,y2), bent toward one control point
 * and exposed as a java.awt Shape. Each geometric query builds a new QuadCurve2D.Double from the
 * current fields and delegates to it. Both coordinate constructors clamp the control point into
 * 0..200 on each axis, and the end points are never clamped. The setters store any value, so the
 * range holds only until setCtrlx or setCtrly is called.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.QuadCurve2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

/**
 * Implements a quadratic parametric curve.
 */
public final class QuadCurveShape implements CloneableShape, Shape, Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	private double x1, x2, y1, y2, ctrlx, ctrly;

	public QuadCurveShape() {
		x1 = 0.0;
		y1 = 0.0;
		x2 = 0.0;
		y2 = 0.0;
		ctrlx = 0.0;
		ctrly = 0.0;
	}

	public QuadCurveShape(double _x1, double _y1, double _ctrlx, double _ctrly, double _x2, double _y2) {
		x1 = _x1;
		y1 = _y1;
		x2 = _x2;
		y2 = _y2;
		ctrlx = _ctrlx;
		ctrly = _ctrly;

		// Each axis is clamped on its own, for example control (-5, 250) becomes (0, 200), while
		// an in-range value such as 120 is kept.
		if (ctrlx < 0)
			ctrlx = 0;
		if (ctrly < 0)
			ctrly = 0;
		if (ctrlx > 200)
			ctrlx = 200;
		if (ctrly > 200)
			ctrly = 200;

	}

	/**
	 * Applies the same clamp as the coordinate constructor, so getCurve can return a different
	 * control point than the source curve had.
	 */
	public QuadCurveShape(QuadCurve2D.Double _dcurve) {
		x1 = _dcurve.getX1();
		y1 = _dcurve.getY1();
		x2 = _dcurve.getX2();
		y2 = _dcurve.getY2();
		ctrlx = _dcurve.getCtrlX();
		ctrly = _dcurve.getCtrlY();

		if (ctrlx < 0)
			ctrlx = 0;
		if (ctrly < 0)
			ctrly = 0;
		if (ctrlx > 200)
			ctrlx = 200;
		if (ctrly > 200)
			ctrly = 200;
	}

	public final double getX1() {
		return x1;
	}

	public final void setX1(double x1) {
		this.x1 = x1;
	}

	public final double getX2() {
		return x2;
	}

	public final void setX2(double x2) {
		this.x2 = x2;
	}

	public final double getY1() {
		return y1;
	}

	public final void setY1(double y1) {
		this.y1 = y1;
	}

	public final double getY2() {
		return y2;
	}

	public final void setY2(double y2) {
		this.y2 = y2;
	}

	public final double getCtrlx() {
		return ctrlx;
	}

	public final void setCtrlx(double ctrlx) {
		this.ctrlx = ctrlx;
	}

	public final double getCtrly() {
		return ctrly;
	}

	public final void setCtrly(double ctrly) {
		this.ctrly = ctrly;
	}

	/**
	 * Builds a new object on each call, so changing the result never alters this shape.
	 */
	public final QuadCurve2D.Double getCurve() {
		return new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2);
	}

	/**
	 * Reads the same field as getCtrlx; the two spellings are interchangeable.
	 */
	public final double getCtrlX() {
		return ctrlx;
	}

	public final double getCtrlY() {
		return ctrly;
	}

	/**
	 * QuadCurve2D treats the curve as closed by the chord from end back to start, so this tests
	 * the region between the curve and that chord.
	 */
	@Override
	public final boolean contains(double _x, double _y) {
		return ((new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2)).contains(_x, _y));
	}

	@Override
	public final boolean contains(double _x, double _y, double _w, double _h) {
		return ((new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2)).contains(_x, _y, _w, _h));
	}

	@Override
	public final boolean contains(Point2D _p) {
		return ((new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2)).contains(_p));
	}

	@Override
	public final boolean contains(Rectangle2D _r) {
		return ((new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2)).contains(_r));
	}

	@Override
	public final Rectangle getBounds() {
		return ((new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2)).getBounds());
	}

	@Override
	public final Rectangle2D getBounds2D() {
		return ((new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2)).getBounds2D());
	}

	@Override
	public final PathIterator getPathIterator(AffineTransform _t) {
		return ((new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2)).getPathIterator(_t));
	}

	@Override
	public final PathIterator getPathIterator(AffineTransform _t, double _flatness) {
		return ((new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2)).getPathIterator(_t, _flatness));
	}

	@Override
	public final boolean intersects(double _x, double _y, double _w, double _h) {
		return ((new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2)).intersects(_x, _y, _w, _h));
	}

	@Override
	public final boolean intersects(Rectangle2D _r) {
		return ((new QuadCurve2D.Double(x1, y1, ctrlx, ctrly, x2, y2)).intersects(_r));
	}

	/**
	 * clone copies all six primitive fields, so the replica is fully independent; null would come
	 * back only if CloneNotSupportedException were thrown.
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
