package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.Observable;

/**
 * Finds a Hamilton circuit and animates it as it is traversed.
 */
public final class HamiltonCircuit extends Observable implements Runnable{	
	/** The graph to measure. 	 */
	private Graph graph;
	/** The Hamilton circuit to iterate over.	 */
	private int[][] circuit;
	/** The animation thread.	 */
	private Thread thread = null;
	/** The component that we are drawing on. Used for determining size.	 */
	private Component component = null;
	/** The graphics object we are drawing on. */
	private Graphics2D graphics;
	/** The labels of the vertices drawn so far.	 */
	private String[] labels;
	/** 3 until a circuit has been found, then 0. */
	private int status = 3;
	/** Are we running at the moment?	 */
	private static volatile boolean running = false;	
	/** Are we animating at the moment?	 */
	private boolean animating = false;	
	/** The colors to animate with.	 */
	private Color[] colors;
	/** The search status of each vertex. This represents one call to the search algorithm. */
	private CycleSearcher[] vertices = null; 
	/** Data accuracy constant for case where there is an isolated vertex.	 */
	public static final Exception ISOLATED_VERTEX_ERROR = new Exception("The graph has an isolated vertex");
	/** Data accuracy constant for case where there is no Hamilton circuit. */
	private static Exception NO_CIRCUIT_ERROR = new Exception("No Hamilton circuit");
	/** Data accuracy constant for case where there is an not connected. */
	@SuppressWarnings("unused")
	private static Exception NOTCONN_ERROR= new Exception("The graph is not connected");
	/** Data accuracy constant for case where the graph is null. */
	public static final Exception NULL_GRAPH_ERROR = new Exception("The graph is null");
	/**
	* Called by subclass constructor.
	*/
	protected HamiltonCircuit(){
		super();
	}

	/**
	 * Constructor that sets the fields and does a search to see if such a circuit exists.
	 * @param importGraph The graph to use.
	 * @throws Exception on error.
	 */ //Throw error here, not at run time below.
	public HamiltonCircuit(Graph importGraph) throws Exception{
		//Start the search process
		running = true;
		// running is set before any check, so a later stopAnimation call can abort the wait below.
		graph = importGraph;
		// An empty graph is rejected before the adjacency matrix is read.
		if (importGraph.getNum()==0){
			notifyUpdate();
			throw NULL_GRAPH_ERROR;
		}
		//There is only one edge which is the un-Hamiltonian Circuit
		if (importGraph.getNum()==2){ //Check for an edge between the two points
			// Two vertices can only go out and back over one edge, so any edge between them is
			// rejected; with no edge, the degree check below rejects them.
			if (importGraph.getAdjacency(1,2) + importGraph.getAdjacency(2,1) != 0){//No Hamiltonian Circuit
				throw NO_CIRCUIT_ERROR;
			}
		}
		int[][] adj = importGraph.getAdjacency(); 
		int vertexCount = graph.getNum(); //The number of vertices
		// limit is static, so it is shared by every CycleSearcher and reset by each new search.
		CycleSearcher.limit = vertexCount - 2;
		// Vertices run from 1 to vertexCount, so adj needs vertexCount+1 rows and columns.
		// Self-loops (i == j) do not count toward the degree.
		for(int i = 1; i < vertexCount+1; i++){ 
			int degree = 0;
			for (int j = 1; j < vertexCount + 1; j++){
				if (i != j && adj[i][j] != 0)
					degree++;
			}
			// A circuit enters and leaves every vertex through two distinct neighbours, so degree
			// 0 or 1 means there is no circuit.
			if (degree == 0){//This vertex is an isolated vertex
				notifyUpdate();
				throw ISOLATED_VERTEX_ERROR;
			}
			if (degree == 1){//This vertex is an degree one vertex which is a no no
				notifyUpdate();
				throw new Exception("Have a degree one vertex");
			}
		}
		// For example, 5 vertices give 5*4/2 = 10 edges, and the arrays below get 12 rows.
		int edgeCount = vertexCount * (vertexCount-1) / 2; //The largest possible number of edges
		int[][] edges = new int[edgeCount + 2][3];
		labels = new String[edgeCount + 2];
		for (int i = 1; i < edgeCount+1; i++){
			edges[i][1] = 0;
			edges[i][2] = 0;
		}
		// Index i holds vertex i, so slot 0 is a placeholder.
		vertices = new CycleSearcher[vertexCount + 1];//Create an array of cycle searchers with unused entry at 0
		for (int i = 0; i < vertexCount + 1; i++){
			vertices[i] = new CycleSearcher(i);//Vertex 0 is not used
		}
		for (int i = 1; i < vertexCount + 1; i++){
			for (int j = 1;j< vertexCount +1; j++){
				if (adj[i][j] != 0 && i != j)
					vertices[i].addNeighbor(vertices[j]);//Add a neighbor to every place that there should be one
			}
		}
		// A circuit passes through every vertex, so searching only from vertex 1 still finds any
		// circuit that exists.
		vertices[1].start();//Just start on the first vertex for now
		//Wait for the results to come in
		while (true){
			if (vertices[1].isDone()){//We are done search again
				//The result came in so view it.
				circuit = vertices[1].getResult();
				if (circuit == null){//Did not find a circuit
					throw NO_CIRCUIT_ERROR; //Just skip the rest for now.
				} else{
					notifyUpdate();
					break;//Done one trial
				}
			}
			else{
				try{
					// Polls once a second. running is static, so stopAnimation from any thread
					// cancels the search here.
					Thread.sleep(1000);
				}catch(InterruptedException e){}
				if (!running){
					CycleSearcher.stopSearch();
					throw new Exception("Attempt aborted by user");
				}
			}
		}
		// status becomes 0 only on this path; every failure above throws first.
		status = 0;
		labels = new String[edgeCount+2];
	}
	/**
	 * Return the Hamilton circuit as a comma-separated list of vertices.
	 * @return String representation of the results.
	 */
	public final String getCircuitText(){
		// circuit is a linked list. Row 1 is the head, [r][1] is a vertex and [r][2] is the row of
		// the next entry, with 0 ending the list. For example, rows {_,3,2} and {_,5,0} give "3,
		// 5". circuit is set only when the constructor succeeds.
		String st = "";
		st += circuit[1][1];
		int cur = circuit[1][2];
		while (cur != 0){ //0 means out of bounds. really terminated
			st += ", " + circuit[cur][1];
			cur = circuit[cur][2];
		}
		return st;
	}
		/**
		 * Return the labels of the vertices drawn so far, or two empty strings when not animating.
		 * @return Returns the fields
		 */
		public final String[] getLabels() {
			// While animating, the live labels array is returned rather than a copy.
			String[] toReturn = new String[]{"",""};
			if (animating) 
				toReturn = this.labels;
			return toReturn;
		}

