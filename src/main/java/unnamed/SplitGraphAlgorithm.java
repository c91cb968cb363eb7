/*
 * Decides whether the graph's vertices split into a clique and an independent set. execute2
 * rejects null, directed or looped graphs with a null result, starts with every vertex undecided,
 * puts all highest-degree vertices in the clique and lets settle place the vertices this forces.
 * Remaining vertices are decided by backtracking over a stack of SavePoint objects, which rewrite
 * the package-private lists directly; result ends true when undecided empties and false when no
 * choice is left.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SplitGraphAlgorithm extends Algorithm {
	private static final Logger LOGGER = Logger.getLogger(SplitGraphAlgorithm.class.getName());
	@SuppressWarnings("rawtypes")
	List clique = new ArrayList();
	@SuppressWarnings("rawtypes")
	List independent = new ArrayList();
	/**
	 * The top entry is the branch point being explored; entries below it are earlier branch
	 * points.
	 */
	private Stack savePoints = new Stack();
	/**
	 * null for rejected input, otherwise whether a split was found.
	 */
	private Boolean result = false;
	List undecided = new ArrayList();
	
	public SplitGraphAlgorithm(Graph graph) {
		super(graph);
	}
	
	/**
	 * Propagates forced placements until nothing changes and returns false on a conflict. An
	 * undecided vertex missing an edge to any clique member can only go to the independent set;
	 * one with an edge to any independent member can only go to the clique. Example: clique [1],
	 * undecided [2, 3], 2 not adjacent to 1, so 2 becomes independent.
	 */
	final boolean settle() {
		
		boolean changes = true;
		while(changes) {
			changes = false;
			
			for(int i = 0; i < undecided.size(); ++i) {
				Integer v1 = (Integer)undecided.get(i);
				
				for(Iterator it = clique.iterator();it.hasNext();){
					Integer v2 = (Integer)it.next();
					
					if(!(graph.isAdjacent(v1, v2))) {
						boolean couldAdd = addToSet(v1,independent);
						
						if(!couldAdd) return false;
						
						changes = true;
						// addToSet removed v1 from undecided, shifting later entries left, so the
						// same index is checked again.
						--i;
						break;
					}
				}
			}
			
			for(int i = 0; i < undecided.size(); ++i) {
				Integer v1 = (Integer)undecided.get(i);
				
				for(Iterator it = independent.iterator(); it.hasNext();) {
					Integer v2 = (Integer)it.next();
					
					if(graph.isAdjacent(v1, v2)) {
						boolean couldAdd = addToSet(v1, clique);
						
						if(!couldAdd) return false;
						
						--i;
						changes = true;
						break;
					}
				}//for
			}//for
		}//while
		return true;
	}

	@Override
	public final void execute2() {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering("SplitGraphAlgorithm", "execute");
		}
		
		//1. Check if it is okay to split
		if(graph == null) {
			result = null;
			setMessage("The graph is null.");
			return;
		} else if (graph.isDirected()) {
			result = null;
			setMessage("The graph has to be non-directed.");
			return;
		} 
		else if(graph.hasLoops()) {
			result = null;
			setMessage("The graph has to have no loops.");
			return;
		}
		
		//2. Initialize lists
		independent = new ArrayList();
		clique = new ArrayList();
		undecided = new ArrayList();
		savePoints = new Stack();
		
		logReport();
		
		//3. Initialize undecided to include all vertices
		for(int k = 1; k <= graph.getNum(); ++k) {
			undecided.add(k);
		}
		
		//4. Find the max degree vertex/vertices
		
		List maxDegreeVertexes = new ArrayList();
		maxDegreeVertexes.add(1);
		
		int maxDegree = graph.getDegree(1);
		
		for(int p = 2; p <= graph.getNum(); ++p) {
			int degree = graph.getDegree(p);
			
			if(degree == maxDegree) {
				maxDegreeVertexes.add(p);
			}
			else if(degree > maxDegree) {
				maxDegree = degree;
				maxDegreeVertexes.clear();
				maxDegreeVertexes.add(p);
			}
		} 
		//5.From now on maxDegreeVertexes contains all the vertices with highest degree
		
		//6.Empty graph edge case
		if(maxDegree == 0) {
			// With no edges, vertex 1 alone forms the clique and all others are independent.
			addToSet(1,clique);
			
			for(int i = 2; i <= graph.getNum(); ++i) {
				addToSet(i,independent);
			}
			result = true;
			return;
		}
		
		//7.If every vertex is adjacent to all other vertices (complete graph)
		if((maxDegreeVertexes.size() == graph.getNum()) && (maxDegree == (graph.getNum()-1))) {
			// In a complete graph all vertices but the last form the clique.
			addToSet(graph.getNum(),independent);
			
			for(int i = 1; i < graph.getNum();++i) {
				addToSet(i,clique);
			}
			
			result = true;
			return;
		}

		//8.Add every vertex with highest degree to the clique
		for(Iterator it = maxDegreeVertexes.iterator();it.hasNext();){
			// If two highest-degree vertices are not adjacent, addToSet refuses and the graph is
			// reported as not splittable.
			Integer heighestVertex= (Integer)it.next();
			
			boolean couldAdd = addToSet(heighestVertex,clique);
			if(!couldAdd) {
				result = false;
				return;
			}
		}
		
		//9.Report progress
		logReport();
		
		//10.Update other sets
		if(!settle()) {
			result = false;
			return;
		}
		
		//11.Check if done
		if(undecided.isEmpty()) {
			result = true;
			return;
		}
		
		//12.Get the savepoint
		logReport();
		SavePoint savePoint = new SavePoint(this,independent, clique, undecided);
		savePoints.push(savePoint);
		
		//13.Start the loop now
		while(true) {
			if(undecided.isEmpty()) {
				break;
			} else {
				logReport();
				
				if(savePoints.isEmpty()) {
					result = false;
					return;
				} else {
					// A failed tryNext pops its point and the loop retries the one below; a
					// success pushes a new point for the still-undecided vertices.
					SavePoint point = (SavePoint) savePoints.peek();
					
					boolean isSuccessful = point.tryNext();
					
					if(!isSuccessful) { //remove no successful savepoint
						logReport();
						savePoints.pop();
					} else {
						if(undecided.isEmpty()){
							break;
						} else {
							savePoint = new SavePoint(this,independent, clique, undecided);
							savePoints.push(savePoint);
						}
					}
				}
			}
		}				//while
		result = true;		
		return;
	}

	public final List getClique() {
		if(isRunning()) return clique;
		else return null;
	}
	
	public final List getIndependent() {
		if(isRunning()) return independent;
		else return null;
	}
	
	public final Boolean getResult() {
		if(isRunning()) return result;
		else return null;
	}
	
	/**
	 * Moves an undecided vertex into clique or independent, returning false without change when it
	 * lacks an edge to some clique member or has one to an independent member. The set is matched
	 * by identity, so any collection other than clique gets the independent check. Passing an
	 * Integer makes undecided.remove remove that value rather than an index.
	 */
	boolean addToSet(Integer vertice, Collection set) {
		if(!undecided.contains(vertice)){
			throw new RuntimeException(vertice + " if not in the undecided set!");
		} else {
			Iterator it;
			String nameOfTheSet;
			
			if(set == clique) {
				it = clique.iterator();
				nameOfTheSet = "clique";
				while(it.hasNext()){
					if(!graph.isAdjacent(vertice,(Integer)it.next())) return false;
				}
			} else {
				it = independent.iterator();
				nameOfTheSet = "independent";
				while(it.hasNext()){
					if(graph.isAdjacent(vertice,(Integer)it.next())) return false;
				}
			}
			if(set.contains(vertice)) throw new RuntimeException(vertice + " is already in " + nameOfTheSet);
			undecided.remove(vertice);
			set.add(vertice);
			return true;
		}
	}
	
	final void logReport() {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.finer("=====report=====");
			LOGGER.finer("Independent " + independent);
			LOGGER.finer("Clique " + clique);
			LOGGER.finer("Undecided " + undecided);
		}
	}
	
}
