/*
 * Menu listener that sets the filter panel to girth, with the stored number as int parameter 0 and
 * Comparison.LE as object parameter 0, then submits it to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GirthLeAction implements ActionListener {
    private int number;
    private FilterMenu panel;

    GirthLeAction(FilterMenu panel, int number) {
        this.panel = panel;
        this.number = number;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.setState(PropertyType.GIRTH);
        panel.resetIntParams();
        panel.setIntParam(0, this.number);
        panel.resetObjectParams();
        panel.setObjectParam(0, Comparison.LE);
        TaskExecutor.getSharedPool().submit(panel);
    }
}
