/*
 * Runs the load and save actions of a GraphMenu built on the Host stub, so no main window is
 * needed. An AWT listener sees each dialog open and, once Windows.untilAModalDialogWaits returns,
 * answers it on the event thread. The file chooser gets the field file and is approved or
 * cancelled, option panes are recorded in messages and answered Yes, lists select their first
 * entry, and buttons named in buttons are clicked. click() sets file and runs the action with
 * invokeAndWait, so each dialog is answered from the listener's thread while the test waits. Tests
 * then check host.graph, host.graphs, the recorded messages or the files in the temporary folder.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reading and writing every format through the menu's own listeners and run(): the file chooser
 * picks the file, message boxes are recorded and answered Yes.
 */
public class FilesTest {

	/** A host that runs the menu at once and draws its graph on a GraphPanel. */
	static final class Host implements GraphHost {
		Graph graph;
		Graph[] graphs;
		/**
		 * The panel draws the host's graph; the image test sizes it and saves its picture.
		 */
		final GraphPanel panel = new GraphPanel();

		public void setGraph(Graph g) { graph = g; panel.setGraph(g); }
		public Graph getGraph() { return graph; }
		public Graph[] getGraphs() { return graphs; }
		/**
		 * The work runs at once, so it has finished when click returns.
		 */
		public void switchState(Runnable r) { r.run(); }
		public void switchState(AppState s) { }
		public void pau() { }
		public Component getComponent() { return panel; }
		/**
		 * The first graph read from a file becomes the current one.
		 */
		public void setGraphs(Graph[] g) { graphs = g; setGraph(g[0]); }
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final Host host = new Host();
	private GraphMenu menu;
	private File file;
	/**
	 * When true, the file chooser is cancelled instead of approved.
	 */
	private boolean cancel;
	/**
	 * Texts of the dialog buttons to click; each test that needs buttons replaces the list.
	 */
	private List<String> buttons = new ArrayList<>();
	private final List<String> messages = new ArrayList<>();
	private final AWTEventListener answerer = e -> {
		if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog)
			new Thread(() -> {
				// The answer waits on its own thread until a modal dialog is waiting, then is
				// posted to the event thread, where the dialog's modal loop runs it.
				Windows.untilAModalDialogWaits();
				SwingUtilities.invokeLater(() -> answer(((JDialog) e.getSource()).getContentPane()));
			}).start();
	};

	@Before
	public void setUp() throws Exception {
		Toolkit.getDefaultToolkit().addAWTEventListener(answerer, AWTEvent.WINDOW_EVENT_MASK);
		SwingUtilities.invokeAndWait(() -> menu = new GraphMenu(host, null));
	}

