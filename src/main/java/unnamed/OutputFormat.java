/*
 * The two output formats, HTML and plain text.
 */
package unnamed;

public enum OutputFormat { HTML, PLAIN }
