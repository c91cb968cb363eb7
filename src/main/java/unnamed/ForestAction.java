/*
 * Menu listener that switches the filter panel to the forest property, sets no parameters and
 * submits the panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForestAction implements ActionListener {
    private FilterMenu panel;

    ForestAction(FilterMenu panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.setState(PropertyType.FOREST);
        TaskExecutor.getSharedPool().submit(panel);
    }
}
