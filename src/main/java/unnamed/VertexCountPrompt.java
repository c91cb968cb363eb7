/*
 * Asks for a vertex count through repeated input dialogs and returns the accepted number, or 0
 * when the user cancels or gives up.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public final class VertexCountPrompt
{
	private JFrame frame = null;
	public String prompt = "How many vertices?";
	
	public final int promptVertexCount(int minVertices, int maxVertices, int flags)
	{
		int n = 0;
		while (true)
		{
			// The loop ends once n holds an accepted value; the checks below set it back to 0 to
			// ask again.
			if (n != 0)
				break;
			try
			{
				String input = JOptionPane.showInputDialog(null, this.prompt);
				if (input == null)
					return 0;
				n = Integer.parseInt(input);
			}
			catch (NumberFormatException e) 
			{
				JOptionPane.showMessageDialog(null, "I don't understand the input");
				n = 0;
			}
			// Entering 0, or text that cannot be parsed (reset to 0 above), returns 0 just like
			// Cancel; only negative numbers and values above maxVertices ask again.
			if (n == 0)
				return 0;
			if (n <= 0)
			{	
				JOptionPane.showMessageDialog(null, "Number has to be at least 1", "Error", JOptionPane.ERROR_MESSAGE);
				n = 0;
			}
			if (n > maxVertices)
			{	
				JOptionPane.showMessageDialog(null, "Number has to be no larger than " + maxVertices, "Error", JOptionPane.ERROR_MESSAGE);
				n = 0;
			}
		}
		
		return n;
	}
}
