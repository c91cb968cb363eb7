/*
 * Responds to selections in the session's list by laying out the session graph in the chosen
 * vertex order. Each final selection submits a LayoutTask with two replicas of the graph to the
 * daemon pool. The running task stores its thread here, so a new selection interrupts the previous
 * task first.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionHandler implements ListSelectionListener {
    
    private Logger logger;
    Thread workerThread;
    
    CliquesDisplay session;
    
    /**
     * 
     * @param session
     *            the display whose graph is laid out
     */
    private SelectionHandler(CliquesDisplay session) {
        super();
        this.session = session;
        this.logger = Logger.getLogger(SelectionHandler.class.getName());
        this.logger.entering(this.getClass().getName(), "Constructor");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event
     * .ListSelectionEvent)
     */
    public void valueChanged(ListSelectionEvent event) {
        // This interrupt happens even for events where the selection is still adjusting.
        if (workerThread != null) {
            workerThread.interrupt();
        }
        JList source;
        String selected;
        Graph startGraph = session.graph.replicate();
        Graph endGraph = session.graph.replicate();
        
        source = (JList) event.getSource();
        
        // Events sent while the selection is still changing are ignored; a negative index means
        // nothing is selected, and no task is started.
        if (!event.getValueIsAdjusting()) {
            int index = source.getSelectedIndex();
            selected = index < 0 ? null : session.items[index];
            if (selected == null) {
                return;
            }
            TaskExecutor.getDaemonPool().submit(
                    new LayoutTask(this, startGraph, endGraph, selected));
        }
    }
    
    /**
     * The byte argument is not used; this constructor only passes the session to the private one.
     */
    SelectionHandler(CliquesDisplay session, byte marker) {
        this(session);
    }
    
}
