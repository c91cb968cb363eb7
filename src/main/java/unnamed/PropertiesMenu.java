package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import petersen.gui.Petersen;

/**
 * The Graph properties menu.
 *
 */
public class PropertiesMenu extends HostMenu
{
	/**
	 * Fixed serial version for the serialized form of this menu.
	 */
	private static final long serialVersionUID = -9093641272802301503L;
	/**
	 * The JMenuItem to start a stats search.
	 */
	private JMenuItem statItem;
	/**
	 * The JMenuItem to start an adjacency matrix search.
	 */
	private JMenuItem adjacencyMatrixItem;
	
	/**
	 * The JMenuItem to start an adjacency list search.
	 */
	private JMenuItem adjacencyListItem;
	
	/**
	 * The JMenuItem to start a chromatic number search.
	 */
	private JMenuItem chromaticItem;
	
	/**
	 * The JMenuItem to start a chromatic index search.
	 */
	private JMenuItem chromaticIndexItem;
	
	/**
	 * The JMenuItem to start a bipartite search.
	 */
	private JMenuItem bipartiteItem;
	
	/**
	 * The JMenuItem to start a connectivity components search.
	 */
	private JMenuItem componentsItem;
	
	/**
	 * The JMenuItem to start an articulation points search.
	 */
	private JMenuItem articulationItem;
	
	/**
	 * The JMenuItem to start a vertex connectivity search.
	 */
	private JMenuItem vertexConnItem;
	
	/**
	 * The JMenuItem to start a bridge edges search.
	 */
	private JMenuItem bridgeItem;
	
	/**
	 * The JMenuItem to start an edge connectivity search.
	 */
	private JMenuItem edgeConnItem;
	
	/**
	 * The JMenuItem to start an Euler Circuit search.
	 */
	private JMenuItem eulerItem;
	
	/**
	 * The JMenuItem to start a Directed Euler Circuit search.
	 */
	private JMenuItem directedEulerItem;
	
	/**
	 * The JMenuItem to start a Hamilton Circuit search.
	 */
	private JMenuItem hamiltonItem;
	
	/**
	 * The JMenuItem to start a breadth first tree search.
	 */
	private JMenuItem breadthTreeItem;
	
	/** 
	 * The JMenuItem to start a depth first tree search. 
	 */
	private JMenuItem depthTreeItem;

	/**
	 * The JMenuItem to find any spanning tree.
	 */
	private JMenuItem anyTreeItem;
	
	/**
	 * The JMenuItem to start a Kruskal Minimal Spanning Tree search.
	 */
	private JMenuItem kruskalItem;
	
	/**
	 * The JMenuItem to start a Prim Minimum Spanning Tree search.
	 */
	private JMenuItem primItem;
	
	/**
	 * The JMenuItem to start a Clustering search.
	 */
	private JMenuItem clusterItem;

	/**
	 * The JMenuItem to start a plane depiction search.
	 */
	private JMenuItem planeItem;

	/**
	 * The JMenuItem to find the number of regions in a graph.
	 */
	private JMenuItem countRegionsItem;

	/**
	 * The JMenuItem to start a Girth search.
	 */
	private JMenuItem girthItem;

	/**
	 * The JMenuItem to start a Independent Sets search.
	 */
	private JMenuItem indepSetsItem;

	/**
	 * The JMenuItem to start a Maximal Cliques search.
	 */
	private JMenuItem cliquesItem;

	/**
	 * The JMenuItem to check for Splitness.
	 */
	private JMenuItem splitItem;

	/**
	 * The JMenuItem to compute Eccentricity.
	 */
	private JMenuItem ecentricityItem;

	/**
	 * The JMenuItem to compute Automorphisms.
	 */
	private JMenuItem automorphismsItem;
	
	/**
	 * The menu that holds the spanning tree algorithms.
	 */
	private JMenu spanningTreesSubMenu;

	/**
	 * The menu that holds the minimal spanning tree algorithms.
	 */
	private JMenu minimalSpanningTreesSubSubMenu;

