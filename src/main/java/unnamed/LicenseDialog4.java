/*
 * Reads and checks a license kept in a file named .petersenLicense in the user's home directory,
 * and shows its contents in a dialog. checkLicense parses that file or a license text passed in,
 * recomputes an MD5 digest over its Expires, Petersen and License lines and compares it with a
 * stored digest line. On a match it raises the GraphLimits vertex limit to the size named in the
 * Petersen line. The constructor builds its text through licenseInfo, which calls checkLicense
 * first and then rereads the file for display, and wires Done and Remove buttons to
 * DismissListener and RemoveLicenseListener.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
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
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

/**
 * <p>Petersen Graph Drawing Program</p>
 *
 */

public class LicenseDialog4 extends JDialog {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = Logger.getLogger(LicenseDialog4.class.getName());

  public LicenseDialog4() {
      super();
      String infoString;
      //set title
      setTitle("Petersen License");

      //build main window
      JPanel main = new JPanel();
      JTextArea licinfo = new JTextArea();
      licinfo.setBackground(Color.lightGray);
      licinfo.setEditable(false);
      infoString = licenseInfo();
      licinfo.setText(infoString);
      licinfo.setBorder(new BevelBorder(BevelBorder.LOWERED));

      main.add(licinfo);

      //add main window to the display
      this.add(main,BorderLayout.CENTER);

      //build South region of dialog to display buttons
      JPanel southPanel = new JPanel();
      JButton removeButton = new JButton("Remove Current License");
      JButton doneButton = new JButton("Done");
      southPanel.add(removeButton);
      southPanel.add(doneButton);
      //add listeners to buttons
      doneButton.addActionListener(new DismissListener(this));
      removeButton.addActionListener(new RemoveLicenseListener(this));

      //add buttons to the display
      this.add(southPanel,BorderLayout.SOUTH);
      //set menu size to something that fits, show it
      this.pack();
      // The width and height of the ABOUT_DIALOG_SIZE setting serve here as the x and y screen
      // position of the dialog.
      this.setLocation(Settings.getInstance().ABOUT_DIALOG_SIZE.width, Settings.getInstance().ABOUT_DIALOG_SIZE.height);
      setVisible(true);
  }

  /**
   * This builds a string showing information contained in the license file.
   * @return String
   */
  private static String licenseInfo() {
    String htmlString = "";
    String homeDir = "";
    String graphVal = "";
    String[] lic;
    // checkLicense(null) checks the installed file, so opening this dialog can set the GraphLimits
    // vertex limit, or show an error dialog and delete an expired file.
    if(checkLicense(null) == null) {
      return "\n No license installed .\n";
    }

    else {
      homeDir = System.getProperty("user.home");
      File licenseFile = new File(homeDir+"/.petersenLicense");

      String licInfo = "";
      //add info from license file
      try {
        String cipher = "";
        BufferedReader lics = new BufferedReader(new FileReader(licenseFile));
        while( (cipher = lics.readLine()) != null) {
          //add date line
          if(cipher.startsWith("Lice") || cipher.startsWith("Peter") || cipher.startsWith("Expires") || cipher.trim().length() == 32) {
            licInfo += cipher + "\n";
          }
          //get graph size--it's in Petersen_##
          if(cipher.startsWith("Peter")) {
            // For a line such as "Petersen_36 ...", the first space-separated token is
            // Petersen_36, and the text after the underscore, 36, becomes graphVal.
            lic = cipher.split(" ");
            String graphSize = lic[0];
            graphVal = graphSize.substring(graphSize.indexOf("_")+1);
          }
        }
      }
      catch(FileNotFoundException fne) {
        return "No license installed.";
      }
      catch(IOException ioe) {
          return "No license installed.";        }

      // checkLicense has already parsed this same size with Integer.parseInt before it accepted
      // the license.
      htmlString = "\nThis license is for the " + Integer.parseInt(graphVal) + " vertex version.";
      htmlString += "\n==================================\n\n";
      htmlString += licInfo;
      htmlString += "\n==================================\n";


    }
    return htmlString;
  }

