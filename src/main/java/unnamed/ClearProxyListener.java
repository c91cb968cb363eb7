/*
 * Refills the proxy dialog's fields with their defaults, the NO_PROXY text and port 80, without
 * saving; pressing Apply afterwards stores no proxy.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.Proxy;

final class ClearProxyListener implements ActionListener
{
	private ProxySettingsDialog owner;

	ClearProxyListener(ProxySettingsDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.proxyHost.setText(Proxy.NO_PROXY.toString());
		owner.proxyPort.setText("80");
	}

}
