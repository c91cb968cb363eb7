package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs on each ProgressDialog timer tick. It copies the reporter's maximum, progress and text into
 * the monitor with a turning spinner, or cancels the reporter and closes the dialog once the user
 * cancels.
 */
final class ProgressUpdater implements ActionListener {

			private ProgressDialog monitor;

			ProgressUpdater(ProgressDialog monitor) {
				this.monitor = monitor;

			}

			
			public final void actionPerformed(ActionEvent e) {
				monitor.setMaximum(monitor.source.getMax());
				if (monitor.isCanceled()) {
					monitor.source.cancel();
					monitor.stopAndClose();
				} else {
					monitor.setNote(monitor.source.getProgressString() +
							"  " + monitor.spinnerFrames[monitor.spinnerIndex]);
					monitor.setProgress(monitor.source.getCurrentIteration());
					monitor.spinnerIndex = (monitor.spinnerIndex + 1) % 4;
					// Show warning if memory is running low
		            long maxMemory = Runtime.getRuntime().maxMemory();
		            long sysMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		            double ratio = (double) sysMemory / maxMemory;
		            // Example: 900 MB used of 1000 MB gives a ratio of 0.9 and memLeft 10, and
		            // this note replaces the progress note for that tick.
		            if (ratio > 0.8) {
					  int memLeft = (int) (100 * (maxMemory - sysMemory) / maxMemory);
					  monitor.setNote("Memory low! only " + memLeft + "%left!");
					}
				}
				

			}
		
	}
