/*
 * Switches the host window into the FIND_COMPONENTS state when the Connected Components item in
 * the properties menu is chosen.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComponentsListener implements ActionListener
{
	private PropertiesMenu owner;
	
	ComponentsListener(PropertiesMenu owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		owner.host.switchState(AppState.FIND_COMPONENTS);
	}
}
