/*
 * Menu listener that switches the filter panel to the Eulerian property, sets no parameters and
 * submits the panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EulerianAction implements ActionListener {
    private FilterMenu panel;

    EulerianAction(FilterMenu panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.setState(PropertyType.EULERIAN);
        TaskExecutor.getSharedPool().submit(panel);
    }
}
