package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Line2D;
import java.awt.geom.QuadCurve2D;
import java.util.Hashtable;
import java.util.logging.Logger;

/**
 * Precomputes, for steps 1 to steps, where each vertex sits and what shape each edge has while the
 * first graph turns into the second, then draws one frame per step when run. Vertices are numbered
 * from 1; step 1 holds the first graph and step steps the second.
 */
public final class HomotopyRenderer implements Runnable
{
	private int[][] adjacency; //adjacency matrix of the graph
	private Shape[][][] shapes; //shape of each edge from first point to second point, for each step
	private int colorMode = 1; //1 if edges and vertices are drawn in color, black otherwise
	private int highlighted = 0; //1 if markers are drawn at the control points of curves, 0 otherwise
	private ColorPalette colorPalette = ColorPalette.getCPColor();
	private Color edgeColor = colorPalette.getColor(8);
	private int steps; //number of steps in homotopy
	private String[] labels; //label of each vertex
	private double[][][] locations; //location of each vertex (plus place at 0 in order to keep from 1 to max count)
	private int vertexCount = 1; //smaller count of vertices of the two graphs, originally one
	private Graphics graphics; //graphics to draw on
	private GraphCanvas canvas; //canvas showing the drawing
    private VertexShape vertexType = VertexShape.FILLEDSQUARE;
    private int showLabels = 0; //If set to one, edge labels are displayed, zero otherwise.
    private int reserved = 0;
    private Image image;
    private Hashtable vertexColors = new Hashtable();

    static
    {
        Logger.getLogger(Graph.class.getName());
    }
	
