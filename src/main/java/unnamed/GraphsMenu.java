package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import petersen.gui.Petersen;

/**
 * Builds the "Graphs" menu. Listeners store their inputs in the temp fields and call switchState,
 * which hands this Runnable to the host; run then acts on the stored state.
 */
public class GraphsMenu extends JMenu implements Runnable {

	/**
	 * Logging object
	 */
	private final static Logger logger = Logger.getLogger(GraphsMenu.class
			.getName());
	/**
	 * Second logging object, used for disk writes and other failures
	 */
	private final static Logger fileLogger = Logger.getLogger(GraphsMenu.class
			.getName());
	/**
	 * Required for Serializable code
	 */
	private final static long serialVersionUID = 1;
	/**
	 * The parent frame
	 */
	JFrame frame = null;
	/**
	 * The container of this menu
	 */
	GraphHost host;
	/**
	 * A sub menu for all simple graphs
	 */
	private JMenu allSimpleGraphsSubMenu;
	/**
	 * The graph menu that provides the write listeners
	 */
	private GraphMenu graphMenu;
	/**
	 * A menu item for the null graph
	 */
	private JMenuItem nullItem;
	/**
	 * A menu item for the complete graph
	 */
	private JMenuItem completeGraphItem;
	/**
	 * A menu item for the complete bipartite graph
	 */
	private JMenuItem completeBipartiteGraphItem;
	/**
	 * A menu item for the complete tripartite graph
	 */
	private JMenuItem completeTripartiteGraphItem;
	/**
	 * A menu item for the circuit
	 */
	private JMenuItem circuitItem;
	/**
	 * A menu item for wheels
	 */
	private JMenuItem wheelItem;
	/**
	 * A menu item for friendship graphs
	 */
	private JMenuItem friendshipItem;
	/**
	 * A menu item for windmills
	 */
	private JMenuItem windmillItem;
	/**
	 * A menu item for star shaped graphs
	 */
	private JMenuItem starItem;
	/**
	 * A menu item for the tetra planar graph
	 */
	private JMenuItem tetraPlanarItem;
	/**
	 * A menu item for the tetra non-planar graph
	 */
	private JMenuItem tetraNonPlanarItem;
	/**
	 * A menu item for the cube planar graph
	 */
	private JMenuItem cubePlanarItem;
	/**
	 * A menu item for the cube non-planar graph
	 */
	private JMenuItem cubeNonPlanarItem;
	/**
	 * A menu item for the octa planar graph
	 */
	private JMenuItem octaPlanarItem;
	/**
	 * A menu item for the octa non-planar graph
	 */
	private JMenuItem octaNonPlanarItem;
	/**
	 * A menu item for the icosa planar graph
	 */
	private JMenuItem icosaPlanarItem;
	/**
	 * A menu item for the icosa non-planar graph
	 */
	private JMenuItem icosaNonPlanarItem;
	/**
	 * A menu item for the dodeca planar graph
	 */
	private JMenuItem dodecaPlanarItem;
	/**
	 * A menu item for the dodeca non-planar graph
	 */
	private JMenuItem dodecaNonPlanarItem;
	/**
	 * A menu item for the tree graph
	 */
	private JMenuItem treeItem;
	/**
	 * A menu item for the bull graph
	 */
	private JMenuItem bullItem;
	/**
	 * A menu item for the Herschel graph
	 */
	private JMenuItem herschelItem;
	/**
	 * A menu item for the Petersen graph
	 */
	private JMenuItem petersenItem;
	/**
	 * A menu item for the lace graph
	 */
	private JMenuItem laceItem;
	/**
	 * A menu item for the king graph
	 */
	private JMenuItem kingGraphItem;
	/**
	 * A menu item for the knight graph
	 */
	private JMenuItem knightGraphItem;
	/**
	 * A menu item for the rook graph
	 */
	private JMenuItem rookGraphItem;
	/**
	 * A menu item for the bishop graph
	 */
	private JMenuItem bishopGraphItem;
	/**
	 * A menu item for the queen graph
	 */
	private JMenuItem queenGraphItem;
	/**
	 * A menu item for the Erdos-Renyi graph
	 */
	private JMenuItem erdosRenyiMenuItem;
	/**
	 * A menu item for the Barabasi-Albert graph
	 */
	private JMenuItem barabasiAlbertMenuItem;
	/**
	 * A menu item for exit
	 */
	private JMenuItem exitItem;
	/**
	 * A menu item for read
	 */
	private JMenuItem readItem;
	/**
	 * A menu item for read matrix
	 */
	private JMenuItem readMatrixItem;
	/**
	 * A menu item for read adjacency list
	 */
	private JMenuItem readAdjacencyListItem;
	/**
	 * A menu item for reading XML
	 */
	private JMenuItem readXmlItem;
	/**
	 * A menu item for save
	 */
	private JMenuItem saveItem;
	/**
	 * A menu item for save matrix
	 */
	private JMenuItem saveMatrixItem;
	/**
	 * A menu item for saving XML
	 */
	private JMenuItem saveXmlItem;
	/**
	 * A menu item for write matrix
	 */
	private JMenuItem saveMatricesItem;
	/**
	 * A menu item for write adjacency list to disk
	 */
	private JMenuItem saveAdjacencylistItem;
	/**
	 * A menu item for add to favorites
	 */
	private JMenuItem addToFavoritesItem;
	/**
	 * A menu item for open favorites
	 */
	private JMenuItem favoritesItem;
	/**
	 * A menu item for JPEG images
	 */
	private JMenuItem jpegItems;
	/**
	 * A menu item for writing a JPEG to disk
	 */
	private JMenuItem jpegItem;
	/**
	 * A menu item for adjacency matrix
	 */
	private JMenuItem adjacencyItem;
	private JMenuItem printItem;
	/**
	 * The menu items for all simple graphs. Index represents vertex count.
	 * Index 0 is empty
	 */
	private JMenuItem[] allSimpleGraphsItems = new JMenuItem[8];
	/**
	 * State variable
	 */
	private GraphType state = null;

