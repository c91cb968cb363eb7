/*
 * Runs the lesson browser against a local lesson server that serves a throwaway three-byte jar and
 * a site folder. connect points user.home at a temporary folder and the lessons URL property at
 * the server, clears any proxy and builds one shared browser. stop disposes that browser, stops
 * the server and restores both properties. Tests run loaders directly and check the menus they
 * fill, the window layout, that a saved proxy is used, and that a demo's jar is downloaded into
 * the temporary home.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JMenu;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import lessonserver.LessonServer;

public class LessonsTest {
	/**
	 * Read before connect replaces it, so stop can restore it.
	 */
	static String home = System.getProperty("user.home");
	static File jar;
	static HttpServer server;
	static String base;
	static LessonBrowser browser;

	@BeforeClass
	public static void connect() throws Exception {
		// A fresh home: DemoLauncher keeps its jars in ~/petersen/
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		jar = File.createTempFile("demo", ".jar");
		// Three known bytes that the demo test reads back from the downloaded copy.
		Files.write(jar.toPath(), new byte[] { 1, 2, 3 });
		// Port 0 lets the system pick a free port. Without a basedir property the site folder is
		// resolved from the current directory.
		server = LessonServer.start(0, jar, new File(System.getProperty("basedir", "."), "stubs/lessonserver/site"));
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/petersen";
		System.setProperty("petersen.lessons.url", base);
		Settings.getInstance().setProxy(Proxy.NO_PROXY); // another test may have set one
		browser = new LessonBrowser(new ProgressState());
	}

	@AfterClass
	public static void stop() {
		browser.dispose();
		server.stop(0);
		System.setProperty("user.home", home);
		System.clearProperty("petersen.lessons.url");
	}

	/**
	 * getDeclaredField finds only fields declared on the object's own class, not inherited ones.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void getLessonsFromWebsiteOpensTheIndexInTensBesideTheMainWindow() throws Exception {
		javax.swing.SwingUtilities.invokeAndWait(Windows.item("Lessons", "Get Lessons From Website")::doClick);
		LessonBrowser opened = Windows.showing(LessonBrowser.class);
		JMenu lessons = opened.getJMenuBar().getMenu(0);
		assertEquals(5, lessons.getItemCount());
		assertEquals("Lesson 1 What is a graph", ((JMenu) lessons.getItem(0)).getItem(0).getText());
		// Lessons are grouped five per submenu, so the fifth submenu covers 41 to 45.
		assertEquals("41 to 45", lessons.getItem(4).getText());
		assertEquals("Lesson 45 Split graphs", ((JMenu) lessons.getItem(4)).getItem(4).getText());
		// the browser takes the left 60% of the screen and the main window the rest
		int left = (int) (java.awt.Toolkit.getDefaultToolkit().getScreenSize().width * 0.6);
		// Polls up to 50 times, 100 ms apart, for the main window to move to the right of the
		// browser.
		for (int i = 0; i < 50 && Windows.host.getX() != left; i++)
			Thread.sleep(100);
		assertEquals(left, Windows.host.getX());
		assertEquals(left, opened.getWidth());
		opened.dispose();
	}

	@Test
	public void lessonPageFillsDemosAndLinks() {
		// Runs on the test thread, so the menus are filled when run returns.
		new LessonLoader(browser, 2).run();
		assertEquals("<html>Demo  Petersen ", browser.jwsMenu.getItem(0).getText());
		assertEquals("Answers for lesson 2", browser.linksMenu.getItem(0).getText());
		assertEquals("Programming Task for lesson 2", browser.linksMenu.getItem(1).getText());
		// Loading only the demo menu leaves one demo and clears the links.
		new DemoMenuLoader(browser, 2).run();
		assertEquals(1, browser.jwsMenu.getItemCount());
		assertEquals(0, browser.linksMenu.getItemCount());
	}

	@Test(timeout = 20000)
	public void lessonGoesThroughTheSavedProxy() throws Exception {
		// Backlog of 1 on loopback at a free port. It acts as a proxy that reads only the first
		// request line.
		ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Settings.getInstance().setProxy(new Proxy(Proxy.Type.HTTP, proxy.getLocalSocketAddress()));
		Thread lesson = new Thread(new LessonLoader(browser, 3));
		lesson.start();
		try (Socket s = proxy.accept()) {
			String request = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
			// An HTTP proxy receives the full URL in the request line, which is how the test knows
			// the proxy was used.
			assertTrue(request, request.startsWith("GET " + base + "/lessons/get-lesson"));
		} finally {
			// Closing the socket ends the loader's connection, so the join below can return.
			proxy.close();
			lesson.join();
			Settings.getInstance().setProxy(Proxy.NO_PROXY);
		}
	}

	@Test
	public void demoJnlpGivesLauncherItsJarAndStartsIt() throws Exception {
		new LessonLoader(browser, 7).run();
		// The launcher is the first action listener on the demo's menu item.
		DemoLauncher demo = (DemoLauncher) browser.jwsMenu.getItem(0).getActionListeners()[0];
		assertEquals("petersen.gui.Petersen", field(demo, "mainClass"));
		assertEquals(base + "/petersen-3.4.3.jar", field(demo, "jarUrl").toString());
		assertEquals(Arrays.asList("demo"), field(demo, "arguments"));
		// Downloads the jar into the petersen folder under the browser's home, which is the
		// temporary home.
		demo.actionPerformed(null);
		assertArrayEquals(new byte[] { 1, 2, 3 },
				Files.readAllBytes(new File(browser.user_home, "petersen/petersen-3.4.3.jar").toPath()));
	}
}
