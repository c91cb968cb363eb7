/*
 * Contract for objects that store and hand back an array of graphs.
 */
package unnamed;

public abstract interface GraphArrayHolder {
    public abstract void setGraphs(Graph[] graphs);

    public abstract Graph[] getGraphs();
}
