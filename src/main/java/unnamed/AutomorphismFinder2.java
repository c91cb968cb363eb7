/*
 * Runs an automorphism search for a CliquesDisplay on the shared pool. Constructing it interrupts
 * the display's previous worker and submits the object itself. run records its pool thread in
 * display.automorphismWorker and starts an AutomorphismFinder on the pool with a progress dialog.
 * Results go to an AutomorphismListUpdater set as the finder's callback. The worker polls once a
 * second, and when it is interrupted it cancels the search and closes the dialog, which is how a
 * newer search stops an older one.
 */
package unnamed;

import java.util.logging.Logger;

public class AutomorphismFinder2 implements Runnable
{
    private Logger logger;
    Graph graph;
    /**
     * Set to false by AutomorphismListUpdater when it reports results or a cancel message.
     */
    boolean searching;
    CliquesDisplay display;

    public AutomorphismFinder2(CliquesDisplay display, Graph graph)
    {
        this.display = display;
        this.logger = Logger.getLogger(AutomorphismFinder2.class.getName());
        this.logger.entering(getClass().getName(), "Constructor");
        this.graph = graph;
        if (display.automorphismWorker != null)
        {
            display.automorphismWorker.interrupt();
        }
        // The progress text appears only for a non-empty graph; run also skips the search for a
        // null or empty graph.
        if ((this.graph != null) && (this.graph.getNum() > 0))
        {
            this.display.textArea.setText("Finding automorphims ...");
        }
        TaskExecutor.getSharedPool().submit(this);
    }

    @Override
    public void run()
    {
        int num;
        // A pool thread may run the next search too; it must not interrupt itself.
        if (this.display.automorphismWorker != null && this.display.automorphismWorker != Thread.currentThread())
        {
            this.display.automorphismWorker.interrupt();
        }
        this.display.automorphismWorker = Thread.currentThread();
        if ((this.graph != null) && (num = this.graph.getNum()) > 0)
        {
            AutomorphismFinder automorphismFinder = new AutomorphismFinder(this.graph);
            ProgressDialog progressDialog = new ProgressDialog(this.display, "Automorphisms: ", "Note", 0, 10, automorphismFinder);

            AutomorphismListUpdater updater = new AutomorphismListUpdater(this, progressDialog, automorphismFinder);
            automorphismFinder.callback = updater;
            progressDialog.start();

            TaskExecutor.getSharedPool().submit(automorphismFinder);
            do
            {
                if (automorphismFinder.isRunning())
                {
                    // Finished: this pool thread goes back to the pool, so the next search must not
                    // interrupt it.
                    if (this.display.automorphismWorker == Thread.currentThread())
                    {
                        this.display.automorphismWorker = null;
                    }
                    return;
                }
                try
                {
                    Thread.sleep(1000L);
                }
                catch (InterruptedException e)
                {
                    automorphismFinder.cancel();
                    progressDialog.stopAndClose();
                    return;
                }
            }
            while (!Thread.interrupted());
            automorphismFinder.cancel();
            progressDialog.stopAndClose();
        }
    }
}
