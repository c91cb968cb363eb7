package unnamed;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * An object representing useful characteristics of a graph. 
 * Useful for when we don't want to give the whole graph as a
 * parameter, but just want to pass the needed parameters.
 * 
 * Summaries may become invalid, so it is important to check for that.
 * The first thing that you do when using a GraphSummary is call:
 * Integer yourIntegerVar = summary.countEdges();
 * and check whether yourIntegerVar is null (which means that the 
 * summary has been invalidated for some reason). If yes, do not 
 * proceed. It is important that you always check for this.
 */
public class GraphSummary implements Serializable, Runnable{

	private static final long serialVersionUID = -8307374062405340972L;
	
	//To avoid deadlock, make sure that the total order of acquision of
	//the reentrant lock is the same in all methods
	private final ReentrantLock lock = new ReentrantLock();
	private volatile long versionNumber = 0;
	private transient WeakReference owner;
	private volatile int numberOfVertices = 0;
	private volatile int numberOfLoops = 0;
	private volatile Boolean isDirected = false;
	private double idForLocks = Math.random();
	private Hashtable degreeCountTable = null;
	/* Do not initialize any more fields, already initialized either here or by the constructor. Try to put everything in the run() method */
	private volatile boolean weighted;
	private volatile boolean valid;
	private volatile Integer numEdges;
	
	private static final Logger logger = Logger.getLogger(GraphSummary.class.getName());
	
	/**
	 * This GraphSummary stores a hashtable (degree, count). At key
	 * "d" it stores the number of vertices that have degree "d"
	 * 
	 * @return the hashtable that was computed in the on-the-side
	 * 			thread. This might take a while, so call this method
	 * 			when you need the hashtable to be ready if possible.
	 * 			The hashtable is locked during the actual computation,
	 *			and this method returns null in that case.
	 */
	public synchronized Hashtable getDegreeCountTable(){
		// This returns null both when the lock is busy and when the summary is invalid, and
		// callers cannot tell the two apart.
		if(lock.tryLock()){
			try{
				if(valid == false){
					return null;
				}
				return degreeCountTable;
			}
			finally{
				lock.unlock();
			}
		}
		return null;
	}
	
	public GraphSummary(Graph ownerGraph){
		if(logger.isLoggable(Level.FINER)){
			logger.entering(this.getClass().getName(), "constructor");
		}
		// The weak reference does not keep the graph alive. Once the graph is collected, run()
		// returns early.
		this.owner = new WeakReference(ownerGraph);
	}
	
	/**
	 * Changes the {@link GraphSummary#owner} field. If the current owner
	 * is not null, {@link GraphSummary#cancel()} must be called before
	 * this operation in order to have valid data, because a new
	 * Graph is a new Graph.
	 * 
	 * @param owner the graph this summary describes
	 */
	public synchronized void setOwner(Graph owner){
		this.owner = new WeakReference(owner);
	}

	/**
	 * Invalidates this summary and moves on to a new version, so that
	 * a running calculation started for an older version does not mark
	 * the summary as valid.
	 */
	public void cancel(){
		lock.lock();
		try{
			this.valid = false;
			this.versionNumber++;
		}
		finally{
			lock.unlock();
		}
	}
	
	/**
	 * This is the code that runs in the background when the
	 * GraphSummary is submitted as a Runnable object.
	 */
	@Override
	public void run(){
		Graph graphToUse;
		long myVersion;
		
		// owner is transient, so a deserialized summary has no owner, and run() returns without
		// changing any field.
		if(owner == null){
			return;
		}
		if((graphToUse = (Graph) owner.get()) == null){
			return;
		}
		
		cancel();	//invalidate this object, so that it is faster for the thread that wants to read it to understand that it's not valid
		// This version is taken after cancel(). If cancel() or another run() bumps versionNumber
		// during the scan, the check below no longer matches, and this run leaves the summary
		// invalid.
		myVersion = nextVersion();	//after invalidating, this is in any case the highest version, so we'll be the next to do it
		// Counted in locals and stored under the lock below, so that an older run still
		// scanning cannot mix its counts into the fields of the latest one.
		int vertices = graphToUse.getNum();
		Hashtable degrees = graphToUse.calculateDegrees();
		Boolean directed = graphToUse.isDirected();
		boolean weights = false;
		int loops = 0;
		int edges = 0;
		
		if(owner != null){
			if((graphToUse = (Graph) owner.get()) != null){
				//leaving this block early (matrix changed size) skips the halving below
				scan:
				{
					// Vertices are indexed from 1 to numberOfVertices inclusive, so a graph with 3
					// vertices is read at (1,1) through (3,3).
					for(int i=1 ; i<vertices+1 ; i++){
						for(int j=1 ; j<vertices+1 ; j++){
							int weightFromIToJ;
							
							try{
								weightFromIToJ = graphToUse.getAdjacency(i, j);
							}
							catch(ArrayIndexOutOfBoundsException e){
								break scan;
							}
							if(weightFromIToJ > 0){
								edges++;
							}
							// A weight of 1 counts as an unweighted edge. Any weight above 1 marks
							// the graph weighted, and a weight of 0 or below is no edge.
							if(weightFromIToJ > 1){
								weights = true;
							}
							if(i == j && weightFromIToJ > 0){	//this edge is a loop
								loops++;
							}
						}
					}
					// For example, undirected edges 1–2 and 2–3 fill the four entries (1,2),
					// (2,1), (2,3) and (3,2), and 4 / 2 = 2. A directed graph counts every entry,
					// as Graph.countEdges does.
					if(!directed) edges = edges / 2;	//undirected links are counted twice  under respective nodes
				}
			}
		}
		
		lock.lock();
		try{
			// Only the run whose version is still the latest may store its counts and set valid.
			if(versionNumber != myVersion){
				valid = false;	//we are outdated!
				return;
			}
			else{
				numberOfVertices = vertices;
				degreeCountTable = degrees;
				isDirected = directed;
				weighted = weights;
				numberOfLoops = loops;
				numEdges = edges;
				valid = true;
			}
		}
		finally{
			lock.unlock();
		}
	}
	
