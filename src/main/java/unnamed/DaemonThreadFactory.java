package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the daemon threads of TaskExecutor's background pool, so that
 * background work never keeps the program alive.
 */
public class DaemonThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    }
}
