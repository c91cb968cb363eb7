/*
 * Lets the user pick a license file, loads its lines into the newLicense text area inherited from
 * LicenseDialog2, and summarises the license stored in the user's home directory. The constructor
 * runs the file chooser before the dialog is sized and shown. If no file is chosen, the install
 * button is disabled.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Logger;

import javax.swing.JFileChooser;

/**
 * A dialog for installing a Petersen license.
 *
 */
public class LicenseInstallDialog extends LicenseDialog2
{
	private static final long serialVersionUID = 1L;

	/**
	 * The logger.
	 */
	private static final Logger logger = Logger.getLogger(LicenseInstallDialog.class.getName());

	public LicenseInstallDialog()
	{
		//Open a file selection dialog for licenses
		JFileChooser fileChooser = new JFileChooser(".");
		ExtensionFileFilter licenseFileFilter = new ExtensionFileFilter("lic", "Petersen licenses");
		fileChooser.addChoosableFileFilter(licenseFileFilter);
		fileChooser.showDialog(this, "Read");

		//Read the file
		if (fileChooser.getSelectedFile() != null)
		{
			try
			{
				String licensePath = fileChooser.getSelectedFile().toString();
				BufferedReader reader = new BufferedReader(new FileReader(licensePath));
				String line = null;
				// Empties the text area first so the file replaces any earlier text; each line
				// gets its newline back because readLine strips it.
				newLicense.setText("");
				while ((line = reader.readLine()) != null)
				{
					newLicense.append(line + "\n");
				}
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		if (fileChooser.getSelectedFile() == null)
		{
			installButton.setEnabled(false);
		}
		this.setSize(Settings.getInstance().LICENSE_DIALOG_SIZE);
		// Puts the dialog's top-left corner at the point given by the about dialog's width and
		// height.
		this.setLocation(Settings.getInstance().ABOUT_DIALOG_SIZE.width, Settings.getInstance().ABOUT_DIALOG_SIZE.height);
		this.setVisible(true);
	}

	/**
	 * @return The text for the current license.
	 */
	@Override
	String getCurrentLicenseText()
	{
		// A null result from checkLicense(null) counts as no installed license, so the Browse hint
		// is returned without reading any file.
		if (this.checkLicense(null) == null)
		{
			return "No license installed\nClick the Browse button and navigate to the license file.";
		}

		String userHome = System.getProperty("user.home");
		// The installed license is read from .petersenLicense in the user's home directory.
		File licenseFile = new File(userHome + "/.petersenLicense");
		String licenseText = "";
		String licensePrivilege = "";
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader(licenseFile));
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				// Only lines starting with these prefixes, or whose trimmed length is exactly 32
				// characters, are copied into the summary.
				if (line.startsWith("Lice") || line.startsWith("Peter") || line.startsWith("Expires") || line.trim().length() == 32)
				{
					licenseText += line +"\n";
				}
				if (line.startsWith("Peter"))
				{
					// Keeps the part of the first space-separated token after its first
					// underscore, so "Petersen_50 rest" gives "50". If several lines match, the
					// last one wins.
					licensePrivilege = line.split(" ")[0];
					licensePrivilege = licensePrivilege.substring(licensePrivilege.indexOf("_")+1);
				}
			}
		} catch (FileNotFoundException e)
		{
			return "No license installed.";
		} catch (IOException e)
		{
			return "No license installed.";
		}

		// The number taken from the "Peter" line becomes the vertex count shown in the summary.
		int size = Integer.parseInt(licensePrivilege);
		String result = "\nThis license is for the " + size + " vertex version.";
		result +="\n==================================\n\n"+licenseText+"\n==================================\n";

		return result;
	}

	public static void main(String[] args)
	{
		// Running it directly shows the file chooser first, then the dialog.
		new LicenseInstallDialog();
	}
}
