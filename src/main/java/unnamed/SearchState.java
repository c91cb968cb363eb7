package unnamed;

/**
 * Possible states for a DFS search.
 * */
enum SearchState {
    /** Going forward */
    FORWARD,
    /** Backtracking */
    BACKTRACK,
    /** Stop */
    STOP;
}
