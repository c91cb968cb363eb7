/*
 * Produces one representative of every simple graph on a chosen number of vertices, either read
 * from a matrix file for orders below eight or generated level by level. Generation grows the
 * order one vertex at a time: each graph of the previous order is copied into a larger matrix, and
 * the new vertex is joined to each combination of earlier vertices, keeping only results that
 * match no graph already kept at that order. Results are readable through getGraphs only after run
 * has set the running flag.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Algorithm used to generate/fetch all simple graphs for 
 * a given order. 
 *
 */
public class AllSimpleGraphs extends Algorithm
{
	/**
	 * Number of vertices of the subject graph. 
	 */	
	private int vertexCount = 0;
	
	
	
	/**
	 * Class logger. 
	 */	
	private static final Logger logger = 
			Logger.getLogger(AllSimpleGraphs.class.getName());
	
	/**
	 * Set of all simple graphs for the given orders. 
	 */	
	private Graph[] graphs = null;
	
	/**
	 * Sets the vertex count. 
	 */
	public final void 
	setVertexCount(int vertexCount)
	{
		this.vertexCount = vertexCount;
	}
	
	
	/**
	 * Private constructor. 
	 */
	private AllSimpleGraphs(Graph graph)
	{
		super(graph);
	}
	
	/**
	 * Public constructor. Creates an empty graph using 
	 * super's empty graph constructor. 
	 */
	public 
	AllSimpleGraphs()
	{
		this(new Graph());
	}
	
	
	/**
	 * Implements Algorithm.execute2. 
	 */
	public final void 
	execute2()
	{
		if(logger.isLoggable(Level.FINER))
		{
			logger.entering("AllSimpleGraphsAlgorithm", "execute");
		}
		
		// A count of zero yields no graphs and a message, so getGraphs returns null even after a
		// run.
		if(this.vertexCount == 0)
		{
			this.graphs = null;
			
			this.setMessage("The number of vertices is zero.");
			
			return;
		}
		
		// Orders one to seven come from stored matrices; a read failure leaves graphs null with a
		// message rather than falling back to generation.
		if(this.vertexCount < 8)
		{
			try
			{
				this.graphs = 
						new MatrixFile().readSimpleMatrices(this.vertexCount);
			}
			catch(IOException ex)
			{
				this.setMessage("Failed to load all simple graphs on " + 
								this.vertexCount + " vertices");
				
				this.graphs = null;
			}
			
			return;
		}
		
		this.generate();
	}
	
	private void 
	generate()
	{
		long time1 = System.currentTimeMillis();
		Graph graph;
		
		if(logger.isLoggable(Level.FINEST))
		{
			logger.entering(this.getClass().getName(), "calculate()");
		}
		
		ArrayList<Graph> prevGraphs = new ArrayList<Graph>();
		ArrayList<Graph> newGraphs;
		
		if(this.vertexCount > 0)
		{
			try
			{
				// The one-vertex level holds a single graph, and every later level is built only
				// from the level before it.
				prevGraphs.add(GraphFactory.getGraph(1));
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			
			newGraphs = new ArrayList<Graph>();
			
			for(int numVertices=2;numVertices<=this.vertexCount;numVertices++)
			{
				for(int prevIndex=0;prevIndex<prevGraphs.size();prevIndex++)
				{
					final Graph prev = prevGraphs.get(prevIndex);
					Graph gNew = null;
					
					try
					{
						// A fresh matrix is taken per previous graph and then overwritten with the
						// previous adjacency, so only the new vertex's entries change below.
						gNew = 
						GraphFactory.getGraph(numVertices, GraphType.COMPLETE);
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
					
					final int[][] adjPrev = prev.getAdjacency();
					int[][] adjNew = gNew.getAdjacency();
					
					for(int y=0;y<adjPrev.length;y++)
					{
						for(int x=0;x<adjPrev[y].length;x++)
						{
							adjNew[y][x] = adjPrev[y][x];
						}
					}
					
					for(int x=0;x<=numVertices - 1;x++)
					{
						int[] combination = new int[x + 1];
						
						for(int i=0;i<=x;i++)
						{
							combination[i] = i;
						}
						
						final IsomorphismChecker checker = 
								  new IsomorphismChecker(new Graph(),
														 new Graph());
						
						while(true)
						{
							// The new vertex's row and column are cleared on each pass because
							// adjNew is reused and would otherwise keep the edges of the previous
							// combination.
							for(int i=1;i<=numVertices;i++)
							{
								adjNew[numVertices][i] = 0;
								adjNew[i][numVertices] = 0;
							}
							
							// Entry zero is skipped, so combination [0, 2, 5] joins the new vertex
							// to vertices 2 and 5 only.
							for(int i=1;i<combination.length;i++)
							{
								int vertexIndex = combination[i];
								
								adjNew[numVertices][vertexIndex] = 1;
								adjNew[vertexIndex][numVertices] = 1;
							}
							
							gNew.setAdj(adjNew);
							
							boolean isomorphic = false;
							
							checker.setFirstGraph(gNew);
							
							for(int i=0;i<newGraphs.size();i++)
							{
								// Below seven vertices candidates are compared with Graph.equals
								// instead of the isomorphism checker.
								if(gNew.getNum() < 7)
								{
									if(gNew.equals((newGraphs.get(i))))
									{
										isomorphic = true;
										
										break;
									}
									
									continue;
								}
								
								checker.setSecondGraph((newGraphs.get(i) ));
								
								checker.execute2();
								// Sets the flag as Algorithm.run would after execute2, since the
								// checker is driven directly.
								checker.setRunning(true);
								
								if(checker.getIsomorphic())
								{
									isomorphic = true;
								
									break;
								}
							}
							
							if(!isomorphic)
							{
								// A copy is stored because gNew and its matrix keep being
								// rewritten for later combinations.
								Graph replicated = gNew.replicate();
								
								newGraphs.add(replicated);
							}
							
							int[] previous = combination;
							
							combination = CombinationIterator.nextCombination(previous, numVertices - 1);
							
							// the end of the combinations is marked on the array passed in
							if(previous[0] == -1)
							{
								break;
							}
						}
					}
				}
				
				prevGraphs = newGraphs;
				newGraphs = new ArrayList<Graph>();
			}
		
			for(int i=0;i<prevGraphs.size();i++)
			{
				graph = prevGraphs.get(i);
				// Titles number graphs from one within the order, so the third graph on eight
				// vertices becomes G-8-3.
				graph.setTitle("G-" + graph.getNum() + "-" + (i + 1));
			}
			
			this.graphs = prevGraphs.toArray(new Graph[0]);
			
			long time2 = System.currentTimeMillis();
			
			System.out.println("Time: " + (time2 - time1));
			
			return;
		}
	}
	
	/**
	 * Returns all simple graphs on this.vertexCount vertices. 
	 */
	public final Graph[] 
	getGraphs()
	{
		if(this.isRunning())
		{
			return(this.graphs);
		}
		
		return(null);
	}
}
