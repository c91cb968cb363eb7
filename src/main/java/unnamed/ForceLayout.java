/*
 * Runs a 400-round spring layout on a replica of the graph. Each round sums every other vertex's
 * push or pull on each vertex into a force table, then moves all vertices together and clamps them
 * into the 0 to 200 square; getGraph returns the replica.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ForceLayout extends Algorithm {
	private static final Logger LOGGER = Logger.getLogger(ForceLayout.class.getName());
	private Graph layoutGraph = null;
	
	public ForceLayout(Graph graph) {
		super(graph);
	}
	
	@Override
	public final void execute2() {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(this.getClass().getName(), "execute()");
		}
		
		layoutGraph = graph.replicate();
		// Damping factor for spring moves, 1/(2n): with 5 vertices it is 0.1.
		double cVar = 1.0/(2*layoutGraph.getNum());  //set up constant
		
		for(int i = 0; i < 400; i++) {
			double[][] force = new double[graph.getNum()+1][3];
			 
			for(int j = 1; j < layoutGraph.getNum() + 1; j++) {
				double[] vectForce = new double[3];
				double[] cCoord = layoutGraph.getLc(j);
				
				for(int k = 1; k < layoutGraph.getNum() + 1; k++) {
					if(j != k) {
						double[] adjCoord = layoutGraph.getLc(k);
						int edgeLength = 20 * layoutGraph.getAdjacency(j, k);
						double currentLength = Math.sqrt((cCoord[1] - adjCoord[1])*(cCoord[1] - adjCoord[1]) + 
								(cCoord[2] - adjCoord[2])*(cCoord[2] - adjCoord[2]));
						double atanParam = (cCoord[1] - adjCoord[1])/(cCoord[2] - adjCoord[2]);
						// Positive distance pushes j away from k and negative pulls it closer:
						// cVar 0.1, target 20 and current length 30 give -1.
						double distance = cVar*(edgeLength - currentLength);
						
						// Non-adjacent pairs repel by 20/length only within 10 units (length 5
						// pushes 4), ignore each other from 10 to 70, and are pulled back past 70.
						if(edgeLength == 0) {
							distance = 20.0/(currentLength);
							if(currentLength > 10) {
								distance = 0;
							}
							
							if(currentLength > 70) {
								distance = cVar*(70 - currentLength);
							}
						}
						
						int x = (cCoord[1] - adjCoord[1] > 0) ? 1 : -1;
						int y = (cCoord[2] - adjCoord[2] > 0) ? 1 : -1;
						
						// The absolute sine and cosine of atan(dx/dy) equal |dx| and |dy| over the
						// length, so the push splits along the line from k to j.
						vectForce[1] += distance*x*Math.abs(Math.sin(Math.atan(atanParam )));
						vectForce[2] += distance*y*Math.abs(Math.cos(Math.atan(atanParam )));
					}
				}
				force[j] = vectForce;
			}
			
			for(int j = 1; j < layoutGraph.getNum() + 1; j++) {
				double[] currCoord = layoutGraph.getLc(j);
				double xCoord;
				double yCoord;
				
				if((xCoord = currCoord[1] + force[j][1]) < 0) {
					xCoord = 10;
				}
				
				if(xCoord > 200) {
					xCoord = 190;
				}
				
				if((yCoord = currCoord[2] + force[j][2]) < 0) {
					yCoord = 10;
				}
				
				if(yCoord > 200) {
					yCoord = 190;
				}
				
				layoutGraph.setLc(j, xCoord, yCoord);
			}
		}
	}
	
	@Override
	public final synchronized Graph getGraph() {
		if (isRunning()) {
			return layoutGraph;
		} else {
			return null;
		}
	}
}
