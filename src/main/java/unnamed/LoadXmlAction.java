/*
 * Sets up loading of petxml files from the menu's XML folder.
 */
package unnamed;

final class LoadXmlAction extends LoadFileAction {
	LoadXmlAction(GraphMenu menu) {
		super(menu, menu.xmlFilesFolder, "petxml", "XML Serialization", GraphType.XML_FROM_DISK);
	}
}
