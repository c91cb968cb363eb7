/*
 * Switches the host window into the COUNT_REGIONS state when Number of Regions is chosen in the
 * properties menu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RegionsListener implements ActionListener
{
	private PropertiesMenu owner;
	
	RegionsListener(PropertiesMenu owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		owner.host.switchState(AppState.COUNT_REGIONS);
	}
}
