/*
 * Asks how many vertices a star graph gets, stores a positive answer in the menu's tempInt1 and
 * switches the menu to the star state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class StarVerticesListener implements ActionListener
{
    private GraphMenu menu;

    private StarVerticesListener(GraphMenu menu)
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
                // Unparsable or cancelled input shows this note, then becomes 0 and ends the
                // handler; negative numbers show an error and are asked again.
                JOptionPane.showMessageDialog(this.menu.frame, "I don't understand the input");
                i = 0;
            }
            if (i == 0)
            {
                return;
            }
            if (i <= 0)
            {
                JOptionPane.showMessageDialog(this.menu.frame, "Need at least one vertex", "Error", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                j = 1;
            }
        }
        this.menu.tempInt1 = i;
        this.menu.switchState(GraphType.STAR);
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    StarVerticesListener(GraphMenu menu, byte ignored)
    {
        this(menu);
    }
}
