package unnamed;

/**
 * Class representing an enum for controlling an object's direction.
 *
 */
public enum Direction
{
	/**
	 * Movement direction causing the object to move backwards.
	 */
    BACKWARD,
    
    /**
     * Movement direction causing the object to move forward.
     */
    FORWARD;
}
