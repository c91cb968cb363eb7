/*
 * Colors the vertices of the graph by backtracking, trying 1, 2, 3 and more colors in turn until a
 * proper coloring is found. It stores one Color per vertex in a Hashtable keyed by Integer vertex
 * number, which the linked ColoredGraphView reads when drawing. Vertices are numbered 1 to
 * getNum(), and an edge in either direction counts as adjacency. killThreads clears the again flag
 * so that a coloring run on another thread returns 0.
 */
package unnamed;

import java.util.Hashtable;
import java.util.logging.Logger;

public class VertexColorer extends Graph {
	private final static Logger logger = Logger.getLogger(VertexColorer.class
      .getName()); 
  private static final long serialVersionUID = 1L;

  /**
   * The field is volatile because killThreads may write it from another thread while color or
   * colorOld loops over it.
   */
  private volatile boolean again = true;

	private Hashtable vertexColors = new Hashtable();

	protected VertexColorer() {
		// The view is linked back to this graph so that drawVertex can look up vertex colors.
		this.view = new ColoredGraphView();
		((ColoredGraphView) this.view).setGraphColored(this);
	}

	/**
	 * Returns 1 when no adjacent pair shares a color and 0 otherwise, checking every pair i < j.
	 */
	private int checkColoring(int[] a) {
		for (int i = 1; i <= this.getNum(); i++)
			for (int j = i + 1; j <= this.getNum(); j++) {
				if ((this.getAdjacency(i, j) != 0 || this.getAdjacency(j, i) != 0)
						&& a[i] == a[j]) {
					return 0;
				}
			}
		return 1;
	}

	/*
	 * Backtracking search for a proper coloring, trying cal = 1, 2, ... colors
	 * in turn; returns the number of colors used, or 0 when aborted.
	 */
	public int color() {
		int cal = 1;
		// a[i] holds the color number of vertex i, and a[0] = 0 is a sentinel.
		int a[] = new int[this.getNum() + 1];
		// maxes[m] is the highest color vertex m may take, which is one more than the highest
		// color used before it. This makes colors appear in first-use order. The array has one
		// extra slot because m can reach getNum()+1 after an advance.
		int maxes[] = new int[this.getNum() + 2];
		again = true;
		while (true) {

			if (!again) {
        logger.info("color: aborting...");
				return 0;
			}
			logger.info(new StringBuilder("attempt a ").append(cal).append(
					" -coloring").toString());
			boolean backedUp = false;
			a[0] = 0;
			maxes[0] = 1;
			for (int i = 1; i < a.length; i++) {
				a[i] = 1;
				// With every color set to 1, this gives maxes[1] = 1 and maxes[i] = 2 for every i
				// >= 2.
				maxes[i] = Math.max(maxes[i - 1], a[i - 1] + 1);
			}
			// Vertex 1 stays at color 1, so the search begins with vertex 2.
			int m = 2;
			maxes[2] = Math.max(maxes[1], a[1] + 1);

			// All vertices are still color 1 here, so this check succeeds only for a graph with no
			// edges, which returns 1.
			if (checkColoring(a) == 1) {
				for (int i = 1; i <= this.getNum(); i++) {
					// Color number k maps to palette index k % 214 + 2, so color 1 maps to index
					// 3.
					vertexColors.put(new Integer(i), view.getGraphColor()
							.getColor((a[i] % 214) + 2));
				}
				return cal;
			}
			boolean searching = true;
			while (searching == true) {
				verifyMaxima(maxes, a, m);
				if (!again)
					return 0;
				// Once vertex m has used up its allowed colors, the search backs up one vertex and
				// resets every later vertex to 1.
				if (a[m] >= maxes[m] || a[m] >= cal) {
					m--;
					if (m > 1)
						maxes[m] = Math.max(maxes[m - 1], a[m - 1] + 1);
					for (int i = m + 1; i <= this.getNum(); i++) {
						a[i] = 1;
					}
					// backedUp makes the next trial start one past the current color of the vertex
					// it backed up to.
					backedUp = true;
					if (m > this.getNum()) {
						m = this.getNum();
						maxes[m] = Math.max(maxes[m - 1], a[m - 1] + 1);
						searching = false;
					}
					// The search stops when vertex 2 runs out of colors, because vertex 1 is
					// fixed, or when a color exceeds its own vertex number.
					if (m == 2 && a[2] >= cal) {
						searching = false;
					}
					if (a[m] > m) {
						searching = false;
					}
				}
				if (a[m] < maxes[m] && a[m] < cal) {
					int i = a[m];
					if (backedUp == true) {
						i++;

					}
					backedUp = false;
					// The trial colors run from i up to the smaller of cal and maxes[m]+1.
					int upper = Math.min(cal, maxes[m] + 1);
					for (int j = i; j <= upper; j++) {
						a[m] = j;
						int l;
						int cnt = 0;
						// Only vertices before m have fixed colors, so only those are checked for
						// conflicts.
						for (l = 1; l < m; l++) {
							if ((this.getAdjacency(m, l) != 0 && a[m] == a[l])) {
								cnt++;
								break;
							} else if ((this.getAdjacency(l, m) != 0 && a[m] == a[l])) {
								cnt++;
								break;
							}
						}
						if (cnt == 0) {
							m++;
							maxes[m] = Math.max(maxes[m - 1], a[m - 1] + 1);
							// Setting j = 0 makes the loop increment start the next vertex at
							// color 1.
							j = 0;
							backedUp = false;
							for (l = m; l <= this.getNum(); l++) {
								a[l] = 1;
							}
						}

						if (m > this.getNum()) {
							m = this.getNum();
							maxes[m] = Math.max(maxes[m - 1], a[m - 1] + 1);
							searching = false;
							// Setting j = cal pushes j past upper, which is at most cal, so the
							// trial loop ends.
							j = cal;
						}
						if (m == 2 && a[2] >= cal) {
							searching = false;
							j = cal;
						}
						if (a[m] > m) {
							searching = false;
							j = cal;
						}
					}
				}

			}
			// The search can stop without a full proper coloring, so the result is checked again.
			// If it fails, the next round tries one more color.
			if (checkColoring(a) == 1) {
				for (int i = 1; i <= this.getNum(); i++) {
					vertexColors.put(new Integer(i), view.getGraphColor()
							.getColor((a[i] % 214) + 2));
				}
				return cal;

			}
			cal++;
		}
	}

