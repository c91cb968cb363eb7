package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

/**
	Graph.java	A class representing a graph by its adjacency matrix.
*/

public class Graph implements ProgressReporter, Serializable
{
	//	These constants define the kind of graph data
	public static final int ADJACENCYMATRIX = 7;
	
	////	These constants define the options
	public static final int FROM_DISK = 8;
	public static final int MATRIX_FROM_DISK = 9;
	public static final int WRITE_TO_DISK = 14;
	public static final int EULER = 17;
	public static final int WRITE_JPEG = 18;
	
	/**
	 * These are shared instances, so their stack traces are filled in once at class
	 * initialization, not where they are thrown.
	 */
	public static final Exception ISOLATED_EXCEPTION = 
		new Exception("The graph has an isolated vertex.");
		
	public static final Exception NO_CIRCUIT_NO_PATH = 
		new Exception("The graph has no path and no circuit.");
	
	public static final Exception GRAPH_NOT_CONNECTED = 
		new Exception("The graph is not connected.");

	public static final Exception GRAPH_IS_NULL = 
		new Exception("The graph is null.");

	
	/**
	 * Level-order index of node m, counted from 0, on level n of a complete b-ary tree whose root
	 * is level 0. Example: n = 2, b = 3, m = 1 gives 1 + 3 + 1 = 5. With n = 0 the prefix is 0 and
	 * m is returned.
	 */
	public static int treeIndexer(int n, int m, int b)
	{
		int	prefix = 0;
	
		for (int i = 0; i < n; i++)
		{
			prefix += (int) Math.pow(b, i);
		}
		
		return(prefix + m);
	}
	
	private static final Logger logger = Logger.getLogger(Graph.class.getName());
	/**
		The serialization constant needed by <code>Graph</code>.
	*/
	private static final long serialVersionUID = 1L;
	/**
		An <code>int[][]</code> containing the adjacency matrix of the graph.
	*/
	private int[][] adj;
	/**
		A threadcontrol <code>boolean</code>. When it is set to false, any running threads based
		on this <code>Graph</code> should 	abort if safe to do so.
	*/	
	boolean			again = false;	//	Set to false to shutdown thread		
	protected GraphSummary	invariants;
	private int	root = 1;
	/**
		The <code>title</code> instance variable holds the generated title of the 
		<code>Graph</code>. 
	*/
	protected String	title = "Untitled";
	/**
		The <code>userTitle</code> instance variable holds the user set title of the 
		<code>Graph</code>. When <code>Graph</code> is constructed 
		<code>userTitle</code> should be initialised to <code>null</code>.
	*/
	private String userTitle = null;
	/**
		The graph <code>view</code>. 
	*/
	protected GraphView	view = new GraphView();
	private int		wgtchk = 0;//	Flag governing weights
	//	Caching
	Map		factorials = new HashMap();
	/**
	 * Holds one entry per vertex, with -1 meaning not yet computed. It is set to null on every
	 * change to adj.
	 */
	int[]	degrees;	//	Degrees cached


	String progressString = "";
	/**
	 * volatile, so a cancel() from another thread is seen by the loop in equals2 without locking.
	 */
	volatile boolean canceled = false;
	int currentIteration = 0;
	private int maxIterations = 100;

	
	private ArrayList selectedVertices = new ArrayList();
	/**
		Null constructor. Initializes <code>view</code> and <code>invariants</code>.
	*/
	public Graph()
	{
		// A 2 by 2 matrix is one vertex, numbered 1, with row and column 0 unused; hence the title
		// N(1).
		adj = new int[2][2];
		for (int i = 0; i < adj.length; i++)
		{
			for (int j = 0; j < adj[i].length; j++)
			{
				adj[i][j] = 0;
			}
		}

		invariants = new GraphSummary(this); 

		view.setGraph(this);
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt
		checkInvariants();
		setLabelState(Settings.getInstance().getLabelState());
		title = "N(1)";
	}
	/**
		Adds a vertex to the <code>Graph</code>.
		Throws an exception if the graph becomes too big.
	*/
	public void addVertex(int ix, int iy, int lc_scale, int m_scale)
	{
		int vertices;
		// The limit is checked before anything changes, so a rejected call leaves the matrix and
		// the view untouched.
		if ((vertices = getNum()) >= GraphLimits.getVertexLimit())
		{
			throw new IllegalArgumentException(GraphLimits.getLimitMessage());
		}
		// The copy is taken before adj is replaced, because the new matrix starts as all zeros.
		int[][]	tmp = new int[adj.length][adj.length];
		if (adj != null)
		{
			for (int i = 0; i < adj.length; i++)
			{
				for (int j = 0; j < adj[i].length; j++)
				{		
					tmp[i][j] = adj[i][j];	
				}	
			}
		}
		// Cached answers in invariants and degrees describe the old matrix. They are dropped
		// before the change and again after it, then checkInvariants schedules a fresh summary.
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		title = "Untitled";
		// The new matrix is one row and one column larger. The old block goes into the top left,
		// and the new vertex, numbered vertices + 1, starts with no edges.
		adj = new int[vertices+2][vertices+2];
		for (int i = 0; i < vertices+1; i++)
		{
			for (int j = 0; j < vertices+1; j++)
			{
				adj[i][j] = tmp[i][j];
			}
			adj[i][adj.length-1] = 0;
			adj[adj.length-1][i] = 0;
		}
		adj[adj.length-1][adj.length-1] = 0;
		view.addVertex(ix, iy, lc_scale, m_scale);
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		checkInvariants();
		title = "Untitled";
	}
	/**
	 * Keys are row sums, so weighted edges count their weight. Values list the vertex numbers
	 * having that degree. Directed graphs and graphs with loops give null.
	 */
	public Hashtable calculateDegreeDistribution()
	{
		Hashtable distribution = new Hashtable();
		int vertices = getNum();
		if(!isDirected() && !hasLoops())
		{
			int iDegree;
			for (int row = 1; row < vertices + 1; row++)
			{
				iDegree = 0;
				for (int column = 1; column < vertices + 1; column++)
				{
					iDegree = iDegree + adj[row][column];
				}
				ArrayList list;
				if ((list = (ArrayList) distribution.get(iDegree)) == null)
				{
					list = new ArrayList();
					distribution.put(iDegree, list);
				}
				list.add(new Integer(row));
			}
			return(distribution);
		}
		else
			return(null);
	}
	/**
		Computes the degrees of vertices of the <code>Graph</code>. Only undirected graphs
		without loops are handled. A cached result is returned when available.
		<BR>
		The keys of the resulting table are the degrees and the values are the number of
		vertices having that degree.
		<BR>
		Returns the resulting <code>Hashtable</code> on success and <code>null</code> on any failure
	*/
	public Hashtable calculateDegrees()
	{
		int	vertices = getNum();
		
		if(!isDirected() && !hasLoops())
		{
			//	Has this been done already? If it has then return that
			Hashtable	degs;
			// The summary's table is returned as is when available; otherwise the table is built
			// here.
			if ((degs = invariants.getDegreeCountTable()) != null)
			{
				return degs;
			}
			Hashtable	degrees = new Hashtable();
			Integer		valency;
			int			iDegree, s1 = 1;

			try
			{
				for (int row = 1; row < vertices + 1; row++)
				{
					iDegree = 0;
				
					for (s1 = 1; s1 < vertices + 1; s1++)
					{
						iDegree += adj[row][s1];
						
						if (adj[row][s1]==0)
						{		
							iDegree += adj[s1][row];
						}
					
						if (row == s1) 
						{															
							iDegree += adj[s1][row];//	Loops count twice
						}
					}
					valency = new Integer(iDegree);//	Construct key for this degree
					if (degrees.get(valency) != null)
					{
						int count = ((Integer) degrees.get(valency)).intValue();
						degrees.put(valency, new Integer(count+1));
					}
					else
					{
						degrees.put(valency, new Integer(1));
					}
				}
				return(degrees);
			}
			catch (Exception u)
			{
				// Any failure while scanning yields null, the same as for directed or looped
				// graphs.
				return(null);
			}
		}
		else
		{
			return(null);
		}
	}
	public void center()
	{
		view.center();
	}

