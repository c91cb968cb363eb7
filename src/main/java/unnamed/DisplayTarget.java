package unnamed;

import java.awt.Graphics;
import java.awt.Image;

/* to be implemented by objects which want to signal to an interested
* party the occurrence of various events
*/
public interface DisplayTarget {

    /**
     * These accessors expose the drawing targets shared with collaborating components.
     */
    Graphics getOffScreen();

    Image getWorkspace();

    /* Receives an integer signal from a collaborating component. */
    void receiveSignal(int signal);
}
