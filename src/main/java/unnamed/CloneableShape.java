package unnamed;

/**
 * <p>Objects that can produce a copy of themselves.</p>
 */

public interface CloneableShape {

  public Object replicate();
}