	/**
		This visits vertices reachable from a given vertex recording them in a hashtable.
		The algorithm used is a depth first search.
		@param form initial vertex
		@param table Hashtable which is to hold the "visited" vertices
		@param vlist vertices in the graph (as <code>Integer</code>s).
	*/
	private void visit(int form, Hashtable table, Integer[] vlist)
	{
		// Recursion depth can reach the number of vertices. Only entries leading out of form are
		// followed, so in a directed graph this finds the vertices reachable from form.
		if (table.containsKey(vlist[form])) return;
		table.put(vlist[form], "" + form);
		for (int k = 1; k <= getNum(); k++)
		{
			if (getAdjacency(form, k) > 0)
			{
				visit(k, table, vlist);
			}
		}
	}//	End of visit
	/**
		Check invariants and change status if needed. This method is called when 
		changes are made to the Graph instance.
	*/
	protected void checkInvariants()
	{
		invariants.setOwner(this);// Set the new Graph
		// This runs asynchronously on the shared executor. Right after a change the cached getters
		// of invariants may still answer null, and callers then scan adj themselves.
		TaskExecutor.getSharedPool().execute(invariants);
	}//	End of checkInvariants
	public boolean checkLoops()
	{
		Boolean	sweep;
		if ((sweep = invariants.hasLoops()) != null)
		{
			return(sweep.booleanValue());
		}
		boolean		has = false;
		int			round = 1, N = getNum();
		for (round = 1; round < N + 1; round++)
		{
			if (getAdjacency(round, round) != 0)
			{
				has = true;
			}
		}
		return(has);
	}
	/**
		Constructs the complement of a graph.
		<BR>
		If the graph has loops, the loop at each vertex is toggled as well.
	*/
	public void complement()
	{
		int	N = getNum(), loops = 0;	
		//	Do we have loops?
		if (checkLoops())
		{
			loops = 1;
		}
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		for (int row = 1; row < N + 1; row++)
		{
			for (int column = 1; column < N + 1; column++)
			{
				if (row != column)
				{
					// Off-diagonal entries become 0 or 1, so weights are lost. Each ordered pair
					// is flipped on its own, so a symmetric matrix stays symmetric.
					adj[row][column] = (adj[row][column] != 0 ? 0 : 1);
				}
				else
				{
					if (loops == 1)
					{
						// setAdjacencyC resets title to Untitled, so once loops are toggled the
						// final title reads ~(Untitled).
						setAdjacencyC(row, column);//	Deal correctly with loops
					}
				}
			}
		}
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		checkInvariants();
		view.complement();
		title = "~(" + title + ")";	
	}//	End of complement
	public int countEdges()
	{
		Integer	solution;
		if ((solution = invariants.countEdges()) != null)
		{
		    return(solution.intValue());
		}
		int		rval = 0, iAdj;
		for (int i = 1; i < getNum() + 1; i++)
		{
			for (int j = 1; j < getNum() + 1; j++)
			{
				if ((iAdj = getAdjacency(i,j)) > 0)
				{
					rval++;
				}
			}
		}
		// Each undirected edge appears as two entries: a triangle gives 6 entries and 3 edges.
		return(isDirected() ? rval: rval / 2);
	}
	public void deemphasize()
	{
		view.deemphasize();
	}
	public void deHalo()
	{
		view.deHalo();
	}
	public void deHalo(int index)
	{
		view.deHalo(index);
	}
	public void deleteVertex(int index)
	{
		int N;
		// This copies the old matrix before adj shrinks; N is the old vertex count and index runs
		// from 1 to N.
		int[][] temp = new int[(N = getNum()) + 1][N + 1];
		for (int row = 0; row < N + 1; row++)
		{
			for (int column = 0; column < N + 1; column++)
			{
				temp[row][column] = adj[row][column];
			}
		}
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		title = "Untitled";
		// An N by N matrix holds N - 1 vertices. The four loops copy while skipping row and column
		// index, and entries beyond index move up and left by one.
		adj = new int[N][N];
		for (int row = 0; row < index; row++)
		{
			for (int column = 0; column < index; column++)
			{
				adj[row][column] = temp[row][column];
			}
			for (int column = index; column < N; column++)
			{
				adj[row][column] = temp[row][column+1];
			}
		}
		for (int row = index; row < N; row++)
		{
			for (int column = 0; column < index; column++)
			{
				adj[row][column] = temp[row+1][column];
			}
			for (int column = index; column < N; column++)
			{
				adj[row][column] = temp[row+1][column+1];
			}
		}
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		checkInvariants();
		view.deleteVertex(index);		
		title = "Untitled";
		//Fix up selectedVertices
		logger.fine("Fixing selected vertices");
		if(hasSelectedVertices())
		{
			if(selectedVertices.contains(new Integer(index)))
			{
				logger.fine("Fixing selected vertices " + index);
				// Wrapping the index in Integer selects ArrayList.remove(Object). A bare int would
				// remove by list position instead of by vertex number.
				selectedVertices.remove(new Integer(index));
				view.deHalo(index);
			}
			// This walks upward so each shifted vertex lands on v - 1, a number already passed.
			// Walking downward would shift the same selection again on every later step.
			for(int v = index; v <= N; v++)
			{
				if(selectedVertices.contains(new Integer(v)))
				{
					logger.fine("Fixing selected vertices " + v);
					selectedVertices.remove(new Integer(v));
					view.deHalo(v);
					logger.fine("Fixing selected vertices, removing " + v);
					selectedVertices.add(new Integer(v - 1));
					view.halo(v - 1);
					logger.fine("Fixing selected vertices, adding " + (v - 1));
				}
			}
		}
	}
	public void diagonalFlip()
	{
		view.diagonalFlip();
	}
	public void draw(Graphics graphics, int vSize, int vWidth, int vHeight, ColorMode colStrategy)
	{
		view.draw(graphics, vSize, vWidth, vHeight, colStrategy);
	}
	public void draw(Graphics graphics, int vSize, int vWidth, int vHeight,
							ColorMode cmode, int sx, int sy, int ex, int ey)
	{
		view.draw(graphics, vSize, vWidth, vHeight, cmode, sx, sy, ex, ey);
	}
	public final void drawArrow(Graphics graphics, int px, int py, int qx, int qy)
	{
		view.drawArrow(graphics, px, py, qx, qy);
	}
	public void drawEdge(Graphics graphics, int px, int py, int qx, int qy)
	{
		view.drawEdge(graphics, px, py, qx, qy);
	}
	public void drawVertex(Graphics2D graphics2D, int x, int y, int vertexNumber)
	{
		view.drawVertex(graphics2D, x, y, vertexNumber);
	}
	public void emphasize(int vertex1)
	{
		// Selecting a single vertex first clears every other selection; halo does the same.
		deSelectAll();
		view.emphasize(vertex1);
	}
	public void emphasize(int vertex1, int vertex2)
	{
		view.emphasize(vertex1, vertex2);
	}	
	@Override
	public boolean equals(Object object)
	{
		if (object instanceof Graph)
		{
			Graph	graph2 = (Graph) object;
			if (getNum() != graph2.getNum()) return(false);
			//	Do a fast check, quit immediately on mismatch	
			Boolean	quick;
			// A null quick answer means the summary has nothing cached. Only a definite false ends
			// the check early.
			if (((quick = invariants.quickEquals(graph2.invariants)) != null))
			{
				if (quick.booleanValue() == false) return(false);
			}
			try
			{
				// Graphs of up to 6 vertices are compared by trying every permutation. Larger ones
				// go to IsomorphismChecker.
				if (getNum() < 7)
				{
					int[]	mapping = equals2(graph2);
					if (mapping[0] == 1) return(true);
						return(false);
				}
				else
				{
					IsomorphismChecker	checker = new IsomorphismChecker(this, graph2);
					checker.execute2();//	Call synchronously
					checker.setRunning(true);
					return(checker.getIsomorphic());
				}
			}
			catch (Exception g)
			{
				Exception	f = g;
				g.printStackTrace();
				return(false);
			}
		}
		return(false);
	}
	/**
		Check isomorphism with an argument <code>Graph</code>. That is, is the argument <code>Graph</code>
		isomorphic to <code>this</code> <code>Graph</code>.
		<BR>
		An array that encodes the isomorphism is also returned if it exists. 
		The zeroth element of this list can be used to indicate whether the 
		<code>Graph</code>s are isomorphic or not, a one means they are
		and a 0 means they are not isomorphic.
	*/
	public int[] equals2(Graph graph2)
	{
		try
		{
			int		N = getNum();
			canceled = false;
			if (N > 6)
			{
				IsomorphismChecker	ico = new IsomorphismChecker(this, graph2);
				
				// again stays true while the checker runs and a ProgressPoller watches it.
				// Afterwards cancel() marks this Graph canceled.
				again = true;
				TaskExecutor.getDaemonPool().submit(new ProgressPoller(this, ico));
				ico.execute2();
				cancel();
				again = false;
				ico.setRunning(true);
				
				if (ico.getIsomorphic() != null)
				{
					int[]	cod = ico.getMapping();
					if (ico.getIsomorphic().booleanValue() == true)
					{
						cod[0] = 1;
					}
					else
					{
						cod[0] = 0;
					}
					
					return(cod);
				}
				else
				{
					String message = ico.getMessage();
					throw new Exception(message);
				}
			}
			//	Pick a permutation and get cracking
			int[]			p = new int[N+1];
			boolean			pass = true;
			
			for (int i = 0; i < N+1; i++) 
			{
				p[i] = i;
			}
			int fix = 100;
			setMax(fix);
			setProgressString("Checking for isomorphism.");
			do
			{
				// Progress follows p[1], which changes slowest in the permutation order. With N =
				// 5 and p[1] = 3 the bar shows 60 percent.
				int perct = fix * p[1] / N;
				setCurrentIteration(perct);
				// This stores the cancel state in again as well as testing it.
				if (again = isCancelled()) throw new Exception("User aborted the attempt");
				pass = true;
				for (int i = 1; i < N+1; i++)
				{
					for (int j = 1; j < N+1; j++)
					{
						// Entries must be equal, so weights and direction must match, not just
						// adjacency. Up to 720 permutations are tried at N = 6.
						if (adj[i][j] != graph2.getAdjacency(p[i], p[j]))
						{
							pass = false;
							// Pushing both counters past N leaves both loops at once.
							i = N + 1;
							j = N + 1;
						}
					}
				}
				if (pass == true)
				{
					p[0] = 1;//	Isomorphic
					return(p);
				}
				CombinationIterator.nextPermutation(p);
			}
			while (p[0] != -1);
			p[0] = 0;//	Not isomorphic
			return(p);
		}
		catch (Throwable thrown)
		{
			// Checked exceptions, including the user abort above, leave through sneakyThrow, so
			// equals2 needs no throws clause.
			throw sneakyThrow(thrown);
		}
	}
	@Override
	protected void finalize()
	{
		// Detaches the summary task when this Graph is collected.
		killThreads();
	}
	/**
		Returns the <code>Graph</code> adjacency matrix. Alternatively the 
		getAdjacency() method could be used. The actual adjacency matrix can
		be updated.
	*/ 
	public int[][] getAdj()
	{
		// This is the live matrix. Writes into it bypass cache clearing and checkInvariants.
		return(adj);
	}
	public final int[][] getAdjacency()
	{
		int i, j, N;
		// A fresh copy of the whole matrix, row and column 0 included.
		int[][]	rval = new int[(N = getNum()) + 1][N + 1];
		
		for (i = 0; i < N+1; i++) 
		{
			for (j = 0; j < N+1; j++) 
			{
				rval[i][j] = getAdjacency(i, j);
			}
		}
		return(rval);
	}
	public int getAdjacency(int form, int to)
	{
		return(adj[form][to]);
	}
	public Shape getAdjShape(int form, int to)
	{
		return(view.getAdjShape(form, to));
	}
	public double getClusterCoeff(int vertex)
	{
		// With fewer than two neighbours there are no pairs to test, and N * (N - 1) would be
		// zero.
		int[]	nhood = getNeighborhood(vertex);
		if (nhood.length == 0) return(0);
		if (nhood.length == 1) return(0);
		double	threshold = 0;
		int		N = nhood.length;
		if (isDirected() == true)
		{
			for (int i = 0; i < N; i++)
			{
				for (int j = 0; j < N; j++)
				{
					if (i != j)//	Do not loop back
					{
						if (getAdjacency(nhood[i], nhood[j]) > 0)
						{
							threshold++;
						}
					}
				}
			}
			// Digraphs count ordered pairs of neighbours.
			return(threshold / (N * (N - 1)));
		}
		for (int i = 0; i < N; i++)
		{
			for (int j = i+1; j < N; j++)
			{
				if (getAdjacency(nhood[i], nhood[j]) > 0)
				{
					threshold++;
				}
			}
		}
		// Unordered pairs are counted once and doubled. Three neighbours with 2 edges among them
		// give 2 * 2 / (3 * 2) = 0.667.
		return((2*threshold) / (N * (N - 1)));
	}
	public final synchronized ColorMode getColStrategy()
	{
		return(view.getColStrategy());
	}
	public Vector getComponents()
		throws GraphException
	{
        ConnectedComponentsFinder cc = new ConnectedComponentsFinder(this);
        cc.execute2();
		Vector components = cc.getComponents();
		if(components == null)
		{
			throw new GraphException(cc.getMessage());
		}
		return components;
	}
	/**
		Returns the degree of a vertex.
	*/
	public int getDegree(int index)
	{
		// Counts neighbours in either direction, ignoring loops and weights. calculateDegrees
		// instead sums entries.
		int iDegree = 0, row;
		for (row = 1; row < getNum() + 1; row++)
		{
			if(row != index)
			{
				if(getAdjacency(row, index) != 0 || getAdjacency(index, row) != 0)
				{
					iDegree++;
				}
			}
		}
		return(iDegree);
	}//	End of getDegree
	public int getDegreeCached(int vertex)
	{
		// The first use after a change sizes the cache from the current vertex count.
		if (degrees == null) 
		{
			int N = getNum();
			degrees = new int[N+1];
			for (int i = 0; i < degrees.length; i++) degrees[i] = -1;
		}
		else
		{
			int rval;
			if ((rval = degrees[vertex]) >= 0) return(rval);
		}
		int iDegree = 0, row;
		for (row = 1; row < getNum() + 1; row++)
		{
			if(row != vertex)
			{
				if (getAdjacency(row, vertex) != 0 || getAdjacency(vertex, row) != 0)
				{
					iDegree++;
				}
			}
		}
		degrees[vertex] = iDegree;
		return(iDegree);
	}
	/**
		Returns the degree sequence of the graph in non-increasing order.
	*/
    public int[] getDegreeSequence()
    {
		int[]	degrees = new int[getNum()];
		for (int i = 1; i <= getNum(); i++)
		{
			degrees[i-1] = getDegree(i);
		}
		// Sorted ascending, then copied back to front for non-increasing order.
		Arrays.sort(degrees);	
		int[]	degrees2 = new int[getNum()];
		for (int i = 0; i < getNum(); i++)
		{
			degrees2[i] = degrees[getNum()-1-i];
		}
		return(degrees2);
	}//	End of getDegreeSequence
	public final int getDrawWidth()
	{
		return(view.getDrawWidth());
	}
	public Color getEdgeColor()
	{
		return(view.getEdgeColor());
	}
	public int getEdgeColor(int form, int to)
	{
		return(view.getEdgeColor(form, to));
	}
	public synchronized Hashtable getEdgeColors()
	{
		return(view.getEdgeColors());
	}
	public int getInDegree(int vertex)
	{
		int iDegree = 0;
		for (int row = 1; row < getNum() + 1; row++)
		{
			if (getAdjacency(row, vertex) != 0)
			{
				iDegree++;
			}
		}
		return(iDegree);
	}//	End of getInDegree
	public String[] getLabel()
	{
		return(view.getLabel());
	}
	public String getLabel(int vertex)
	{
		return(view.getLabel(vertex));
	}
	public LabelMode getLabelState()
	{
		return view.getLabelState();
	}
	/**
		Returns the locator of a specified <code>int</code> vertex as a <code>double[]</code>.
		Specify a vertex whose locator is required.
	*/
	public double[] getLc(int vertex)
	{
		return(view.getLc(vertex));
	}//	End of getLc
	public double[][] getLocation()
	{
		return(view.getLocation());
	}
	public double[] getLocation(int vertex)
	{
		double	mX = getLocation(vertex, 1), mY = getLocation(vertex, 2);
		return(new double[]{mX, mY});
	}
	public double getLocation(int vertex, int index)
	{
		return(view.getLocation(vertex, index));
	}
	public int[] getNeighborhood(int vertex)
	{
		ArrayList	nhood = new ArrayList();
		for (int row = 1; row < getNum() + 1; row++)
		{
			if(row != vertex)
			{
				if (getAdjacency(row, vertex) != 0 || getAdjacency(vertex, row) != 0)
				{
					nhood.add(row);
				}
			}
		}	
		int[]	rval = new int[nhood.size()];
		for (int i = 0; i < rval.length; i++)
		{
			rval[i] = ((Integer) nhood.get(i)).intValue();
		}
		return(rval);
	}
	public int getNum()
	{
		// The matrix carries an unused row and column 0, so vertices run from 1 to adj.length - 1.
		return adj.length-1;
	}
	public int getOutDegree(int v)
	{
		int iDegree = 0;
		for (int row = 1; row < getNum() + 1; row++)
		{
			if (getAdjacency(v, row) != 0)
			{
				iDegree++;
			}
		}
		return(iDegree);
	}//	End of getOutDegree()
	public int getRoot()
	{
		return(root);
	}
	public Shape[][] getShape()
	{
		return(view.getShape());
	}
	public Shape getShape(int form, int to)
	{
		return(view.getShape(form, to));
	}
	public GraphData2 getState()
	{
		GraphData2	gls = new GraphData2();
		// getAdj hands over the live matrix reference.
		gls.setAdj(getAdj());
		gls.setEdgeColors(getEdgeColors());
		gls.setTitle(getTitle());
		gls.setColStrategy(getColStrategy());
		gls.setEdgeColor(getEdgeColor());
		gls.setLabel(getLabel());
		gls.setLabelState(getLabelState());
		gls.setLocation(getLocation());
		gls.setShape(getShape());
		gls.setUserLabelStore(getUserLabelStore());
		gls.setUserTitle(userTitle);
		gls.setVertexColor(view.getVertexColor());
		gls.setVertexSize(getVertexSize());
		gls.setVertexType(getVertexType());
		gls.setWgtchk(wgtchk);
	    return(gls);
	}
	/**
		This method returns the title of the graph whether that was generated automatically
		or was set by the user. This is acheived by simply returning <code>userTitle</code> 
		if it is not <code>null</code> and returning <code>title</code> otherwise.
		<BR>
		Returns the title of the graph whether that was generated automatically
		or was set by the user.
	*/
	public String getTitle()
	{
		if (userTitle != null) return(userTitle);
		else return(title);
	}
	public int getTotalEdges()
	{
		if (isDirected() || hasLoops() || isWeighted())
		{
			throw new IllegalStateException("Only works for simple graphs");
		}
		return(getTotalOfDegrees()/2);
	}
	public int getTotalOfDegrees()
	{
		int rval = 0;
		for (int i=1; i<=getNum(); i++)
		{
			for (int j=1; j<=getNum(); j++)
			{
				rval = rval + getAdjacency(i,j);
			}
		}
		return rval;
	}
	public synchronized Hashtable getUserLabelStore()
	{
		return(view.getUserLabelStore());
	}
	public int getVertexNumber(String label)
	{
		return(view.getVertexNumber(label));
	}
	public int getVertexSize()
	{
		return(view.getVertexSize());
	}
	public VertexShape getVertexType()
	{
		return(view.getVertexType());
	}
	/**
		Gets the weight compliance flag.
	*/
	int getWgtchk()
	{
		return(wgtchk);
	}
	public void halo(int vertex)
	{
		deSelectAll();
		view.halo(vertex);
	}
	/**
		Determine if the <code>Graph</code> has loops.
		<BR>
		Returns <code>true</code> if the <code>Graph</code> has a loop and 
		<code>false</code> otherwise.
	*/
	public boolean hasLoops()
	{
		int iNum = getNum();
		boolean bHas = false;
		// This also scans row 0, the unused row. checkLoops scans only 1 to N and may answer from
		// the summary.
		for (int row = 0; row < iNum + 1; row++)
		{
			if (adj[row][row] != 0) 
			{
				bHas = true;
			}
		}
		return bHas;
	}
	public boolean hasNoCurvedEdges()
	{
		if (hasLoops()) return(false);
		return(view.hasNoCurvedEdges());
	}
	public void horizontalFlip()
	{
		view.horizontalFlip();
	}
	/**
		Is there an edge between given form and to vertices (<code>int</code>s).
		<BR>
		Returns true if an edge exists <code>false</code> otherwise.
	*/
	public boolean isAdjacent(int form, int to)
	{
		if (getAdjacency(form, to) != 0)
		{
			return(true);	
		}
		return(false);
	}
	public boolean isConnected()
	{
		if (getNum() == 0)return(false);
		Hashtable visited = new Hashtable();
		Integer[] vertices = new Integer[getNum()+1];
		
		for (int i = 1; i <= getNum(); i++)
		{
			vertices[i] = new Integer(i);
		}
		// The search starts at vertex 1, so for a directed graph the answer is whether every
		// vertex is reachable from vertex 1. A graph with no vertices gives false.
		visit(1, visited, vertices);
		if (visited.size() == getNum())
		{
			return(true);	
		}
		return(false);
	}
	public boolean isDirected()
	{
		Boolean	sweep;
		if ((sweep = invariants.quickIsDirected()) != null)
		{
			return(sweep.booleanValue());
		}
		int		row = 1, N = getNum();
		for (row = 0; row < N+1; row++)
		{
			for (int column = 0; column < N+1; column++)
			{
				if (adj[row][column] != adj[column][row])
				{
					return(true);
				}
			}
		}
		return(false);
	}
	public synchronized boolean isEdgeColorsOn()
	{
		return view.isEdgeColorsOn();
	}
	public synchronized Boolean isPlanarDepiction()
	{
		return(view.isPlanarDepiction());
	}
	public boolean isTree()
	{
		if (isDirected()) throw new IllegalStateException("Not valid for directed graphs");
		if (hasLoops() || isWeighted()) throw new IllegalStateException("Not valid since graph is not simple");
		// getTotalEdges halves the sum of entries. A connected simple graph with N - 1 edges is a
		// tree.
		if (isConnected() && (getTotalEdges() == (getNum() - 1))) return true;		
		return false;
	}
	public boolean isWeighted()
	{
		int		row = 1, N = getNum();
		boolean	flag = false;//	Has some edge a weight > 1?
		for (row = 0; row < N+1; row++)
		{
			for (int column = 0; column < N+1; column++)
			{
				// Only entries above 1 count as weights; an entry of 1 reads as a plain edge.
				if (adj[row][column] > 1)
				{
					flag = true;
				}
			}
		}
		return(flag);
	}
	public void killThreads()
	{
		again = false;
		// Clearing the owner detaches the summary task from this Graph. again = false tells
		// running work to stop.
		invariants.setOwner(null);
	}
	public void larger()
	{
		view.larger();
	}
	public void largest()
	{
		view.largest();
	}
	/**
		Delegates the control point proximity check to the view.
	*/
	public int nearControl(int xScale, int yScale, int unused, int x, int y)
	{
		return(view.nearControl(xScale, yScale, unused, x, y));
	}
	/**
		Delegates the nearest vertex search to the view: the vertex near (x, y) on a
		canvas of the given scale.
	*/
	public int nearest(int xScale, int yScale, int unused, int x, int y)
	{
		return(view.nearest(xScale, yScale, unused, x, y));
	}	// End of nearest
	/**
		Replicate returns a duplicate of the graph.
	*/
	public Graph replicate()
	{
		Graph	sister = new Graph();
		try
		{
			// If the factory fails, the graph made above stays. setAdjacency below replaces its
			// matrix anyway, so the size follows getNum().
			sister = GraphFactory.getGraph(getNum());
		}
		catch (Exception d)
		{
		}
		sister.setWgtchk(wgtchk);
		sister.setShowWeights(view.getShowWeights());
		sister.setAdjacency(getAdjacency());
		sister.setAdjShape(view.getShape());
		sister.setLc(view.getLocation());
		sister.title = title;
		sister.setLabel(view.getLabel());
		sister.setUserLabelStore(new Hashtable(view.getUserLabelStore()));
		sister.setLabelState(view.getLabelState());
		//	Vertex type
		if (view.getVertexType() != Settings.getInstance().getVertexType())
		{
			sister.setVertexType(view.getVertexType());
		}
		//	Edge and vertex colors
		sister.setEdgeColor(view.getEdgeColor());
		sister.setVertexColor(view.getVertexColor());
		sister.setColStrategy(view.getColStrategy());
		sister.setEdgeColors(new Hashtable(getEdgeColors()));
		sister.setEdgeColorsOn(isEdgeColorsOn());
		// The copy is a new list, so later selections on either graph leave the other alone.
		sister.selectedVertices = new ArrayList(this.selectedVertices);
		return(sister);
	}
	public Graph getInducedSubGraph()
	{
		if(!hasSelectedVertices()) throw new IllegalStateException("There are no vertices selected");
		replicate();
		return null;
	}
	public void rotate(int A)
	{
		view.rotate(A);
	}
	public void setAdj(int[][] adj)
	{
		// Unlike setAdjacency(int[][]), this neither schedules checkInvariants nor changes the
		// title.
		invariants.cancel();
		degrees = null;
		this.adj = adj;
	}
	public int setAdjacency(int form, int to)
	{
		// The pair is toggled only when there is no entry from to back to form. Otherwise the
		// matrix is left as it is and 0 is returned.
		if (adj[to][form] == 0) return(toggleAdjacency(form, to));
		title = "Untitled";
		return(0);
	}	// End of Adjacency
	protected void setAdjEntry(int form, int to, int what)
	{
		// Only the invariants cache is cleared. degrees, title and the view are left alone, and
		// checkInvariants is not scheduled.
		adj[form][to] = what;
		invariants.cancel();//	Stop caching for now
	}
	/**
		The argument <code>array</code> is used directly, not copied.
		<BR>
		Throws an exception if the array is too big.
	*/
	public void setAdjacency(int[][] array)
	{
		// array includes row 0, so its length may be one more than the vertex limit.
		if (array.length > (GraphLimits.getVertexLimit()+1))
		{
			throw new IllegalArgumentException(GraphLimits.getLimitMessage());
		}
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		title = "Untitled";
		this.adj = array;
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		checkInvariants();
		title = "Untitled";
	}
	/**
		Toggles unweighted adjacency between the indicated form and to vertices.
		<BR>
		Returns 1 if the vertices are adjacent after the toggle and 0 otherwise.
	*/
	public int setAdjacencyC(int form, int to)
	{
		//	Reverse args for undirected graphs
		if (to > form)
		{
			// Arguments are ordered so form is at least to. form == to toggles a loop.
			return(setAdjacencyC(to, form));
		}
		int		rval = 0;
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		title = "Untitled";
		// Entries become 0 or 1, so any weight on this pair is dropped.
		adj[form][to] = (adj[form][to] == 0 ? 1 : 0);
		adj[to][form] = adj[form][to];
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		checkInvariants();
		rval = (adj[form][to] != 0 ? 1 : 0);
		view.setAdjacencyC(form, to);
		title = "Untitled";
		return(rval);
	}//	End of unweighted adjacency
	/**
		Sets adjacency and weight without an adjacency shape.
		Returns the weight.
	*/
	public int setAdjacencyNoShape(int form, int to, int weight)
	{
		int		rval = 0;
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		title = "Untitled";
		// Only the entry from form to to is set, and the view is not told.
		adj[form][to] = weight;
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		checkInvariants();
		rval = weight;
		title = "Untitled";
		return(rval);
	}
	/**
		* Sets entry at form, to
		* Preserves positional Information	
	*/
	public void setAdjacencyOnly(int form, int to, int weight)
	{
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		title = "Untitled";
		// The view is not told, so drawn positions and shapes stay as they are.
		adj[form][to] = weight;
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		title = "Untitled";
		checkInvariants();
	}//	End of set adjacency only
	/**
		Assign a weight to edge between form and to.
		Immaterial if form == to. Loop edges are not weighted
	*/
	public int setAdjacencyW(int form, int to, int weight)
	{
		int		rval = 0;
		// Loops return 0 and change nothing.
		if (form == to) return(0);//	Undirected weighted graph support
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		title = "Untitled";
		adj[form][to] = weight;
		adj[to][form] = adj[form][to];
		// Returns 1 or 0 for adjacency, not the weight. A weight of 0 removes the edge in both
		// directions.
		rval = (adj[form][to] != 0 ? 1 : 0);
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		checkInvariants();
		view.setAdjacencyW(form, to, weight);
		title = "Untitled";
		return(rval);
	}//	End of weighted adjacency
	/**
		Assign a weight to edge between form and to for digraphs
		Immaterial if form == to. Loop edges are not weighted
			
	*/
	public int setAdjacencyWD(int form, int to, int weight)
	{
		int		rval = 0;
		if (form == to) return(0);
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		title = "Untitled";
		adj[form][to] = weight;
		// A nonzero weight sets only the entry from form to to. A zero weight clears both
		// directions.
		if (adj[form][to] != 0)
		{
			rval = 1;
		}
		else
		{
			adj[to][form] = adj[form][to];
		}
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		checkInvariants();
		view.setAdjacencyWD(form, to, weight);
		title = "Untitled";
		return(rval);
	}//	End of weighted adjacency digraph
	/**
		Set the adjacency shape from form vertex to to vertex.
	*/
	public void setAdjShape(int form, int to, Shape shape)
	{
		view.setAdjShape(form, to, shape);
	}
	public void setAdjShape(Shape[][] adjShape)
	{
		view.setAdjShape(adjShape);
	}
	/**
	*	Turns arrow drawing on or off in the view.
	*/
	public void setArrows(boolean flag)
	{
		view.setArrows(flag);
	}
	public void setColStrategy(ColorMode colorMode)
	{
		view.setColStrategy(colorMode);	
	}
	/**
		Delegates setting a control point to the view.
	*/
	public void setCtrlB(int mX, int mY, int x1, int y1, int x2)
	{
		view.setCtrlB(mX, mY, x1, y1, x2);
	}
	/**
		Delegates setting a control point to the view.
	*/
	public void setCtrlC(int form, int adj, int mX, int mY, int to)
	{
		view.setCtrlC(form, adj, mX, mY, to);
	}
	/**
		Delegates setting a control point to the view.
	*/
	public void setCtrlQ(int px, int py, int pcX, int pcY, int threshold)
	{
		view.setCtrlQ(px, py, pcX, pcY, threshold);
	}
	public final synchronized void setDrawWidth(float w)
	{
		view.setDrawWidth(w);	
	}
	public void setEdgeColor(Color color)
	{
		view.setEdgeColor(color);
	}
	public void setEdgeColor(int form, int to, int color)
	{
		view.setEdgeColor(form, to, color);
	}
	public synchronized void setEdgeColors(Hashtable hash)
	{
		view.setEdgeColors(hash);
	}
	public synchronized void setEdgeColorsOn(boolean onState)
	{
		view.setEdgeColorsOn(onState);
	}
	/**
		Updates endpoint.
	*/
	public void setEndB(int form, int adj, int mX, int mY, int to)
	{
		view.setEndB(form, adj, mX, mY, to);
	}
	public void setLabel(int index, String label)
	{
		view.setLabel(index, label);
	}
	protected void setLabel(String[] labels)
	{
		view.setLabel(labels);
	}
	public void setLabelState(LabelMode labelState)
	{
		logger.fine("Setting label state to " + labelState);
		view.setLabelState(labelState);
	}
	/**
		Set the locator coordinates (location) for the <code>Graph</code> vertices.
	*/
	public void setLc(double[][] array)
	{
		view.setLc(array);
	}//	End of setLc
	public void setLc(int which, double x, double y)
	{
		view.setLc(which, x, y);
	}
	/**
		Delegates setting the location of a vertex to the view.
	*/
	public void setLocation(int which, int x2, int y2, double x, double y)
	{
		view.setLocation(which, x2, y2, x, y);
	}
	/**
		Sets the new coordinates of a vertex.
	*/
	public void setLocationNoScaleNoShape(int which, double x, double y)
	{
		view.setLocationNoScaleNoShape(which, x, y);
	}//	End of setLocationNoScaleNoShape
	public void setRoot(int which)
	{
		root = which;
		if (which > getNum()) 
		{
			root = getNum();
		}
	}
	/**
		Sets a new shape at specified vertices.
	*/
	public void setShape(int form, int to, Shape shape)
	{
		view.setShape(form, to, shape);
	}
	public void setShape(Shape[][] vertexShape)
	{
		view.setShape(vertexShape);
	}
	public void setShowWeights(boolean flag)
	{	
		view.setShowWeights(flag);	
	}
	/**
		Use this method in loading state from disk.
	*/
	public void setState(GraphData2 gls)
	{
		setAdj(gls.getAdj());
		setEdgeColors(gls.getEdgeColors());
		setTitle(gls.getTitle());
		setColStrategy(gls.getColStrategy());
		setEdgeColor(gls.getEdgeColor());
		setLabel(gls.getLabel());
		setUserLabelStore(gls.getUserLabelStore());
		setLabelState(gls.getLabelState());
		setLc(gls.getLocation());
		setShape(gls.getShape());
		// This runs after setTitle, so a null stored user title leaves the restored title as the
		// generated one.
		userTitle = gls.getUserTitle();
		setVertexColor(gls.getVertexColor());
		setVertexSize(gls.getVertexSize());
		setVertexType(gls.getVertexType());
		wgtchk = gls.getWgtchk();
    }//	End of setState
	/**
		Use this method to set a temporary title.
	*/
	public final void setTempTitle(String string)
	{
		// Only the generated title changes; a user title still takes precedence in getTitle.
		title = string;
	}
	public void setTitle(String string)
	{
		// Both fields take the string. While userTitle is non-null, getTitle ignores later
		// generated titles.
		userTitle = string;
		title = userTitle;
	}
	/**
		Sets the user label store.
	*/
	public synchronized void setUserLabelStore(Hashtable h)
	{
		view.setUserLabelStore(h);
	}
	public void setVertexColor(Color color)
	{
		view.setVertexColor(color);
	}
	public void setVertexSize(int vertexSize)
	{
		view.setVertexSize(vertexSize);
	}
	public void setVertexType(VertexShape vertexType)
	{
		view.setVertexType(vertexType);
	}
	/**
		Sets the weight compliance flag.
	*/
	void setWgtchk(int wgtchk)
	{
		this.wgtchk = wgtchk;
	}//	End of setWgtchk
	public void smaller()
	{
		view.smaller();
	}
	/**
		Toggle adjacency between indicated form and to vertices.
		Returns 1 if the vertices are adjacent afterwards and 0 otherwise.
	*/
	public int toggleAdjacency(int form, int to)
	{
		int		rval = 0;		
		if (form == to) return(0);
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		adj[form][to] = (adj[form][to] == 0 ? 1 : 0);
		adj[to][form] = adj[form][to];
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification
		checkInvariants();
		rval = (adj[form][to] != 0 ? 1 : 0);
		view.toggleAdjacency(form, to);//	Update thru delegation
		title = "Untitled";
		return(rval);
	}
	/**
		Toggle adjacency between indicated form and to vertices.
		Returns 1 if the vertices are adjacent afterwards and 0 otherwise.
		Specify any border color.
	*/
	public int toggleAdjacencyB(int form, int to, int color)
	{
		// Arguments are ordered so form < to before the loop check.
		if (form > to) return(toggleAdjacencyB(to, form, color));//	Reverse arguments
		if (form == to) return(0);
		int		rval = 0;		
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification
		title = "Untitled";
		adj[form][to] = (adj[form][to] == 0 ? 1 : 0);
		adj[to][form] = adj[form][to];
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification
		checkInvariants();
		rval = (adj[form][to] != 0 ? 1 : 0);
		view.toggleAdjacencyB(form, to, color);//	Update thru delegation
		title = "Untitled";
		return(rval);
	}
	public int toggleAdjacencyD(int form, int to)
	{
		int		rval = 0;
		if (form == to) return(0);
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification
		title = "Untitled";
		adj[form][to] = (adj[form][to] == 0 ? 1 : 0);
		// Switching on sets only the entry from form to to. Switching off clears both directions.
		if (adj[form][to] != 0)
		{
			rval = 1;
		}
		else
		{
			adj[to][form] = adj[form][to];	
		}
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification)
		checkInvariants();
		view.toggleAdjacencyD(form, to);
		title = "Untitled";
		return(rval);
	}//	End of directed adjacency
	/**
		Toggle adjacency between indicated form and to vertices.
		Returns 1 if the vertices are adjacent afterwards and 0 otherwise.
		Quadratic curve edge.
	*/
	public int toggleAdjacencyQ(int form, int to)
	{
		int	rval = 0;		
		if (form == to) return(0);
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification
		title = "Untitled";
		adj[form][to] = (adj[form][to] == 0 ? 1 : 0);
		adj[to][form] = adj[form][to];
		invariants.cancel();//	Stop caching for now
		degrees = null; //	Reset cache when apt (always on modification
		checkInvariants();
		rval = (adj[form][to] != 0 ? 1 : 0);
		view.toggleAdjacencyQ(form, to);
		title = "Untitled";
		return(rval);
	}
	/**
		Returns a plain text summary of the graph: title, vertex count,
		degree counts and edge count.
	*/
	@Override
	public String toString()
	{
		return(toString(OutputFormat.PLAIN));
	}
	public String toString(OutputFormat format)
	{
		String s;
		s = "\n\t" + getTitle() + '\n';
		if (format == OutputFormat.HTML) s = "<ul>";
		s = s + (format == OutputFormat.HTML ? "<li>" : "\n");
		s = s + getNum() + " vertices";
		s = s + (format == OutputFormat.HTML ? "</li>" : ""); 
		int iDeg = 0; 
		String degtext = null;
		Hashtable degs;
		if ((degs = calculateDegrees()) == null) degs = new Hashtable();
		for(Enumeration en = degs.keys(); en.hasMoreElements(); )
		{			
			iDeg =  ((Integer) en.nextElement()).intValue();
			degtext = " of degree ";
			String ld = ((Integer) degs.get(iDeg)).toString();
			s = s + (format == OutputFormat.HTML ? "<li>" : "\t"); 
			s = s + ld + (ld.equals("1") ?  " vertex" : " vertices") +  
					degtext + iDeg;
			s = s + (format == OutputFormat.HTML ? "</li>" : "\n"); 
		}
		s = s + (format == OutputFormat.HTML ? "<li>" : "\t");
		// The sum of degrees is reported as twice countEdges, not summed from the degrees.
		s = s + "Sum of degrees: " + countEdges() * 2;
		s = s + (format == OutputFormat.HTML ? "</li>" : "\n");
		s = s + (format == OutputFormat.HTML ? "<li>" : "\n");
		s = s + "Number of edges: " + countEdges();
		s = s + (format == OutputFormat.HTML ? "</li>" : "");
		if (format == OutputFormat.HTML) s = s + "</ul>";
		return(s);	
	}//	End of toString
	public void translate(double x, double y, int ix, int iy)
	{
		view.translate(x, y, ix, iy);
	}
	public void translate(int which, int x, int y, double mX, double mY)
	{
		view.translate(which, x, y, mX, mY);
	}
	
	public void translate(int which, int ix, int iy, int x, int y)
	{
		view.translate(which, ix, iy, x, y);
	}
	public void verticalFlip()
	{
		view.verticalFlip();
	}

