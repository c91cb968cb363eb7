/*
 * Base dialog for viewing, installing and removing a license, plus the static check that parses
 * and verifies license text. checkLicense reads from the given text or, when that is null, from
 * the home-directory license file. It keeps the expiry line, the digest line, the "Lice" line and
 * the "Peter" line, and accepts only if an MD5 digest of three of them matches the stored digest.
 * Subclasses supply the current license text, which the constructor shows above an editable area
 * that InstallLicenseAction reads.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

public abstract class LicenseDialog2 extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Editable area whose text InstallLicenseAction passes to checkLicense and writes to the
	 * license file.
	 */
	JTextArea newLicense = new JTextArea();
	
	JButton installButton = new JButton("Install License");
	
	/**
	 * Supplies the read-only text shown in the upper area; it is called from this class's
	 * constructor.
	 */
	abstract String getCurrentLicenseText();
	
	/**
	 * On success, returns [0] the last token of the "Lice" line, [1] the text after the first
	 * underscore in the "Peter" line's first word, and [2] the whole "Peter" line. It also sets
	 * the vertex limit from [1]. It returns null when there is neither text nor a file, when
	 * reading fails, when the license has expired or when the digests differ.
	 */
	public static String[] checkLicense(String licenseText) {
		String licenseFileName = System.getProperty("user.home") + "/.petersenLicense";
		File licenseFile = new File(licenseFileName);
		BufferedReader licenseFd = null;
		String storedMD5 = "";
		String computedMD5 = "";
		String peterInfo = "";
		String[] licenseInfo = new String[3];
		String expires = "";
		MessageDigest md = null;
		String firstString = "";
		String peterString = "";
		String expiresString = "";
		try {
			if(licenseText != null)
				licenseFd = new BufferedReader(new StringReader(licenseText));
			else if(licenseFile.exists())
				licenseFd = new BufferedReader(new FileReader(licenseFile));
			else return null;
	        String nextLine = null;
			while((nextLine = licenseFd.readLine()) != null) {
				if(nextLine.startsWith("Expires")) expires = nextLine;
				// A line with no space, no '=' and more than 10 characters is taken as the stored
				// digest; a later such line replaces an earlier one.
				if(nextLine.indexOf(' ') == -1 && !nextLine.contains("=") && nextLine.length() > 10)
					 storedMD5 = nextLine; 	
				if(nextLine.startsWith("Lice")) {
					firstString = nextLine;
					// The last space-separated token is read as milliseconds since the epoch; a
					// non-numeric token throws NumberFormatException, which is not caught here.
					String expireInfo = nextLine.substring(nextLine.lastIndexOf(' ')+1).trim();
					licenseInfo[0] = expireInfo;
					Date expireDate = new Date(Long.parseLong(expireInfo));
					Date currentDate = new Date();
					if(currentDate.after(expireDate)) {
						JOptionPane.showMessageDialog(null, "License expired", "", JOptionPane.ERROR_MESSAGE);
						// The home-directory file is deleted on expiry even when the text being
						// checked came from the caller.
						licenseFile.delete();
						return null;
					}
				}
				if(nextLine.startsWith("Peter")) {
					peterString = nextLine;
					String[] temp = nextLine.split(" ");
					// For example, a first word of "Peter_50" yields "50".
					peterInfo = temp[0].substring(temp[0].indexOf("_")+1);
					licenseInfo[1] = peterInfo;
				}
				if(nextLine.startsWith("Peter")) 
					licenseInfo[2] = nextLine;
			}
		} catch(FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		try {
			md = MessageDigest.getInstance("MD5");
			// The digest covers the expiry line, then the "Peter" line, then the "Lice" line; any
			// line not found adds nothing.
			String combined = expires+peterString+firstString;
			md.update(combined.getBytes(),0,combined.length());
			// Hex from BigInteger drops leading zeros, so a stored digest only matches if it was
			// written without them.
			computedMD5 = new BigInteger(1,md.digest()).toString(16);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		if(storedMD5.equals(computedMD5)) {
			GraphLimits.setVertexLimit(Integer.parseInt(peterInfo));
			return licenseInfo;
		} else return null;
	}
	
	public LicenseDialog2() {
		super();
		setTitle("Petersen License");
		JPanel infoPanel = new JPanel();
		final JTextArea currentLicense = new JTextArea();
		
		currentLicense.setBackground(Color.lightGray);
		currentLicense.setEditable(false);
		currentLicense.setText(getCurrentLicenseText());
		currentLicense.setBorder(new BevelBorder(BevelBorder.LOWERED));
		newLicense.setBorder(new BevelBorder(BevelBorder.LOWERED));
		
		infoPanel.setLayout(new GridLayout(2,1));
		infoPanel.add(currentLicense);
		infoPanel.add(newLicense);
		add(infoPanel, BorderLayout.CENTER);
		
		JPanel buttonPanel = new JPanel();
		JButton removeButton = new JButton("Remove Current License");
		JButton cancelButton = new JButton("Cancel");
		buttonPanel.add(installButton);
		buttonPanel.add(removeButton);
		buttonPanel.add(cancelButton);
		
		cancelButton.addActionListener(new CancelAction( this ));
		
		installButton.addActionListener(new InstallLicenseAction( this ));
		
		removeButton.addActionListener(new RemoveLicenseAction( this ));
		
		add(buttonPanel, BorderLayout.SOUTH);
	}
	
}
