/*
 * Lays out a forest by checking that each connected component is a tree, laying out each tree on
 * its own and then arranging the components together. The subject graph is replicated into result;
 * each component is rebuilt as a small graph numbered from one and passed to TreeLayout, and its
 * coordinates are written back to the matching vertices of result before ComponentLayout positions
 * the components.
 */
package unnamed;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class that computes layout for given forests using tree
 * layout algorithm.
 *
 *
 */
public class ForestLayout extends Algorithm
{
	private static final Logger logger =
			Logger.getLogger(ForestLayout.class.getName());

	/**
	 * Flag indicating whether the subject graph was found to be a forest
	 */
	private boolean valid;

	/**
	 * Resulting graph
	 */
	private Graph result;

	private HomotopyRenderer view;

	/**
	 * The constructor
	 */
	public ForestLayout(Graph graph)
	{
		super(graph);

		valid = false;

		result = null;

		view = null;

		if(logger.isLoggable(Level.FINER))
		{
			logger.finer("constructor");
		}
	}

	/**
	 * Returns a view of the graph
	 */
	public final synchronized HomotopyRenderer getView()
	{
		if(isRunning() == false)
		{
			return(null);
		}

		return(view);
	}

	/**
	 * Returns the flag indicating whether the subject graph is a forest.
	 */
	public final boolean isValid()
	{
		return(this.valid);
	}

	/**
	 * Method which performs the actual computation of the algorithm
	 */
	public final void execute2()
	{
		if(logger.isLoggable(Level.FINER))
		{
			logger.entering(getClass().getName(), "execute()");
		}

		// Directed and null graphs stop here with a message, leaving valid false and result null.
		if(graph != null && graph.isDirected() == true)
		{
			setMessage("The algorithm only works with " +
					   "non-directed graphs");

			result = null;

			return;
		}

		if(graph == null)
		{
			setMessage("The graph is null.");

			result = null;

			return;
		}

		result = graph.replicate();

		Vector<Vector> components;

		try
		{
			components = (Vector<Vector>)result.getComponents();
		}
		catch(GraphException ex)
		{
			setMessage(ex.getMessage());

			result = null;

			return;
		}

		if(components == null)
		{
			return;
		}

		for(Vector c : components)
		{
			int count = 0;

			for(int i=0;i<c.size();i++)
			{
				for(int j=i+1;j<c.size();j++)
				{
					if(result.isAdjacent((Integer)c.get(i), (Integer)c.get(j)))
					{
						count++;
					}
				}
			}

			// A connected component is a tree exactly when it has one edge fewer than vertices, so
			// four vertices need exactly three edges; any other count rejects the whole graph.
			if(count != c.size() - 1)
			{
				setMessage("Graph is not acyclic");

				result = null;

				return;
			}
		}

		valid = true;

		for(Vector cvertices : components)
		{
			try
			{
				Graph component =
						GraphFactory.getGraph(cvertices.size());

				for(int i=0;i<cvertices.size();i++)
				{
					for(int j=i+1;j<cvertices.size();j++)
					{
						if(graph.isAdjacent((Integer)cvertices.get(i),
								(Integer)cvertices.get(j)))
						{
							// Position i of cvertices becomes local vertex i + 1, and the
							// copy-back loop maps local vertex i through cvertices.get(i - 1).
							component.setAdjacency(i + 1, j + 1);
						}
					}
				}

				TreeLayout tree = new TreeLayout(component);

				tree.execute2();

				// The flag is set by hand, as Algorithm.run would, because the getGraph methods
				// shown here return null until it is true.
				tree.setRunning(true);

				Graph res = tree.getGraph();

				for(int i=1;i<=res.getNum();i++)
				{
					result.setLc((Integer)cvertices.get(i - 1),
								 res.getLc(i)[1],
								 res.getLc(i)[2]);
				}
			}
			catch(Exception e)
			{
				// A failing component is only logged; its vertices keep the coordinates replicated
				// from the subject graph and the loop goes on.
				logger.severe(e.getMessage());
			}
		}

		ComponentLayout component =
				new ComponentLayout(result);

		component.execute2();

		component.setRunning(true);

		result = component.getGraph();

		result.largest();

		view = new HomotopyRenderer(graph, result, 80);
	}

	/**
	 * Returns the resulting graph of this algorithm
	 */
	public final synchronized Graph getGraph()
	{
		// Both getters stay null until run has finished execute2 and set the running flag.
		if(isRunning() == false)
		{
			return(null);
		}

		return(result);
	}
}
