package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SplitAction implements ActionListener {
    private AlgorithmPanel panel;

    SplitAction(AlgorithmPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Only the state is set; int and object parameters left by an earlier action are not
        // reset.
        this.panel.setState(PropertyType.SPLIT);
        ConcurrencyUtils.getExecutor().submit(this.panel);
    }
}
