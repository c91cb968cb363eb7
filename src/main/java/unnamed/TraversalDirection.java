package unnamed;

/**
 * Enum representing the current direction of traversal. 
 *
 */
public enum 
TraversalDirection
{
	/**
	 * Represents backward traversal. 
	 */
	BACKWARD,
	
	/**
	 * Represents forward traversal. 
	 */
	FORWARD;
}
