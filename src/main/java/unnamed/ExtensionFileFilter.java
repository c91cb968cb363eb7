/*
 * Filters a Swing file chooser by extension. Directories always pass, and files pass when their
 * lower-cased extension is a key of the table. The description is built on first request and
 * cached until the extension or the description changes.
 */
package unnamed;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

public final class ExtensionFileFilter extends javax.swing.filechooser.FileFilter {

	/**
	 * Keys are lower-cased extensions without the dot; the values only need to be non-null.
	 */
	private Hashtable extensions = null;
	private String description = null;
	private String cachedDescription = null;
	private boolean extensionsInDescription = true;

	public ExtensionFileFilter() {
	    this.extensions = new Hashtable();
	}

	public ExtensionFileFilter(String extension, String description) {
	    this();
	    if (extension != null) {
				if (this.extensions == null) {
				    this.extensions = new Hashtable(5);
				}
				this.extensions.put(extension.toLowerCase(), this);
				this.cachedDescription = null;
	    }
	    if (description != null) {
       this.description = description;
       this.cachedDescription = null;
	    }
	}

	@Override
	public final boolean accept(File file) {
	    if (file != null) {
				if (file.isDirectory()) {
				    return true;
				}
				String extension = getExtension(file);
				if (extension != null && extensions.get(getExtension(file)) != null) {
				    return true;
				}
	    }
	    return false;
	}

	/**
	 * Example: Graph.TXT gives txt, while .profile and name. give null because the dot may be
	 * neither first nor last.
	 */
	private static String getExtension(File file) {
	    if (file != null) {
				String filename = file.getName();
				int i = filename.lastIndexOf('.');
				if (i>0 && i<filename.length()-1) {
				    return filename.substring(i+1).toLowerCase();
				}
	    }
	    return null;
	}

	
	@Override
	public final String getDescription() {
	    if (this.cachedDescription == null) {
				if (this.description != null && this.extensionsInDescription == false) {
				    this.cachedDescription = this.description;
				}
				else {
				    // Example: the description Graphs with the extension txt gives Graphs (.txt);
				    // any further extension follows as a comma and the bare name with no dot, in
				    // Hashtable order.
				    this.cachedDescription = (this.description == null ? "(" : this.description + " (");
				
				    Enumeration extensionsEnum = this.extensions.keys();
				    if (extensionsEnum != null && extensionsEnum.hasMoreElements()) {
							this.cachedDescription += ("." + (String) extensionsEnum.nextElement());
							while (extensionsEnum.hasMoreElements()) {
							    this.cachedDescription += ", " + (String) extensionsEnum.nextElement();
							}
				    }
				    this.cachedDescription += ")";
				}
	    }
	    return this.cachedDescription;
	}
	
    
}
