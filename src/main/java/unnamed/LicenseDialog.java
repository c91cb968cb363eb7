/*
 * Shows a software license agreement as read-only HTML in a dialog with Accept and Do not accept
 * buttons, and exposes an accept flag that getAccept reads. The constructor chooses the text. By
 * default it is the fixed full contract. When the argument array marks a site license and names
 * the licensee, it is instead a variant assembled from startofContract, a generated section 2 and
 * endOfContract. The text sits in a scrolling editor pane at the center, with the button row
 * below, and the dialog's size and position come from the Settings instance. main shows the dialog
 * modally and reads getAccept once it closes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

/**
 * The contract text is fixed when the constructor runs, and no method in the class replaces it
 * afterwards, so a different licensee needs a new dialog.
 */
public class LicenseDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private static final Logger log = Logger.getLogger(LicenseDialog.class.getName());

    /**
     * Institution name used only in the site-license text; it stays empty unless the constructor's
     * site-license branch parses it from the third argument.
     */
    private String licensee = "";

	/**
	 * Starts false and is visible within the package; getAccept returns it. Inside the constructor
	 * the name accept refers to the local Accept button, which shadows this field, so code there
	 * that means the flag has to write this.accept.
	 */
	boolean accept = false;

    /**
     * Section 2 text for the individual license; the same markup is repeated inside
     * contractString, so changing the individual terms means editing both strings.
     */
    private final String usageStringIndividual =
	"<h2>2. Permitted License Uses and Restrictions.</h2>" +
	"<h3>A. This License allows you to install and use the Kestrel Suite.</h3>" +
	"<p>You may not make the Kestrel Suite available over a network where it could be used by multiple computers at the same time. " +
	"You may make one copy of the Kestrel Suite Software in machine-readable form for backup purposes only; provided that the backup copy must include " +
	"all copyright or other proprietary notices contained on the original. " +
	"Except as and only to the extent expressly permitted in this License or by applicable law, " +
	"you may not copy, decompile, reverse engineer, disassemble, modify, or create derivative works of the Kestrel Suite or any part thereof. " +
	"THE KESTREL SUITE SOFTWARE IS NOT INTENDED FOR USE IN THE OPERATION OF NUCLEAR FACILITIES, " +
	"AIRCRAFT NAVIGATION OR COMMUNICATION SYSTEMS, " +
	"AIR TRAFFIC CONTROL SYSTEMS, " +
	"LIFE SUPPORT MACHINES OR OTHER EQUIPMENT IN WHICH THE FAILURE OF THE APPLE SOFTWARE COULD LEAD TO DEATH, " +
	"PERSONAL INJURY, OR SEVERE PHYSICAL OR ENVIRONMENTAL DAMAGE.</p>";

    /**
     * Opening piece of the assembled site-license contract: it opens the html and body elements
     * and carries the heading and section 1 but closes neither, so it must be followed by a
     * section 2 fragment and then endOfContract, which supplies the closing tags.
     */
    private final String startofContract = "<html><body>" +
        "<h1>KESTREL WORKS.<br/>" +
        "SOFTWARE LICENSE AGREEMENT FOR THE KESTREL SUITE</h1>" +
        "<p>PLEASE READ THIS SOFTWARE LICENSE AGREEMENT ('LICENSE') CAREFULLY BEFORE USING THE KESTREL SUITE.  BY USING THE KESTREL SUITE, YOU ARE AGREEING TO BE BOUND BY THE TERMS OF THIS LICENSE. IF YOU DO NOT AGREE TO THE TERMS OF THIS LICENSE, DO NOT USE THE SOFTWARE. </p>" +
        "<h2>1. General</h2>" +
        "<p>The software and documentation whether on disk, in read only memory, on any other media or in any other form " +
        "(collectively the 'Kestrel Suite Software') are licensed, not sold, to you by Kestrel Works for use only under the terms of this License, " +
        "and Kestrel Works reserves all rights not expressly granted to you. " +
        "The rights granted herein are limited to Kestrel Works' and its licensors' intellectual property rights in the Kestrel Suite Software " +
        "and do not include any other patents or intellectual property rights. " +
        "You own the media on which the Kestrel Suite is recorded but Kestrel Works and/or Kestrel Works' licensor(s) retain ownership of the " +
        "Kestrel Suite Software itself. The terms of this License will govern any software upgrades provided by Kestrel Works " +
        "that replace and/or supplement the original Kestrel Suite Software product, unless such upgrade is accompanied by a separate license in " +
        "which case the terms of that license will govern.</p>";

    /**
     * Shared tail of the contract, from the transfer section through export control, ending with
     * the closing body and html tags; the same text forms the second half of contractString, so
     * edits to these terms belong in both strings.
     */
    private final String endOfContract =
	"<h3>2. Transfer.</h3>" +
	"<p>You may not rent, lease, lend, redistribute or sublicense the Kestrel Suite. " +
	"You may, however, make a one-time permanent transfer of all of your license rights to " +
	"the Kestrel Suite to another party, provided that: (a) the transfer must include " +
	"all of the Kestrel Suite Software, including all its component parts, original media, " +
	"and this License; (b) you do not retain any copies of the Kestrel Suite Software, full " +
	"or partial, including copies stored on a computer or other storage device; " +
	"and (c) the party receiving the Kestrel Suite Software reads and agrees to accept " +
	"the terms and conditions of this License.</p>" +
	"<h3>3. Termination.</h3>" +
	"<p>This License is effective until terminated. Your rights under this License will " +
	"terminate automatically without notice from Kestrel Works if you fail to comply with any " +
	"term(s) of this License. Upon the termination of this License, you shall cease all use " +
	"of the Kestrel Suite and destroy all copies, full or partial, of the Kestrel Suite Software.</p>" +
	"<h3>4. Disclaimer of Warranties.</h3>" +
	"<p>YOU EXPRESSLY ACKNOWLEDGE AND AGREE THAT USE OF THE KESTREL SUITE SOFTWARE (AS DEFINED ABOVE) " +
	"AND SERVICES (AS DEFINED " +
	"BELOW) IS AT YOUR SOLE RISK AND THAT THE ENTIRE RISK AS TO SATISFACTORY QUALITY, " +
	"PERFORMANCE, ACCURACY AND EFFORT IS WITH YOU. EXCEPT FOR THE LIMITED WARRANTY ON " +
	"MEDIA SET FORTH ABOVE AND TO THE MAXIMUM EXTENT PERMITTED BY APPLICABLE LAW, " +
	"THE KESTREL SUITE SOFTWARE AND SERVICES ARE PROVIDED 'AS IS', WITH ALL FAULTS " +
	"AND WITHOUT WARRANTY OF ANY KIND, AND KESTREL WORKS KESTREL WORKS' LICENSORS " +
	"HEREBY DISCLAIM ALL WARRANTIES AND CONDITIONS WITH RESPECT TO " +
	"THE KESTREL SUITE SOFTWARE, EITHER EXPRESS, IMPLIED OR STATUTORY, INCLUDING, BUT NOT LIMITED TO, " +
	"THE IMPLIED WARRANTIES AND/OR CONDITIONS OF " +
	"MERCHANTABILITY, OF SATISFACTORY QUALITY, OF FITNESS FOR A PARTICULAR PURPOSE, " +
	"OF ACCURACY, OF QUIET ENJOYMENT, AND NON-INFRINGEMENT OF THIRD PARTY RIGHTS. " +
	"KESTREL WORKS DOES NOT WARRANT AGAINST INTERFERENCE WITH YOUR ENJOYMENT OF THE " +
	"KESTREL SUITE SOFTWARE, THAT THE FUNCTIONS " +
	"CONTAINED IN THE KESTREL SUITE SOFTWARE WILL MEET YOUR REQUIREMENTS, THAT THE OPERATION " +
	"OF THE KESTREL SUITE SOFTWARE WILL BE " +
	"UNINTERRUPTED OR ERROR-FREE, OR THAT DEFECTS IN THE KESTREL SUITE SOFTWARE OR SERVICES WILL BE " +
	"CORRECTED. NO ORAL OR WRITTEN INFORMATION OR ADVICE " +
	"GIVEN BY KESTREL WORKS OR A KESTREL WORKS AUTHORIZED REPRESENTATIVE SHALL " +
	"CREATE A WARRANTY. SHOULD THE KESTREL SUITE SOFTWARE PROVE " +
	"DEFECTIVE, YOU ASSUME THE ENTIRE COST OF ALL NECESSARY SERVICING, REPAIR OR CORRECTION. " +
	"SOME JURISDICTIONS DO NOT ALLOW " +
	"THE EXCLUSION OF IMPLIED WARRANTIES OR LIMITATIONS ON APPLICABLE " +
	"STATUTORY RIGHTS OF A CONSUMER, SO THE ABOVE EXCLUSION AND " +
	"LIMITATIONS MAY NOT APPLY TO YOU. </p>" +
	"<h3>5. Limitation of Liability.</h3>" +
	"<p> TO THE EXTENT NOT PROHIBITED BY LAW, IN NO EVENT SHALL KESTREL WORKS BE LIABLE " +
	"FOR PERSONAL INJURY, OR ANY " +
	"INCIDENTAL, SPECIAL, INDIRECT OR CONSEQUENTIAL DAMAGES WHATSOEVER, " +
	"INCLUDING, WITHOUT LIMITATION, DAMAGES " +
	"FOR LOSS OF PROFITS, LOSS OF DATA, BUSINESS INTERRUPTION OR ANY " +
	"OTHER COMMERCIAL DAMAGES OR LOSSES, " +
	"ARISING OUT OF OR RELATED TO YOUR USE OR INABILITY TO USE THE " +
	"KESTREL SUITE SOFTWARE OR SERVICES, " +
	"HOWEVER CAUSED, REGARDLESS OF THE THEORY OF LIABILITY (CONTRACT, " +
	"TORT OR OTHERWISE) AND EVEN IF KESTREL " +
	"WORKS HAS BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES. " +
	"SOME JURISDICTIONS DO NOT ALLOW THE LIMITATION " +
	"OF LIABILITY FOR PERSONAL INJURY, OR OF INCIDENTAL OR CONSEQUENTIAL " +
	"DAMAGES, SO THIS LIMITATION MAY NOT " +
	"APPLY TO YOU. In no event shall Kestrel Works' total liability to you for all " +
	"damages (other than as may " +
	"be required by applicable law in cases involving personal injury) " +
	"exceed the amount of fifty dollars ($50.00). The " +
	"foregoing limitations will apply even if the above stated remedy fails of " +
	"its essential purpose.</p>" +
	"<h3>6. Export Control.</h3>" +
	"<p> You may not use or otherwise export or reexport the Kestrel Suite Software except " +
	"as authorized by United States law and the laws of the jurisdiction in which the Kestrel Suite " +
	"was obtained. In particular, but without limitation, the Kestrel Suite Software may not be " +
	"exported or re-exported (a) into any U.S. embargoed countries or (b) to anyone on the U.S. " +
	"Treasury Department's list of Specially Designated" +
	"Nationals or the U.S. Department of Commerce Denied Person's List or Entity List. By using " +
	"the Kestrel Suite Software, you represent and warrant " +
	"that you are not located in any such country or on any such list. You also agree that you " +
	"will not use these products for any purposes prohibited by United States law, " +
	"including, without limitation, the development, design, manufacture or production of " +
	"missiles, or nuclear, chemical or biological weapons.</p>" +
	"</body></html>";

    /**
     * Complete default contract, shown unless the site-license branch succeeds: the heading and
     * section 1 as in startofContract, the individual section 2 as in usageStringIndividual, then
     * the tail as in endOfContract. It is one separate literal, so edits to those three fields do
     * not reach it.
     */
    private final String  contractString = "<html><body>" +
        "<h1>KESTREL WORKS.<br/>" +
        "SOFTWARE LICENSE AGREEMENT FOR THE KESTREL SUITE</h1>" +
        "<p>PLEASE READ THIS SOFTWARE LICENSE AGREEMENT ('LICENSE') CAREFULLY BEFORE USING THE KESTREL SUITE.  BY USING THE KESTREL SUITE, YOU ARE AGREEING TO BE BOUND BY THE TERMS OF THIS LICENSE. IF YOU DO NOT AGREE TO THE TERMS OF THIS LICENSE, DO NOT USE THE SOFTWARE. </p>" +
        "<h2>1. General</h2>" +
        "<p>The software and documentation whether on disk, in read only memory, on any other media or in any other form " +
        "(collectively the 'Kestrel Suite Software') are licensed, not sold, to you by Kestrel Works for use only under the terms of this License, " +
        "and Kestrel Works reserves all rights not expressly granted to you. " +
        "The rights granted herein are limited to Kestrel Works' and its licensors' intellectual property rights in the Kestrel Suite Software " +
        "and do not include any other patents or intellectual property rights. " +
        "You own the media on which the Kestrel Suite is recorded but Kestrel Works and/or Kestrel Works' licensor(s) retain ownership of the " +
        "Kestrel Suite Software itself. The terms of this License will govern any software upgrades provided by Kestrel Works " +
        "that replace and/or supplement the original Kestrel Suite Software product, unless such upgrade is accompanied by a separate license in " +
        "which case the terms of that license will govern.</p>" +
        "<h2>2. Permitted License Uses and Restrictions.</h2>" +
	"<h3>A. This License allows you to install and use the Kestrel Suite.</h3>" +
	"<p>You may not make the Kestrel Suite available over a network where it could be used by multiple computers at the same time. " +
	"You may make one copy of the Kestrel Suite Software in machine-readable form for backup purposes only; provided that the backup copy must include " +
	"all copyright or other proprietary notices contained on the original. " +
	"Except as and only to the extent expressly permitted in this License or by applicable law, " +
	"you may not copy, decompile, reverse engineer, disassemble, modify, or create derivative works of the Kestrel Suite or any part thereof. " +
	"THE KESTREL SUITE SOFTWARE IS NOT INTENDED FOR USE IN THE OPERATION OF NUCLEAR FACILITIES, " +
	"AIRCRAFT NAVIGATION OR COMMUNICATION SYSTEMS, " +
	"AIR TRAFFIC CONTROL SYSTEMS, " +
	"LIFE SUPPORT MACHINES OR OTHER EQUIPMENT IN WHICH THE FAILURE OF THE APPLE SOFTWARE COULD LEAD TO DEATH, " +
	"PERSONAL INJURY, OR SEVERE PHYSICAL OR ENVIRONMENTAL DAMAGE.</p>" +
        "<h3>2. Transfer.</h3>" +
        "<p>You may not rent, lease, lend, redistribute or sublicense the Kestrel Suite. " +
        "You may, however, make a one-time permanent transfer of all of your license rights to " +
        "the Kestrel Suite to another party, provided that: (a) the transfer must include " +
        "all of the Kestrel Suite Software, including all its component parts, original media, " +
        "and this License; (b) you do not retain any copies of the Kestrel Suite Software, full " +
        "or partial, including copies stored on a computer or other storage device; " +
        "and (c) the party receiving the Kestrel Suite Software reads and agrees to accept " +
        "the terms and conditions of this License.</p>" +
        "<h3>3. Termination.</h3>" +
        "<p>This License is effective until terminated. Your rights under this License will " +
        "terminate automatically without notice from Kestrel Works if you fail to comply with any " +
        "term(s) of this License. Upon the termination of this License, you shall cease all use " +
        "of the Kestrel Suite and destroy all copies, full or partial, of the Kestrel Suite Software.</p>" +
        "<h3>4. Disclaimer of Warranties.</h3>" +
        "<p>YOU EXPRESSLY ACKNOWLEDGE AND AGREE THAT USE OF THE KESTREL SUITE SOFTWARE (AS DEFINED ABOVE) " +
        "AND SERVICES (AS DEFINED " +
        "BELOW) IS AT YOUR SOLE RISK AND THAT THE ENTIRE RISK AS TO SATISFACTORY QUALITY, " +
        "PERFORMANCE, ACCURACY AND EFFORT IS WITH YOU. EXCEPT FOR THE LIMITED WARRANTY ON " +
        "MEDIA SET FORTH ABOVE AND TO THE MAXIMUM EXTENT PERMITTED BY APPLICABLE LAW, " +
        "THE KESTREL SUITE SOFTWARE AND SERVICES ARE PROVIDED 'AS IS', WITH ALL FAULTS " +
        "AND WITHOUT WARRANTY OF ANY KIND, AND KESTREL WORKS KESTREL WORKS' LICENSORS " +
        "HEREBY DISCLAIM ALL WARRANTIES AND CONDITIONS WITH RESPECT TO " +
        "THE KESTREL SUITE SOFTWARE, EITHER EXPRESS, IMPLIED OR STATUTORY, INCLUDING, BUT NOT LIMITED TO, " +
        "THE IMPLIED WARRANTIES AND/OR CONDITIONS OF " +
        "MERCHANTABILITY, OF SATISFACTORY QUALITY, OF FITNESS FOR A PARTICULAR PURPOSE, " +
        "OF ACCURACY, OF QUIET ENJOYMENT, AND NON-INFRINGEMENT OF THIRD PARTY RIGHTS. " +
        "KESTREL WORKS DOES NOT WARRANT AGAINST INTERFERENCE WITH YOUR ENJOYMENT OF THE " +
        "KESTREL SUITE SOFTWARE, THAT THE FUNCTIONS " +
        "CONTAINED IN THE KESTREL SUITE SOFTWARE WILL MEET YOUR REQUIREMENTS, THAT THE OPERATION " +
        "OF THE KESTREL SUITE SOFTWARE WILL BE " +
        "UNINTERRUPTED OR ERROR-FREE, OR THAT DEFECTS IN THE KESTREL SUITE SOFTWARE OR SERVICES WILL BE " +
        "CORRECTED. NO ORAL OR WRITTEN INFORMATION OR ADVICE " +
        "GIVEN BY KESTREL WORKS OR A KESTREL WORKS AUTHORIZED REPRESENTATIVE SHALL " +
        "CREATE A WARRANTY. SHOULD THE KESTREL SUITE SOFTWARE PROVE " +
        "DEFECTIVE, YOU ASSUME THE ENTIRE COST OF ALL NECESSARY SERVICING, REPAIR OR CORRECTION. " +
        "SOME JURISDICTIONS DO NOT ALLOW " +
        "THE EXCLUSION OF IMPLIED WARRANTIES OR LIMITATIONS ON APPLICABLE " +
        "STATUTORY RIGHTS OF A CONSUMER, SO THE ABOVE EXCLUSION AND " +
        "LIMITATIONS MAY NOT APPLY TO YOU. </p>" +
        "<h3>5. Limitation of Liability.</h3>" +
        "<p> TO THE EXTENT NOT PROHIBITED BY LAW, IN NO EVENT SHALL KESTREL WORKS BE LIABLE " +
        "FOR PERSONAL INJURY, OR ANY " +
        "INCIDENTAL, SPECIAL, INDIRECT OR CONSEQUENTIAL DAMAGES WHATSOEVER, " +
        "INCLUDING, WITHOUT LIMITATION, DAMAGES " +
        "FOR LOSS OF PROFITS, LOSS OF DATA, BUSINESS INTERRUPTION OR ANY " +
        "OTHER COMMERCIAL DAMAGES OR LOSSES, " +
        "ARISING OUT OF OR RELATED TO YOUR USE OR INABILITY TO USE THE " +
        "KESTREL SUITE SOFTWARE OR SERVICES, " +
        "HOWEVER CAUSED, REGARDLESS OF THE THEORY OF LIABILITY (CONTRACT, " +
        "TORT OR OTHERWISE) AND EVEN IF KESTREL " +
        "WORKS HAS BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES. " +
        "SOME JURISDICTIONS DO NOT ALLOW THE LIMITATION " +
        "OF LIABILITY FOR PERSONAL INJURY, OR OF INCIDENTAL OR CONSEQUENTIAL " +
        "DAMAGES, SO THIS LIMITATION MAY NOT " +
        "APPLY TO YOU. In no event shall Kestrel Works' total liability to you for all " +
        "damages (other than as may " +
        "be required by applicable law in cases involving personal injury) " +
        "exceed the amount of fifty dollars ($50.00). The " +
        "foregoing limitations will apply even if the above stated remedy fails of " +
        "its essential purpose.</p>" +
        "<h3>6. Export Control.</h3>" +
        "<p> You may not use or otherwise export or reexport the Kestrel Suite Software except " +
        "as authorized by United States law and the laws of the jurisdiction in which the Kestrel Suite " +
        "was obtained. In particular, but without limitation, the Kestrel Suite Software may not be " +
        "exported or re-exported (a) into any U.S. embargoed countries or (b) to anyone on the U.S. " +
        "Treasury Department's list of Specially Designated" +
        "Nationals or the U.S. Department of Commerce Denied Person's List or Entity List. By using " +
        "the Kestrel Suite Software, you represent and warrant " +
        "that you are not located in any such country or on any such list. You also agree that you " +
        "will not use these products for any purposes prohibited by United States law, " +
        "including, without limitation, the development, design, manufacture or production of " +
        "missiles, or nuclear, chemical or biological weapons.</p>" +
        "</body></html>";


    /**
     * Builds the whole dialog from args, which may be null; only args[1] and args[2] are read.
     * args[1] ending in the character 4 selects the site-license text, and args[2] supplies the
     * licensee name. The dialog is not shown here; the caller sets modality and visibility
     * afterwards.
     */
    public LicenseDialog(String[] args) {

        this.setTitle("Conditions of Use For Kestrel Suite");
        JPanel cp = new JPanel();
        // Default choice; it is replaced only if the site-license branch gets through to its
        // assignment.
        String usageString = contractString;
        // Any exception in this block is caught and ignored. Examples are an
        // ArrayIndexOutOfBoundsException when args has fewer than three elements, or a
        // NullPointerException from a null element. In each such case usageString keeps the full
        // default contract and licensee stays empty, because nothing after the licensee assignment
        // can throw.
        try{
        // The null check short-circuits, so a null array, as main passes, goes straight to the
        // default. With a non-null array, only the last character of args[1] decides the branch:
        // any value ending in 4 qualifies, whatever precedes it.
        if ((args != null) && (args[1].endsWith("4")))
        {
            // Finds the first occurrence of for in the third argument. Example: for Site license
            // for Example University, indexOf gives 13.
            int endl = args[2].indexOf("for");
            // Skips the word and the one character after it: in the example, substring(17) yields
            // Example University. If for is absent, indexOf returns -1 and substring(3) drops the
            // first three characters. If the string is shorter than three characters, or ends
            // right after for, the StringIndexOutOfBoundsException is swallowed by the catch
            // below.
            licensee = args[2].substring(endl+4);
            // Site-license contract: heading and section 1, then a section 2 granting use on
            // computers of the named institution and of its faculty and registered students, with
            // licensee inserted as-is. The shared tail, which closes the document, comes last.
            usageString = startofContract+
			"<h2>2. Permitted License Uses and Restrictions.</h2>" +
			"<h3>A. This License allows you to install and use the Kestrel Suite.</h3>" +
                        "on any computer owned by the licensee institution (" + licensee + ") or owned by a faculty member or a registered student of the licensee institition."+
			"You may make copies of the Kestrel Suite software and site license in machine-readable form for the purpose of "+
                        "distribution to faculty and students; provided that the copies include all copyright or other proprietary notices contained on the original. "+
			"Except as and only to the extent expressly permitted in this license or by applicable law, "+
			"you may not decompile, reverse engineer, disassemble, modify, or create derivative works of the Kestrel Suite or any part thereof. "+
            		"THE KESTREL SUITE SOFTWARE IS NOT INTENDED FOR USE IN THE OPERATION OF NUCLEAR FACILITIES, "+
            		"AIRCRAFT NAVIGATION OR COMMUNICATION SYSTEMS, "+
            		"AIR TRAFFIC CONTROL SYSTEMS, "+
            		"LIFE SUPPORT MACHINES OR OTHER EQUIPMENT IN WHICH THE FAILURE OF THE APPLE SOFTWARE COULD LEAD TO DEATH, "+
            		"PERSONAL INJURY, OR SEVERE PHYSICAL OR ENVIRONMENTAL DAMAGE.</p>" +
			endOfContract;
        }} catch (Exception e) {}
	// The text/html content type makes the pane parse usageString with its HTML editor kit, so
	// headings and paragraphs are rendered rather than shown as raw tags.
	JEditorPane contract = new JEditorPane("text/html", usageString);
	// Read-only, so the user can scroll and select the terms but not change them.
	contract.setEditable(false);
	// Position 1 is the first text position of the parsed HTML document, so the caret and the
	// scrolled view start at the top of the contract. Every contract variant holds text, so the
	// position is always within the document.
	contract.setCaretPosition(1);
        contract.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// With BorderLayout and the scroll pane at its default center slot, the contract takes all the
	// space cp gets when the dialog is resized.
	cp.setLayout(new BorderLayout());
	cp.add(new JScrollPane(contract));
        // The string Center is the value of BorderLayout.CENTER; JDialog.add places the panel in
        // the content pane, whose default layout is BorderLayout. The button row goes to South.
        this.add(cp,"Center");
        JPanel acceptPanel = new JPanel();
        // From here to the end of the constructor this local variable shadows the accept field.
        JButton accept = new JButton("Accept");
        JButton decline = new JButton("Do not accept");
        acceptPanel.add(accept);
        acceptPanel.add(decline);
        // Both listeners are constructed with this dialog: Do not accept gets the cancel listener
        // and Accept gets the OK listener.
        decline.addActionListener(new CancelButtonListener(this));
        accept.addActionListener(new OkButtonListener(this));
	// South keeps the button row at its preferred height below the contract, so it stays visible
	// however tall the dialog is.
	this.add(acceptPanel,"South");
        // The size is read from the object that Settings.getInstance() returns, at the time the
        // dialog is built.
        this.setSize(Settings.getInstance().LICENSE_DIALOG_SIZE);
	// Reuses the about-dialog size as a position: its width becomes the x coordinate and its
	// height the y coordinate of the dialog's top-left corner. For example, a 400 by 300 value
	// puts the corner at (400, 300).
	this.setLocation(Settings.getInstance().ABOUT_DIALOG_SIZE.width,Settings.getInstance().ABOUT_DIALOG_SIZE.height);
    }

	/**
	 * Runs the dialog on its own; the null argument array means the default contract is shown.
	 */
	public static void main(String[] args) {
		LicenseDialog bLD = new LicenseDialog(null);
        // Modality has to be set before setVisible, because setVisible(true) on a modal dialog
        // blocks this thread until the dialog is hidden; only then does the next line read the
        // flag.
        bLD.setModal(true);
        bLD.setVisible(true);
		// Prints true or false: the value of the flag after the dialog was hidden, which stays
		// false unless something set it while the dialog was open.
		System.out.println(bLD.getAccept());
		// Releases the dialog's native window resources once its result has been read.
		bLD.dispose();
	}

	/**
	 * Returns the field's current value with no other logic. Read it after the dialog has been
	 * hidden, as main does, to get the final choice rather than the starting false.
	 */
	boolean getAccept(){
		return this.accept;
	}

}
