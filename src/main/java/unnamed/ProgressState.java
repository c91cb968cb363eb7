/*
 * Mutable progress record for a long task: writers set the package-visible fields, readers use the
 * getters, and cancel only raises the cancelled flag. It starts at iteration 0 of 0 with empty
 * text.
 */
package unnamed;

public final class ProgressState
	implements ProgressReporter
{

	boolean cancelled;
	int currentIteration;
	public int max;
	String progressString;

	@Override
	public final void cancel()
	{
		this.cancelled=true;
	}

	@Override
	public final int getCurrentIteration()
	{
		return this.currentIteration;
	}

	@Override
	public final int getMax()
	{
		return this.max;
	}

	@Override
	public final String getProgressString()
	{
		return this.progressString;
	}

	public ProgressState()
	{
		this.cancelled=false;
		this.currentIteration=0;
		this.max=0;
		this.progressString="";
	}
}