	// our Temp* items for when we switch states
	/**
	 * Double, Variable 1
	 */
	private double tempDouble1;
	/**
	 * File Choose Object
	 */
	private JFileChooser tempFileChooser;
	/**
	 * Vertex Count, Variable 1
	 */
	int tempInt1;
	/**
	 * Variable 2
	 */
	private int tempInt2;
	/**
	 * Variable 3
	 */
	private int tempInt3;
	/**
	 * Array, Variable 1
	 */
	private int[] tempIntArray1;
	/**
	 * Graph used for a temporary set
	 */
	private Graph tempGraph;

	/**
	 * Class constructor specifying the host object and parent frame
	 * 
	 * @param e
	 *            The container of the menu
	 * @param f
	 *            The frame containing the host
	 */
	public GraphsMenu(GraphHost e, JFrame f) {
		super("Graphs");
		this.host = e;
		frame = f;
		// Must exist before the write items below, whose listeners are given it.
		graphMenu = new GraphMenu(host, frame);

		addAllSimpleGraphsMenu();

		addSeparator();

		// Menu Item Construction
		saveMatrixItem = new JMenuItem("Write Adjacency Matrix To Disk");
		saveMatrixItem.addActionListener(new AdjacencyMatrixSaveListener(graphMenu, host));
		add(saveMatrixItem);

		saveAdjacencylistItem = new JMenuItem("Write Adjacency List To Disk");
		saveAdjacencylistItem.addActionListener(new AdjacencyListWriteListener(graphMenu, host));
		add(saveAdjacencylistItem);

		
		jpegItem = new JMenuItem("Write JPEG To Disk");
		jpegItem.addActionListener(new ImageSaveListener(graphMenu, host, ImageFormat.jpg));
		add(jpegItem);

		addToFavoritesItem = new JMenuItem("Add To Favorites");
		addToFavoritesItem.addActionListener(new AddFavoriteListener2(this));
		add(addToFavoritesItem);

		addSeparator();

		// The same ExitListener serves both labels; only a Petersen host gets "Exit Program".
		if (host instanceof Petersen) {
			exitItem = new JMenuItem("Exit Program");
		} else {
			exitItem = new JMenuItem("Close This Frame");
		}

		exitItem.addActionListener(new ExitListener(this));
		add(exitItem);

	}

	private void addAllSimpleGraphsMenu() {
		allSimpleGraphsSubMenu = new JMenu("All Simple Graphs");
		// Index i holds the item for i vertices, so slot 0 stays null and the valid indices are 1
		// to 7.
		allSimpleGraphsItems = new JMenuItem[8];
		// Initializes the all simple graphs menu
		for (int i = 1; i <= 7; i++) {
			// Add menu items for all simple graphs
			JMenuItem temp1 = new JMenuItem("On " + i
					+ ((i == 1) ? " Vertex" : " Vertices"));
			// Each item has its own listener carrying its count, e.g. the third item loads all
			// simple graphs on 3 vertices.
			SimpleGraphsListener al;
			al = new SimpleGraphsListener(this);
			al.setVertexCount(i);
			temp1.addActionListener(al);
			allSimpleGraphsSubMenu.add(temp1);
			allSimpleGraphsItems[i] = temp1;
		}

		add(allSimpleGraphsSubMenu);
	}

