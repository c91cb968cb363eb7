/*
 * Sets up loading of adj adjacency-matrix files from the menu's matrices folder.
 */
package unnamed;

final class LoadMatrixAction extends LoadFileAction {
	LoadMatrixAction(GraphMenu menu) {
		super(menu, menu.adjacencyMatricesFolder, "adj", "Adjacency matrices", GraphType.MATRIX_FROM_DISK);
	}
}
