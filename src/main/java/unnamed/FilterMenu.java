/*
 * Builds a Swing menu of graph filters and runs the chosen filter over the host's graphs on a pool
 * thread. Each menu item gets a small listener that records a PropertyType and its parameters on
 * this one shared menu, then submits the menu itself as the Runnable. run() turns the stored state
 * and the slot-0 parameters into a GraphProperty. It tests each host graph while updating the
 * ProgressReporter fields, then hands the passing graphs back to the host and their results to the
 * display. Listeners must store state and parameters before they submit, or the pass runs with
 * older values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class FilterMenu extends JMenu implements ProgressReporter, Runnable {

	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Read at the start of each pass for the graphs to test, and given the passing graphs at the
	 * end. Only the constructor assigns it.
	 */
	GraphHost host;
	/**
	 * This represents the property that we are testing for.
	 */
	private PropertyType state;
	/**
	 * Logger.
	 */
	static Logger logger = Logger.getLogger(FilterMenu.class.getName());

	/**
	 * Holds the parameters passed to the worker.
	 */
	private int[] intParams = new int[5];

	/**
	 * The array of object parameters passed to the worker.
	 */
	private Object[] objectParams = new Object[5];
	/**
	 * Whether or not the operation has been cancelled.
	 */
	private volatile boolean cancelled;
	/**
	 * The current iteration.
	 */
	private int currentIteration;
	/**
	 * The maximum number of iterations.
	 */
	private int max = 10;
	/**
	 * The string to display describing the progress of the operation.
	 */
	private String progressString;
	/**
	 * The {@linkplain AllGraphsDisplay} instance associated with the
	 * {@linkplain #host}.
	 */
	private AllGraphsDisplay allSimpleGraphsDisplay;

	/**
	 * @param host
	 *            the host
	 * @param frame
	 *            the frame
	 */
	public FilterMenu(GraphHost host, JFrame frame) {
		super("Filters");
		this.host = host;
		// The menus are built during construction, so every listener holds this instance before
		// the menu can be used. With the three-argument constructor, allSimpleGraphsDisplay is
		// still null at this point.
		buildMenus();
	}

	/**
	 * @param host
	 *            the host
	 * @param frame
	 *            the frame
	 * @param allSimpleGraphsDisplay
	 *            the all simple graphs display
	 */
	public FilterMenu(GraphHost host, JFrame frame,
			AllGraphsDisplay allSimpleGraphsDisplay) {
		this(host, frame);
		// Without a display, as with the two-argument constructor, run() skips publishing the
		// result map.
		this.allSimpleGraphsDisplay = allSimpleGraphsDisplay;
	}

	/**
	 * Use this method to set the property for which to test graphs.
	 * 
	 * @param state2
	 *            the property when searching for a graph property
	 */
	void setState(PropertyType state2) {
		// Every listener reaches this through updateState, always with a PropertyType constant.
		this.state = state2;
	}

	/*
	 * Builds the filter submenus and attaches the listener for each entry.
	 */
	private void buildMenus() {
		// The comparison submenus are created in the order ≤, ≥, = but attached in the order ≤, =,
		// ≥, which is the order the user sees.
		JMenu odd = new JMenu("Number of Odd Degree Vertices");
		this.add(odd);
		JMenu oddmaxMenu = new JMenu("\u2264");
		JMenu oddminMenu = new JMenu("\u2265");
		JMenu oddeq = new JMenu("=");
		odd.add(oddmaxMenu);
		odd.add(oddeq);
		odd.add(oddminMenu);
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new OddDegreeExactListener(this, i));
			oddeq.add(jMenuItem);
		}
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new OddDegreeVertsGeAction(this, i));
			oddminMenu.add(jMenuItem);
		}
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new OddDegreeVertsLeAction(this, i));
			oddmaxMenu.add(jMenuItem);
		}
		JMenu chrom = new JMenu("Chromatic Number");
		this.add(chrom);
		JMenu chromLeM = new JMenu("\u2264");
		JMenu chromGeM = new JMenu("\u2265");
		JMenu chromEqM = new JMenu("=");
		chrom.add(chromLeM);
		chrom.add(chromEqM);
		chrom.add(chromGeM);
		// Chromatic = and ≤ offer 0 to 7, while ≥ starts at 1, so the three lists hold 8, 7 and 8
		// items.
		for (int i = 0; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new ChromaticEqAction(this, i));
			chromEqM.add(jMenuItem);
		}
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new ChromaticGeAction(this, i));
			chromGeM.add(jMenuItem);
		}
		for (int i = 0; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new ChromaticLeAction(this, i));
			chromLeM.add(jMenuItem);
		}
		JMenu regular = new JMenu("Regular");
		this.add(regular);
		// Unlike the degree submenu below, this item's listener gets no value.
		JMenuItem regularMenu = new JMenuItem("Regular");
		regularMenu.addActionListener(new RegularGeAction(this));
		regular.add(regularMenu);
		JMenu regularDegree = new JMenu("Regular degree ");
		regular.add(regularDegree);
		JMenu regMaxMenu = new JMenu("\u2264");
		JMenu regMinMenu = new JMenu("\u2265");
		JMenu regeq = new JMenu("=");
		regularDegree.add(regMaxMenu);
		regularDegree.add(regeq);
		regularDegree.add(regMinMenu);
		// Every regular-degree list starts at 0, so degree 0 can be chosen for =, ≥ and ≤.
		for (int i = 0; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new RegularEqAction(this, i));
			regeq.add(jMenuItem);
		}
		for (int i = 0; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new RegularGeCountAction(this, i));
			regMinMenu.add(jMenuItem);
		}
		for (int i = 0; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new RegularDegreeLeListener(this, i));
			regMaxMenu.add(jMenuItem);
		}
		JMenuItem bipartite = new JMenuItem("Bipartite");
		bipartite.addActionListener(new BipartiteListener(this));
		this.add(bipartite);
		JMenu connected = new JMenu("Connectedness");
		this.add(connected);
		JMenuItem connectedItem = new JMenuItem("Connected");
		connectedItem.addActionListener(new ConnectedListener(this));
		connected.add(connectedItem);
		JMenuItem disconnnected = new JMenuItem("Not Connected");
		disconnnected.addActionListener(new NotConnectedListener(this));
		connected.add(disconnnected);
		JMenu components = new JMenu("Connected Components");
		connected.add(components);
		JMenu componentsMaxMenu = new JMenu("\u2264");
		JMenu componentsMinMenu = new JMenu("\u2265");
		JMenu componentsEq = new JMenu("=");
		components.add(componentsMaxMenu);
		components.add(componentsEq);
		components.add(componentsMinMenu);
		// Choosing "≥ 3" below triggers the ComponentsGeListener built for i = 3. It stores 3 in
		// int slot 0 and Comparison.GE in object slot 0, then submits this menu.
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new ComponentsExactListener(this, i));
			componentsEq.add(jMenuItem);
		}
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new ComponentsGeListener(this, i));
			componentsMinMenu.add(jMenuItem);
		}
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new ComponentsLeListener(this, i));
			componentsMaxMenu.add(jMenuItem);
		}
		JMenu vertexConnect = new JMenu("Vertex Connectivity");
		connected.add(vertexConnect);
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new VertexConnectivityListener(this, i));
			vertexConnect.add(jMenuItem);
		}
		JMenu edgeConnect = new JMenu("Edge Connectivity");
		connected.add(edgeConnect);
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new EdgeConnectivityListener(this, i));
			edgeConnect.add(jMenuItem);
		}
		JMenu articulation = new JMenu("Articulation Points");
		this.add(articulation);
		// "Any Number" stores -1 instead of a count, beside items 1 to 7 whose listeners each get
		// their count.
		JMenuItem articulationMenu = new JMenuItem("Any Number");
		articulationMenu.addActionListener(new ArticulationAnyListener(this));
		articulation.add(articulationMenu);
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new ArticulationAction(this, i));
			articulation.add(jMenuItem);
		}
		JMenu bridge = new JMenu("Bridge Edges");
		this.add(bridge);
		JMenuItem bridgeAll = new JMenuItem("Any Number");
		bridgeAll.addActionListener(new BridgeAllAction(this));
		bridge.add(bridgeAll);
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new BridgeAction(this, i));
			bridge.add(jMenuItem);
		}
		JMenu goodGraphs = new JMenu("-Free");
		this.add(goodGraphs);
		JMenuItem trianglefreeMenu = new JMenuItem("Triangle-Free");
		trianglefreeMenu.addActionListener(new TriangleGraphAction(this));
		goodGraphs.add(trianglefreeMenu);
		JMenuItem claw = new JMenuItem("Claw-Free");
		claw.addActionListener(new StarGraphAction(this));
		goodGraphs.add(claw);
		JMenuItem bull = new JMenuItem("Bull-Free");
		bull.addActionListener(new BullGraphAction(this));
		goodGraphs.add(bull);
		JMenu clique = new JMenu("Clique Number");
		this.add(clique);
		JMenu cliqueLeMenu = new JMenu("\u2264");
		JMenu cliqueGeMenu = new JMenu("\u2265");
		JMenu cliqueEqMenu = new JMenu("=");
		clique.add(cliqueLeMenu);
		clique.add(cliqueEqMenu);
		clique.add(cliqueGeMenu);
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new CliqueEqAction(this, i));
			cliqueEqMenu.add(jMenuItem);
		}
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new CliqueGeAction(this, i));
			cliqueGeMenu.add(jMenuItem);
		}
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new CliqueLeAction(this, i));
			cliqueLeMenu.add(jMenuItem);
		}
		JMenu indep = new JMenu("Independence Number");
		this.add(indep);
		JMenu indepLeMenu = new JMenu("\u2264");
		JMenu indepGeMenu = new JMenu("\u2265");
		JMenu indepEqMenu = new JMenu("=");
		indep.add(indepLeMenu);
		indep.add(indepEqMenu);
		indep.add(indepGeMenu);
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new IndependentSetEqAction(this, i));
			indepEqMenu.add(jMenuItem);
		}
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new IndependentSetGeAction(this, i));
			indepGeMenu.add(jMenuItem);
		}
		for (int i = 1; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new IndependenceLeAction(this, i));
			indepLeMenu.add(jMenuItem);
		}
		JMenuItem split = new JMenuItem("Split");
		split.addActionListener(new SplitAction(this));
		this.add(split);
		JMenuItem selfcomp = new JMenuItem("Self-complementary");
		selfcomp.addActionListener(new SelfComplementaryAction(this));
		this.add(selfcomp);
		JMenuItem euler = new JMenuItem("Eulerian");
		euler.addActionListener(new EulerianAction(this));
		this.add(euler);
		JMenuItem hamil = new JMenuItem("Hamiltonian");
		hamil.addActionListener(new HamiltonianAction(this));
		this.add(hamil);
		JMenu tree = new JMenu("Acyclic");
		this.add(tree);
		JMenuItem treeMenu = new JMenuItem("Tree");
		treeMenu.addActionListener(new TreeAction(this));
		tree.add(treeMenu);
		JMenuItem forestMenu = new JMenuItem("Forest");
		forestMenu.addActionListener(new ForestAction(this));
		tree.add(forestMenu);
		JMenu girthMenu = new JMenu("Girth");
		this.add(girthMenu);
		JMenu girthLeMenu = new JMenu("\u2264");
		JMenu girthGeMenu = new JMenu("\u2265");
		JMenu girthEqMenu = new JMenu("=");
		girthMenu.add(girthLeMenu);
		girthMenu.add(girthEqMenu);
		girthMenu.add(girthGeMenu);
		// Girth lists start at 3, so each holds five items, 3 to 7.
		for (int i = 3; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new GirthEqAction(this, i));
			girthEqMenu.add(jMenuItem);
		}
		for (int i = 3; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new GirthGeAction(this, i));
			girthGeMenu.add(jMenuItem);
		}
		for (int i = 3; i < 8; i++) {
			JMenuItem jMenuItem = new JMenuItem(i + "");
			jMenuItem.addActionListener(new GirthLeAction(this, i));
			girthLeMenu.add(jMenuItem);
		}
		JMenuItem degreeSeq = new JMenuItem("Degree Sequence");
		degreeSeq.addActionListener(new DegreeSequenceAction2(this));
		this.add(degreeSeq);
	}

	/**
	 * This method sets a parameter for the worker.
	 * 
	 * @param i
	 *            the index of the parameter to set
	 * @param value
	 *            the value of the parameter to set
	 */
	void setIntParam(int i, int value) {
		// Writes into the current array without locking. Any index outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException.
		intParams[i] = value;
	}

	/**
	 * This method resets the array of int parameters.
	 */
	final void resetIntParams() {
		// A new array zeroes all five slots, so a listener that resets but stores nothing leaves 0
		// for run() to read.
		intParams = new int[5];
	}

	/**
	 * This method resets the array of object parameters.
	 */
	final void resetObjectParams() {
		// All five slots become null. Listeners that store only an int skip this, so slot 0 keeps
		// the object an earlier listener stored.
		objectParams = new Object[5];
	}

	/**
	 * This method sets a parameter for the worker.
	 * 
	 * @param i
	 *            the index to set the requested parameter into
	 * @param value
	 *            the parameter being added
	 */
	void setObjectParam(int i, Object value) {
		// Same unlocked write as setIntParam, valid for indexes 0 to 4.
		objectParams[i] = value;
	}

	/**
	 * This method actually performs the relevant computations.
	 */
	@Override
	public synchronized void run() {
		GraphProperty currentProperty = null;
		// Clearing the flag first means a cancel made during an earlier pass does not stop this
		// one. Because the field is volatile, a cancel() from another thread is seen by the loop
		// below.
		cancelled = false;
		// Each case reads only slot 0. Cases that take a count and a comparison use both arrays;
		// for example, after the "≤ 4" components item, this builds ComponentCountProperty(4,
		// Comparison.LE).
		switch (state) {
		case CONNECTED:
			currentProperty = new ConnectedProperty();
			break;
		case ARTICULATION:
			currentProperty = new ArticulationPointPass(getIntParam(0));
			break;
		case BRIDGE:
			currentProperty = new BridgePass(getIntParam(0));
			break;
		case EDGE_CONNECTED:
			currentProperty = new EdgeConnectivityProperty(getIntParam(0));
			break;
		case NOT_CONNECTED:
			currentProperty = new DisconnectedProperty();
			break;
		case COMPONENTS:
			currentProperty = new ComponentCountProperty(getIntParam(0),
					getObjectParam(0));
			break;
		case VERTEX_CONNECTED:
			currentProperty = new VertexConnectivityPass(getIntParam(0));
			break;
		case FREE:
			// For FREE, object slot 0 is cast to Graph, so whatever set this state must store a
			// Graph there or the cast throws ClassCastException.
			currentProperty = new CycleCheckProperty((Graph) getObjectParam(0));
			break;
		case CLIQUE:
			currentProperty = new CliqueNumberPass(getIntParam(0),
					getObjectParam(0));
			break;
		case SELF_COMPLEMENTARY:
			currentProperty = new SelfComplementaryPass();
			break;
		case SPLIT:
			currentProperty = new SplitGraphPass();
			break;
		case EULERIAN:
			currentProperty = new EulerianProperty();
			break;
		case INDEP:
			currentProperty = new IndependenceNumberProperty(getIntParam(0),
					getObjectParam(0));
			break;
		case TREE:
			currentProperty = new TreePass();
			break;
		case FOREST:
			currentProperty = new ForestProperty();
			break;
		case GIRTH:
			currentProperty = new GirthProperty(getIntParam(0),
					getObjectParam(0));
			break;
		case ODD_DEG_VERTS:
			currentProperty = new OddDegreeProperty(getIntParam(0),
					getObjectParam(0));
			break;
		case REGULAR:
			currentProperty = new RegularProperty(getIntParam(0),
					getObjectParam(0));
			break;
		case BIPARTITE:
			currentProperty = new BipartitePass();
			break;
		case CHROMATIC:
			currentProperty = new ChromaticNumberPass(getIntParam(0),
					getObjectParam(0));
			break;
		case HAMILTONIAN:
			currentProperty = new HamiltonianProperty();
			break;
		case DEGREE_SEQUENCE:
			currentProperty = new DegreeSequenceProperty(getObjectParam(0));
			break;
		default:
			break;
		}
		Graph[] graphs = host.getGraphs();
		List<Graph> results = new ArrayList<Graph>();
		// Maps each kept graph to its property's getResult() value for the display. Keys follow
		// Graph's equals and hashCode.
		Map<Graph, Object> map = new HashMap<Graph, Object>();
		// The dialog is built with 10 as its maximum, matching the field's default. setMax then
		// sets this reporter's maximum to the graph count before start().
		ProgressDialog dialog = new ProgressDialog(this, "Filtering Graphs: ",
				"Note", 0, 10, this);
		setMax(graphs.length);
		dialog.start();
		int iteration = 0;
		for (Graph graph : graphs) {
			// Iterations count from 0. With 3 graphs, getCurrentIteration moves through 0, 1 and 2
			// while getMax returns 3.
			setCurrentIteration(iteration++);
			// This is checked before each graph, so a cancel takes effect once the current test
			// ends. Returning here skips setGraphs and leaves the host's graphs as they were.
			if (isCancelled()) {
				dialog.stopAndClose();
				return;
			}
			setProgressString("Examining graph "
					+ graph.getTitle());
			// pass2 decides whether the graph passes. getGraph and getResult are read right after
			// it, for this graph.
			boolean result = currentProperty.pass2(graph);
			if (result) {
				Graph hasProperty;
				// A non-null getGraph() is kept in place of the tested graph, and its result is
				// mapped to it. A null keeps the tested graph itself.
				if ((hasProperty = currentProperty.getGraph()) == null) {
					results.add(graph);
					map.put(graph, currentProperty.getResult());
				} else {
					results.add(hasProperty);
					map.put(hasProperty, currentProperty.getResult());
				}
			}
		}
		dialog.stopAndClose();
		// The host receives only the passing graphs, in the order they were tested, or an empty
		// array when none pass.
		host.setGraphs(results.toArray(new Graph[0]));
		// Only the three-argument constructor sets this display.
		if (allSimpleGraphsDisplay!=null) {
			allSimpleGraphsDisplay.setDataMap(map);
		}
	}

	/**
	 * Fetches the first int parameter; the index is ignored.
	 * 
	 * @param i
	 *            the index of the parameter to fetch
	 */
	private synchronized int getIntParam(int i) {
		return intParams[0];
	}

	private synchronized Object getObjectParam(int i) {
		// Like getIntParam, this returns slot 0 whatever index is asked for.
		return objectParams[0];
	}

	@Override
	public void cancel() {
		// Only sets the volatile flag. run() acts on it before testing its next graph.
		cancelled = true;
	}

	@Override
	public int getCurrentIteration() {
		// The ProgressReporter getters return fields that run() writes during a pass.
		return currentIteration;
	}

	@Override
	public int getMax() {
		// Returns the graph count once a pass has begun, and 10 before any pass.
		return max;
	}

	@Override
	public String getProgressString() {
		// Null until the first graph of the first pass is examined. After that it holds "Examining
		// graph " plus that graph's title.
		return progressString;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCurrentIteration(int currentIteration) {
		this.currentIteration = currentIteration;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setProgressString(String progressString) {
		this.progressString = progressString;
	}

	/*
	 * Package-level access for the menu's listeners to the private setters.
	 */
	static void updateState(FilterMenu filterMenu, PropertyType state) {
		// The setters do not take run()'s lock, so a listener never waits for a running pass: that
		// pass built its property when it began, and the next pass reads the parameters stored last.
		filterMenu.setState(state);
	}

	static void storeIntParam(FilterMenu filterMenu, int i, int value) {
		// Gives the listeners package-level access to setIntParam, with the same index range of 0
		// to 4.
		filterMenu.setIntParam(i, value);
	}

	static void storeObjectParam(FilterMenu filterMenu, int i, Object value) {
		// Gives the listeners package-level access to setObjectParam. Slot 0 is the only one run()
		// reads.
		filterMenu.setObjectParam(i, value);
	}

}
