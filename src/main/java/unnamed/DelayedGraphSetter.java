/*
 * Finishes a degree-sequence build. It closes the progress dialog, then either shows the builder's
 * message when no graph came back or installs the new graph in the owner's host after a one-second
 * pause.
 */
package unnamed;

import javax.swing.JOptionPane;

final class DelayedGraphSetter implements Runnable {
    private DegreeSequenceAction owner;
    private final ProgressDialog monitor;
    private final DegreeSequenceRealizer builder;


    DelayedGraphSetter(DegreeSequenceAction owner, ProgressDialog monitor, DegreeSequenceRealizer builder) {
        this.owner=owner;
        this.monitor=monitor;
        this.builder=builder;
    }


    @Override
    public final void run() {

        this.monitor.stopAndClose();
        Graph newGraph;
        if ((newGraph=this.builder.getGraph()) == null) {
            JOptionPane.showMessageDialog(this.owner.owner,
                    this.builder.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            // An interruption of this wait is printed and the graph is still set.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
         }
        this.owner.owner.host.setGraph(newGraph);
    }
}
