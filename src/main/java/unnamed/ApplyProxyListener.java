/*
 * Handles the Apply button of the proxy dialog by reading its host and port fields, then either
 * storing Proxy.NO_PROXY or building an HTTP proxy in the Settings singleton, and closing the
 * dialog. Port text that is not a number, a port out of range, or a host that cannot be resolved
 * shows an error box and returns early, leaving the dialog open so the user can correct the
 * fields.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetSocketAddress;
import java.net.Proxy;

import javax.swing.JOptionPane;

final class ApplyProxyListener implements ActionListener
{
	private ProxySettingsDialog owner;

	ApplyProxyListener(ProxySettingsDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		String proxyHostText = owner.proxyHost.getText();
		if (proxyHostText != null)
		{
			proxyHostText = proxyHostText.trim();
		}
		// A blank host and the NO_PROXY text that the dialog and ClearProxyListener put in the
		// field both mean no proxy.
		if (proxyHostText == null || proxyHostText.length() == 0 ||  proxyHostText.equals(Proxy.NO_PROXY.toString()))
		{
			Settings.getInstance().setProxy(Proxy.NO_PROXY);
			owner.dispose();
			return;
		}
		
		//Check for http:// prefix
		if (proxyHostText.startsWith("http://") )
		{
			proxyHostText = proxyHostText.substring(7);
		}
		
		String proxyPortText = owner.proxyPort.getText();
		if (proxyPortText != null)
		{
			proxyPortText = proxyPortText.trim();
		}
		proxyPortText.length();
		
		//Verify that the port number is numeric and store the result
		int portNumber = 0;
		try
		{
			portNumber = Integer.parseInt(proxyPortText);
		}
		catch(NumberFormatException exception)
		{
			JOptionPane.showMessageDialog(owner, owner.proxyPort.getText() + " is not an integer.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		//Verify that the host name is legal
		InetSocketAddress socketAddress;
		try
		{
			// This constructor tries to resolve the host name and throws IllegalArgumentException
			// for a port outside 0 to 65535, so a port of 70000 ends up in the catch below.
			socketAddress = new InetSocketAddress(proxyHostText, portNumber);
		}
		catch(IllegalArgumentException exception)
		{
			JOptionPane.showMessageDialog(owner, owner.proxyPort.getText() + " is not a valid port number.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// A name that cannot be looked up gives an unresolved address rather than an exception, so
		// it is checked here.
		if (socketAddress.isUnresolved())
		{
			JOptionPane.showMessageDialog(owner, "Could not resolve the address " + socketAddress, "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		//Construct the proxy object and set it
		Proxy proxy = new Proxy(Proxy.Type.HTTP, socketAddress);
		Settings.getInstance().setProxy(proxy);
		owner.dispose();
	}

}
