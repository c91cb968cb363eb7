/*
 * Prints the name of a thread that died from an exception, then its stack trace, to standard
 * error.
 */
package unnamed;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final void uncaughtException(Thread thread, Throwable ex) {
    	System.err.println("Uncaught exception by "+thread.getName()+":");
        ex.printStackTrace();
    }
}
