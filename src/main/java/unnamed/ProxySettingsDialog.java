/*
 * Shows the current proxy from Settings in host and port fields and lets the user change it. The
 * fields are package-visible so the three button listeners, each given this dialog, can work on
 * them. Clear refills the defaults, Cancel disposes the dialog, and Apply validates the fields and
 * writes to Settings before disposing. Closing the window disposes it without saving anything.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.net.InetSocketAddress;
import java.net.Proxy;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Let the user set a proxy host.
 *
 */
public final class ProxySettingsDialog extends JDialog
{

	private static final long serialVersionUID = 1L;
	/**
	 * Starts with the NO_PROXY text, which ApplyProxyListener reads back as meaning no proxy.
	 */
	JTextField proxyHost =  new JTextField(Proxy.NO_PROXY.toString());
	JTextField proxyPort =  new JTextField("80");
	JLabel proxyHostLabel = new JLabel(" Proxy Host: ");
	JLabel proxyPortLabel = new JLabel(" Proxy Port: ");
	JButton clearButton = new JButton("Clear");
	JButton cancelButton = new JButton("Cancel");
	JButton applyButton = new JButton("Apply");


	public ProxySettingsDialog()
	{
		super();
		this.setTitle("Proxy Host Settings");

		Proxy proxy = Settings.getInstance().getProxy();

		JPanel containerPanel = new JPanel();
		// Three rows: host, port, then the buttons.
		containerPanel.setLayout(new GridLayout(3,1));

		JPanel hostPanel = new JPanel();
		hostPanel.setLayout(new BorderLayout());
		hostPanel.add(proxyHostLabel, BorderLayout.WEST);
		hostPanel.add(proxyHost, BorderLayout.CENTER);
		containerPanel.add(hostPanel);

		JPanel portPanel = new JPanel();
		portPanel.setLayout(new BorderLayout());
		portPanel.add(proxyPortLabel, BorderLayout.WEST);
		portPanel.add(proxyPort, BorderLayout.CENTER);
		containerPanel.add(portPanel);

		// Compares identity with the shared NO_PROXY constant; any other proxy is cast to an
		// InetSocketAddress whose host name and port fill the fields.
		if (proxy != Proxy.NO_PROXY)
		{
			InetSocketAddress socketAddress = (InetSocketAddress)proxy.address();
			this.proxyHost.setText(socketAddress.getHostName());
			this.proxyPort.setText(socketAddress.getPort()+"");
		}

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(1,3));
		buttonPanel.add(clearButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(applyButton);
		containerPanel.add(buttonPanel);

		clearButton.addActionListener(new ClearProxyListener(this));
		cancelButton.addActionListener(new CancelProxyListener(this));
		applyButton.addActionListener(new ApplyProxyListener(this));

		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.add(containerPanel, BorderLayout.CENTER);
	}

	/**
	 * Shows the dialog on its own.
	 */
	public static void main(String [] args)
	{
		ProxySettingsDialog dialog = new ProxySettingsDialog();
		dialog.setSize(Settings.PROXY_SETTINGS_DIALOG_SIZE);
		dialog.setLocation(Settings.ABOUT_DIALOG_SIZE.width, Settings.ABOUT_DIALOG_SIZE.height);
		dialog.setVisible(true);
	}
}