	/**
	 * The menu that holds the connectivity algorithms.
	 */
	private JMenu connectivitySubMenu;

	
	/**
	 * Traces construction at FINER level.
	 */
	private static final Logger logger = Logger.getLogger(PropertiesMenu.class.getName());
	
	/**
	 * The menu constructor.
	 * 
	 * @param newHost The program window
	 */
	public PropertiesMenu(Petersen newHost)
	{
		// Every SearchAction below is given host, the inherited field, so this call must come
		// before any item is built.
		super(newHost);
		// entering() logs at FINER, so this guard only skips building the call when that level is
		// off.
		if (logger.isLoggable(Level.FINER))
			logger.entering(PropertiesMenu.class.getName(), "Constructor");
		setText("Properties");
		
		// Items appear in the order they are added, so moving an add call moves the item on
		// screen.
		statItem = new JMenuItem("Statistics");
		statItem.addActionListener(new SearchAction(AlgorithmType.STATISTICS, host));
		this.add(statItem);
		
		adjacencyMatrixItem = new JMenuItem("Adjacency Matrix");
		adjacencyMatrixItem.addActionListener(new SearchAction(AlgorithmType.ADJACENCY, host));
		this.add(adjacencyMatrixItem);
		
		adjacencyListItem = new JMenuItem("Adjacency List");
		adjacencyListItem.addActionListener(new SearchAction(AlgorithmType.LIST, host));
		this.add(adjacencyListItem);
		
		automorphismsItem = new JMenuItem("Automorphisms");
		automorphismsItem.addActionListener(new SearchAction(AlgorithmType.AUTOMORPHISMS, host));
		this.add(automorphismsItem);
		
		chromaticItem = new JMenuItem("Chromatic Number");
		chromaticItem.addActionListener(new SearchAction(AlgorithmType.CHROMATIC, host));
		this.add(chromaticItem);
		
		chromaticIndexItem = new JMenuItem("Chromatic Index");
		chromaticIndexItem.addActionListener(new SearchAction(AlgorithmType.CHROMATIC_INDEX, host));
		this.add(chromaticIndexItem);
		
		bipartiteItem = new JMenuItem("Bipartite?");
		bipartiteItem.addActionListener(new SearchAction(AlgorithmType.BIPARTITE, host));
		this.add(bipartiteItem);
		
		// The submenu is attached first, and the five connectivity items go into it rather than
		// into this menu.
		connectivitySubMenu = new JMenu("Connectivity");
		this.add(connectivitySubMenu);
		
		// Unlike the other items, this one switches the host into the FIND_COMPONENTS state
		// instead of starting a SearchAction.
		componentsItem = new JMenuItem("Connected Components");
		componentsItem.addActionListener(new ComponentsListener(this));
		connectivitySubMenu.add(componentsItem);
		
		articulationItem = new JMenuItem("Articulation Points");
		articulationItem.addActionListener(new SearchAction(AlgorithmType.ARTICULATION, host));
		connectivitySubMenu.add(articulationItem);
		
		vertexConnItem = new JMenuItem("Vertex Connectivity");
		vertexConnItem.addActionListener(new SearchAction(AlgorithmType.VERT_CONN, host));
		connectivitySubMenu.add(vertexConnItem);
		
		bridgeItem = new JMenuItem("Bridge Edges");
		bridgeItem.addActionListener(new SearchAction(AlgorithmType.BRIDGE, host));
		connectivitySubMenu.add(bridgeItem);
		
		edgeConnItem = new JMenuItem("Edge Connectivity");
		edgeConnItem.addActionListener(new SearchAction(AlgorithmType.EDGE_CONN, host));
		connectivitySubMenu.add(edgeConnItem);

		eulerItem = new JMenuItem("Euler Circuit");
		eulerItem.addActionListener(new SearchAction(AlgorithmType.EULER, host));
		this.add(eulerItem);

		girthItem = new JMenuItem("Girth");
		girthItem.addActionListener(new SearchAction(AlgorithmType.GIRTH, host));
		this.add(girthItem);
		
		directedEulerItem = new JMenuItem("Directed Euler Circuit");
		directedEulerItem.addActionListener(new SearchAction(AlgorithmType.DIRECTED_EULER, host));
		this.add(directedEulerItem);
		
		hamiltonItem = new JMenuItem("Hamilton Circuit");
		hamiltonItem.addActionListener(new SearchAction(AlgorithmType.HAMILTON, host));
		this.add(hamiltonItem);
		
		// This submenu is filled in full and only attached to this menu after the minimal spanning
		// tree submenu is nested in it.
		spanningTreesSubMenu = new JMenu("Spanning Trees");
				
		breadthTreeItem = new JMenuItem("Breadth First Spanning Tree");
		breadthTreeItem.addActionListener(new SearchAction(AlgorithmType.BREADTHTREE, host));
		
		depthTreeItem = new JMenuItem("Depth First Spanning Tree");
		depthTreeItem.addActionListener(new SearchAction(AlgorithmType.DEPTHTREE, host));
		
		anyTreeItem = new JMenuItem("Any Spanning Tree");
		anyTreeItem.addActionListener(new SearchAction(AlgorithmType.ANY_SPANNING_TREE, host));

		// Add order fixes display order: breadth first, depth first, any tree, then the minimal
		// spanning tree submenu.
		spanningTreesSubMenu.add(breadthTreeItem);
		spanningTreesSubMenu.add(depthTreeItem);
		spanningTreesSubMenu.add(anyTreeItem);
		
		// Nested one level deeper, inside the spanning trees submenu.
		minimalSpanningTreesSubSubMenu = new JMenu("Minimal Spanning Trees");
		
		kruskalItem = new JMenuItem("Kruskal");
		kruskalItem.addActionListener(new SearchAction(AlgorithmType.KRUSKAL, host));
		minimalSpanningTreesSubSubMenu.add(kruskalItem);
		
		primItem = new JMenuItem("Prim");
		primItem.addActionListener(new SearchAction(AlgorithmType.PRIM, host));
		minimalSpanningTreesSubSubMenu.add(primItem);
		
		// Added last, so the minimal spanning tree submenu sits below the three plain tree items.
		spanningTreesSubMenu.add(minimalSpanningTreesSubSubMenu);
		
		// Placed after the Hamilton item and before Clustering.
		this.add(spanningTreesSubMenu);
		
		clusterItem = new JMenuItem("Clustering");
		clusterItem.addActionListener(new SearchAction(AlgorithmType.CLUSTERING, host));
		this.add(clusterItem);
		
		// Created but not added to the menu.
		planeItem = new JMenuItem("Plane Depiction?");
		planeItem.addActionListener(new PlaneListener(this));
		
		// Like Connected Components, this item switches the host state instead of starting a
		// search.
		countRegionsItem = new JMenuItem("Number of Regions");
		countRegionsItem.addActionListener(new RegionsListener(this));
		this.add(countRegionsItem);
		
		indepSetsItem = new JMenuItem("Maximal Independent Sets");
		indepSetsItem.addActionListener(new SearchAction(AlgorithmType.INDEPENDENT_SETS, host));
		this.add(indepSetsItem);
		
		cliquesItem = new JMenuItem("Maximal Cliques");
		cliquesItem.addActionListener(new SearchAction(AlgorithmType.CLIQUES, host));
		this.add(cliquesItem);
		
		splitItem = new JMenuItem("Split Graph?");
		splitItem.addActionListener(new SearchAction(AlgorithmType.SPLIT, host));
		this.add(splitItem);
		
		ecentricityItem = new JMenuItem("Eccentricity");
		ecentricityItem.addActionListener(new SearchAction(AlgorithmType.ECCENTRICITY, host));
		this.add(ecentricityItem);
	
	}
	
}
