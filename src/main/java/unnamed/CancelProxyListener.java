/*
 * Closes the proxy dialog on Cancel without writing to Settings, so any edits in its fields are
 * dropped.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelProxyListener implements ActionListener
{
	private ProxySettingsDialog owner;

	CancelProxyListener(ProxySettingsDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.dispose();
	}

}
