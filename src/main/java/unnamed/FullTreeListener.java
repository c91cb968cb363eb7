/*
 * Asks the user for a vertex count and a number of levels, each asked again while negative. It
 * stores them in the menu's tempInt1 and tempInt2 and switches the menu to the full-tree state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class FullTreeListener implements ActionListener
{
    private GraphMenu menu;

    private FullTreeListener(GraphMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        int i = 0;
        int j = 0;
        while (j == 0)
        {
            try
            {
                // A cancelled dialog returns null and non-numeric text fails to parse; both throw
                // NumberFormatException and become 0.
                i = Integer.parseInt(JOptionPane.showInputDialog(this.menu.frame, "Enter n"));
            }
            catch (NumberFormatException e)
            {
                i = 0;
            }
            // Zero, cancelled or unparsable input ends the handler without changing the menu; only
            // negative numbers are asked again.
            if (i == 0)
            {
                return;
            }
            if (i <= 0)
            {
                JOptionPane.showMessageDialog(this.menu.frame, "Need a positive number of vertices", "Error", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                j = 1;
            }
        }
        int k = 0;
        j = 0;
        while (j == 0)
        {
            try
            {
                k = Integer.parseInt(JOptionPane.showInputDialog(this.menu.frame, "How many levels?"));
            }
            catch (NumberFormatException e)
            {
                k = 0;
            }
            if (k == 0)
            {
                return;
            }
            if (k <= 0)
            {
                JOptionPane.showMessageDialog(this.menu.frame, "Need a positive number of vertices", "Error", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                j = 1;
            }
        }
        this.menu.tempInt1 = i;
        this.menu.tempInt2 = k;
        this.menu.switchState(GraphType.FULLTREE);
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    FullTreeListener(GraphMenu menu, byte ignored)
    {
        this(menu);
    }
}
