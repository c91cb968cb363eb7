/*
 * Menu listener that switches the filter panel to the self complementary property, sets no
 * parameters and submits the panel to the shared pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelfComplementaryAction implements ActionListener {
    private FilterMenu panel;

    SelfComplementaryAction(FilterMenu panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.setState(PropertyType.SELF_COMPLEMENTARY);
        TaskExecutor.getSharedPool().submit(this.panel);
    }
}
