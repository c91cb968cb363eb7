/*
 * Asks how many vertices a wheel graph gets. An answer of at least 4 is stored in the menu's
 * tempInt1 before the menu is switched to the wheel state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class WheelVerticesListener implements ActionListener
{
    private GraphMenu menu;

    private WheelVerticesListener(GraphMenu menu)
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
                String str;
                i = Integer.parseInt(str = JOptionPane.showInputDialog(this.menu.frame, "How many vertices?"));
            }
            catch (NumberFormatException e)
            {
                JOptionPane.showMessageDialog(this.menu.frame, "I don't understand the input");
                i = 0;
            }
            if (i == 0)
            {
                return;
            }
            // Answers from 1 to 3 and negative numbers show an error and are asked again; 0 or
            // unparsable input has already returned.
            if (i < 4)
            {
                JOptionPane.showMessageDialog(this.menu.frame, "Need at least four vertices", "Error", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                j = 1;
            }
        }
        this.menu.tempInt1 = i;
        this.menu.switchState(GraphType.WHEEL);
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    WheelVerticesListener(GraphMenu menu, byte ignored)
    {
        this(menu);
    }
}
