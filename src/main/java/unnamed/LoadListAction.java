/*
 * Read item for adjacency lists: a chooser opens in the menu's adjacency-lists folder, then the
 * menu runs LIST_FROM_DISK.
 */
package unnamed;

final class LoadListAction extends LoadFileAction {
	LoadListAction(GraphMenu menu) {
		// The folder is taken once here, so later reassignments of adjacencyListsFolder go unseen.
		super(menu, menu.adjacencyListsFolder, "list", "Adjacency lists", GraphType.LIST_FROM_DISK);
	}
}
