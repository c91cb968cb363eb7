/*
 * Finds a cycle through a start vertex by depth-first search over a graph built from these
 * objects, one per vertex, linked through addNeighbor. start runs run once on the object's own
 * thread. The search keeps its path state in the nodes themselves (parent, next, index, depth,
 * visited), so one search at a time can use a given set of nodes. The static root, limit and
 * searching fields are shared by every instance. Callers poll isDone and then read getResult, and
 * stopSearch ends a running search with a null result.
 */
package unnamed;

import java.awt.Color;
import java.util.Vector;

public final class CycleSearcher implements java.lang.Runnable {

	/**
	 * These are the adjacent vertex nodes, kept in insertion order, and the search tries them in
	 * that order.
	 */
	private java.util.Vector neighbors = new java.util.Vector();

	private CycleSearcher parent = null;
	/**
	 * Points to the successor on the current search path, so the path found can be read by
	 * following next from the start vertex.
	 */
	private CycleSearcher next = null;
	/**
	 * Holds the position in neighbors of the last candidate tried from this node; -1 means none
	 * has been tried yet.
	 */
	private int index = -1;
	private boolean visited = false;
	/**
	 * Counts the steps from the start vertex along the current path; the start vertex is at depth
	 * 0.
	 */
	private int depth = 0;
	/**
	 * This field is static, so it holds the start vertex of whichever run began last.
	 */
	private static CycleSearcher root = null;

	static {
		Color[] colors = { Color.red, Color.blue, Color.black,
				Color.white };
	}

	private boolean started = false;
	/**
	 * A path closes into a cycle only when its end is deeper than limit; with limit 2, at least
	 * four vertices are needed.
	 */
	public static int limit = 0;

	private Thread thread = new Thread(this);

	public CycleSearcher() {
	}

	private int vertexId = 0;

	public CycleSearcher(int vertexId) {
		this.vertexId = vertexId;
	}

	private volatile boolean done = false;

	public final boolean isDone() {
		return done;
	}

	/**
	 * Stays null until a cycle is found, and is set to null again when the search fails or is
	 * stopped.
	 */
	private volatile int[][] resultCycle = null;

	public final int[][] getResult() {
		return resultCycle;
	}

	public final void addNeighbor(CycleSearcher neighbor) {
		neighbors.addElement(neighbor);

	}

	public final void start() {
		if (!started) {
			thread.start();
			started = true;
		}
	}

	/**
	 * Set to true by every run and cleared by stopSearch, so a single call stops all running
	 * searches.
	 */
	private static volatile boolean searching = false;

	/*
	 * Depth-first search from this vertex for a path longer than limit whose
	 * end is adjacent to the root again, i.e. a cycle.
	 */
	public final void run() {
		searching = true;

		CycleSearcher c = this;
		CycleSearcher.root = this;

		c.visited = true;

		mainloop: while (true) {
			boolean should_return_home = false;
			// A cycle can close only when the current end of the path appears in the root's
			// neighbor list.
			if (c.depth > limit) {
				CycleSearcher currentRoot = CycleSearcher.root;
				CycleSearcher current = c;
				CycleSearcher vertex = currentRoot;
				int iter = 0;

				while (iter < vertex.neighbors.size()) {
					CycleSearcher candAdj = null;
					if ((candAdj = (CycleSearcher) vertex.neighbors
							.elementAt(iter)) == current) {
						should_return_home = true;
						break;
					}
					iter++;
				}
				if (should_return_home) {
					if (CycleSearcher.root != null) {
						CycleSearcher s = this;
						Vector v = new Vector();
						CycleSearcher iter2 = s;
						v.addElement(new Integer(iter2.vertexId));
						while ((iter2 = iter2.next) != null) {
							v.addElement(new Integer(iter2.vertexId));
						}
						int[] backCopy = new int[v.size()];
						int ind = 0;
						while (ind < backCopy.length) {
							backCopy[ind] = ((Integer) v.elementAt(ind))
									.intValue();
							ind++;
						}
						// Row 0 is left empty, and rows 1 to n hold a vertex id in column 1 and
						// the index of the next row in column 2. The last row repeats the first
						// vertex with next set to 0. For the path 3, 5, 7 this gives rows {_,3,2},
						// {_,5,3}, {_,7,4}, {_,3,0}.
						int[][] x = new int[v.size() + 2][3];
						for (ind = 1; ind <= backCopy.length; ind++) {
							x[ind][1] = backCopy[ind - 1];
							x[ind][2] = ind + 1;
						}
						x[backCopy.length + 1][1] = backCopy[0];
						x[backCopy.length + 1][2] = 0;
						s.resultCycle = x;
					}
					break mainloop;
				}
			}
			// This check comes after the closing test, so a cycle found in the same step is still
			// reported.
			if (!searching) {
				resultCycle = null;
				break mainloop;
			}

			CycleSearcher next2 = null;

			CycleSearcher current2 = c;
			loop2: while (true) {
				// The search resumes after the last neighbor tried from this node, so each
				// neighbor is tried at most once per visit.
				if (current2.index + 1 >= current2.neighbors.size()) {
					break loop2;
				}
				CycleSearcher candidate = (CycleSearcher) current2.neighbors
						.elementAt(current2.index + 1);
				current2.index++;

				if (!candidate.visited) {
					boolean orphan = true;

					int i = 0;
					while (i < current2.neighbors.size()) {
						CycleSearcher other = (CycleSearcher) current2.neighbors
								.elementAt(i);
						if (other != candidate) {
							// The candidate is skipped when another unvisited neighbor has fewer
							// than two exits left, or when the root has none left, because leaving
							// that neighbor behind could strand it.
							if (!other.visited
									&& other.countUnvisitedNeighbors() < 2) {
								orphan = false;
							}
							if (other == CycleSearcher.root
									&& other.countUnvisitedNeighbors() == 0) {
								orphan = false;
							}
						}
						i++;
					}

					if (orphan) {
						next2 = candidate;
						break;
					}
				}
			}

			// When there is no usable candidate, the node's state is reset so that another path
			// can enter it later, and the search steps back to its parent.
			if (next2 == null) {
				current2 = c;
				current2.visited = false;
				current2.next = null;
				current2.index = -1;
				current2.depth = 0;
				// Once the start vertex itself is exhausted it has no parent, and the search ends
				// without finding a cycle.
				if ((current2 = current2.parent) == null) {
					resultCycle = null;
					break;
				}

				current2.next = null;
				c = current2;
				continue;
			} else {
				current2 = c;
				current2.next = next2;
				next2.parent = current2;
				next2.depth = current2.depth + 1;
				next2.visited = true;
				c = next2;
			}
			// Yielding after each step gives other threads a chance to run during a long search.
			Thread.yield();
		}
		done = true;

	}

	private int countUnvisitedNeighbors() {
		int count = 0;

		int i = 0;
		while (i < neighbors.size()) {
			CycleSearcher other = (CycleSearcher) neighbors.elementAt(i);
			if (!other.visited) {
				count++;
			}
			// The root counts once more than other neighbors, because a path can still close
			// through it even though it is marked visited.
			if (other == CycleSearcher.root) {
				count++;
			}

			i++;
		}
		return count;
	}

	protected static void stopSearch() {
		CycleSearcher.searching = false;
	}

}