	@After
	public void tearDown() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(answerer);
	}

	private void answer(Component c) {
		if (c instanceof JFileChooser) {
			((JFileChooser) c).setSelectedFile(file);
			if (cancel)
				((JFileChooser) c).cancelSelection();
			else
				((JFileChooser) c).approveSelection();
		} else if (c instanceof JOptionPane) {
			// String.valueOf records the message as text even when it is not a String.
			messages.add(String.valueOf(((JOptionPane) c).getMessage()));
			((JOptionPane) c).setValue(JOptionPane.YES_OPTION);
		} else if (c instanceof JList) {
			((JList) c).setSelectedIndex(0);
		} else if (c instanceof AbstractButton && buttons.contains(((AbstractButton) c).getText())) {
			((AbstractButton) c).doClick();
		} else if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents())
				answer(k);
		}
	}

	/** Clicks a menu item on the event thread; its file chooser picks f. */
	private void click(ActionListener item, File f) throws Exception {
		file = f;
		// The action gets a null event, so it must not depend on one.
		SwingUtilities.invokeAndWait(() -> item.actionPerformed(null));
	}

	private File write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.writeString(f.toPath(), text);
		return f;
	}

	private static Graph k3() {
		return GraphFactory.makeGraphFromAdjacencyMatrix(new int[][] { { 0, 1, 1 }, { 1, 0, 1 }, { 1, 1, 0 } },
				new String[] { "a", "b", "c" });
	}

	private static void assertSameGraph(Graph expected, Graph actual) {
		assertArrayEquals(expected.getAdjacency(), actual.getAdjacency());
		assertArrayEquals(expected.getLabel(), actual.getLabel());
	}

	@Test
	public void serializedGraphReadsBack() throws Exception {
		Graph g = k3();
		g.setLocationNoScaleNoShape(1, 20, 30);
		host.setGraph(g);
		click(new SaveGraphListener(menu), new File(tmp.getRoot(), "k3"));
		host.setGraph(null);
		// The save was given "k3" and the load reads "k3.pet", so the save adds the extension.
		click(new LoadSerializedGraphAction(menu), new File(tmp.getRoot(), "k3.pet"));
		assertSameGraph(g, host.graph);
		assertArrayEquals(g.getLocation(1), host.graph.getLocation(1), 1e-9);
	}

	@Test
	public void matrixFileByHandAndWrittenReadsBack() throws Exception {
		// Two blocks separated by dashes: a titled, labelled K3 and a plain 2-vertex matrix. The
		// file gives two graphs, and the current graph is the first.
		click(new LoadMatrixAction(menu), write("hand.adj", "---- K3 ----\n\ta\tb\tc\na\t0\t1\t1\nb\t1\t0\t1\n"
				+ "c\t1\t1\t0\n--------\n[0, 1]\n[1, 0]\n--------\n"));
		assertEquals(2, host.graphs.length);
		Graph g = host.graph;
		assertEquals(3, g.getTotalEdges());
		assertEquals("b", g.getLabel(2));
		click(new AdjacencyMatrixSaveListener(menu, host), new File(tmp.getRoot(), "written.adj"));
		click(new LoadMatrixAction(menu), new File(tmp.getRoot(), "written.adj"));
		assertSameGraph(g, host.graph);
		// The title from the "---- K3 ----" header survives writing and reading back.
		assertEquals("K3", host.graph.getTitle());
	}

	@Test
	public void adjacencyListByHandAndWrittenReadsBack() throws Exception {
		// Each line names a vertex and then its neighbours, separated by tabs.
		click(new LoadListAction(menu), write("hand.list", "a\tb\tc\nb\ta\tc\nc\ta\tb\n"));
		Graph g = host.graph;
		assertEquals(3, g.getTotalEdges());
		assertEquals("c", g.getLabel(3));
		click(new AdjacencyListWriteListener(menu, host), new File(tmp.getRoot(), "written"));
		click(new LoadListAction(menu), new File(tmp.getRoot(), "written.list"));
		assertSameGraph(g, host.graph);
	}

	@Test
	public void cancelInTheWriteChooserLeavesTheChosenFileAlone() throws Exception {
		host.setGraph(k3());
		File list = write("keep.list", "x\n"), matrix = write("keep.adj", "x\n");
		cancel = true;
		click(new AdjacencyListWriteListener(menu, host), list);
		click(new AdjacencyMatrixSaveListener(menu, host), matrix);
		// After a cancel, both files still hold what was written before.
		assertEquals("x\n", Files.readString(list.toPath()));
		assertEquals("x\n", Files.readString(matrix.toPath()));
	}

	@Test
	public void xmlByHandAndWrittenReadsBackWithUserLabelsAndCurves() throws Exception {
		click(new LoadXmlAction(menu), new File(getClass().getResource("/k2.petxml").toURI()));
		Graph g = host.graph;
		assertTrue(g.isAdjacent(1, 2));
		assertEquals(LabelMode.USERLABELS, g.getLabelState());
		assertEquals("b", g.getLabel(2));
		assertEquals(150, g.getLocation(2, 1), 1e-9);
		BezierShape curve = new BezierShape(50, 100, 150, 100, 2);
		// The curve is set for both directions of the edge 1-2.
		g.setShape(1, 2, curve);
		g.setShape(2, 1, curve);
		click(new XmlSaveListener(menu, host, (byte) 0), new File(tmp.getRoot(), "written"));
		click(new LoadXmlAction(menu), new File(tmp.getRoot(), "written.petxml"));
		assertSameGraph(g, host.graph);
		assertTrue(host.graph.getShape(1, 2) instanceof BezierShape);
	}

	@Test
	public void mapFileGivesTheCitiesGraphNorthUpEastRight() throws Exception {
		// Latitudes are north and longitudes west. Atlanta lists Chicago and Dallas, and Chicago
		// lists Atlanta back, while Dallas and Chicago are never linked.
		click(new LoadMapAction(menu), write("usa.csv", "# name,lat,lon,neighbours\n"
				+ "Atlanta,33.7N,84.4W,Chicago,Dallas\nChicago,41.9N,87.6W,Atlanta\nDallas,32.8N,96.8W\n"));
		Graph g = host.graph;
		// The title is the file name without its extension.
		assertEquals("usa", g.getTitle());
		assertEquals("Dallas", g.getLabel(3));
		assertTrue(g.isAdjacent(1, 2) && g.isAdjacent(1, 3) && !g.isAdjacent(2, 3));
		// Chicago lies north of Atlanta and gets a smaller y; Dallas lies west and gets a smaller
		// x.
		assertTrue(g.getLocation(2, 2) < g.getLocation(1, 2));
		assertTrue(g.getLocation(3, 1) < g.getLocation(1, 1));
	}

	@Test
	public void malformedFilesAreRefusedWithTheirMessage() throws Exception {
		Graph g = k3();
		host.setGraph(g);
		click(new LoadMatrixAction(menu), write("bad.adj", "0 1\n1 x\n"));
		click(new LoadListAction(menu), write("bad.list", "a b\na b\n"));
		click(new LoadMapAction(menu), write("bad.csv", "Atlanta,33.7N,84.4W,Boston\n"));
		// Messages are recorded in the order of the three clicks, each exactly as the action shows
		// it.
		assertEquals(Arrays.asList("Exception reading bad.adjThe entry x in row 1and column 1 is not an integer.",
				"Found two lines for the vertex a in the file. ",
				"Failed to parse the line Atlanta,33.7N,84.4W,Boston; No vertex called Boston found in graph"), messages);
		// None of the failed reads replaced the current graph.
		assertSame(g, host.graph);
	}

	@Test
	public void writeImageWritesThePictureOfTheCanvas() throws Exception {
		host.setGraph(k3());
		// The panel's size fixes the width and height of every saved picture.
		host.panel.setSize(240, 160);
		for (ImageFormat format : ImageFormat.values()) {
			click(new ImageSaveListener(menu, host, format), new File(tmp.getRoot(), "picture"));
			// Each format's string form is the extension the save appends.
			BufferedImage image = ImageIO.read(new File(tmp.getRoot(), "picture." + format));
			assertEquals(240, image.getWidth());
			assertEquals(160, image.getHeight());
			assertTrue(format + " is blank", drawn(image));
		}
	}

	private static boolean drawn(BufferedImage image) {
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) != image.getRGB(0, 0))
					return true;
		return false;
	}

	@Test
	public void favoritesAddOpenAndRemove() throws Exception {
		// The list is cleared so the dialog's first entry, picked by answer, is the graph added
		// here.
		Settings.getInstance().getFAVORITE_GRAPHS().clear();
		Graph g = k3();
		host.setGraph(g);
		new AddFavoriteListener(menu).actionPerformed(null);
		// Changing g after adding it shows the opened favourite still equals a fresh K3.
		g.toggleAdjacency(1, 2);
		buttons = Arrays.asList("Open Graph");
		click(new FavoriteDialogListener(menu), null);
		assertSameGraph(k3(), host.graph);
		// The second dialog clicks both buttons it finds, removing the graph and closing.
		buttons = Arrays.asList("Remove Graph", "Close Dialog");
		click(new FavoriteDialogListener(menu), null);
		assertTrue(Settings.getInstance().getFAVORITE_GRAPHS().isEmpty());
	}

	@Test
	public void settingsAreReadBackAtTheNextStart() throws Exception {
		String home = System.getProperty("user.home");
		Settings s = Settings.getInstance();
		LabelMode before = s.getLabelState();
		try {
			System.setProperty("user.home", tmp.getRoot().getPath());
			s.setLabelState(LabelMode.LETTERS);
			s.save();
			URL classes = Settings.class.getProtectionDomain().getCodeSource().getLocation();
			// A class loader with no parent loads Settings afresh from the same classes, so its
			// getInstance reads the file saved under the temporary home instead of returning the
			// instance in memory.
			Class<?> next = Class.forName("unnamed.Settings", true, new URLClassLoader(new URL[] { classes }, null));
			Object read = next.getMethod("getInstance").invoke(null);
			assertEquals("LETTERS", next.getMethod("getLabelState").invoke(read).toString());
		} finally {
			// The label state and the home property are put back even if the check fails.
			s.setLabelState(before);
			System.setProperty("user.home", home);
		}
	}
}
