package unnamed;

/**
 * GraphException is an exception that is handled as a normal Java exception to
 * signal that an error has occurred while working with a Graph object.
 */
public final class GraphException extends Exception {

	/**
	 * A fixed serialVersionUID keeps serialized GraphExceptions readable as long as the fields are
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor for GraphException.
	 */
	public GraphException() {
		// Does nothing
	}

	/**
	 * Constructor for GraphException that carries much the same information as
	 * java.lang.Exception.
	 * 
	 * @param s
	 *            A message describing the exception.
	 * @param throwable
	 *            The original throwable.
	 */
	public GraphException(String s, Throwable throwable) {
		// The throwable is kept as the cause, so getCause() and stack traces show where the error
		// came from.
		super(s, throwable);
	}

	/**
	 * Constructor for GraphException that carries much the same information as
	 * java.lang.Exception.
	 * 
	 * @param s
	 *            A message describing the exception.
	 */
	public GraphException(String s) {
		super(s);
	}

	/**
	 * Constructor for GraphException that carries much the same information as
	 * java.lang.Exception.
	 * 
	 * @param throwable
	 *            The original throwable.
	 */
	public GraphException(Throwable throwable) {
		super(throwable);
	}

}
