/*
 * Menu listener that switches the filter panel to the tree property, sets no parameters and
 * submits the panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TreeAction implements ActionListener {
    private FilterMenu panel;

    TreeAction(FilterMenu panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.setState(PropertyType.TREE);
        TaskExecutor.getSharedPool().submit(panel);
    }
}
