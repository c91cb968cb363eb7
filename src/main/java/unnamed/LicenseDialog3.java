/*
 * A license dialog that sizes itself from Settings and opens as soon as it is constructed. It
 * overrides getCurrentLicenseText to build the text for the installed license. That text is either
 * install instructions, or the licensed vertex count plus the license lines read from a file in
 * the user's home directory, framed by separator lines and paste instructions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Logger;

public class LicenseDialog3 extends LicenseDialog2 {
	private static final long serialVersionUID = 1L;
	
	private static final Logger LOGGER = Logger.getLogger(LicenseDialog3.class.getName());

	public LicenseDialog3() {
		setSize(Settings.getInstance().LICENSE_DIALOG_SIZE);
		setLocation(Settings.getInstance().ABOUT_DIALOG_SIZE.width,
				Settings.getInstance().ABOUT_DIALOG_SIZE.height);
		// Showing the dialog inside the constructor means creating the object opens it, which is
		// all main does.
		setVisible(true);
	}

	@Override
	String getCurrentLicenseText() {
		String licText = "";
		if (checkLicense(null) == null) {
			licText = "No license installed\nPaste new license in the lower (white) section by typing Ctrl V\nclick the Install License button, \nthen re-start the program.";
		} else {
			String licPath = System.getProperty("user.home");
			File licFile = new File(licPath + "/.petersenLicense");

			String tmpString = "";
			String szLic = "";
			try {
				BufferedReader bReader = new BufferedReader(new FileReader(licFile));
				String line = null;
				while ((line = bReader.readLine()) != null) {
					// keep only the lines that make up the license text
					if (line.startsWith("Lice") || line.startsWith("Peter")
							|| line.startsWith("Expires")
							|| line.trim().length() == 32 ) {
						szLic += line + "\n";
					}
					// If several lines start with Peter, the first token of the last such line
					// wins.
					if (line.startsWith("Peter")) {
						String tk[] = line.split(" ");
						tmpString = tk[0];
					}
				}
			} catch (FileNotFoundException fnfe) {
				// FileNotFoundException is caught first because it is a subclass of IOException; a
				// missing file and a read failure give the same message.
				return("No license installed.");
			} catch (IOException ioe) {
				return("No license installed.");
			}
			
			// the vertex count follows the underscore in the first token
			int colonIndex = tmpString.indexOf("_");
			// With no underscore, indexOf returns -1 and substring(0) keeps the whole token; a
			// token ending in _10 yields "10" and so vNumber 10.
			String tk1 = tmpString.substring(colonIndex + 1);
			int vNumber = Integer.parseInt(tk1);
			licText = "\nThis license is for the " + vNumber + " vertex version.";
			licText += "\n==================================\n\n";
			licText += szLic;
			licText += "\n==================================\n";
			licText += "Paste the new license in the white text area below.\n";
			licText += "by clicking on the white area and then typing Ctrl V";
		}
		return licText;
	}

	public static void main(String[] args) {
		new LicenseDialog3();
	}

}
