package unnamed;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.net.Proxy;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import javax.help.HelpSet;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs with user.home set to a scratch folder, so no real licence or settings file is touched; no valid licence is ever written. */
public class LicenseAndHelpTest {

	static String realHome = System.getProperty("user.home");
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
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					SwingUtilities.invokeLater(w::dispose);
					return String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
				}
			TaskExecutor.sleep(0.1f);
		}
		return null;
	}

	@Test
	public void pastedLicenceWithWrongHashIsRefused() throws Exception {
		String text = "License until " + (System.currentTimeMillis() + 86400000L)
				+ "\nPetersen_100 site\nExpires tomorrow\n0123456789abcdef0123456789abcdef\n";
		assertNull(LicenseDialog2.checkLicense(text));
		LicenseDialog3[] dialog = new LicenseDialog3[1];
		SwingUtilities.invokeAndWait(() -> {
			dialog[0] = new LicenseDialog3();
			dialog[0].newLicense.setText(text);
			dialog[0].installButton.doClick();
		});
		assertFalse(dialog[0].isDisplayable());
		assertFalse(LICENSE.exists());
		assertEquals(12, GraphLimits.getVertexLimit());
	}

	@Test
	public void expiredLicenceIsRefusedAndRemoved() throws Exception {
		Files.writeString(LICENSE.toPath(), "License until 1000\nPetersen_36 evaluation\n");
		CompletableFuture<String> message = CompletableFuture.supplyAsync(LicenseAndHelpTest::closeMessage);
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
		SwingUtilities.invokeLater(dialog.applyButton::doClick);
		assertEquals("eighty is not an integer.", message.get());
		assertSame(before, Settings.getInstance().getProxy());

		dialog.proxyPort.setText("3128");
		SwingUtilities.invokeAndWait(dialog.applyButton::doClick);
		assertEquals(3128, Settings.getInstance().getProxyPort());
	}

	@Test
	public void helpSetLoadsAndGivesTheHelpItems() throws Exception {
		HelpSet hs = new HelpSet(null, HelpSet.findHelpSet(getClass().getClassLoader(), "help/PetersenHelp.hs"));
		assertNotNull(hs.getNavigatorView("TOC"));
		assertNotNull(hs.getCombinedMap().getURLFromID(hs.getHomeID()));

		File jar = new File("lib/jh.jar");
		boolean had = jar.exists();
		HelpMenu help = new HelpMenu(null);
		assertEquals("Documentation", help.getItem(help.getItemCount() - 1).getText());
		assertEquals(3, new DevelopmentMenu(null).getItemCount());
		assertEquals(getClass().getClassLoader().getResource("lib/jh.jar") != null, jar.exists());
		if (!had) {
			jar.delete();
			jar.getParentFile().delete();
		}
	}
}
