/*
 * Sets up loading of pet graph files from the menu's serialized-graphs folder.
 */
package unnamed;

final class LoadSerializedGraphAction extends LoadFileAction {
	LoadSerializedGraphAction(GraphMenu menu) {
		super(menu, menu.serializedGraphsFolder, "pet", "Graphs saved by Petersen", GraphType.FROM_DISK);
	}
}