  /**
   * Returns null if there is no installed file, the text can't be read, the License date has
   * passed, or the digests differ. Otherwise it returns the expiry millis, the vertex count and
   * the whole Petersen line. A non-null argument is checked in place of the installed file.
   */
  public static String[] checkLicense(String licCipher) {

    String homeDir = System.getProperty("user.home");
    File licenseFile = new File(homeDir+"/.petersenLicense");
    String hashcode = "";
    String oldHashcode = "";
    String graphSize = "";
    String[] licString = new String[3];
    String[] lic;
    String liceInfo = "";
    String peterString = "";
    String dateString = "";
    String expiredDate = "";

    try {
      BufferedReader licenseReader;
      //check of we're testing a new license
      if(licCipher != null) {
        StringReader sr = new StringReader(licCipher);
        licenseReader = new BufferedReader(sr);
      }
      //if not, read the installed one
      else {
        if (!licenseFile.exists()) {
          return null;
        }
        licenseReader = new BufferedReader(new FileReader(licenseFile));
      }
      String fileString;
      while ( (fileString = licenseReader.readLine()) != null) {
        //look for expiration date...
        if(fileString.startsWith("Expires")) {
          expiredDate = fileString;
        }

        //get hashcode, if present
        if(fileString.indexOf(' ') == -1 && !fileString.contains("=") && fileString.length() > 10) {
          hashcode = fileString;
        }

        if(fileString.startsWith("Lice")) {
          liceInfo = fileString;
          // The expiry is the last space-separated token of the License line, read as epoch
          // milliseconds; a non-numeric token makes Long.parseLong throw NumberFormatException out
          // of this method.
          dateString = fileString.substring( fileString.lastIndexOf(' ')+1).trim();
          licString[0] = dateString;
          Date expDate = new Date(Long.parseLong(dateString));
          Date sysDate = new Date();
          if(sysDate.after(expDate)) {
            javax.swing.JOptionPane.showMessageDialog(null,"License expired","",javax.swing.JOptionPane.ERROR_MESSAGE);
            // An expired license shows an error dialog, deletes the file in the home directory and
            // reports failure with null.
            licenseFile.delete();
            return null;
          }
        }

        if(fileString.startsWith("Peter")) {
          peterString = fileString;
          lic = fileString.split(" ");
          graphSize = lic[0];
          // licString[1] keeps the digits after the underscore, which later become the new vertex
          // limit.
          graphSize = graphSize.substring(graphSize.indexOf("_")+1);
          licString[1] = graphSize;
        }
        //also keep the whole Petersen line
        if(fileString.startsWith("Peter")) {
          licString[2] = fileString;
        }
      }
    }
      catch(FileNotFoundException fne) {
        return null;
      }
      catch(IOException ioe) {
          return null;
      }
    //check hashcode
      MessageDigest md = null;
      try {
          md = MessageDigest.getInstance("MD5");
          // The Expires, Petersen and License lines are joined in that order with no separators,
          // and any absent line adds an empty string. The digest is then written as positive
          // lowercase hex without leading zeros, so the stored line must use that same form to
          // match.
          String plainText = expiredDate+peterString+liceInfo;
          md.update(plainText.getBytes(), 0, plainText.length());
          //get the hashcode
          oldHashcode = new BigInteger(1, md.digest()).toString(16);
      } catch (NoSuchAlgorithmException e) {
          e.printStackTrace();
      }

      //is hashcode the same?
      if(!hashcode.equals(oldHashcode)) {
        // This is also reached when no digest line was found, because an empty hashcode never
        // equals the non-empty computed hex string.
        return null;
      }

    // Only a license that passes every check changes GraphLimits, and setVertexLimit also
    // recomputes vertexBits from the new limit.
    GraphLimits.setVertexLimit(Integer.parseInt(graphSize));
    return licString;
  }

  public static void main(String[] args) {
    // Running the class directly opens the dialog, which shows the result of checking the
    // installed license.
    LicenseDialog4 about = new LicenseDialog4();
  }
}
