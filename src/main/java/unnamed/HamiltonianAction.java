/*
 * Menu listener that switches the filter panel to the Hamiltonian property, sets no parameters and
 * submits the panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HamiltonianAction implements ActionListener {
    private FilterMenu panel;

    HamiltonianAction(FilterMenu panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.setState(PropertyType.HAMILTONIAN);
        TaskExecutor.getSharedPool().submit(panel);
    }
}
