/*
 * Exercises the licence dialogs, proxy settings, help and about windows, with user.home pointed at
 * a temporary folder for the whole class. Licence tests feed made-up or expired licence text in by
 * pasting, through a file chooser, or as a file already in that home. Each then checks that no
 * licence file remains and that the vertex limit stays 12. closeMessage runs on another thread
 * through CompletableFuture: it waits for a message dialog, closes it and returns its text, so the
 * test thread can block on get while a modal dialog is up.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.net.Proxy;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import javax.help.JHelp;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs with user.home set to a scratch folder, so no real licence or settings file is touched; no valid licence is ever written. */
public class LicenseAndHelpTest {

	static String realHome = System.getProperty("user.home");
	/**
	 * The licence file's path inside the scratch home; it is set in scratchHome after user.home
	 * changes.
	 */
	static File LICENSE;

	@BeforeClass
	public static void scratchHome() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		LICENSE = new File(System.getProperty("user.home"), ".petersenLicense");
	}

	@AfterClass
	public static void realHome() {
		System.setProperty("user.home", realHome);
	}

	/** Waits for a message dialog, closes it and returns its message. */
	static String closeMessage() {
		// Up to 100 sweeps 0.1 s apart, about 10 seconds, before giving up with null.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					Windows.untilAModalDialogWaits();
					// The dialog is disposed later on the event thread, while the message is read
					// from the pane straight away.
					SwingUtilities.invokeLater(w::dispose);
					return String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
				}
			TaskExecutor.sleep(0.1f);
		}
		return null;
	}

	@Test
	public void pastedLicenceWithWrongHashIsRefused() throws Exception {
		// The expiry is a day ahead, so the failure must come from the text that follows.
		String text = "License until " + (System.currentTimeMillis() + 86400000L)
				+ "\nPetersen_100 site\nExpires tomorrow\n0123456789abcdef0123456789abcdef\n";
		// checkLicense answers null for text it refuses.
		assertNull(LicenseDialog2.checkLicense(text));
		LicenseDialog3[] dialog = new LicenseDialog3[1];
		SwingUtilities.invokeAndWait(() -> {
			dialog[0] = new LicenseDialog3();
			dialog[0].newLicense.setText(text);
			dialog[0].installButton.doClick();
		});
		// The dialog closes even though the licence is refused.
		assertFalse(dialog[0].isDisplayable());
		assertFalse(LICENSE.exists());
		assertEquals(12, GraphLimits.getVertexLimit());
	}

	@Test
	public void expiredLicenceIsRefusedAndRemoved() throws Exception {
		// The expiry of 1000 ms after the epoch is long past.
		Files.writeString(LICENSE.toPath(), "License until 1000\nPetersen_36 evaluation\n");
		// Started before the check, because the check shows a modal message and waits for it.
		CompletableFuture<String> message = CompletableFuture.supplyAsync(LicenseAndHelpTest::closeMessage);
		// With null the check reads the file written above, then deletes it.
		assertNull(LicenseDialog4.checkLicense(null));
		assertEquals("License expired", message.get());
		assertFalse(LICENSE.exists());
		assertEquals(12, GraphLimits.getVertexLimit());
	}

	@Test
	public void proxyApplyRefusesBadPortAndSetsGoodOne() throws Exception {
		Proxy before = Settings.getInstance().getProxy();
		ProxySettingsDialog dialog = new ProxySettingsDialog();
		dialog.proxyHost.setText("localhost");
		dialog.proxyPort.setText("eighty");
		CompletableFuture<String> message = CompletableFuture.supplyAsync(LicenseAndHelpTest::closeMessage);
		// invokeLater rather than invokeAndWait, because the error dialog is modal and would block
		// the test thread.
		SwingUtilities.invokeLater(dialog.applyButton::doClick);
		assertEquals("eighty is not an integer.", message.get());
		// A refused port leaves the very same proxy object in the settings.
		assertSame(before, Settings.getInstance().getProxy());

		dialog.proxyPort.setText("3128");
		SwingUtilities.invokeAndWait(dialog.applyButton::doClick);
		assertEquals(3128, Settings.getInstance().getProxyPort());
	}

	@Test
	public void documentationOpensTheHelpOnItsHomePageWithItsContents() throws Exception {
		SwingUtilities.invokeAndWait(Windows.item("Help", "Documentation")::doClick);
		JHelp help = Windows.showing(JHelp.class);
		assertTrue(help.getModel().getCurrentURL().getPath().endsWith("/help/graph.html"));
		JTree contents = Windows.find(help, JTree.class);
		// the contents are read in the background
		for (int i = 0; i < 50 && contents.getModel().getChildCount(contents.getModel().getRoot()) < 11; i++)
			TaskExecutor.sleep(0.1f);
		assertEquals(11, contents.getModel().getChildCount(contents.getModel().getRoot()));
		SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(help)::dispose);
	}

	@Test
	public void aboutShowsTheVersionAndViewLicenseSaysNoneIsInstalled() throws Exception {
		SwingUtilities.invokeAndWait(Windows.item("Help", "About")::doClick);
		AboutDialog about = Windows.showing(AboutDialog.class);
		assertTrue(Windows.find(about, JTextArea.class).getText().contains("Version: 3.4.3"));
		SwingUtilities.invokeAndWait(about::dispose);
		SwingUtilities.invokeAndWait(Windows.item("Help", "License", "View License")::doClick);
		LicenseDialog4 view = Windows.showing(LicenseDialog4.class);
		assertEquals("\n No license installed .\n", Windows.find(view, JTextArea.class).getText());
		SwingUtilities.invokeAndWait(view::dispose);
	}

	@Test
	public void aLicenceReadFromAMadeUpFileIsRefused() throws Exception {
		// The same made-up text as above, without the Expires line.
		String text = "License until " + (System.currentTimeMillis() + 86400000L)
				+ "\nPetersen_100 site\n0123456789abcdef0123456789abcdef\n";
		File made = File.createTempFile("made", ".lic");
		Files.writeString(made.toPath(), text);
		// invokeLater, because the file chooser is modal and would block here.
		SwingUtilities.invokeLater(Windows.item("Help", "License", "Read New License From File")::doClick);
		JFileChooser chooser = Windows.showing(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(made);
			chooser.approveSelection();
		});
		LicenseInstallDialog dialog = Windows.showing(LicenseInstallDialog.class);
		// The file's text is placed into the dialog unchanged before installing.
		assertEquals(text, dialog.newLicense.getText());
		SwingUtilities.invokeAndWait(dialog.installButton::doClick);
		assertFalse(dialog.isDisplayable());
		assertFalse(LICENSE.exists());
		assertEquals(12, GraphLimits.getVertexLimit());
	}
}
