package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.util.Observable;
import java.util.logging.Logger;

/**
 * Class for animating edge iterations.
*/ 
public class EdgeAnimator extends Observable implements Runnable{		
	/** The graph to draw on. */
	private Graph graph;
	/** The edges to animate, one vertex pair per row. */
	private int[][] path;
	/** The animation thread.	 */
	private Thread thread = null;
	/** The component that we are drawing on. Used for determining size.	 */
	private Component component = null;
	/** How long to wait between each individual drawing in the animation. */
	private static int delay = 1000;
	/** The graphics object we are drawing on. */
	private Graphics2D graphics;
	/** The labels of the edges drawn so far. */
	private String[][] labels;
	/** Are we running at the moment? */
	private static volatile boolean running = false;	
	/** Incremented on every stop so that threads started earlier end. */
	private static volatile int generation = 0;
	/** Are we animating at the moment? */
	private volatile boolean animating = false;	
	/** Have we had the animation restarted?. */
	private volatile boolean restartRequested = false;
	/** The colors to animate with, cycled through in an infinite sequence. */
	private Color[] colors = new Color[]{Color.green, Color.magenta,	Color.orange,
	        Color.gray, Color.red, Color.white, Color.blue,	Color.yellow, Color.black};
	private static Logger log = Logger.getLogger(EdgeAnimator.class.getName());
	/**
	 * The constructor sets the edges and the graph.
	 * @param newPath The edges to animate.
	 * @param newGraph The graph to draw on.
	 */
	public EdgeAnimator(int[][] newPath, Graph newGraph){
		path = newPath;
		graph = newGraph;
	}
	public EdgeAnimator(){
	}
		/** Reset the animation.	 */
	public final void restart(){
		restartRequested = true;
	}
		/**
		 * Returns null, not an empty array, when not animating.
		 */
		public final String[][] getLabels() { //Only when animating can I give labels out
			String[][] toSend = null; //The strings to send out
			if(animating)
				toSend = labels;
			return toSend;
		}
		/**
		 * Passing null makes run install the nine-colour default palette.
		 */
		public final void setColors(Color[] specificColors){
			colors = specificColors;
	}
		public final void startAnimation(Component c){
			component = c;
			//Get the component's graphics
			graphics = (Graphics2D)component.getGraphics();
			
			thread = null;
			Thread t = new Thread(this);
			thread = t;
			t.start();
		}
		/**
		 * Static: this applies to every animator from its next sleep onward.
		 */
		public static void setDelay(int delay) {
			EdgeAnimator.delay = delay;
		}
		
		/**
		 * Static: this stops every EdgeAnimator thread after its current step.
		 */
		public static void stopAnimation(){
			running = false;
			generation++;
		}
		@Override
		public void run() {
			// Row r of path holds the endpoints in [r][1] and [r][2]. A row containing 0 must
			// follow the last edge, because current only stops advancing there.
			labels = new String[path.length + 2][2];
			int myGeneration = generation;
			Graphics2D ownGraphics = graphics;
			//Effectively restart the animation
			running 			= true;
			animating 		= true;
			restartRequested 	= false;
			int current, i;	//The current row in the path and the label index
			current = 1;
			i = 0;//The iteration counter
			int height = component.getSize().height;
			int width = component.getSize().width;
			int color = 0;//Each repetition is a new color. Include start color.
			if (colors == null){
				colors = new Color[9];	 
			    colors[0] = Color.blue;	
			    colors[1] = Color.gray;	
			    colors[2] = Color.green;	
			    colors[3] = Color.magenta;	
			    colors[4] = Color.orange;	
			    colors[5] = Color.red;	
			    colors[6] = Color.white;	
			    colors[7] = Color.yellow;	
			    colors[8] = Color.black;
			}
			if (graphics != null)
				graphics.setColor(colors[color]);
			//Label the start vertex
			labels[i][0] = graph.getLabel(path[1][1])+"";
			labels[i][1] = graph.getLabel(path[1][1])+"";
			notifyUpdate();
			i +=1;//One more point done
			try{
				Thread.sleep(2 * delay);
			}catch(InterruptedException e){}
			while (running && myGeneration == generation){
				// The restart request is set from another thread and read here once per step.
				if (restartRequested){//We do this on re-start request
					//Effectively restart the animation
					current = 1;
					i = 0;//The iteration counter
					restartRequested = false;
				}
				//Begin animation if it is a new iteration
				if (path[current][1] == 0 || path[current][2]==0 || i == 0){//End of the road. We are at the last
					current = 1;
					color++;
					// After each full pass through the palette (9 rounds with the defaults), an
					// extra notification is sent.
					if ((color %= colors.length) == 0)
						notifyUpdate();	
					try{
						// With the default delay, the gap between rounds is 2 * 1000 = 2000 ms.
						Thread.sleep(2 * delay);
					}catch(InterruptedException e){}
					if (graphics != null)
						graphics.setColor(colors[color]);
					labels = new String[path.length][2];
					i = 0; //New iteration
					//Label the start vertex
					labels[i][0] = graph.getLabel(path[1][1])+"";
					labels[i][1] = graph.getLabel(path[1][1])+"";
					notifyUpdate();
					i +=1;//One more point done
					try{
						Thread.sleep(delay);
					}catch(InterruptedException e){}
				}
				// running is checked again after the sleeps so no edge is drawn after a stop.
				if (running && myGeneration == generation){//Check to see if we are actually running still
					if (graphics != null){
						//Draw the current edge.
						graph.drawEdge(graphics,component.getSize().width, component.getSize().height, path[current][1],path[current][2]); //Draw the edge. Takes in the size
						//Then draw the first vertex
						graph.drawVertex(graphics,component.getSize().width, component.getSize().height,path[current][1]);
						//Then draw the second vertex
						graph.drawVertex(graphics,component.getSize().width, component.getSize().height,path[current][2]);
					}
				}
				labels[i][0] = graph.getLabel(path[current][1]) + "";//Update the label
				labels[i][1] = graph.getLabel(path[current][2]) + "";//Update the label
				notifyUpdate();
				current +=1; //Next point
				i += 1;
				try{
					Thread.sleep(delay);
				}catch(InterruptedException e){}
			}	
			//Quit and return
			notifyUpdate();
			animating = false;
			if (ownGraphics != null)
				ownGraphics.dispose();
		}
		/**
		 * Notify the Observer if it exists and register a change.
		 */
		private void notifyUpdate(){
			setChanged();
			notifyObservers(this);
		}
		/** Release the animation thread.	 */
		@Override
		public void finalize(){
			if (thread!=null){
				thread = null;
			}
		}
	
}