	/**
	 * Constructs homotopy renderer from two graphs
	 * and the number of steps in the desired homotopy. This constructor
	 * calculates an homotopy between the two given graphs, using the
	 * given numbers of steps in the homotopy.
	 * 
	 * @param firstG			first graph
	 * @param secondG			second graph
	 * @param homotopySteps		number of steps in homotopy
	 * 
	 */
	public HomotopyRenderer(Graph firstG, Graph secondG, int homotopySteps)
	{
        int count1;
        int count2;
		int step; //homotopy step currently being drawn
		int i, j, k; //counters showing what vertex or other value each part corresponds to
		
		labels = firstG.getLabel();
		vertexType = firstG.getVertexType();
		edgeColor = firstG.getEdgeColor();
        if ((firstG instanceof VertexColorer)) vertexColors = ((VertexColorer) firstG).getVertexColors();
		
		steps = homotopySteps;
		count1 = firstG.getNum();
		count2 = secondG.getNum();
		// Only vertices 1 up to the smaller count take part; any extra vertices of the larger
		// graph are neither moved nor drawn.
		if (count1 > count2) count1 = count2; //use the smaller of the two vertex counts
		vertexCount = count1; //vertexCount is a part of the object, while count1 is not.
		
		adjacency = firstG.getAdjacency(); //copy adjacency matrix
		
		// One extra slot on the vertex and step axes lets vertex i and step s be used as indices
		// directly. Drawing reads only coordinates 1 and 2, as x and y. homotopySteps must be at
		// least 1, or the writes to step 1 fall outside the array.
		locations = new double[vertexCount+1][3][steps+1]; //first index is the vertex, second the coordinate, third the homotopy step
		
		for (i = 1; i < vertexCount+1; i++) //copy locations of each vertex in each graph for the first and last steps
		{
			for (j = 0; j < 3; j++)
			{
				locations[i][j][1]     = firstG.getLocation(i, j);
				// When steps is 1 both writes land in slot 1, and the second graph's location is
				// the one kept.
				locations[i][j][steps] = secondG.getLocation(i, j);
			}
		}
		
		for (i = 1; i < vertexCount+1; i++) //determine locations for middle steps, which are in the line between the locations of the vertices in the first and last steps
		{
			for (j = 0; j < 3; j++)
			{
				// With a start of 10, an end of 50 and steps 5, difference is 10, and steps 2, 3
				// and 4 get 20, 30 and 40.
				double difference = (locations[i][j][steps] - locations[i][j][1])/(steps-1); //used in recursion for middle step locations
				for (step = 2; step < steps; step++)
				{	
					locations[i][j][step] = locations[i][j][1] + (step-1)*difference;
				}
			}
		}
		
		shapes = new Shape[vertexCount+1][vertexCount+1][steps+1]; //copy shapes of each edge in each graph for the first and last steps, plus fill in middle step with a line
		// The three writes below run in this order. When steps/2 is 1 the straight line replaces
		// the first graph's shape at step 1, and when steps is 1 the second graph's shape is the
		// one kept.
		for (i = 1; i < vertexCount+1; i++)
		{
			for (j = 1; j < vertexCount+1; j++)
			{
				shapes[i][j][1] = firstG.getShape(i, j);
				// Every pair, edge or not, gets a straight line at steps/2. Each edge therefore
				// passes through a straight position halfway, and the two halves below morph to or
				// from it.
				shapes[i][j][steps/2] = new LineShape( locations[i][1][steps/2], locations[i][2][steps/2], locations[j][1][steps/2], locations[j][2][steps/2] ); //place in linear shapes in middle step
				shapes[i][j][steps] = secondG.getShape(i, j);
			}
		}
		
		// The type of the shape at step 1 chooses how the first half, up to steps/2, is filled.
		// The type of the shape at step steps chooses the second half.
		for (i = 1; i < vertexCount+1; i++) //determine shapes in most steps, with ones in the middle already done
		{
			for (j = 1; j < vertexCount+1; j++)
			{
				if ( shapes[i][j][1] instanceof LineShape)
				{
					for (step = 2; step< steps/2; step++)
					{
						shapes[i][j][step] = new LineShape( locations[i][1][step], locations[i][2][step], locations[j][1][step], locations[j][2][step] );
					}
				}
				
				if ( shapes[i][j][1] instanceof QuadCurveShape)
				{
					//calculate coordinates at steps/2 minus these coordinates, divide by steps/2 to get differential, then start adding multiples of differential for earlier steps
					double differenceVX = (locations[i][1][steps/2] + locations[j][1][steps/2])/2;
					double differenceVY = (locations[i][2][steps/2] + locations[j][2][steps/2])/2;
					double differenceMX = ((QuadCurveShape) shapes[i][j][1]).getCtrlX();
					double differenceMY = ((QuadCurveShape) shapes[i][j][1]).getCtrlY();
					differenceVX = (differenceVX - differenceMX)/(steps/2);
					differenceVY = (differenceVY - differenceMY)/(steps/2);
					for (step = 2; step< steps/2; step++)
					{	
						shapes[i][j][step] = new QuadCurveShape( locations[i][1][step], locations[i][2][step], differenceMX+step*differenceVX, differenceMY+step*differenceVY, locations[j][1][step], locations[j][2][step] );
					}
				}
				
				if ( shapes[i][j][1] instanceof CubicCurveShape)
				{
					//calculate coordinates at steps/2 minus these coordinates, divide by steps/2 to get differential, then start adding multiples of differential for earlier steps
					double differenceVX = (locations[i][1][steps/2] + locations[j][1][steps/2])/2;
					double differenceVY = (locations[i][2][steps/2] + locations[j][2][steps/2])/2;
					double ctrlM1X = ((CubicCurveShape) shapes[i][j][1]).getCtrlX1();
					double ctrlM1Y = ((CubicCurveShape) shapes[i][j][1]).getCtrlY1();
					double differenceM1X = (differenceVX - ctrlM1X)/(steps/2);
					double differenceM1Y = (differenceVY - ctrlM1Y)/(steps/2);
					double ctrlM2X = ((CubicCurveShape) shapes[i][j][1]).getCtrlX2();
					double ctrlM2Y = ((CubicCurveShape) shapes[i][j][1]).getCtrlY2();
					double differenceM2X = (differenceVX - ctrlM2X)/(steps/2);
					double differenceM2Y = (differenceVY - ctrlM2Y)/(steps/2);
					// Entries above the diagonal get these frames only through the mirror write.
					// That write is made when the loop reaches the transposed pair, which runs
					// later and overwrites them.
					if (j < i+1) //don't bother copying both parts of multiedge
					{
						for (step = 2; step < steps/2; step++)
						{
							shapes[i][j][step] = new CubicCurveShape( locations[i][1][step], locations[i][2][step], ctrlM1X+step*differenceM1X, ctrlM1Y+step*differenceM1Y, ctrlM2X+step*differenceM2X, ctrlM2Y+step*differenceM2Y, locations[j][1][step], locations[j][2][step] );
							shapes[j][i][step] = shapes[i][j][step]; //symmetric matrix rep for multi-edges
						}
					}
				}
				
				if ( shapes[i][j][1] instanceof BezierShape)
				{
					BezierShape startShape, middleShape, endShape;
					startShape = (BezierShape) shapes[i][j][1];
					int bezNum = startShape.getBezNum();
					endShape = new BezierShape(locations[j][1][steps/2], locations[j][2][steps/2], locations[i][1][steps/2], locations[i][2][steps/2], bezNum);
					// Both tables are read as [point][x or y][step] for steps below steps/2. End
					// points use k from 1 to bezNum+1, and control points use k from 0 to
					// 2*bezNum.
					double[][][] edgeDifference = startShape.homotopyELocs(endShape, steps/2);
					double[][][] ctrlDifference = startShape.homotopyCLocs(endShape, steps/2);
					if (j < i + 1) //don't bother copying both parts of multiedge
					{
						for (step = 2; step < steps/2; step++)
						{
							middleShape = new BezierShape( locations[i][1][step], locations[i][2][step], locations[j][1][step], locations[j][2][step], bezNum);
							for (k = 1; k < bezNum+2; k++)
							{
								middleShape.moveEnd(k, edgeDifference[k][0][step], edgeDifference[k][1][step]);
							}
							for (k = 0; k < 1+2*bezNum; k++)
							{
								middleShape.moveCtrl(k, ctrlDifference[k][0][step], ctrlDifference[k][1][step]);
							}
							shapes[i][j][step] = middleShape;
							shapes[j][i][step] = middleShape; //symmetric matrix rep for multi-edges
						}
					}
				}
				
				if ( shapes[i][j][steps] instanceof LineShape)
				{
					// This starts at steps/2, replacing the middle straight line with an equal
					// one. It stops before steps, so the second graph's shape stays in the last
					// slot.
					for (step = steps/2; step< steps; step++)
					{
						shapes[i][j][step] = new LineShape( locations[i][1][step], locations[i][2][step], locations[j][1][step], locations[j][2][step] );
					}
				}
				
				if ( shapes[i][j][steps] instanceof QuadCurveShape)
				{
					//calculate differentials first and then start subtracting multiples of them
					double differenceVX = (locations[i][1][steps/2] + locations[j][1][steps/2])/2;
					double differenceVY = (locations[i][2][steps/2] + locations[j][2][steps/2])/2;
					double ctrlMX = ((QuadCurveShape) shapes[i][j][steps]).getCtrlX();
					double ctrlMY = ((QuadCurveShape) shapes[i][j][steps]).getCtrlY();
					double differenceMX = (ctrlMX - differenceVX)/(steps/2);
					double differenceMY = (ctrlMY - differenceVY)/(steps/2);
					// Slot steps-step gets the second graph's control point moved step
					// differentials toward the midpoint. With control x 100, midpoint x 60 and
					// steps 10, the differential is 8, and slot 8 gets 84.
					for (step = 1; step< steps/2; step++)
					{	
						shapes[i][j][steps-step] = new QuadCurveShape( locations[i][1][step], locations[i][2][step], ctrlMX-step*differenceMX, ctrlMY-step*differenceMY, locations[j][1][step], locations[j][2][step] );
					}
				}
				
				if ( shapes[i][j][steps] instanceof CubicCurveShape)
				{
					//calculate differentials first and then start subtracting multiples of them
					double differenceVX = (locations[i][1][steps/2] + locations[j][1][steps/2])/2;
					double differenceVY = (locations[i][2][steps/2] + locations[j][2][steps/2])/2;
					double ctrlM1X = ((CubicCurveShape) shapes[i][j][steps]).getCtrlX1();
					double ctrlM1Y = ((CubicCurveShape) shapes[i][j][steps]).getCtrlY1();
					double ctrlM2X = ((CubicCurveShape) shapes[i][j][steps]).getCtrlX2();
					double ctrlM2Y = ((CubicCurveShape) shapes[i][j][steps]).getCtrlY2();
					double differenceM1X = (ctrlM1X - differenceVX)/(steps/2);
					double differenceM1Y = (ctrlM1Y - differenceVY)/(steps/2);
					double differenceM2X = (ctrlM2X - differenceVX)/(steps/2);
					double differenceM2Y = (ctrlM2Y - differenceVY)/(steps/2);
					if (j < i + 1) //don't bother copying both parts of multiedge
					{
						// Starting at 1 fills slots steps-1 down to steps-steps/2+1. For steps 10
						// that is slots 9 to 6, leaving slot 5 with its straight line.
						for (step = 1; step < steps/2; step++)
						{
							shapes[i][j][steps-step] = new CubicCurveShape( locations[i][1][steps-step], locations[i][2][steps-step], ctrlM1X-step*differenceM1X, ctrlM1Y-step*differenceM1Y, ctrlM2X-step*differenceM2X, ctrlM2Y-step*differenceM2Y, locations[j][1][steps-step], locations[j][2][steps-step] );
							shapes[j][i][steps-step] = shapes[i][j][steps-step]; //symmetric matrix rep for multi-edges
						}
					}
				}
				
				if ( shapes[i][j][steps] instanceof BezierShape)
				{
					BezierShape startShape, middleShape, endShape;
					int bezNum = ((BezierShape) shapes[i][j][steps]).getBezNum();
					startShape = new BezierShape(locations[j][1][steps/2], locations[j][2][steps/2], locations[i][1][steps/2], locations[i][2][steps/2], bezNum);
					endShape = (BezierShape) shapes[i][j][steps];
					double[][][] edgeDifference = startShape.homotopyELocs(endShape, steps/2);
					double[][][] ctrlDifference = startShape.homotopyCLocs(endShape, steps/2);
					if (j < i + 1) //don't bother copying both parts of multiedge
					{
						// Slot steps-step reads column steps/2-step of the tables. For steps 10,
						// slot 9 reads column 4 and slot 6 reads column 1.
						for (step = 1; step < steps/2; step++)
						{
							middleShape = new BezierShape( locations[i][1][steps-step], locations[i][2][steps-step], locations[j][1][steps-step], locations[j][2][steps-step], bezNum);
							for (k = 1; k < bezNum+2; k++)
							{
								middleShape.moveEnd(k, edgeDifference[k][0][steps/2-step], edgeDifference[k][1][steps/2-step]);
							}
							for (k = 0; k < 1+2*bezNum; k++)
							{
								middleShape.moveCtrl(k, ctrlDifference[k][0][steps/2-step], ctrlDifference[k][1][steps/2-step]);
							}
							shapes[i][j][steps-step] = middleShape;
							shapes[j][i][steps-step] = middleShape; //symmetric matrix rep for multi-edges
						}
					}
				}
			}	
		}
		
	}
	
