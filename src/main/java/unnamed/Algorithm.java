package unnamed;

/**
 * Common base class for algorithms. 
 *
 */
public abstract class 
Algorithm implements ProgressReporter, Runnable
{
	/**
	 * The final progress indicator. 
	 */	
	private volatile int max;
	
	/**
	 * The current iteration. 
	 */	
	private volatile int currentIteration;
	
	/**
	 * Found count during the current iteration. 
	 */	
	private volatile int solutionCount;
	
	/**
	 * The progress string. 
	 */
	private String progressString;
	
	/**
	 * Message to show during or after the algorithm's execution. 
	 */	
	String message = null;
	
	/**
	 * Subject graph. 
	 */	
	protected Graph graph;
	
	/**
	 * Running status flag; set to true once the execution has finished. 
	 */	
	private volatile boolean running = false;
	
	/**
	 * Determines whether the algorithm was cancelled or not. 
	 */	
	private volatile boolean cancelled = false;
	
	/**
	 * The progress reporter delegate. 
	 */
	private ProgressReporter delegate;
	
	/**
	 * A runnable object to invoke upon finishing of the algorithm. 
	 */
	public Runnable callback;
	
	/**
	 * Indicates whether progress reporting calls will be 
	 * delegated further up the chain. 
	 */
	private boolean delegating = false;
	
	/**
	 * Sets the given progress reporter as this object's delegate. 
	 * This is used in sub-algorithm execution on the same thread. 
	 */
	private synchronized void 
	setDelegate(ProgressReporter delegate)
	{
		// delegating becomes true even for a null delegate. The getters check both, so a null
		// delegate falls back to this object's own values.
		this.delegate = delegate;
		this.delegating = true;
	}
	
	/**
	 * Resets the final progress indicator. 
	 */	
	public final synchronized void 
	setMax(int max)
	{
		this.max = max;
	}
	
	/**
	 * Implements ProgressReporter.cancel. 
	 */	
	public synchronized void 
	cancel()
	{
		this.cancelled = true;	
		this.setMessage("Operation cancelled by user.");
		
		// Cancellation is passed down to the running sub-algorithm.
		if(this.delegate != null)
		{
			this.delegate.cancel();
		}
	}
	
	/**
	 * Returns whether the algorithm was cancelled. 
	 */	
	public synchronized boolean 
	isCancelled()
	{
		return(this.cancelled);
	}
	
	/**
	 * Sets the current found count. 
	 */	
	public final synchronized void 
	setSolutionCount(int solutionCount)
	{
		this.solutionCount = solutionCount;
	}
	
	/**
	 * Implements ProgressReporter.getProgressString. 
	 */	
	public synchronized String 
	getProgressString()
	{
		if(this.delegate != null && this.delegating)
		{
			return(this.delegate.getProgressString());
		}
		
		return(this.progressString);
	}
	
	/**
	 * Resets the progress string representing abstract 
	 * progression of the algorithm's execution. 
	 */	
	public final synchronized void 
	setProgressString(String progressString)
	{
		this.progressString = progressString;
	}
	
	/**
	 * Resets the current iteration. 
	 */	
	public final synchronized void 
	setCurrentIteration(int currentIteration)
	{
		this.currentIteration = currentIteration;
	}
	
	/**
	 * Implements ProgressReporter.getMax. 
	 */	
	public synchronized int
	getMax()
	{
		if(this.delegate != null && this.delegating)
		{
			return(this.delegate.getMax());
		}
		
		return(this.max);
	}
	
	/**
	 * Implements ProgressReporter.getCurrentIteration. 
	 */	
	public synchronized int
	getCurrentIteration()
	{
		if(this.delegating && this.delegate != null)
		{
			return(this.delegate.getCurrentIteration());
		}
		
		return(this.currentIteration);
	}
	
	/**
	 * Returns the algorithm's message. 
	 */
	public final synchronized String 
	getMessage()
	{
		return(this.message);
	}
	
	/**
	 * Sets the algorithm's message. 
	 */
	public final synchronized void 
	setMessage(String message)
	{
		this.message = message;
	}

	
	/**
	 * Constructor setting the subject graph. 
	 */
	public Algorithm(Graph graph)
	{
		this.graph = graph;
	}
	
	/**
	 * Executes the algorithm. 
	 * Subclasses must implement this method. 
	 */
	protected abstract void
	execute2();
	
	/**
	 * Encapsulates execution by calling the execute2 method. 
	 */
	public final void 
	run()
	{
		// running is false during execution and true afterwards, so isRunning() reads as
		// "finished".
		this.setRunning(false);
		
		this.execute2();
		
		this.setRunning(true);
		
		// The callback runs on this thread after the finished flag is set, so the result getters
		// already return values.
		if(this.callback != null)
		{
			this.callback.run();
		}
	}
	
	/**
	 * Sets the given runnable object to be invoked after this algorithm's 
	 * execution has finished. 
	 */
	public final void 
	setCallback(Runnable callback)
	{
		this.callback = callback;
	}

	/**
	 * Returns the subject graph of this algorithm. 
	 */
	public synchronized Graph 
	getGraph()
	{
		return(this.graph);
	}
	
	/**
	 * Sets the algorithm as running or ready. 
	 */
	public final synchronized void 
	setRunning(boolean running)
	{
		this.running = running;
	}
	
	/**
	 * Returns the algorithm's running status. 
	 */
	public final synchronized boolean
	isRunning()
	{
		return(this.running);
	}
	
	/**
	 * Runs the given algorithm as a child process. If the sub-algorithm 
	 * was cancelled, this algorithm is cancelled as well. 
	 */
	protected final void
	runSubAlgorithm(Algorithm subAlgorithm)
	{
		// While the sub-algorithm runs, progress queries are forwarded to it. Its execute2 runs on
		// this thread without run(), so its callback is not invoked.
		this.setDelegate(subAlgorithm);
		
		subAlgorithm.execute2();
		
		if(subAlgorithm.isCancelled())
		{
			// The sub-algorithm is still the delegate here, so cancel() also reaches it again.
			this.cancel();
			
			this.setMessage("Operation cancelled by user.");
			
			this.setDelegate(null);
			
			return;
		}
		
		this.setDelegate(null);
		// The sub-algorithm is marked finished so that its result getters return values.
		subAlgorithm.setRunning(true);
	}
	
	/**
	 * Runs the given algorithm as a child process, with the given 
	 * delegation flag. If the sub-algorithm was cancelled, this 
	 * algorithm is cancelled as well. 
	 */
	protected final void
	runSubAlgorithmFlagged(Algorithm subAlgorithm, 
							boolean delegating)
	{
		this.setDelegate(subAlgorithm);
		
		// This overrides the flag set by setDelegate. With false, this object's own progress is
		// reported while cancel still reaches the sub-algorithm.
		this.delegating = delegating;
		
		subAlgorithm.execute2();
		
		if(subAlgorithm.isCancelled())
		{
			this.cancel();
			
			this.setMessage("Operation cancelled by user.");
			
			this.setDelegate(null);
			
			return;
		}
		
		this.setDelegate(null);
		
		// Restores the flag, since setDelegate(null) leaves it true.
		this.delegating = false;
		subAlgorithm.setRunning(true);
	}
}
