/*
 * Switches app to the N_CUBE state, passing the stored dimension in tempInt1 without showing any
 * dialog. The dimension comes from setDimension, and the constructor sets it to 1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Action listener for n-dimensional cube button */
final class NCubeListener implements ActionListener
{
	private int dimension;
	private GraphMenu app;

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		app.tempInt1 = dimension;

		app.switchState(GraphType.N_CUBE);
	}

	public final void setDimension(int dimension)
	{
		this.dimension = dimension;
	}

	private NCubeListener(GraphMenu app)
	{
		this.app = app;

		// Initial dimension
		setDimension(1);
	}

	NCubeListener(GraphMenu app, byte b)
	{
		this(app);
	}
}
