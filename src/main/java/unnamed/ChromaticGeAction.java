/*
 * Menu listener that sets the filter panel to the chromatic property, with the stored number as
 * int parameter 0 and Comparison.GE as object parameter 0, then submits the panel to the shared
 * pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChromaticGeAction implements ActionListener {
    private int number;
    private FilterMenu panel;

    ChromaticGeAction(FilterMenu panel, int number) {
        this.panel = panel;
        this.number = number;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.setState(PropertyType.CHROMATIC);
        this.panel.resetIntParams();
        this.panel.setIntParam(0, this.number);
        this.panel.resetObjectParams();
        this.panel.setObjectParam(0, Comparison.GE);
        // The panel is run on the pool's thread, so the event thread is not blocked.
        TaskExecutor.getSharedPool().submit(this.panel);
    }
}
