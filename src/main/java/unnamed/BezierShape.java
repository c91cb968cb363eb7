package unnamed;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

/**
 * A chain of cubic Bezier curves from point to point. It also implements
 * the Shape interface; those methods work on the straight line from
 * (x1, y1) to (x2, y2).
 */
public final class BezierShape implements CloneableShape, Shape,
        Serializable {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returns the locations of the end points along the curve 
     * 
     * @return The end point locations
     */
    public final double[][] getELocs() {
        // Returns the internal array, so writes through it change this shape. Rows 1 to n+1 are
        // the end points; row 0 is unused.
        return this.eLocs;
    }

    /**
     * Sets the locations of the end point locations along the curve
     * 
     * @param locations The locations
     */
    public final void setELocs(double[][] locations) {
        // Stored as given. It needs at least n+2 rows, since getShape reads up to row n+1.
        this.eLocs = locations;
    }

    /**
     * Gets the control point locations
     * 
     * @return The control point locations
     */
    public final double[][] getCLocs() {
        // Returns the internal array. Segment i uses rows 2i-1 and 2i; row 0 is unused.
        return this.cLocs;
    }

    /**
     * Sets the control point locations
     * 
     * @param cLocs The control point locations
     */
    public final void setCLocs(double[][] cLocs) {
        // Needs at least 2n+1 rows to match n.
        this.cLocs = cLocs;
    }

    /**
     * Returns the number of Bezier segments
     * 
     * @return The number of Bezier segments
     */
    public final int getN() {
        return this.n;
    }

    /**
     * Sets the number of Bezier segments
     * 
     * @param number The new number of Bezier segments
     */
    public final void setN(int number) {
        // Does not resize eLocs or cLocs, so they must already fit the new n.
        this.n = number;
    }

    /**
     * Gets the x coordinate location of the start of the line
     * 
     * @return The x coordinate
     */
    public final int getX1() {
        return x1;
    }

    /**
     * Sets the x coordinate location of the start of the line
     * 
     * @param location
     *          The new x coordinate of the start of the line
     */
    public final void setX1(int location) {
        // x1, y1, x2 and y2 start at 0 and are not set by the constructor; only the Shape methods
        // read them.
        this.x1 = location;
    }

    /**
     * Gets the y coordinate of the start of the line
     * 
     * @return The y coordinate location
     */
    public final int getY1() {
        return y1;
    }

    /**
     * Sets the y coordinate location of the start of the line
     * 
     * @param location The y coordinate location.
     */
    public final void setY1(int location) {
        this.y1 = location;
    }

    /**
     * Gets the x coordinate of the end of the line
     * 
     * @return The x coordinate location
     */
    public final int getX2() {
        return x2;
    }

    /**
     * Sets the x coordinate location of the end of the line
     * 
     * @param location The new location of the end of the line
     */
    public final void setX2(int location) {
        this.x2 = location;
    }

    /**
     * Gets the y coordinate location of the end of the line
     * 
     * @return The y coordinate location
     */
    public final int getY2() {
        return y2;
    }

    /**
     * Sets the location of the end point of the line
     * 
     * @param location The new end point location.
     */
    public final void setY2(int location) {
        this.y2 = location;
    }

    /**
     * The end locations of the curve
     */
    private double eLocs[][];

    /**
     * The control point locations
     */
    private double cLocs[][];

    /**
     * The number of Bezier segments
     */
    private int n;

    /**
     * The x coordinate of the start of the line
     */
    private int x1 = 0;

    /**
     * The y coordinate of the start of the line
     */
    private int y1 = 0;

    /**
     * The x coordinate of the end of the line
     */
    private int x2 = 0;

    /**
     * Holds the y coordinate of the end of the line. 
     */
    private int y2 = 0;

    /**
     * Construct an empty BezierShape, as XMLEncoder and XMLDecoder need; the
     * setters then fill it in.
     */
    public BezierShape() {
    }

    /**
     * Construct an instance of BezierShape.
     * 
     * @param u
     *           The starting x-coordinate
     * @param v
     *           The starting y-coordinate
     * @param x
     *           The ending x-coordinate
     * @param y
     *           The ending y-coordinate
     * @param m
     *           The number of Bezier segments
     */
    public BezierShape(double u, double v, double x, double y, int m) {

        // m must be 0 or more, since negative values throw. With 0 the only point left is (x, y),
        // and getShape yields just a move.
        this.n = m;

        // Row 0 of both arrays is left at zero. End points use rows 1 to n+1 and control points
        // rows 1 to 2n.
        this.eLocs = new double[this.n + 2][2];
        this.cLocs = new double[2 * this.n + 1][2];

        // the starting point will just be the original point
        // The rest will be n - 1 other points along the line from
        // the original point to the new point. Then the end point.

        this.eLocs[1][0] = u;
        this.eLocs[1][1] = v;

        for (int i = 2; i < this.n + 2; i++) {

            // Points are evenly spaced: u=0, x=30, n=3 gives x at 10, 20 and 30 for rows 2 to 4.
            this.eLocs[i][0] = u + (i - 1) * (x - u) / this.n;
            this.eLocs[i][1] = v + (i - 1) * (y - v) / this.n;
        }

        // Overwrites the last computed point with the exact end, since (x-u)*n/n may not round
        // back to x-u.
        this.eLocs[this.n + 1][0] = x;
        this.eLocs[this.n + 1][1] = y;

        // The two control points of each segment lie at one and two thirds
        // of the way between its end points.

        for (int i = 1; i < this.n + 1; i++) {

            // Controls at one and two thirds make each cubic a straight segment. For example, ends
            // at 0 and 10 give controls near 3.33 and 6.67.
            this.cLocs[2 * i - 1][0] = (2 * this.eLocs[i][0] + this.eLocs[i + 1][0]) / 3;
            this.cLocs[2 * i - 1][1] = (2 * this.eLocs[i][1] + this.eLocs[i + 1][1]) / 3;
            this.cLocs[2 * i][0] = (this.eLocs[i][0] + 2 * this.eLocs[i + 1][0]) / 3;
            this.cLocs[2 * i][1] = (this.eLocs[i][1] + 2 * this.eLocs[i + 1][1]) / 3;

        }

    }

    /**
     * Gets the path made of the Bezier curves.
     * 
     * @return The path
     */
    public final GeneralPath getShape() {

        GeneralPath path = new GeneralPath();
        // Drawing starts at row 1, so row 0 is never drawn. Coordinates are narrowed to float.
        path.moveTo((float) this.eLocs[1][0], (float) this.eLocs[1][1]);
        for (int i = 1; i < this.n + 1; i++) {

            path.curveTo((float) this.cLocs[2 * i - 1][0],
                    (float) this.cLocs[2 * i - 1][1],
                    (float) this.cLocs[2 * i][0], (float) this.cLocs[2 * i][1],
                    (float) this.eLocs[i + 1][0], (float) this.eLocs[i + 1][1]);
        }

        return path;

    }

    /**
     * Gets the path made of the Bezier curves, scaled and translated.
     * 
     * @param sX
     *           The original x-translation
     * @param h
     *           Horizontal multiplier
     * @param sY
     *           The original y-translation
     * @param v
     *           Vertical multiplier
     *           
     * @return The affine transformed path
     */
    public final GeneralPath getShape(double sX, double h, double sY, double v) {

        GeneralPath path = new GeneralPath();
        // Each coordinate maps to translation plus multiplier times value: sX=5, h=2, x=10 gives
        // 25.
        path.moveTo((float) (sX + h * this.eLocs[1][0]), (float) (sY + v
                * this.eLocs[1][1]));
        for (int i = 1; i < this.n + 1; i++) {

            path.curveTo((float) (sX + h * this.cLocs[2 * i - 1][0]),
                    (float) (sY + v * this.cLocs[2 * i - 1][1]),
                    (float) (sX + h * this.cLocs[2 * i][0]),
                    (float) (sY + v * this.cLocs[2 * i][1]),
                    (float) (sX + h * this.eLocs[i + 1][0]),
                    (float) (sY + v * this.eLocs[i + 1][1]));
        }

        return path;

    }

    /**
     * Gets the number of Bezier curves used to approximate the graphics arc
     * 
     * @return The number of Bezier curves.
     */
    public final int getBezNum() {
        return this.n;
    }

    /**
     * Gets a control point x location
     * 
     * @param i
     *           The index in the array of the point
     * 
     * @return The control point x location
     */
    public final double getCtrlX(int i) {
        // Valid indices are 1 to 2n; index 0 exists but is unused.
        return this.cLocs[i][0];
    }

    /**
     * Gets a control point y location
     * 
     * @param i The index in the array of the point
     * 
     * @return The control point y location
     */
    public final double getCtrlY(int i) {
        return this.cLocs[i][1];
    }

    /**
     * Gets the x location of an end point
     * 
     * @param i
     *           The index in the array of the point
     *           
     * @return The end point x location
     */
    public final double getX(int i) {
        // Valid indices are 1 to n+1; index 0 exists but is unused.
        return this.eLocs[i][0];
    }

    /**
     * Gets the y location of an end point
     * 
     * @param i
     *           The index in the array of the point
     *           
     * @return The end point y location
     */
    public final double getY(int i) {
        return this.eLocs[i][1];
    }

    /**
     * This moves a control point.
     * 
     * @param index
     *           The index in the array of the point
     * @param x
     *           The new x location
     * @param y
     *           The new y location
     */
    public final void moveCtrl(int index, double x, double y) {
        // Moving a control point bends only its own segment, since index 2i-1 or 2i belongs to
        // segment i.
        this.cLocs[index][0] = x;
        this.cLocs[index][1] = y;
    }

    /**
     * This moves an end point.
     *  
     * @param index
     *           The index in the array of the point
     * @param x
     *           The new x location
     * @param y
     *           The new y location
     */
    public final void moveEnd(int index, double x, double y) {
        // An inner end point is shared: it ends segment index-1 and starts segment index, so both
        // segments change.
        this.eLocs[index][0] = x;
        this.eLocs[index][1] = y;
    }

    /**
     * This creates a set of end point locations going in equal steps from
     * the old end point locations to the new end point locations.
     * 
     * @param end The shape holding the new end point locations
     * @param steps The number of steps
     * 
     * @return The end point locations, indexed by point, coordinate and step
     */
    public final double[][][] homotopyELocs(BezierShape end, int steps) {

        // The result is indexed by point, coordinate and step. Step 0 is this shape and step steps
        // is end's points.
        double[][][] ctrls = new double[this.n + 2][2][steps + 1];

        // The ctrls are just at simple intervals. So calculate the intervals
        // required and then just add it onto the old value times the interval
        // counter.

        double[] xIntervals = new double[this.n + 2];
        double[] yIntervals = new double[this.n + 2];

        for (int i = 0; i < this.n + 2; i++) {

            // steps must be positive, since with 0 every result is NaN. end needs at least n+2 end
            // points. Example: 0 to 10 in 5 steps gives 0, 2, 4, 6, 8, 10.
            xIntervals[i] = (end.getX(i) - this.getX(i)) / steps;
            yIntervals[i] = (end.getY(i) - this.getY(i)) / steps;

        }

        for (int j = 0; j < steps + 1; j++) {

            for (int i = 0; i < this.n + 2; i++) {

                ctrls[i][0][j] = this.eLocs[i][0] + j * xIntervals[i];
                ctrls[i][1][j] = this.eLocs[i][1] + j * yIntervals[i];

            }

        }

        return ctrls;
    }

    /**
     * This creates a set of control point locations going in equal steps from
     * the old control point locations to the new control point locations.
     * 
     * @param end The shape holding the new control point locations
     * @param steps The number of steps
     *  
     * @return The control point locations, indexed by point, coordinate and step
     */
    public final double[][][] homotopyCLocs(BezierShape end, int steps) {

        double[][][] ctrls = new double[2 * this.n + 1][2][steps + 1];

        // The ctrls are just at simple intervals. So calculate the intervals
        // required and then just add it onto the old value times the interval
        // counter.

        double[] xIntervals = new double[2 * this.n + 1];
        double[] yIntervals = new double[2 * this.n + 1];

        for (int i = 0; i < 2 * this.n + 1; i++) {

            // end needs at least 2n+1 control rows, and steps must be positive as in
            // homotopyELocs.
            xIntervals[i] = (end.getCtrlX(i) - this.getCtrlX(i)) / steps;
            yIntervals[i] = (end.getCtrlY(i) - this.getCtrlY(i)) / steps;

        }

        for (int j = 0; j < steps + 1; j++) {

            // The loop starts at 1, so row 0 of the result stays zero even though its interval is
            // computed.
            for (int i = 1; i < 2 * this.n + 1; i++) {

                ctrls[i][0][j] = this.cLocs[i][0] + j * xIntervals[i];
                ctrls[i][1][j] = this.cLocs[i][1] + j * yIntervals[i];

            }

        }

        return ctrls;
    }

    /**
     * Tests whether the point (x,y) is within the bounds of the line
     */
    public final boolean contains(double x, double y) {

        // Line2D has no interior, so its contains methods always return false. All four contains
        // overloads here therefore return false.
        Line2D line = new Line2D.Double(this.x1, this.y1, this.x2, this.y2);
        boolean isIn = line.contains(x, y);
        return isIn;
    }

    /**
     * Tests whether a rectangular bounding box (x,y,w,h) is 
     * within the bounds of the line     
     */
    public final boolean contains(double x, double y, double w, double h) {

        Line2D line = new Line2D.Double(this.x1, this.y1, this.x2, this.y2);
        return line.contains(x, y, w, h);
    }

    /**
     * Tests whether the point is within the bounds of the line
     */
    public final boolean contains(Point2D point) {

        Line2D line = new Line2D.Double(this.x1, this.y1, this.x2, this.y2);
        return line.contains(point);
    }

    /**
     * Tests whether the rectangle is within the bounds of the line
     */
    public final boolean contains(Rectangle2D rectangle) {

        Line2D line = new Line2D.Double(this.x1, this.y1, this.x2, this.y2);
        return line.contains(rectangle);
    }

    /**
     * Returns the bounding rectangle of the line
     */
    public final Rectangle getBounds() {

        // Bounds come from the straight line between the int end points, not from the curve
        // points.
        Line2D line = new Line2D.Double(this.x1, this.y1, this.x2, this.y2);
        return line.getBounds();
    }

    /**
     * Returns the bounding rectangle of the line in double precision
     */
    public final Rectangle2D getBounds2D() {

        Line2D line = new Line2D.Double(this.x1, this.y1, this.x2, this.y2);
        return line.getBounds2D();
    }

    /**
     * Returns the path iterator of the line in standard java 2D format.
     */
    public final PathIterator getPathIterator(AffineTransform transform) {
        // The iterator traces the straight line only, not the Bezier path.
        Line2D line = new Line2D.Double(this.x1, this.y1, this.x2, this.y2);
        return line.getPathIterator(transform);
    }

    /**
     * Returns the flattened path iterator of the line.
     */
    public final PathIterator getPathIterator(AffineTransform transform,
            double flat) {

        Line2D line = new Line2D.Double(this.x1, this.y1, this.x2, this.y2);
        return line.getPathIterator(transform, flat);
    }

    /**
     * Tests if the line intersects the interior of a specified
     * rectangular area.
     * 
     * @see java.awt.Shape#intersects(double, double, double,double)
     */
    public final boolean intersects(double x, double y, double w, double h) {

        // Intersection is tested against the straight line, not the curve.
        Line2D line = new Line2D.Double(this.x1, this.y1, this.x2, this.y2);
        return line.intersects(x, y, w, h);
    }

    /**
     * Tests if the line intersects the interior of a specified Rectangle2D.
     * 
     * @see java.awt.Shape#intersects(java.awt.geom.Rectangle2D)
     */
    public final boolean intersects(Rectangle2D rect) {

        Line2D line = new Line2D.Double(this.x1, this.y1, this.x2, this.y2);
        return line.intersects(rect);
    }
    
    /**
     * @see unnamed.CloneableShape#replicate()
     */
    @Override
    public final Object replicate() {
        
        // The constructor lays out a straight, evenly spaced chain; the loops below then overwrite
        // it with this shape's current points.
        BezierShape newArc = new BezierShape(this.eLocs[1][0],
                this.eLocs[1][1], this.eLocs[this.n + 1][0],
                this.eLocs[this.n + 1][1], this.n);

        // Rows 1 and n+1 already came from the constructor; interior points are copied here.
        for (int i = 2; i < this.n + 2; i++) {
            newArc.moveEnd(i, this.eLocs[i][0], this.eLocs[i][1]);
        }

        // Row 0 of cLocs is not copied and stays zero.
        for (int i = 1; i < this.n + 1; i++) {
            newArc.moveCtrl(2 * i - 1, this.cLocs[2 * i - 1][0],
                    this.cLocs[2 * i - 1][1]);
            newArc.moveCtrl(2 * i, this.cLocs[2 * i][0], this.cLocs[2 * i][1]);
        }
        
        // x1, y1, x2 and y2 are copied so the replica's Shape methods use the same line.
        newArc.setX1(this.x1);
        newArc.setY1(this.y1);
        newArc.setX2(this.x2);
        newArc.setY2(this.y2);
        return newArc;
    }

}
