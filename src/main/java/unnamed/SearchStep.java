/*
 * States of the isomorphism search loop: try the next candidate, backtrack, or stop.
 */
package unnamed;

enum SearchStep {

    FORWARD,
    BACKTRACK,
    STOP
}
