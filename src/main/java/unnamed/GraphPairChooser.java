/*
 * Builds a union of two graphs in a modal dialog: two GraphMenu menus fill the left and right
 * slots of graphs, prepareGraph combines them, and setGraph sends the result to the host. A worker
 * thread started by the constructor polls state and runs any target queued by
 * switchState(Runnable). setGraph picks the slot by comparing that target to leftGraphMenu. Each
 * incoming graph is shrunk three times and translated with -50 for the left slot or 50 for the
 * right.
 */
package unnamed;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;

import petersen.gui.Petersen;

public class GraphPairChooser extends JDialog implements GraphHost, Runnable {
    private static final long serialVersionUID = 1L;
    Graph graph;
    Graph graphs[] = new Graph[2];
    GraphHost host;
    Thread workThread = null;
    /**
     * target and state are written under the object's lock but read by the worker thread's loop,
     * hence volatile.
     */
    volatile Runnable target = null;
    boolean again = false;
    volatile AppState state = AppState.DO_NOTHING;
    GraphMenu leftGraphMenu;
    GraphMenu rightGraphMenu;
    private static Logger logger = Logger
            .getLogger("petersen.gui.TwoGraphChooser");

    /**
     * Seeds the left slot from the host's current graph and pushes it back to the host, so
     * graphs[1] stays null until the right menu supplies one.
     */
    public GraphPairChooser(Petersen host) {
        super(host, "Unions", true);
        this.host = host;
        Graph graph = getGraph();
        graph.smaller();
        graph.smaller();
        graph.smaller();
        graph.translate(-50, 0, 200, 200);
        graphs[0] = graph;
        this.host.setGraph(graphs[0]);
        JMenuBar b = new JMenuBar();
        this.setJMenuBar(b);
        leftGraphMenu = new GraphMenu(this, null);
        leftGraphMenu.setText("Left Graph");
        b.add(leftGraphMenu);
        rightGraphMenu = new GraphMenu(this, null);
        rightGraphMenu.setText("Right Graph");
        b.add(rightGraphMenu);
        JButton done = new JButton("Done");
        done.addActionListener(new DoneButtonListener(this));
        this.getContentPane().add(done);
        pack();
        workThread = new Thread(this);
        workThread.start();
        setLocation(10, 60);
    }

    @Override
    public Component getComponent() {
        return host.getComponent();
    }

    @Override
    public Graph getGraph() {
        return host.getGraph();
    }

    @Override
    public void pau() {
        host.pau();
    }

    @Override
    public void setGraph(final Graph graph) {
        setCursor(Settings.getInstance().WORK_CURSOR);
        Graph newGraph = graph;
        // A null graph is replaced by GraphFactory.getGraph(1); if that call throws, the trace is
        // printed and newGraph stays null.
        if (newGraph == null) {
            try {
                newGraph = GraphFactory.getGraph(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        newGraph.smaller();
        newGraph.smaller();
        newGraph.smaller();
        // Any target other than leftGraphMenu, including rightGraphMenu, fills the right slot.
        if (target.equals(leftGraphMenu)) {
            newGraph.translate(-50, 0, 200, 200);
            graphs[0] = newGraph;
        } else {
            newGraph.translate(50, 0, 200, 200);
            graphs[1] = newGraph;
        }
        prepareGraph();
        // this.graph stays null until prepareGraph first succeeds; after a failed union the
        // previous combined graph is sent again.
        if (this.graph != null) {
            host.setGraph(this.graph);
        }
        setCursor(Settings.getInstance().normalCursor);

    }

    public void prepareGraph() {
        Graph newGraph = null;
        // With one slot filled that graph is used as is, otherwise the union; an exception is
        // shown in an error dialog and leaves graph and the title unchanged.
        if (graphs[0] == null && graphs[1] != null) {
            newGraph = graphs[1];
        } else if (graphs[1] == null && graphs[0] != null) {
            newGraph = graphs[0];
        } else {
            try {
                newGraph = graphs[0].union(graphs[1]);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "Error",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        graph = newGraph;
        this.setTitle(graph.getTitle());
    }

    @Override
    public synchronized void switchState(final AppState state) {
        this.state = state;
    }

    @Override
    public synchronized void switchState(final Runnable target) {
        this.target = target;
        switchState(AppState.EXECUTE_TARGET);
    }

    @Override
    public void run() {
        again = true;
        while (again) {
            switch (state) {
            case EXECUTE_TARGET:
                // target is read once into current so the check below can tell whether switchState
                // replaced it during the run.
                Runnable current = target;
                if (current != null) {
                    setCursor(Settings.getInstance().WORK_CURSOR);
                    current.run();
                    setCursor(Settings.getInstance().normalCursor);
                }
                // now we set these up so they won't be executed again, unless a newer target
                // arrived while this one was running
                synchronized (this) {
                    // A target queued while current ran is kept for the next pass, and state is
                    // reset only if still EXECUTE_TARGET, so a QUIT set meanwhile survives.
                    if (target == current) {
                        target = null;
                        if (state == AppState.EXECUTE_TARGET) {
                            switchState(AppState.DO_NOTHING);
                        }
                    }
                }
                break;
            case QUIT:
                again = false;
                break;
            case DO_NOTHING:
                break;
            default:
                break;
            }
            TaskExecutor.sleep(0.01f);
        }
        logger.info("TwoGraphChooser's workthread is about to exit");
    }

    @Override
    protected void finalize() {
        if (workThread != null) {
            logger.info("About to kill the TwoGraphChooser workthread");
            switchState(AppState.QUIT);
            workThread = null;
        }
    }

    @Override
    public void setGraphs(Graph[] graphs) {
        // Only the first element is used, and its slot is chosen by the current target.
        this.setGraph(graphs[0]);
    }

    @Override
    public Graph[] getGraphs() {
        return null;
    }

}
