package unnamed;

/**
 * Passed to FilterMenu.setState to choose the property a query checks.
 */
enum PropertyType {
  CONNECTED, ARTICULATION, BRIDGE, EDGE_CONNECTED, NOT_CONNECTED, COMPONENTS, VERTEX_CONNECTED, FREE, 
                  CLIQUE, SELF_COMPLEMENTARY, SPLIT, EULERIAN, INDEP, TREE, FOREST, GIRTH, 
                  ODD_DEG_VERTS, REGULAR, BIPARTITE, CHROMATIC, HAMILTONIAN, DEGREE_SEQUENCE; 
}
