/*
 * Menu listener that switches the filter panel to the split property, sets no parameters and
 * submits the panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SplitAction implements ActionListener {
    private FilterMenu panel;

    SplitAction(FilterMenu panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.setState(PropertyType.SPLIT);
        TaskExecutor.getSharedPool().submit(this.panel);
    }
}
