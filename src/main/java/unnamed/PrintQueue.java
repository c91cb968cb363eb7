/*
 * Queues graph printouts and prints them oldest first, each behind its own print dialog; a job
 * leaves the queue after its dialog, whether it was printed, cancelled or failed.
 */
package unnamed;

import java.awt.print.PrinterJob;

public final class PrintQueue {
	private GraphPrintable[] jobs = new GraphPrintable [6];
	private int jobCount = 0;
	
	public final void printAll () {
		while (jobCount > 0)  {
			PrinterJob printJob = PrinterJob.getPrinterJob();
			printJob.setPrintable(jobs [0]);
			boolean ok = printJob.printDialog();
			if (ok) {
			    try {
						 printJob.print();
			    } catch (Exception PrintException) {
				String msg = PrintException.getMessage();
				System.out.println (msg);
			    }
			}
			synchronized (this) {
				for (int i = 0; i<jobCount-1;i++) {
					jobs [i] = jobs [i+1];
				}
				jobCount--;
			}
		}
	}
	public final void addJob (GraphPrintable print) {
		// The queue holds at most five jobs; any further job is dropped.
		if (jobCount == 5) {
			return;
		}
		synchronized (this) {
			jobs [jobCount] = print;
			jobCount++;
		}
	}

}