//	Progress
	@Override
	public void cancel() 
	{
		canceled = true;
	}
	@Override
	public int getCurrentIteration() 
	{
		return (this.currentIteration);
	}
	@Override
	public int getMax() 
	{
		return (this.maxIterations);
	}
	@Override
	public String getProgressString() 
	{
		return (this.progressString);
	}
	public boolean isCancelled() 
	{
		return (this.canceled);
	}
	
	public void setCurrentIteration(int iter) 
	{
		this.currentIteration = iter;
	}
	public void setMax(int max) 
	{
		this.maxIterations = max;
	}
	public void setProgressString(String string) 
	{
		this.progressString = string;
	}
	
	public Graph union(Graph g)
	{
		if(g == null) return this;
		// Disjoint union: this graph keeps vertices 1 to getNum(), and vertex i of g becomes i +
		// getNum(). With 3 and 2 vertices, g's vertex 1 becomes 4. No edges join the two parts.
		int N = getNum() + g.getNum();
		Graph union = GraphFactory.getGraph(N);
		
		//Locators
		double[][] l2 = new double[N + 1][N + 1];
		double[][] l = getLocation();
		double[][] l1 = g.getLocation();
		for (int i = 1; i <= getNum(); i++)
		{
			// Location columns 1 and 2 hold x and y.
			for (int j = 1; j <= 2; j++)
			{
				l2[i][j] = l[i][j];
			}
		}
		for (int i = 1; i <= g.getNum(); i++)
		{
			for (int j = 1; j <= 2; j++)
			{
				l2[i + getNum()][j] = l1[i][j];
			}
		}
		union.setLc(l2);

		//Adjacencies	
		int[][] adj = new int[N + 1][N + 1];
		int[][] adj1 = getAdjacency();
		int[][] adj2 = g.getAdjacency();
		for (int i = 1; i <= getNum(); i++)
		{
			for (int j = 1; j <= getNum(); j++)
			{
				adj[i][j] = adj1[i][j];
			}
		}
		for (int i = 1; i <= g.getNum(); i++)
		{
			for (int j = 1; j <= g.getNum(); j++)
			{
				adj[i + getNum()][j + getNum()] = adj2[i][j];
			}
		}
		union.setAdjacency(adj);

		Shape[][] shape2 = new Shape[N + 1][N + 1];
		Shape[][] shape = getShape();
		Shape[][] shape_ = g.getShape();
		for (int i = 1; i <= getNum(); i++)
		{
			for (int j = 1; j <= getNum(); j++)
			{
				shape2[i][j] = shape[i][j];
			}
		}
		for (int i = 1; i <= g.getNum(); i++)
		{
			for (int j = 1; j <= g.getNum(); j++)
			{
				shape2[i + getNum()][j + getNum()] = shape_[i][j];
			}
		}
		union.setShape(shape2);
		String typeText = getTitle() + " U " + g.getTitle();
		union.setTempTitle(typeText);

		return(union);
	}
	
	public void toggleSelected(int vertex)
	{
		if(isSelectedVertex(vertex))
		{
			selectedVertices.remove(new Integer(vertex));
			view.deHalo(vertex);
		}
		else
		{
			selectedVertices.add(new Integer(vertex));
			view.halo(vertex);
		}
	}
	
	public void select(int vertex)
	{
		if(isSelectedVertex(vertex)) return;
		selectedVertices.add(new Integer(vertex));
		view.halo(vertex);
	}
	
	public void deSelectAll()
	{
		// A new list replaces the old one; a list handed out earlier is not emptied.
		selectedVertices = new ArrayList();
		view.deHalo();
	}
	public boolean isSelectedVertex(int vertex)
	{
		// The int autoboxes to Integer, so contains compares by vertex number.
		return selectedVertices.contains(vertex);
	}
	
	public int numberOfSelectedVertices()
	{
		logger.fine("Number of selected vertices is " + selectedVertices.size());
		return selectedVertices.size();
	}
	
	public boolean hasSelectedVertices()
	{
		if(numberOfSelectedVertices() == 0) return false;
		return true;
	}

	/**
		Rethrows any throwable, checked or not, without declaring it.
	*/
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}	//	End of Graph