	/**
	 * Clicks on the specified item in the all simple graphs sub menu
	 * 
	 * @param i
	 *            The number of vertices (nth menu item)
	 */
	final void clickAllSimpleGraphs(int i) {
		// i must be 1 to 7. An i of 0 hits the null slot and throws NullPointerException; 8 or
		// more throws ArrayIndexOutOfBoundsException.
		allSimpleGraphsItems[i].doClick();
	}

	/**
	 * Clicks on the specified menu item in the graphs menu
	 * 
	 * @param s
	 *            The name of the menu item to click
	 */
	final void click(String s) {
		// Names match the field names. Only saveMatrixItem is built in this menu; every other item
		// is the Graph menu's, so its click is handed on. An unknown name throws
		// IllegalArgumentException there, and a null s throws NullPointerException.
		if (!s.equals("saveMatrixItem")) {
			graphMenu.click(s);
			return;
		}
		if (s.equals("nullItem")) {
			nullItem.doClick();
		} else if (s.equals("completeGraphItem")) {
			completeGraphItem.doClick();
		} else if (s.equals("completeBipartiteGraphItem")) {
			completeBipartiteGraphItem.doClick();
		} else if (s.equals("cubePlanarItem")) {
			cubePlanarItem.doClick();
		} else if (s.equals("cubeNonPlanarItem")) {
			cubeNonPlanarItem.doClick();
		} else if (s.equals("completeTripartiteGraphItem")) {
			completeTripartiteGraphItem.doClick();
		} else if (s.equals("circuitItem")) {
			circuitItem.doClick();
		} else if (s.equals("wheelItem")) {
			wheelItem.doClick();
		} else if (s.equals("friendshipItem")) {
			friendshipItem.doClick();

		} else if (s.equals("windmillItem")) {
			windmillItem.doClick();
		} else if (s.equals("starItem")) {
			starItem.doClick();
		} else if (s.equals("treeItem")) {
			treeItem.doClick();
		} else if (s.equals("herschelItem")) {
			herschelItem.doClick();
		} else if (s.equals("bullItem")) {
			bullItem.doClick();
		} else if (s.equals("tetraPlanarItem")) {
			tetraPlanarItem.doClick();
		} else if (s.equals("tetraNonPlanarItem")) {
			tetraNonPlanarItem.doClick();
		} else if (s.equals("octaPlanarItem")) {
			octaPlanarItem.doClick();
		} else if (s.equals("octaNonPlanarItem")) {
			octaNonPlanarItem.doClick();
		} else if (s.equals("icosaPlanarItem")) {
			icosaPlanarItem.doClick();
		} else if (s.equals("icosaNonPlanarItem")) {
			icosaNonPlanarItem.doClick();
		} else if (s.equals("dodecaPlanarItem")) {
			dodecaPlanarItem.doClick();
		} else if (s.equals("dodecaNonPlanarItem")) {
			dodecaNonPlanarItem.doClick();
		} else if (s.equals("petersenItem")) {
			petersenItem.doClick();
		} else if (s.equals("laceItem")) {
			laceItem.doClick();

		} else if (s.equals("knightGraphItem")) {
			knightGraphItem.doClick();
		} else if (s.equals("kingGraphItem")) {
			kingGraphItem.doClick();
		} else if (s.equals("rookGraphItem")) {
			rookGraphItem.doClick();
		} else if (s.equals("bishopGraphItem")) {
			bishopGraphItem.doClick();
		} else if (s.equals("queenGraphItem")) {
			queenGraphItem.doClick();

		} else if (s.equals("erdosRenyiMenuItem")) {
			erdosRenyiMenuItem.doClick();
		} else if (s.equals("barabasiAlbertMenuItem")) {
			barabasiAlbertMenuItem.doClick();
		} else if (s.equals("adjacencyItem")) {
			adjacencyItem.doClick();
		} else if (s.equals("saveMatrixItem")) {
			saveMatrixItem.doClick();
		} else if (s.equals("readMatrixItem")) {
			readMatrixItem.doClick();

		} else if (s.equals("readItem")) {
			readItem.doClick();
		} else if (s.equals("saveItem")) {
			saveItem.doClick();
		} else {
			throw new IllegalArgumentException("Unkown menu item " + s);
		}
	}

	

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public synchronized void run() {
		// run and switchState share this object's lock, so state cannot change during a run. A
		// null state makes the enum switch throw NullPointerException, so run needs a non-null
		// state.
		switch (state) {
		case MATRIX_FROM_DISK:
			MatrixFile matrixSaver = new MatrixFile();
			Graph[] reader;
			try {
				// A single graph goes to setGraph and any other count goes to setGraphs.
				reader = matrixSaver.readGraphs(tempFileChooser
						.getSelectedFile());
				// Check if only one graph was loaded
				if (reader.length == 1) {
					// Load a single graph
					host.setGraph(reader[0]);
				} else {
					// Load multiple graphs
					host.setGraphs(reader);
				}
			} catch (Exception g) {
				// Any exception is logged and shown in a dialog. The reset after the catch also
				// runs.
				setCursor(Settings.getInstance().normalCursor);
				switchState(null);
				logger.log(Level.SEVERE, "Failed to read adjacency matrix", g);
				JOptionPane.showMessageDialog(null, g.getMessage(), "Error",
						JOptionPane.ERROR_MESSAGE);
			}
			setCursor(Settings.getInstance().normalCursor);
			switchState(null);
			return;
		case WRITE_TO_DISK:

			// With no selected file nothing is written, and the cursor and state are left as they
			// are.
			if (tempFileChooser.getSelectedFile() != null) {
				String temp1,
				tempExt = tempFileChooser.getSelectedFile().toString();
				// The last dot-separated token is treated as the extension. "/tmp/g.pet" gives
				// "pet". "/tmp/g" has no dot, so the token is the whole path, which does not equal
				// "pet", and the graph is written to "/tmp/g.pet". The match is case-sensitive, so
				// "g.PET" becomes "g.PET.pet".
				StringTokenizer sizer = new StringTokenizer(tempExt, ".");
				temp1 = "";
				while (sizer.hasMoreTokens()) {
					temp1 = sizer.nextToken();
				}

				if (temp1.equals("pet")) {
					try {
						FileOutputStream fos;
						fos = new FileOutputStream(tempFileChooser
								.getSelectedFile());
						try {
							ObjectOutputStream out;
							out = new ObjectOutputStream(fos);
							// Uses Java serialization, so writing a graph that is not Serializable
							// throws NotSerializableException, which is caught below as an
							// IOException.
							out.writeObject(host.getGraph());
							out.flush();
						} finally {
							fos.close();
						}
					} catch (IOException ex) {
						fileLogger.log(Level.SEVERE,
								"Failed to write serialized graph to disk", ex);
						JOptionPane.showMessageDialog(this,
								"Exception while writing file to disk"
										+ ex.getMessage(), "Error",
								JOptionPane.ERROR_MESSAGE);
						setCursor(Settings.getInstance().normalCursor);
						switchState(null);
						return;
					}
				} else {
					try {
						FileOutputStream fos;
						fos = new FileOutputStream(tempFileChooser
								.getSelectedFile()
								+ ".pet");
						try {
							ObjectOutputStream s;
							s = new ObjectOutputStream(fos);
							s.writeObject(host.getGraph());
							s.flush();
						} finally {
							fos.close();
						}
					} catch (IOException ex) {
						fileLogger.log(Level.SEVERE,
								"Failed to write serialized graph to disk", ex);
						JOptionPane.showMessageDialog(this,
								"Exception while writing file to disk"
										+ ex.getMessage(), "Error",
								JOptionPane.ERROR_MESSAGE);
						setCursor(Settings.getInstance().normalCursor);
						switchState(null);
						return;
					}
				}
				setCursor(Settings.getInstance().normalCursor);
				switchState(null);

			}
			break;
		case WRITE_IMAGE:

			Component c = host.getComponent();
			Dimension d = c.getSize();

			BufferedImage bi;
			// Sized to the component as it is now. A zero width or height makes the BufferedImage
			// constructor throw IllegalArgumentException.
			bi = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);
			Graphics2D graphics2D = bi.createGraphics();
			// Paints the component into the off-screen image, so the file shows what the component
			// would draw at this size.
			c.paint(graphics2D);

			String temp1,
			tempExt;

			// The image above is discarded when no file is chosen. Only the cursor and state are
			// reset.
			if (tempFileChooser.getSelectedFile() == null) {
				setCursor(Settings.getInstance().normalCursor);
				switchState(null);
				return;
			}

			tempExt = tempFileChooser.getSelectedFile().toString();
			StringTokenizer sizer = new StringTokenizer(tempExt, ".");
			temp1 = "";
			while (sizer.hasMoreTokens()) {
				temp1 = sizer.nextToken();
			}

			// Both "jpg" and "jpeg" are kept as is, compared case-sensitively. Any other name gets
			// ".jpg" appended, e.g. "pic.png" becomes "pic.png.jpg".
			if (temp1.equals("jpg") || temp1.equals("jpeg")) {
				// save the file as is
				try {

					FileOutputStream out;
					out = new FileOutputStream(tempFileChooser
							.getSelectedFile());

					try {
						JPEGImageEncoder encoder;
						encoder = JPEGCodec.createJPEGEncoder(out);
						encoder.encode(bi);
					} finally {
						out.close();
					}
				} catch (IOException e) {
					fileLogger.log(Level.SEVERE, "Failed to write JPEG to disk",
							e);
					setCursor(Settings.getInstance().normalCursor);
					switchState(null);
					return;
				}
			} else {
				// add the extension then save it
				try {
					FileOutputStream out;
					out = new FileOutputStream(tempFileChooser
							.getSelectedFile()
							+ ".jpg");

					try {
						JPEGImageEncoder encoder;
						encoder = JPEGCodec.createJPEGEncoder(out);
						encoder.encode(bi);
					} finally {
						out.close();
					}
				} catch (IOException e) {
					fileLogger.log(Level.SEVERE, "Failed to write JPEG to disk",
							e);
					JOptionPane.showMessageDialog(this,
							"Exception writing image to disk" + e.getMessage(),
							"Error", JOptionPane.ERROR_MESSAGE);
					setCursor(Settings.getInstance().normalCursor);
					switchState(null);
					return;
				}
			}

			setCursor(Settings.getInstance().normalCursor);
			switchState(null);
			return;

		case FAVORITE:
			// The work cursor shows while the host loads the favorite. Catching Throwable means
			// any failure in setGraph still reaches the reset below.
			setCursor(Settings.getInstance().WORK_CURSOR);
			try {

				// tempGraph must be set before switching to FAVORITE.
				host.setGraph(tempGraph);
			} catch (Throwable t) {
				fileLogger.log(Level.SEVERE,
						"Failed to get a favorite graph", t);
				JOptionPane.showMessageDialog(frame,
						"Failed to get the favorite graph." + t.getMessage(),
						"Error", JOptionPane.ERROR_MESSAGE);
			}
			setCursor(Settings.getInstance().normalCursor);
			switchState(null);
			return;

	
		case LIST_FROM_DISK:
			AdjacencyListFile loader2 = new AdjacencyListFile();
			try {
				// Only IOException is caught. Any other exception from reading skips the cursor
				// and state reset.
				Graph loadedGraph = loader2.readList(tempFileChooser
						.getSelectedFile());
				host.setGraph(loadedGraph);
			} catch (IOException a) {
				logger.log(Level.SEVERE, "Failed to read adjacency list", a);
				JOptionPane.showMessageDialog(null, a.getMessage(), "Error",
						JOptionPane.ERROR_MESSAGE);
			}
			setCursor(Settings.getInstance().normalCursor);
			switchState(null);
			return;

		case ALL_SIMPLE:
			// tempInt1 contains our vertexCount
			
			setCursor(Settings.getInstance().WORK_CURSOR);
			// tempInt1 is set by SimpleGraphsListener just before the switch, and from this menu
			// it is always 1 to 7.
			AllSimpleGraphs generator;
			generator = new AllSimpleGraphs();
			generator.setVertexCount(tempInt1);
			generator.execute2();
			generator.setRunning(true);
			Graph[] graphSet;
			graphSet = generator.getGraphs();
			// A null result is reported, with the generator's message appended to the dialog.
			if (graphSet == null) {
				fileLogger.log(Level.SEVERE,
						"Failed to load all simple graphs on " + tempInt1
								+ " vertices");
				JOptionPane.showMessageDialog(frame,
						"Failed to load all simple graphs on " + tempInt1
								+ " vertices" + generator.getMessage(),
						"Error", JOptionPane.ERROR_MESSAGE);
			}
			host.setGraphs(graphSet);
			// This case falls through to default without calling switchState(null), so state stays
			// ALL_SIMPLE after the run.
			setCursor(Settings.getInstance().NORMAL_CURSOR);
		default:
			break;

		}
	}

	/**
	 * Switches the state of this object to state. If state is not null, the
	 * host is asked to run the actions specified by state.
	 */
	public final synchronized void switchState(GraphType state) {

		// The state is stored before the host is given this object, so run sees it. A null state
		// only clears it and makes no host call.
		this.state = state;

		if (state != null)

			host.switchState(this);
	}

}
