package unnamed;

/**
 * Announces the type of algorithm (corresponding to the type of display)
 * that has been run.
 */


public enum AlgorithmType {
	/**
	 * Each constant names an algorithm that was run and the kind of display that shows its result.
	 */
	STATISTICS,
	ISOMORPHISM,
	SUBGRAPH,
	ADJACENCY,
	EULER,
	DIRECTED_EULER,
	HAMILTON,
	CHROMATIC,
	BREADTH,
	ARTICULATION,
	DIJKSTRA,
	BREADTHTREE,
	DEPTHTREE,
	KRUSKAL,
	PRIM,
	DEPTH,
	CLUSTERING,
	BIPARTITE,
	ANY_SPANNING_TREE,
	LIST,
	VERT_CONN,
	BRIDGE,
	EDGE_CONN,
	ALL_SIMPLE,
	GIRTH,
	INDUCED_SUBGRAPH,
	INDEPENDENT_SETS,
	CLIQUES,
	SPLIT,
	CHROMATIC_INDEX,
	ECCENTRICITY,
	AUTOMORPHISMS	
}
