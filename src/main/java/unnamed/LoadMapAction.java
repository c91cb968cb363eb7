/*
 * Sets up loading of csv map files from the menu's map folder.
 */
package unnamed;

final class LoadMapAction extends LoadFileAction {
	LoadMapAction(GraphMenu menu) {
		super(menu, menu.mapFilesFolder, "csv", "Map files", GraphType.MAP_FROM_DISK);
	}
}
