/*
 * Menu listener that sets the filter panel to the chromatic property, with the stored number as
 * int parameter 0 and Comparison.EQ as object parameter 0, then submits the panel to the shared
 * pool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChromaticEqAction implements ActionListener {
    private int number;
    private FilterMenu panel;

    ChromaticEqAction(FilterMenu panel, int number) {
        this.panel = panel;
        this.number = number;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.setState(PropertyType.CHROMATIC);
        // Both parameter lists are reset before the new values go in, so nothing from an earlier
        // filter is left in them.
        panel.resetIntParams();
        panel.setIntParam(0, this.number);
        panel.resetObjectParams();
        panel.setObjectParam(0, Comparison.EQ);
        TaskExecutor.getSharedPool().submit(panel);
    }
}
