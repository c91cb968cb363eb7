/*
 * Disposes the GraphPairChooser it was built with whenever its action fires, as it does for the
 * chooser's Done button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DoneButtonListener implements ActionListener {

    private GraphPairChooser dialog;

    DoneButtonListener(GraphPairChooser dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }
}
