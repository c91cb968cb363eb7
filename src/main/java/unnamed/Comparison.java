/*
 * Comparison kinds that filter actions pass as a FilterMenu's object parameter 0.
 */
package unnamed;

public enum Comparison {LE, GE, EQ}
