/*
 * Menu listener that asks for a comma separated degree sequence and filters by it only if the
 * sequence is usable. The text is parsed into integers, its length must equal the host graph's
 * vertex count, and the sequence is then sorted in descending order. It is rejected if any entry
 * is negative or if a Havel-Hakimi reduction fails. When every check passes, the sorted list
 * becomes object parameter 0 and the panel is submitted to the shared pool; any failure shows an
 * error dialog and submits nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JOptionPane;

final class DegreeSequenceAction2 implements ActionListener {
    private FilterMenu panel;

    DegreeSequenceAction2(FilterMenu panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        panel.setState(PropertyType.DEGREE_SEQUENCE);
        String input;
        // A null result means the dialog was cancelled, so nothing is filtered.
        if ((input = JOptionPane.showInputDialog(this.panel, "<html>Enter the degree sequence ",
                "3,3,2,2,2")) == null) {
            return;
        }
        ArrayList degrees = new ArrayList<>();
        // A piece that is blank or not an integer after trimming, as in "3,,2", fails to parse and
        // ends the action.
        String[] parts = input.split(",");
        int index = 0;
        while (index < parts.length) {
            try {
                degrees.add(Integer.valueOf(Integer.parseInt(parts[index].trim())));
                ++index;
                continue;
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(panel,
                        "I failed to parse the the sequence.", "Error",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        if (this.panel.host.getGraph().getNum() != degrees.size()) {
            JOptionPane.showMessageDialog(this.panel, "Degree sequence has length "
                    + degrees.size() + " but the graphs you are looking at have "
                    + this.panel.host.getGraph().getNum() + " vertices!", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        Collections.sort(degrees);
        Collections.reverse(degrees);
        // After the descending sort the last entry is the smallest, so testing it covers every
        // entry.
        if (((Integer) degrees.get(degrees.size() - 1)).intValue() < 0) {
            JOptionPane.showMessageDialog(this.panel, "The sequence is not graphic",
                    "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Havel-Hakimi reduction to check that the sequence is graphic
        ArrayList next;
        // The loop stops once the largest remaining degree is 0, which means every remaining entry
        // is 0 and the sequence is graphic.
        for (ArrayList current = degrees; ((Integer) current.get(0))
                .intValue() != 0; current = next) {
            Integer head = (Integer) current.get(0);
            next = new ArrayList<>();
            // The head is removed and the next head entries each lose 1. For 3,3,2,2,2 this gives
            // 2,2,1,1, then 1,1,0, then 0,0, and the loop ends.
            for (int k = 1; k <= head.intValue(); ++k) {
                // The sequence fails when the head needs more entries than remain, or when it
                // would lower an entry that is already 0.
                if (k == current.size() || ((Integer) current.get(k)).intValue() <= 0) {
                    JOptionPane.showMessageDialog(this.panel, "The sequence is not graphic",
                            "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                next.add(Integer.valueOf(((Integer) current.get(k)).intValue() - 1));
            }
            for (int k = head.intValue() + 1; k < current.size(); ++k) {
                next.add((Integer) current.get(k));
            }
            Collections.sort(next);
            Collections.reverse(next);
        }
        // The sorted full sequence is stored, not the reduced one.
        this.panel.setObjectParam(0, degrees);
        TaskExecutor.getSharedPool().submit(this.panel);
    }
}
