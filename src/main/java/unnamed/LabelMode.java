/*
 * Lists four vertex labeling modes as plain constants, with no fields or methods.
 */
package unnamed;

public enum LabelMode {
	NOLABELS, NUMBERS, LETTERS, USERLABELS
}
