/*
 * Finds a minimum spanning tree, or a forest, with Prim's algorithm on a background thread and
 * shows it in a vertical split pane, with the graph canvas above and HTML text below. The worker
 * thread started by the constructor polls state once a second: 1 idles, 2 computes the tree and
 * draws the chosen edges in red, and 3 repaints on the event dispatch thread and then returns to
 * 1. setGraph hands a new graph to the worker by setting refreshRequest and state 2, and
 * killThreads clears again to end the loop.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

// A GraphDisplay which finds and displays the minimal spanning tree of a graph,
// using Prim's algorithm.

public final class PrimTreeDisplay extends BaseDisplay implements Runnable {

	private static final long serialVersionUID = 1L;
	/**
	 * Loop flag of run; once it is cleared, the worker exits after its current pass and sleep.
	 */
	protected volatile boolean again = true;
	private VertexColorer coloredGraph;
	private volatile boolean refreshRequest;
	protected GraphCanvas graphDisplay;
	protected JPanel southPanel;
	protected volatile int state = 1;
	private JEditorPane textArea = new JEditorPane("text/html", "Text");
	protected JScrollPane scrollPane = new JScrollPane(textArea);
	/**
	 * Run through invokeAndWait in state 3.
	 */
	Runnable updateAComponent = new RepaintTask(this);

	Cursor workCursor = Settings.getInstance().WORK_CURSOR;

	Cursor normalCursor = Settings.getInstance().normalCursor;

	protected Thread workThread = null;

	public PrimTreeDisplay(GraphWindow form, Image off, Image workspace, Color textColor) {
		super(form, off, textColor, JSplitPane.VERTICAL_SPLIT);
		textArea.setFont(textFont);
		graphDisplay = new GraphCanvas(this);
		setTopComponent(graphDisplay);
		southPanel = new JPanel();
		southPanel.setLayout(new BorderLayout(1, 1));
		southPanel.add(scrollPane, BorderLayout.CENTER);
		setBottomComponent(southPanel);
		// The worker starts idle in state 1, and the setGraph call below moves it to state 2.
		workThread = new Thread(this);
		workThread.setPriority(Thread.NORM_PRIORITY + 1);
		workThread.start();
		setGraph(form2.graph1);
		turnon();
	}

	@Override
	public final Graph getGraph() {
		return graph.replicate();
	}

	@Override
	public final int getMaxX() {
		return graphDisplay.getMaxX();
	}

	@Override
	public final int getMaxY() {
		return graphDisplay.getMaxY();
	}

	public final GraphCanvas getCanvas() {
		return graphDisplay;
	}

	public final JEditorPane getMainTextArea() {
		return textArea;
	}

	@Override
	protected final void killThreads() {
		System.out.println("killing the articulation  workThread");
		if (coloredGraph != null) {
			coloredGraph.killThreads();
		}
		again = false;
	}

	@Override
	public final void receiveSignal(int ID) {
		// Only signal 1 is handled; others are ignored.
		if (ID == 1) {
			form2.switchState(AppState.TIMED_DELAYED_REFRESH);
		}
	}

	@Override
	public final void refresh() {
		if (graphDisplay != null) {
			graphDisplay.setMax();
			graphDisplay.cls();
			if (graph != null) {
				graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), drawWidth, null);
			}
			graphDisplay.setImage(workspace);
		}
	}

	@Override
	public final void run() {
		int i, j;
		again = true;
		while (again) {
			switch (state) {
			case 1:
				break;
			case 2:
				// Set by setGraph so the new graph is redrawn, which clears the earlier red edges,
				// before the search draws its own.
				if (refreshRequest) {
					refresh();
					refreshRequest = false;
				}
				if (graph == null) {
					switchState(1);
					break;
				}
				if (!(graph.isConnected())) {
					textArea.setText("Graph is not connected so we will get a forest");
				}
				// Begin of algorithm
				int num = 0, n = graph.getNum();
				// Sized n + 1 because vertices are numbered 1..n; covered[v] becomes 1 once v
				// joins, and a2 records each chosen edge's weight in both directions.
				int[] covered = new int[n + 1];
				int[][] a2 = new int[n + 1][n + 1];

				for (i = 1; i < covered.length; i++)
					covered[i] = 0;
				for (i = 1; i <= n; i++)
					for (j = 1; j <= n; j++)
						a2[i][j] = a2[j][i] = 0;
				// find first edge
				int min = Integer.MAX_VALUE, a = 1, b = 1;
				// Seeds the tree with the lightest edge; a zero adjacency means no edge, and ties
				// keep the first pair in row-major order.
				for (i = 1; i <= n; i++)
					for (j = 1; j <= n; j++)
						if (graph.getAdjacency(i, j) != 0)
							if (graph.getAdjacency(j, i) < min) {
								min = graph.getAdjacency(i, j);
								a = i;
								b = j;
							}
				covered[b] = covered[a] = 1;
				offScreen.setColor(Color.RED);
				graph.drawEdge(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), a, b);
				graphDisplay.setImage(workspace); // draw next point on graphDisplay
				a2[a][b] = graph.getAdjacency(a, b);
				a2[b][a] = graph.getAdjacency(b, a);
				num = num + graph.getAdjacency(a, b);
				/*
				 * num is the weight of the tree, covered[] array tells whether a vertex is
				 * already in the tree. now we must find an addition edge
				 */
				int k = 1;
				// k counts chosen edges, and a tree on n vertices has n - 1 of them. Each pass
				// takes the lightest edge from a covered vertex to an uncovered one. With edges
				// 2-3 (1), 1-3 (2) and 1-2 (4), the seed is 2-3, then 3-1 joins, so k = 2 and num
				// = 3.
				while (k < n - 1) {// do until there are no vertices left to add
					// that will not make a cycle
					min = Integer.MAX_VALUE;
					a = b = 0;
					for (i = 1; i <= n; i++)
						for (j = 1; j <= n; j++)
							// the following has to ensure that one of the endpoints is already in the tre
							// e and other is not, it has to have an edge, and the weight has to be
							// minimal
							if ((graph.getAdjacency(i, j) != 0) && (covered[i] == 1) && (covered[j] == 0))
								if (graph.getAdjacency(i, j) < min) {
									min = graph.getAdjacency(i, j);
									a = i;
									b = j;
								}
					// Vertices start at 1, so a product of 0 means no edge crosses from a covered
					// vertex to an uncovered one. The first uncovered vertex then starts a new
					// component without adding to k, and the loop ends when no vertex is left
					// uncovered.
					if (a * b == 0) { // no way to expand tree so we make a disconnected vertex
										// part of the forest
						for (i = 1; i <= n; i++)
							if (covered[i] == 0) {
								covered[i] = 1;
								break;
							}
						if (i == n + 1) {
							break;
						}
					} else {
						covered[b] = covered[a] = 1;
						offScreen.setColor(Color.RED);
						graph.drawEdge(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), a, b);
						graphDisplay.setImage(workspace); // draw next point on graphDisplay
						a2[a][b] = graph.getAdjacency(a, b);
						a2[b][a] = graph.getAdjacency(b, a);
						num = num + graph.getAdjacency(a, b);
						k++;
					}
				}
				// Picks the message: fewer than n - 1 edges means a forest. For example, edges 1-2
				// (5) and 3-4 (7) on four vertices end with k = 2 and num = 12.
				int state = 0;
				if (n == 0) {
					state = 0;
				} else if (num == 0) {
					state = 1;
				} else if (k > 0 && k < n - 1 && num > 0) {
					state = 2;
				} else {
					state = 3;
				}
				switch (state) {
				case 0:
					textArea.setText("No graph yet");
					break;
				case 1:
					textArea.setText("Graph is null.");
					break;
				case 2:
					textArea.setText("Minimal spanning forest (in red) has total weight " + num);
					break;
				case 3:
					textArea.setText("Minimal spanning tree (in red) has total weight " + num);
					break;
				default:
					break;
				}
				break;
			case 3:
				try {
					// Blocks the worker until refresh has finished on the event dispatch thread.
					SwingUtilities.invokeAndWait(updateAComponent);
				} catch (Exception exc) {
					System.out.println("PrimTreeDisplay.run -- in invokeAndWait " + exc.getMessage());
				}
				switchState(1);
				break;
			default:
				break;
			}
			// end of algorithm
			try {
				// Every pass, idle ones included, sleeps for a second, so a state change is seen
				// within about a second.
				Thread.sleep(1000); // sleep a second to give thread dispatcher a break
			} catch (InterruptedException ex) {
			}
		}
	}

	@Override
	public final void setBack(Color newBack) {
		graphDisplay.setBackground(newBack);
		refresh();
	}

	@Override
	public final void setGraph(Graph newGraph) {
		if (this.graph != null) {
			if (this.graph instanceof VertexColorer) {
				((VertexColorer) this.graph).killThreads();
			}
			this.graph.killThreads();
		}
		if (graphDisplay != null) {
			graphDisplay.cls();
		}
		this.graph = newGraph;
		if (textArea != null) {
			textArea.setText("Finding miminal spanning tree using Prim's algorithm");
		}
		refreshRequest = true;
		// The worker picks up the new graph on its next pass.
		switchState(2);
	}

	public final void snapShot() {
		throw new UnsupportedOperationException("Method not implemented in ClusterDisplay");
	}

	public final synchronized void switchState(int newState) {
		state = newState;
	}

	@Override
	public final void turnon() {
		onOff = 1;
		graphDisplay.setRefreshIndicator(1);
		graphDisplay.turnon();
		if (graph != null) {
			graph.draw(offScreen, graphDisplay.getMaxX(), graphDisplay.getMaxY(), drawWidth, null);
		}
		graphDisplay.setImage(workspace);
	}
}
