/*
 * Caches whether the owner's graph is planar and whether it has no curved edges, computed by run
 * through PlanarityChecker, possibly on another thread. A version counter guarded by the lock lets
 * cancel, or a newer run, invalidate a result that is still being computed. The readers only
 * tryLock, so they never block: they return null while the lock is busy or the result is not
 * valid.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PlanarityCache implements Serializable, Runnable {
	
	private final ReentrantLock lock = new ReentrantLock();
	
	private static final long serialVersionUID = -8307374062405340972L;
	/**
	 * cancel and run each increase this, so a run keeps its result only if no other call changed
	 * the number in the meantime.
	 */
	private volatile long versionNumber=0;
	private GraphView owner;
	/**
	 * A random number per instance that fixes the order in which two caches try each other's
	 * locks.
	 */
	private double idForLocks=Math.random();
	
	private volatile boolean valid;
	private volatile Boolean planar=null;
	private volatile Boolean noCurvedEdges=null;
	
	private final static Logger logger = Logger.getLogger(PlanarityCache.class.getName()); 	
	static {
		logger.setLevel(Level.SEVERE);
	}
	
	public PlanarityCache(GraphView gv) {
		owner=gv;
	}
	
	public void cancel() {
		lock.lock();
		try {
			valid=false;
			this.versionNumber++;
		} finally {
			lock.unlock();
		}
	}
	
	public void run() {
		if (owner==null) return;
		if (owner.getGraph()==null) return;
		// cancel marks the old result invalid before the slow check starts, and nextVersion then
		// takes the number that this run must still see when it finishes.
		cancel();
		long myVersionNumber;
		myVersionNumber=nextVersion();
		PlanarityChecker pc;
		noCurvedEdges=owner.hasNoCurvedEdges();
		try {
			pc = new PlanarityChecker(owner.getGraph());
			pc.run();
			this.planar=pc.isPlanar();
		} catch (Exception e){
			this.planar=null;
		}
		lock.lock();
		try {
			// the result is only valid if no newer run or cancel happened meanwhile
			if (this.versionNumber==myVersionNumber) {
				valid=true;
			} else {
				valid=false;
			}
		} finally {
			lock.unlock();
		}
	}
	
	private long nextVersion() {
		lock.lock();
		try {
			this.versionNumber++;
			return this.versionNumber;
		} finally {
			lock.unlock();
		}		
	}
	
	public String toString() {
		String toRet="Object locked ";
		if (lock.tryLock()){
			try	{
				if (valid) return "\n";
			} finally {
				lock.unlock();
			}
			return "Not valid right now";
		}
		return toRet;
	}
	
	/**
	 * Returns null both for an unknown result and for a lock held by another thread.
	 */
	public synchronized Boolean isPlanarDepiction() {
		if (lock.tryLock()) {
			try	{
				if (valid) return planar;
			} finally {
				lock.unlock();
			}
		}
		return null;
	}
	
	public synchronized Boolean quickEquals(PlanarityCache rhs) {
		ReentrantLock lhsLock = this.lock;
		ReentrantLock rhsLock = rhs.lock;
		boolean turn=false;

		//the random idForLocks decides which lock is tried first
		if (this.idForLocks < rhs.idForLocks) turn=tryBoth(lhsLock, rhsLock);
		else turn=tryBoth(rhsLock, lhsLock);
		
		// tryBoth returns true only with both locks held. If rhs is this, the reentrant lock is
		// held twice and the two unlocks release both holds.
		if (turn) {
			try {
				// Returns null when this cache is invalid and false when rhs is invalid.
				if (!valid) return null;
				if (!rhs.valid) return false;
				if (rhs!=this) return true;
					else return true;
			} finally {
				lhsLock.unlock();
				rhsLock.unlock();
			}
		}

		//couldnt get both locks
		return null;
	}
	
	/**
	 * If the second lock cannot be taken, the first is released, so a false result leaves no lock
	 * held.
	 */
	private static boolean tryBoth(ReentrantLock first, ReentrantLock second) {
		if (!first.tryLock()) return false;
		if (second.tryLock()) return true;
		first.unlock();
		return false;
	}
	
	public Boolean hasNoCurvedEdges() {
		if (lock.tryLock()) {
			try	{
				if (valid) return noCurvedEdges;
			} finally {
				lock.unlock();
			}
		}
		return null;
	}
}