	/**
	 * Runs the homotopy, drawing vertices and edges in position for
	 * each step of the homotopy at a time.
	 */
	@Override
	public final void run()
	{
        // canvas, graphics and image must be set through the setters before run. Each step clears
        // the canvas, draws into graphics and then hands image to the canvas.
        final GraphCanvas graphCanvas = canvas;
        graphCanvas.clsNoSetImage();
        int graphCanvasMaxX = canvas.getMaxX();
        int graphCanvasMaxY = canvas.getMaxY();
		for (int step = 1; step < steps+1; step++) //draw most things step by step
		{
			canvas.clsNoSetImage();
            final Graphics g = graphics;
			final int colorStrategy = colorMode;
            final int currentStep = step;

            int maxX;
            int maxY;
			maxX = graphCanvasMaxX;
			maxY = graphCanvasMaxY;
			int i, j, m;
			double xInit; //initial x-coordinate shift
			double xMult; //how much to multiply the x-coordinate by
			double yInit; //initial y-coordinate shift
			double yMult; //how much to multiply the y-coordinate by
			final double drawnPercentage = 0.9; //share of the canvas width and height used for drawing, the rest is border
			final double coordinateRange = 200.0; //extent of the coordinate space of the vertex locations
			int drawX1, drawX2, drawX3, drawX4; //modified x-coordinates for drawing with shifting and multiplying
			int drawY1, drawY2, drawY3, drawY4; //modified y-coordinates for drawing with shifting and multiplying
			// Stroke and vertex size are read from the settings on every frame, so a change shows
			// up at the next step.
			final Stroke thickLine = Settings.getInstance().getStroke();
            final int vertexSize = 4*Settings.getInstance().getVertexSize();
			Graphics2D g2 = (Graphics2D) g;
			g2.setStroke(thickLine);
			// Locations from 0 to 200 fill the middle 90 percent of the canvas. With a width of
			// 500, xMult is 2.25 and xInit is 25, so x 100 is drawn at 250 and x 200 at 475.
			xMult = maxX*drawnPercentage/coordinateRange;
			xInit = maxX*(1-drawnPercentage)/2;
			yMult = maxY*drawnPercentage/coordinateRange;
			yInit = maxY*(1-drawnPercentage)/2;
			
			if (colorStrategy == 1)
			{
				g2.setColor(edgeColor);
			} else
			{
				g2.setColor(Color.black);
			}

			for(i = 1; i < vertexCount+1; i++) //draw edges
			{
				for(j = 1; j < vertexCount+1; j++)
				{
					// These end points are computed for every pair before the edge check. The
					// quadratic branch and the edge label at the end reuse them.
					drawX1 = (int) (xInit + xMult*locations[i][1][currentStep]); //convert locations that are in Cartesian coordinates to draw coordinates, start at x initial amount and increase it from there
					drawY1 = (int) (yInit + yMult*locations[i][2][currentStep]);
					drawX2 = (int) (xInit + xMult*locations[j][1][currentStep]);
					drawY2 = (int) (yInit + yMult*locations[j][2][currentStep]);
					if (adjacency[i][j] != 0)
					{ //only draw existing edges
						if (shapes[i][j][currentStep] instanceof LineShape)
						{
							g2.draw(new Line2D.Double(drawX1, drawY1, drawX2, drawY2));
							if (adjacency[i][j] > 1) //label edges with an entry above one
							{
								drawX1 = (int) (xInit + xMult*locations[i][1][currentStep]);
								drawY1 = (int) (yInit + yMult*locations[i][2][currentStep]);
								drawX2 = (int) (xInit + xMult*locations[j][1][currentStep]);
								drawY2 = (int) (yInit + yMult*locations[j][2][currentStep]);
								g2.drawString("" + adjacency[i][j], (drawX1 + 2*drawX2)/3-vertexSize, (drawY1 + 2*drawY2)/3-vertexSize); //above two-thirds of the way from i to j
							}
							// Differing counts in the two directions mark a one-way edge, which is
							// drawn with an arrow.
							if (adjacency[j][i] != adjacency[i][j])
							{ //if only one there, draw arrow
								Point p1, p2;
								p1 = new Point(drawX1, drawY1);
								p2 = new Point(drawX2, drawY2);
								GraphView.arrowdraw(p1, p2, g2);
							}
							// A count above one in either direction adds the count from i to j and
							// a shorter arrow ending two-thirds of the way from i to j.
							if ((adjacency[i][j] > 1 || adjacency[j][i] > 1) && adjacency[i][j] != 0)
							{ //an entry above one in either direction
								drawX1 = (int) (xInit + xMult*locations[i][1][currentStep]);
								drawY1 = (int) (yInit + yMult*locations[i][2][currentStep]);
								drawX2 = (int) (xInit + xMult*locations[j][1][currentStep]);
								drawY2 = (int) (yInit + yMult*locations[j][2][currentStep]);
								g2.drawString("" + adjacency[i][j],
                                        (drawX1 + 2*drawX2)/3-vertexSize, (drawY1 + 2*drawY2)/3-vertexSize); //above two-thirds of the way from i to j
								Point p1, p2;
								p1 = new Point(drawX1, drawY1);
								p2 = new Point((drawX1 + 2*drawX2)/3, (drawY1 + 2*drawY2)/3);
								GraphView.arrowdraw(p1, p2, g2);
							}
						}
						if (shapes[i][j][currentStep] instanceof QuadCurveShape)
						{
							drawX3 = (int) (xInit + xMult*((QuadCurveShape) shapes[i][j][currentStep]).getCtrlX());
							drawY3 = (int) (yInit + yMult*((QuadCurveShape) shapes[i][j][currentStep]).getCtrlY());
							g2.draw(new QuadCurve2D.Double(drawX1, drawY1, drawX3, drawY3, drawX2, drawY2));
						}
						if (shapes[i][j][currentStep] instanceof CubicCurveShape)
						{
							// A cubic uses its own stored end points, not the vertex locations.
							// These overwrite the end points used by the edge label below.
							drawX1 = (int) (xInit + xMult*((CubicCurveShape) shapes[i][j][currentStep]).getX1());
							drawY1 = (int) (yInit + yMult*((CubicCurveShape) shapes[i][j][currentStep]).getY1());
							drawX2 = (int) (xInit + xMult*((CubicCurveShape) shapes[i][j][currentStep]).getX2());
							drawY2 = (int) (yInit + yMult*((CubicCurveShape) shapes[i][j][currentStep]).getY2());
							drawX3 = (int) (xInit + xMult*((CubicCurveShape) shapes[i][j][currentStep]).getCtrlX1());
							drawY3 = (int) (yInit + yMult*((CubicCurveShape) shapes[i][j][currentStep]).getCtrlY1());
							drawX4 = (int) (xInit + xMult*((CubicCurveShape) shapes[i][j][currentStep]).getCtrlX2());
							drawY4 = (int) (yInit + yMult*((CubicCurveShape) shapes[i][j][currentStep]).getCtrlY2());
							g2.draw(new CubicCurve2D.Double(drawX1, drawY1, drawX3, drawY3, drawX4, drawY4, drawX2, drawY2));
							if (i == j)
							{ //put loop labels between the control points of the curve
								if (adjacency[i][i] > 1) //only label loops with an entry above one
								{
									g2.drawString("" + adjacency[i][j], (drawX3+drawX4)/2, (drawY3+drawY4)/2);
								}
							}
						}
						if (shapes[i][j][currentStep] instanceof BezierShape)
						{
							// Bezier edges map their own points with the same shift and scale.
							g2.draw(((BezierShape) shapes[i][j][currentStep]).getShape(xInit, xMult, yInit, yMult));
						}
						if (showLabels == 1)
						{
							g2.drawString("" + adjacency[i][j], (drawX1 + drawX2)/2, (drawY1 + drawY2)/2); //label edge if desired
						}
					}
				}
			}
			for(i = 1; i < vertexCount+1; i++) //draw vertices
			{
				if (colorStrategy == 1)
				{
					// The palette index runs from 2 to 215, so vertices 214 apart share a color. A
					// color stored in vertexColors under the vertex number overrides it. In the
					// other mode vertices keep the black set for the edges.
					g2.setColor(colorPalette.getColor(2 + ((i % 214)))); //choose suitable color for vertices
					if (vertexColors.get(new Integer(i)) != null)
					{
						g2.setColor( (Color) vertexColors.get(new Integer(i)) );
					}
				}
				// Shifting by half the size centres the marker on the location; vertexSize/2 is
				// integer division.
				drawX1 = (int) (xInit + xMult*locations[i][1][currentStep]- vertexSize / 2);
				drawY1 = (int) (yInit + yMult*locations[i][2][currentStep]- vertexSize / 2);
				switch (vertexType)
				{
					case CIRCLE:
						g2.drawOval(drawX1, drawY1, vertexSize, vertexSize);
						break;
					case FILLEDCIRCLE:
						g2.fillOval(drawX1, drawY1, vertexSize, vertexSize);
						break;
					case FILLEDSQUARE:
						g2.fillRect(drawX1, drawY1, vertexSize, vertexSize);
						break;
					case SQUARE:
						g2.drawRect(drawX1, drawY1, vertexSize, vertexSize);
						break;
					default:
						break;
				}
				// labels must hold an entry for every vertex up to vertexCount. The label starts 5
				// pixels right of the marker, with its baseline on the marker's top edge.
				g2.drawString(labels[i], drawX1+vertexSize+5, drawY1); //draw label near vertex
			}
			
			// This is set on every frame, so any earlier value of highlighted has no effect here.
			// Markers are drawn only for the shape stored at [0][0] for the current step.
			highlighted = 1; //always draw the curve point markers during the homotopy
			if (highlighted == 1) //can draw extra markers for curve points
			{
				g2.setColor(Color.red);
				if ( shapes[0][0][currentStep] instanceof QuadCurveShape)
				{
					drawX1 = (int) (xInit + xMult*((QuadCurveShape) shapes[0][0][currentStep]).getCtrlX());
					drawY1 = (int) (yInit + yMult*((QuadCurveShape) shapes[0][0][currentStep]).getCtrlY());
					g2.fillRect(drawX1-vertexSize / 2, drawY1-vertexSize / 2, vertexSize, vertexSize); //filled square
				}
				
				if ( shapes[0][0][currentStep] instanceof CubicCurveShape)
				{
					drawX1 = (int) (xInit + xMult*((CubicCurveShape) shapes[0][0][currentStep]).getCtrlX1());
					drawY1 = (int) (yInit + yMult*((CubicCurveShape) shapes[0][0][currentStep]).getCtrlY1());
					g2.fillRect(drawX1-vertexSize / 2, drawY1-vertexSize / 2, vertexSize, vertexSize); //filled square
					drawX1 = (int) (xInit + xMult*((CubicCurveShape) shapes[0][0][currentStep]).getCtrlX2());
					drawY1 = (int) (yInit + yMult*((CubicCurveShape) shapes[0][0][currentStep]).getCtrlY2());
					g2.fillRect(drawX1-vertexSize / 2, drawY1-vertexSize / 2, vertexSize, vertexSize); //filled square
				}
				
				if ( shapes[0][0][currentStep] instanceof BezierShape)
				{
					// Red squares mark control points 0 to 2*bezNum-1, and green squares mark end
					// points 1 to bezNum-1. The colour is left red afterwards.
					for (m = 0; m < 2*((BezierShape)shapes[0][0][currentStep]).getBezNum(); m++)
					{
						drawX1 = (int)(xInit + xMult*((BezierShape)shapes[0][0][currentStep]).getCtrlX(m));
						drawY1 = (int)(yInit + yMult*((BezierShape)shapes[0][0][currentStep]).getCtrlY(m));
						g2.fillRect(drawX1-vertexSize / 2, drawY1-vertexSize / 2, vertexSize, vertexSize);
					}
					g2.setColor(Color.green);
					for (m = 1; m < ((BezierShape)shapes[0][0][currentStep]).getBezNum(); m++)
					{
						drawX1 = (int)(xInit + xMult*((BezierShape)shapes[0][0][currentStep]).getX(m));
						drawY1 = (int)(yInit + yMult*((BezierShape)shapes[0][0][currentStep]).getY(m));
						g2.fillRect(drawX1-vertexSize / 2, drawY1-vertexSize / 2, vertexSize, vertexSize);
					}
					g2.setColor(Color.red);
				}
				g2.setColor(Color.red);
			}
			
			//update the components
			canvas.setImage(image);
			
			// An interrupt during the pause or between frames ends run at once, and the remaining
			// steps are not drawn. Thread.interrupted also clears the flag.
			try { Thread.sleep(Settings.getInstance().HOMOTOPY_SLEEP); } //can adjust to change speed of homotopy
			catch(InterruptedException e){ return; }
			if (Thread.interrupted()) return;
		}	
	}
	
	/**
	 * Sets graphics.
	 * @param gphx	Graphics.
	 */
	public final void setGraphics(Graphics gphx)
	{
		graphics = gphx;
	}
	
	/**
	 * Sets canvas.
	 * @param canv	Canvas.
	 */
	public final void setCanvas(GraphCanvas canv)
	{
		canvas = canv;
	}

	/**
	 * Sets image.
	 * @param img	Image.
	 */
	public final void setImage(Image img)
	{
		image = img;
	}
}
