/*
 * Snapshots the three vertex lists of a SplitGraphAlgorithm at a branching point and tries the
 * choices for the undecided vertices one at a time. tryNext copies the snapshot back into the
 * owner's lists, places the vertex at cursor in the independent set, then the clique, moving on to
 * the next vertex when both fail, and calls settle after each placement. A placement that settles
 * makes the settled lists the new snapshot; false means every choice was used up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SavePoint {
	private List cliqueCopy;
	private int cursor;
	private List independentCopy;
	/**
	 * INDEPENDENT is tried before CLIQUE for each vertex.
	 */
	private SetKind listCursor;
	private List undecidedCopy;
	private SplitGraphAlgorithm owner;
	
	@SuppressWarnings("rawtypes")
	SavePoint(SplitGraphAlgorithm owner, List independent, List clique, List undecided) {
		this.owner = owner;
		this.cliqueCopy = new ArrayList();
		this.cursor = 0;
		this.independentCopy = new ArrayList();
		this.listCursor = SetKind.INDEPENDENT;
		this.undecidedCopy = new ArrayList();
		
		// Branching needs an undecided vertex.
		if(undecided.isEmpty()) {
			throw new RuntimeException("How come undecided is empty?");
		} else {
			for(Iterator it = undecided.iterator();it.hasNext();){
				Integer vertice = (Integer)it.next();
				undecidedCopy.add(vertice);	
			}
			
			for(Iterator it = clique.iterator();it.hasNext();){
				Integer vertice = (Integer)it.next();
				cliqueCopy.add(vertice);
			}
			
			for(Iterator it = independent.iterator();it.hasNext();){
				Integer vertice = (Integer)it.next();
				independentCopy.add(vertice);
			}
		}
	}
	
	/**
	 * Steps the choice order: with undecided [4, 7] it goes 4 independent, 4 clique, 7
	 * independent, 7 clique, then returns false.
	 */
	private boolean advance() {
		if(listCursor == SetKind.INDEPENDENT) {
			listCursor = SetKind.CLIQUE;
			return true;
		} else {
			listCursor = SetKind.INDEPENDENT;
			++cursor;
			if(cursor > undecidedCopy.size()-1) return false;
			else return true;
		}
	}

	/**
	 * Returns true once a placement settles, leaving that state in the owner's lists.
	 */
	boolean tryNext() {
		owner.independent = new ArrayList();
		owner.clique = new ArrayList();
		owner.undecided = new ArrayList();
		
		for(Iterator it=undecidedCopy.iterator();it.hasNext();){
			Integer vertice = (Integer)it.next();
			owner.undecided.add(vertice);
		}
		
		for(Iterator it = cliqueCopy.iterator();it.hasNext();){
			Integer vertice = (Integer)it.next();
			owner.clique.add(vertice);
		}
		
		for(Iterator it = independentCopy.iterator();it.hasNext();){
			Integer vertice = (Integer)it.next();
			owner.independent.add(vertice);
		}
		
		List set;
		if(listCursor == SetKind.INDEPENDENT) {
			set = owner.independent;
		} else {
			set = owner.clique;
		}
		
		boolean result = false;
		
		while(!result){
			boolean advance = false;
			
			// Each attempt rebuilds the owner's lists from the snapshot, undoing vertices a failed
			// settle had already moved.
			do {
				owner.independent = new ArrayList();
				owner.clique = new ArrayList();
				owner.undecided = new ArrayList();
				
				for(Iterator it = undecidedCopy.iterator();it.hasNext();) {
					Integer vertice = (Integer)it.next();
					owner.undecided.add(vertice);
				}
				
				for(Iterator it = cliqueCopy.iterator();it.hasNext();){
					Integer vertice = (Integer)it.next();
					owner.clique.add(vertice);	
				}
				
				for(Iterator it = independentCopy.iterator();it.hasNext();){
					Integer vertice = (Integer)it.next();
					owner.independent.add(vertice);
				}
				
				owner.logReport();
				
				if(listCursor == SetKind.INDEPENDENT) {
					set = owner.independent;
				} else {
					set = owner.clique;
				}
				
				result = owner.addToSet((Integer)undecidedCopy.get(cursor),set);
				
				if(!result){
					advance = advance();
					if(!advance) {
						return false;
					}
				}
			} while(!result);
			
			result = owner.settle();
			
			// cursor and listCursor are kept, so a later call resumes from this choice on the new
			// snapshot.
			if(result) {
				independentCopy = new ArrayList();
				cliqueCopy = new ArrayList();
				undecidedCopy = new ArrayList();
				
				for(Iterator it = owner.undecided.iterator();it.hasNext();) {
					Integer vertice = (Integer)it.next();
					undecidedCopy.add(vertice);
				}
				
				for(Iterator it = owner.clique.iterator();it.hasNext();){ 
					Integer vertice = (Integer)it.next();
					cliqueCopy.add(vertice);
				}
				
				for(Iterator it = owner.independent.iterator();it.hasNext();){
					Integer vertice = (Integer)it.next();
					independentCopy.add(vertice);
				}
				
				return true;
			}
			
			// settle found a conflict, so the next choice is tried.
			advance = advance();
			
			if(!advance) return false;
		}//while
		throw new RuntimeException("We should not get here");
	}
	
	@Override
	public final String toString() {
		return "SavePoint [cliqueCopy=" + cliqueCopy + ", cursor=" + cursor + ", independentCopy=" + independentCopy + ", listCursor=" + listCursor + ", undecidedCopy=" + undecidedCopy + "]";
	}

}
