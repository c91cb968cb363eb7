package unnamed;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Algorithm that finds all cut vertices of the given graph.
 *
 */
public class CutVertexFinder extends Algorithm
{
	/**
	 * Logger for this class.
	 */
	private static final Logger logger =
		Logger.getLogger(CutVertexFinder.class.getName());

	/**
	 * Array used to represent the cut vertices of the given
	 * graph.
	 */
	private int[] cutVertexFlags;

	/**
	 * Number of cut vertices of the given graph.
	 */
	private int cutVertexCount;

	/**
	 * Returns the cut vertex flags.
	 */
	public final synchronized int[] getCutVertexFlags()
	{
		if(!(this.isRunning()))
		{
			return(null);
		}

		return(this.cutVertexFlags);
	}

	/**
	 * Returns all the cut vertices in ascending order.
	 */
	public final synchronized Integer[] getCutVertices()
	{
		if(!(this.isRunning()))
		{
			return(null);
		}

		ArrayList<Integer> vertices = new ArrayList<Integer>();

		for(int i=1;i<=this.graph.getNum();i++)
		{
			if(this.cutVertexFlags[i] == 1)
			{
				vertices.add(i);
			}
		}

		return(vertices.toArray(new Integer[0]));
	}

	/**
	 * Returns the number of cut vertices. Returns -1 if the algorithm is
	 * not running.
	 */
	public final synchronized int getCutVertexCount()
	{
		if(!(this.isRunning()))
		{
			return(-1);
		}

		return(this.cutVertexCount);
	}

	/**
	 * Returns the subject graph.
	 */
	public final synchronized Graph getGraph()
	{
		if(!(this.isRunning()))
		{
			return(null);
		}

		return(this.graph);
	}

	/**
	 * Constructor setting the subject graph.
	 * @param graph
	 */
	public CutVertexFinder(Graph graph)
	{
		super(graph);

		// 
		//  All members are initialized automatically without aggreesive initialization. 
		// 
	}

	/**
	 * Implements execute2.
	 */
	public final void execute2()
	{
		if(CutVertexFinder.logger.isLoggable(Level.FINER))
		{
			CutVertexFinder.logger.entering(this.getClass().getName(), "execute()");
		}

		if(this.graph == null)
		{
			return;
		}

		if(this.graph.isDirected() == true)
		{
			this.setMessage("The algorithm only works with " +
							"non-directed graphs");

			this.graph = null;

			return;
		}

		VertexColorer vcolored = null;

		try
		{
			vcolored = GraphFactory.getGraphVertexColored(this.graph);
			vcolored.setColStrategy(ColorMode.MULTI_COLORED);
		}
		catch(Exception ex)
		{
			CutVertexFinder.logger.severe("execute: Failed to construct colored graph" + ex);
			return;
		}

		// Every vertex starts with colour 4; cut vertices are recoloured 3 below.
		for(int i=1;i<this.graph.getNum() + 1;i++)
		{
			vcolored.setVertexColor(i, 4);
		}

		int num = vcolored.getNum();
		int count, i;

		// Indexed by vertex number 1..num; slot 0 is unused.
		this.cutVertexFlags = new int[num + 1];

		this.setMax(num);

		try
		{
			for(i=1;i<=num;i++)
			{
				if(this.isCancelled())
				{
					this.setMessage("Operation cancelled by user.");

					this.graph = null;

					return;
				}

				this.setCurrentIteration(i);

				this.setProgressString("Checking vertex " + i);

				// Each vertex is tested on a fresh replica, so deletions from earlier iterations
				// do not accumulate.
				Graph g1 = vcolored.replicate();

				// Removing a vertex of degree 0 or 1 cannot split its component, so such a vertex
				// is never a cut vertex.
				if(g1.getDegree(i) <= 1)
				{
					this.cutVertexFlags[i] = 0;

					continue;
				}

				count = g1.getComponents().size();

				g1.deleteVertex(i);

				// For example, in the path 1-2-3 one component becomes two when 2 is deleted, so 2
				// is a cut vertex.
				if(g1.getComponents().size() != count)
				{
					this.cutVertexFlags[i] = 1;

					this.cutVertexCount++;

					vcolored.setVertexColor(i, 3);
				}
				else
				{
					this.cutVertexFlags[i] = 0;
				}
			}
		}
		catch(GraphException ex)
		{
			this.setMessage(ex.getMessage());

			this.graph = null;

			return;
		}

		// On success the subject graph becomes the coloured graph. After a failure or cancel it is
		// null, so getGraph then returns null.
		this.graph = vcolored;
	}
}
