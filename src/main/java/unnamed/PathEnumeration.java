package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Base class for path enumeration algorithms. 
 *
 */
public abstract class 
PathEnumeration extends Algorithm
{
	@SuppressWarnings("unused")
	private static Logger logger = 
			Logger.getLogger(PathEnumeration.class.getName());
	
	/**
	 * Flag used to break the main loop once the algorithm finishes.
	 */
	private boolean running2 = true;
	
	/**
	 * Index of the next neighbour to try for each vertex. 
	 */
	private int[] nextIndex;
	
	/**
	 * The current direction of the traversal. 
	 */
	protected TraversalDirection direction = TraversalDirection.FORWARD;
	
	/**
	 * The start vertex. 
	 */
	private int startVertex = 1;
	
	/**
	 * Flag indicating whether the traversal has started. 
	 */
	private boolean started = false;
	
	/**
	 * Length limit of the path. 
	 */
	private int pathLength;
	
	/**
	 * Current found count. 
	 */
	private int foundCount;
	
	/**
	 * The current path. 
	 */
	protected ArrayList path;
	
	/**
	 * A cache between a vertex and its list of neighbors. 
	 */
	private int[][] adjacencyCache;
	
	/**
	 * Constructor.
	 */
	public 
	PathEnumeration(Graph graph)
	{
		super(graph);
	}
	
	/**
	 * Erases the last vertex from the current path. 
	 */
	private void 
	backtrack()
	{
		// Reaching the start vertex while backtracking means every path from it has been tried, so
		// the main loop ends here.
		if(getCurrentVertex() == this.startVertex)
		{
			this.running2 = false;
			
			return;
		}
		
		// After the removal the parent is current again. If it still has untried neighbours the
		// traversal turns forward; otherwise the direction stays BACKWARD and the next step
		// removes another vertex.
		this.path.remove(this.path.size() - 1);
		
		final int[] neighbors = 
				this.getNeighbours(this.getCurrentVertex());
		
		if(this.nextIndex[this.getCurrentVertex()] <= 
		   neighbors.length - 1)
		{
			this.direction = TraversalDirection.FORWARD;
		}
	}
	
	/**
	 * Returns true if the current path is a solution, which stops 
	 * the traversal. Subclasses must implement this method.
	 */
	protected abstract boolean
	isSolution();
	
	/**
	 * Implements Algorithm.execute2. Main execution code. 
	 */
	protected final void
	execute2()
	{
		this.started = true;
		
		final PathEnumeration root = this;
		
		// 
		//  Collect all initial paths. 
		// 
		
		root.adjacencyCache = new int[root.graph.getNum() + 1][];
		ArrayList<ArrayList<Integer>> paths = 
				  new ArrayList<ArrayList<Integer>>();
		ArrayList<Integer> line = 
				  new ArrayList<Integer>();
		line.add(root.startVertex);
		
		paths.add(line);
		
		ArrayList<ArrayList<Integer>> updatedPaths = paths;
		
		// Breadth-first growth of simple paths from the start vertex, one edge per round. It stops
		// once a round holds at least 100 paths or no path can be extended. Either way, paths is
		// left holding the last non-empty round, e.g. start 1 with neighbours 2 and 3 gives
		// [[1,2],[1,3]].
		while(paths.size() < 100 && updatedPaths.size() != 0)
		{
			paths = updatedPaths;
			updatedPaths = new ArrayList<ArrayList<Integer>>();
			
			for(ArrayList<Integer> path : paths)
			{
				int vertex = path.get(path.size() - 1);
				int[] neighbors = root.getNeighbours(vertex);
				
				for(int neighbor : neighbors)
				{
					// Vertices already on the path are skipped, so every path stays simple.
					if(path.contains(neighbor))
					{
						continue;
					}
					
					ArrayList<Integer> pathCopy = new ArrayList<Integer>();
					
					for(int i=0;i<path.size();i++)
					{
						pathCopy.add(path.get(i));
					}
					
					pathCopy.add(neighbor);
					
					updatedPaths.add(pathCopy);
				}
			}
		}
		
		// The size of the last round becomes the progress maximum. Its path length becomes the
		// depth at which a found path is counted.
		root.setMax(paths.size());
		root.setCurrentIteration(1);
		root.pathLength = paths.get(0).size();
		
		// Indexed by vertex number 1..getNum(); slot 0 is unused.
		root.nextIndex = new int[root.graph.getNum() + 1];
		Arrays.fill(root.nextIndex, 0);
		
		root.path = new ArrayList<Integer>();
		root.path.add(root.startVertex);
		
		root.running2 = true;
		root.direction = TraversalDirection.FORWARD;
		
		// prepare runs after the path is reset, so subclasses see a path holding only the start
		// vertex.
		root.prepare();
		
		while(true)
		{
			if(!this.running2)
			{
				break;
			}
			
			// On cancel the current step still runs once before the loop exits, and onFinished is
			// still called.
			if(this.isCancelled())
			{
				this.running2 = false;
				
				this.setMessage("Operation cancelled by user."); 
			}

			switch(this.direction)
			{
				case FORWARD:
					
					this.advance();
				break;
				
				case BACKWARD:
					
					this.backtrack();
				break;
			}
		}
		
		this.onFinished();
		
		this.started = false;
	}
	
	/**
	 * Called when the execute2 method finishes. Subclasses must implement
	 * this method. 
	 */
	protected abstract void
	onFinished();
	
	/**
	 * A single step in the algorithm. 
	 */
	private void 
	advance()
	{
		int[] neighbors = 
				this.getNeighbours(this.getCurrentVertex());
		
		// This starts as the current vertex, which is always on the path, so the loop body runs at
		// least once.
		int neighbor = this.getCurrentVertex();
		
		while((this.path.contains(neighbor)))
		{
			if(this.nextIndex[this.getCurrentVertex()] > neighbors.length - 1)
			{
				this.direction = TraversalDirection.BACKWARD;
				
				return;
			}
			
			neighbor = 
					neighbors[this.nextIndex[this.getCurrentVertex()]];
			
			this.nextIndex[this.getCurrentVertex()]++;
		}
		
		this.path.add(neighbor);
		
		if(this.path.size() == this.pathLength)
		{
			// The post-increment reports the count before this path, so the first full-length path
			// reports 0.
			this.setCurrentIteration((this.foundCount++));
		}
		
		// Reset so a vertex entered along a new path scans its neighbours from the first one
		// again.
		this.nextIndex[neighbor] = 0;
		
		this.onVertexAdded();
		
		// onVertexAdded may turn the traversal backward to prune; isSolution is then not consulted
		// for this path.
		if(this.direction == TraversalDirection.BACKWARD)
		{
			return;
		}
		
		if(this.isSolution())
		{
			this.running2 = false;
			
			return;
		}
	}
	
	/**
	 * Called when a vertex is added to this.path. 
	 * Subclasses must override this method. 
	 */
	protected abstract void 
	onVertexAdded();
	
	/**
	 * Returns the current vertex being traversed. 
	 */
	public final int 
	getCurrentVertex()
	{
		// The path must be non-empty; it always holds at least the start vertex while execute2
		// runs.
		return ((Integer)this.path.get(this.path.size() - 1));
	}
	
	/**
	 * Returns an array of the neighbors of the given vertex. 
	 */
	protected final int[]
	getNeighbours(int vertex)
	{
		// Filled lazily, with neighbours in ascending order. The vertex must lie in 1..getNum(),
		// because the cache is sized getNum() + 1.
		if(this.adjacencyCache[vertex] != null)
		{
			return(this.adjacencyCache[vertex]);
		}
		
		final ArrayList<Integer> neighbors = new ArrayList<Integer>();
		
		for(int neighbor=1;
		    neighbor<=this.graph.getNum();
		    neighbor++)
		{
			if(this.graph.isAdjacent(vertex, neighbor))
			{
				neighbors.add(neighbor);
			}
		}
		
		final int[] neighborsArray = new int[neighbors.size()];
		
		for(int i=0;i<neighbors.size();i++)
		{
			neighborsArray[i] = neighbors.get(i);
		}
		
		this.adjacencyCache[vertex] = neighborsArray;
		
		return(neighborsArray);
	}
	
	/**
	 * Called upon entering the execute2 method. Subclasses can override
	 * this method and implement necessary pre-processing tasks 
	 * there. 
	 */
	public abstract void
	prepare();
	
	/**
	 * Sets the start vertex for the traversal. 
	 */
	public final void 
	setStartVertex(int startVertex)
	{
		// The start vertex cannot change while execute2 is running.
		if(this.started)
		{
			throw new IllegalStateException("Traversal is " + 
											"already if progress.");
		}
		
		this.startVertex = startVertex;
	}
}