	/*
	 * Exits the program when the bookkeeping of maxima is inconsistent.
	 */
	private static void verifyMaxima(int[] maxes, int[] a, int m) {
		// The check requires maxes to be nondecreasing, each maxes[j] to be at least a[j-1], and
		// each a[j] to be at most maxes[j]. On success it still prints an empty line.
		for (int j = 1; j <= m; j++) {
			if (maxes[j] < maxes[j - 1] || maxes[j] < a[j - 1]
					|| a[j] > maxes[j]) {
				System.out.println("Bad max!!");
				System.exit(0);
			}
		}
		System.out.println();
	}

	/*
	 * Older variant of color() that traces its steps on standard output.
	 */
	public int colorOld() {
		int cal = 1;
		int a[] = new int[this.getNum() + 1];
		int maxes[] = new int[this.getNum() + 2];
    again=true;
		while (true) {

			if (!again) {
        logger.info("color: aborting...");
				return 0;
			}
			logger.info(new StringBuilder("attempt a ").append(cal).append(
					" -coloring").toString());
			boolean backedUp = false;
			a[0] = 0;
			maxes[0] = 1;
			for (int i = 1; i < a.length; i++) {
				a[i] = 1;
				maxes[i] = Math.max(maxes[i - 1], a[i - 1] + 1);
			}
			int m = 2;
			maxes[2] = Math.max(maxes[1], a[1] + 1);

			if (checkColoring(a) == 1) {
				for (int i = 1; i <= this.getNum(); i++) {
					vertexColors.put(new Integer(i), view.getGraphColor()
							.getColor((a[i] % 214) + 2));
				}
				return cal;
			}
			boolean searching = true;
			while (searching == true) {
        if(!again) return 0;
				// Unlike color, only the cal bound triggers a backup here, and maxes limits only
				// the top of the trial loop.
				if (a[m] >= cal) {
					m--;
					if (m > 1)
						maxes[m] = Math.max(maxes[m - 1], a[m - 1] + 1);
					for (int i = m + 1; i <= this.getNum(); i++) {
						a[i] = 1;
					}
					backedUp = true;
					if (m > this.getNum()) {
						m = this.getNum();
						maxes[m] = Math.max(maxes[m - 1], a[m - 1] + 1);
						searching = false;
						System.out.println("m>getNum() so i=cal");
					}
					if (m == 2 && a[2] >= cal) {
						searching = false;
						System.out.println("m==2 && a[2]>=cal so i=cal");
					}
					if (a[m] > m) {
						searching = false;
						System.out.println("a[m]>m so i=cal");
					}
				}
				if (a[m] < cal) {
					System.out.println("incram");
					int i = a[m];
					if (backedUp == true) {
						i++;

					}
					backedUp = false;
					System.out.println(new StringBuilder("startInd is ")
							.append(i).toString());
					int upper = Math.min(cal, maxes[m] + 1);
					for (int j = i; j <= upper; j++) {
						a[m] = j;
						System.out.println(new StringBuilder("trying ").append(
								j).toString());
						int l;
						int cnt = 0;
						for (l = 1; l < m; l++) {
							if ((this.getAdjacency(m, l) != 0 && a[m] == a[l])) {
								cnt++;
								break;
							} else if ((this.getAdjacency(l, m) != 0 && a[m] == a[l])) {
								cnt++;
								break;
							}
						}
						if (cnt == 0) {
							System.out
									.println(new StringBuilder(
											"neighbors colorings agree with ")
											.append(j).toString());
							m++;
							maxes[m] = Math.max(maxes[m - 1], a[m - 1] + 1);
							j = 0;
							backedUp = false;
							for (l = m; l <= this.getNum(); l++) {
								a[l] = 1;
							}
						}

						if (m > this.getNum()) {
							m = this.getNum();
							maxes[m] = Math.max(maxes[m - 1], a[m - 1] + 1);
							searching = false;
							j = cal;
							System.out.println("m>getNum() so i=cal");
						}
						if (m == 2 && a[2] >= cal) {
							searching = false;
							j = cal;
							System.out.println("m==2 && a[2]>=cal so i=cal");
						}
						if (a[m] > m) {
							searching = false;
							j = cal;
							System.out.println("a[m]>m so i=cal");
						}
					}
				}

			}
			System.out.println(new StringBuilder("checkCol(a)==").append(
					checkColoring(a)).toString());
			if (checkColoring(a) == 1) {
				for (int i = 1; i <= this.getNum(); i++) {
					vertexColors.put(new Integer(i), view.getGraphColor()
							.getColor((a[i] % 214) + 2));
				}
				return cal;

			}
			cal++;
		}
	}

	/**
	 * Returns the table itself, so changes to it show in the drawing.
	 */
	public synchronized Hashtable getVertexColors() {
		return vertexColors;
	}

	/**
	 * The parent's killThreads runs first, then again is cleared so that any coloring loop returns
	 * 0 at its next check.
	 */
	public void killThreads() {
		super.killThreads();
		again=false;		
	}
	
	public VertexColorer replicate() {
		VertexColorer BGV = null;
		try {
			BGV = GraphFactory.getGraphVertexColored(super.replicate());
      // The copy holds this same Hashtable object, so colors set on either graph appear in both.
      BGV.vertexColors = vertexColors;				
		} catch (Exception ex) {
			// If an exception occurs, it is printed and null is returned.
			ex.printStackTrace();
		}	
		return BGV;
	}
	
	public void setShape(java.awt.Shape[][] shape) {
		view.setShape(shape);
	}

	/**
	 * Maps color number c to the palette the same way color does, with (c % 214) + 2.
	 */
	public void setVertexColor(int v, int c) {
		vertexColors.put(new Integer(v), view.getGraphColor().getColor(
				(c % 214) + 2));
	}
	
	public synchronized void setVertexColors(Hashtable newColor) {
		this.vertexColors = newColor;
	}

}
