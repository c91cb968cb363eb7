/*
 * Lists four coloring modes as plain constants, with no fields or methods.
 */
package unnamed;

public enum ColorMode {
	MULTI_COLORED, MONO_COLORED, BLACK_WHITE, BI_COLORED
}