		/**
		 * The status is 3 until a circuit has been found, then 0.
		 * @return the status
		 */
		public final int getStatus() {
			return status;
		}
		/**
		 * Start the animation.
		 * @param c The component to draw on.
		 */
		public final void startAnimation(Component c){
			// getGraphics returns null for a component that is not displayable. run then skips all
			// drawing but still updates the labels.
			component = c;
			//Get the component's graphics
			graphics = (Graphics2D)component.getGraphics();
			
			thread = null;
			Thread t = new Thread(this);
			thread = t;
			t.start();
		}
		/** Stop the animation.	 */
		public static void stopAnimation(){
			// Static: this stops the searcher and every animation of this class.
			CycleSearcher.stopSearch();
			running = false;
		}
		/**
		 * The thread that begins the repetitous drawing process.
		 */
		@Override
		public final void run() { 
			running = true;
			animating = true;
			final Graphics2D startGraphics = graphics;
			int current = 1,i;
			i = 0;//The iteration counter
			if (graphics != null)
				graphics.setFont(new Font("Serif", Font.PLAIN, 14));
			int height = component.getSize().height;
			int width = component.getSize().width;
			// A null palette gets nine default colours.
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
			int color = 0;//Each repetition is a new color. Include start color.
			if (graphics != null)
				graphics.setColor(colors[color]);
			//Label the start vertex
			labels[i] = graph.getLabel(circuit[1][1])+"";
			notifyUpdate();
			i +=1;//One more point done
			//circuit has last result so use that.
			while (running){
				// At the end of the list the walk goes back to row 1 with the next colour. The
				// modulo returns to blue after nine rounds. The pause is 1.5 * 1000 = 1500 ms with
				// the default speed, which the Slow and Fast buttons change.
				if (circuit[current][1] == 0 || circuit[current][2]==0 ){//End of the road. We are at the last
					current = 1;
					color++;
					color %= colors.length;
					try{
						Thread.sleep((int)(1.5 * Settings.getInstance().getAnime_Speed()));
					}catch(InterruptedException e){}
					if (graphics != null)
						graphics.setColor(colors[color]);//Next color
					labels = new String[circuit.length];
					i = 0; //New iteration
					//Label the start vertex
					labels[i] = graph.getLabel(circuit[1][1])+"";
					notifyUpdate();
					i +=1;//One more point done
					try{
						Thread.sleep(Settings.getInstance().getAnime_Speed());
					}catch(InterruptedException e){}
				}
				// running is checked again because the sleeps above may have outlasted a stop.
				if (running){//Check to see if we are actually running still
					if (graphics != null){
						//Now we start drawing the edge corresponding to the Hamiltonian circuit.
						graph.drawEdge(graphics,component.getSize().width, component.getSize().height, circuit[current][1],circuit[circuit[current][2]][1]); //Draw the edge. Takes in the size
						//Then draw the first vertex
						graph.drawVertex(graphics,component.getSize().width, component.getSize().height,circuit[current][1]);
						//Then draw the last vertex
						graph.drawVertex(graphics,component.getSize().width, component.getSize().height,circuit[circuit[current][2]][1]);
					}
				}
				labels[i] = graph.getLabel(circuit[circuit[current][2]][1]) + "";//Update the label
				notifyUpdate();
				// Follows the link to the next row, not to row current + 1.
				current = circuit[current][2]; //Next point
				i += 1;
				try{
					Thread.sleep(Settings.getInstance().getAnime_Speed());
				}catch(InterruptedException e){}
			}	
			//Quit and return
			notifyUpdate();
			if (startGraphics != null)
				startGraphics.dispose();
			animating = false;
		}
		/**
		 * Notify the Observer if it exists and register a change
		 */
		private void notifyUpdate(){
			// Observable ignores notifyObservers unless setChanged has been called first.
			setChanged();
			notifyObservers(this);
		}
		/** Release the animation thread.	 */
		@Override
		public final void finalize(){
			if (thread!=null){
				thread = null;
			}
		}
}
