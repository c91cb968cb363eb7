/*
 * Holds a snapshot of a graph for a main window: the constructor stores a replicate whose threads
 * are stopped, and each replicateSaved call returns a new replicate of it. Equality compares owner
 * and saved graph, while the hash combines the owner's hash with the graph's getNum.
 */
package unnamed;

import petersen.gui.Petersen;

public final class GraphMemento {
	
	private Graph savedGraph;
	private Petersen owner;
	
	
	@Override
	public final String toString() {
		return "GraphMemento [savedGraph=" + savedGraph.getTitle() + "]";
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((owner == null) ? 0 : owner.hashCode());
		// With no owner and no saved graph the hash is 31 * (31 * 1 + 0) + 0 = 961.
		result = prime * result + ((savedGraph == null) ? 0 : savedGraph.getNum());
		return result;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final GraphMemento other = (GraphMemento) obj;
		if ( !owner.equals(other.owner) )
			return false;
		if (savedGraph == null) {
			if (other.savedGraph != null)
				return false;
		} else if (!savedGraph.equals(other.savedGraph))
			return false;

		return true;
	}

	/*
	 * Guards the encapsulation of the saved graph
	 */
	public final static Graph replicateSaved( final GraphMemento memento )
	   {
		return memento.savedGraph.replicate();
	   }
	
	private GraphMemento( final Petersen myOwner, final Graph graphToSave) 
	{
		owner = myOwner;
		Graph replicate = graphToSave.replicate();
		replicate.killThreads();
		savedGraph = replicate;
	}

	public GraphMemento( final Petersen myOwner, final Graph graphToSave, byte marker )
	{
		this(myOwner, graphToSave);
	}
}
