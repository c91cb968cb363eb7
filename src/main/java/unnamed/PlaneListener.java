/*
 * Switches the host window into the CHECK_PLANE_DEPICTION state; PropertiesMenu creates this
 * listener's item but does not add it to the menu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlaneListener implements ActionListener
{
	private PropertiesMenu owner;
	
	PlaneListener(PropertiesMenu owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		owner.host.switchState(AppState.CHECK_PLANE_DEPICTION);
	}
}