	private long nextVersion(){
		lock.lock();
		try{
			// The pre-increment returns the new, highest version number.
			return (++versionNumber);
		}
		finally{
			lock.unlock();
		}
	}
	
	@Override
	public String toString(){
		String result = "Object locked ";
		
		if(lock.tryLock() == true){ //don't spend too much time. Try it.
			try{
				if(!valid){
					return "Not valid right now";
				}
				else{
					String breakLine = "\n";
					
					result = breakLine;
					result = result + "Number Of Vertices \t"  + numberOfVertices + breakLine;
					result = result + "weighted \t"  + weighted + breakLine;
					result = result + "Number Of Loops \t"  + numberOfLoops + breakLine;
					return result;
				}
			}
			finally{
				lock.unlock();
			}
		}
		else{
			return result;
		}
	}
	
	
	/**
	 *
	 * @return true if the graph has loops
	 *         false if the graph does not have loops
	 *         null if the summary is invalid at the moment
	 */
	public synchronized Boolean hasLoops(){
		if(lock.tryLock() == true){	//don't spend too much time. Try it.
			try{
				// An invalid summary falls through to the final null.
				if(valid){
					if(numberOfLoops > 0){
						return true;
					}
					else{
						return false;
					}
				}
			}
			finally{
				lock.unlock();
			}
		}
		return null;
	}
	
	/**
	 * Warning, two summaries of two different graphs can be equal if they
	 * are sufficiently similar. This is the whole point of this method. We want
	 * to compare one summary of a saved Graph with one current summary to see
	 * if the current graph has the characteristics that we need.
	 * 
	 * @param forTesting the summary to compare with
	 * @return true if the summaries match, false if they differ,
	 * null if this method may not perform the operation now
	 */
	public synchronized Boolean quickEquals(GraphSummary forTesting){
		boolean succeeded = false;	
		ReentrantLock forThisSummary = this.lock;
		ReentrantLock forAnotherSummary = forTesting.lock;
		//the summary with the lower idForLocks is locked first; a lock taken
		//without its partner is released again
		if(this.idForLocks < forTesting.idForLocks && forThisSummary.tryLock()){
			if(forAnotherSummary.tryLock()){
				succeeded = true;
			}
			else{
				forThisSummary.unlock();
			}
		}
		// When forTesting is this same object, the second tryLock succeeds on the reentrant lock
		// with a hold count of 2. The two unlocks in the finally block then bring it back to 0.
		if(!succeeded && forAnotherSummary.tryLock()){
			if(forThisSummary.tryLock()){
				succeeded = true;
			}
			else{
				forAnotherSummary.unlock();
			}
		}
		if(succeeded){
			try{
				if(!this.valid || !forTesting.valid){
					return null;
				}
				if(this == forTesting){
					return true;
				}
				if(this.numberOfLoops != forTesting.numberOfLoops){
					return false;
				}
				if(this.numberOfVertices != forTesting.numberOfVertices){
					return false;
				}
				if(this.weighted != forTesting.weighted){
					return false;
				}
				return true;
			}
			finally{
				forThisSummary.unlock();
				forAnotherSummary.unlock();
			}
		}
		else{
			return null;
		}
	}
	
	/**
	 * 
	 * @return how many edges this graph has, or null if we cannot take this
	 * 		  info at the moment
	 */
	public Integer countEdges(){
		if(lock.tryLock() == true){ //don't spend too much time. Try it.
			try{
				if(valid == false){
					return null;
				}
				return numEdges;
			}
			finally{
				lock.unlock();
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @return whether edges of the graph are directed, or null
	 * 		if we cannot take this info at the moment
	 */
	public Boolean quickIsDirected(){
		if(lock.tryLock() == true){ //don't spend too much time. Try it.
			try{
				if(valid == false){
					return null;
				}
				return isDirected;
			}
			finally{
				lock.unlock();
			}
		}
		return null;
	}
}
