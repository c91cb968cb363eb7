package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TaskExecutor {
    private static final Logger logger = Logger.getLogger(TaskExecutor.class.getName());

    /**
     * Sleeps for the indicated number of seconds and catches any interrupts.
     * @param s Number of seconds to sleep.
     */
    public static void sleep(float s) {
        try {
            Thread.sleep((long) (1000.0f * s));
        } catch (InterruptedException ex) {
            logger.log(Level.INFO, "Sleep interrupted", ex);
        }
    }

    /* The daemon thread pool */
    private static ExecutorService daemonPool = Executors.newCachedThreadPool(new DaemonThreadFactory());

    /* The shared thread pool */
    private static ExecutorService sharedPool = Executors.newCachedThreadPool();

    /**
     * Return the daemon pool used for background threads.
     * @return Executor TaskExecutor pool used for background threads.
     */
    public synchronized static ExecutorService getDaemonPool() {
        return daemonPool;
    }

    /**
     * Return the shared pool used by threads.
     * @return Executor TaskExecutor shared pool.
     */
    public synchronized static ExecutorService getSharedPool() {
        return sharedPool;
    }

    public static boolean segmentsCross(double xL1, double yL1, double xR1,
                                        double yR1, double xL2, double yL2,
                                        double xR2, double yR2) {
        //are either of the two segments a point?
        double z = distance(xL1, yL1, xR1, yR1);
        //the first one--point?
        if (z < .01)
            return true;
        //the second one--point?
        if (distance(xL2, yL2, xR2, yR2) < .01)
            return true;
            //Perturb any vertical edges in the first segment
            if(xL1 == xR1)
                xL1 += .001;

            //Perturb any vertical edges in the set we're testing
            if(xL2 == xR2)
                xL2 += .001;
        //find slope, y-intercept for both segments
        double slope1 = (yR1-yL1)/(xR1-xL1);
        double slope2 = (yR2-yL2)/(xR2-xL2);
        double intercept1 = yL1 - (slope1*xL1);
        double intercept2 = yL2 - (slope2*xL2);
        //if slopes are equal--no crossing!
        if(slope1 == slope2)
            return false;
        //find point of intersection
        double intersectx = (intercept2-intercept1)/(slope1-slope2);
        //make sure the intersection x-value is between  the
        //x-values in both
        if( ((intersectx-xL1)*(intersectx-xR1) < 0) && ((intersectx-xL2)*(intersectx-xR2) < 0))
            return true;
        return false;
    }

    private static double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt((x1-x2)*(x1-x2) + (y1-y2)*(y1-y2));
    }

}
