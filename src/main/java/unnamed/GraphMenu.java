/*
 * Builds the application's "Graph" menu and carries out the work its items request. That work
 * covers generating named graphs, reading graphs from serialized, matrix, list, XML and map files,
 * writing serialized graphs and images, and restoring favorites. Each listener is constructed with
 * this menu, and a request reaches run() through switchState, which passes the menu to the host's
 * switchState whenever the new state is not null. run() switches on that state and reads the
 * shared scratch fields (tempInt1 to tempInt3, tempDouble1, tempIntArray1, the two input strings,
 * tempFileChooser, tmpImageExtension, tempGraph). It then hands the resulting graph to
 * host.setGraph, or logs and shows the failure, and finally resets the state to null. Because
 * those fields are shared by every request, they must hold the request's values before switchState
 * is called.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.beans.XMLDecoder;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import petersen.gui.Petersen;

/**
*  Implements the menu for creating and saving/loading graphs.
**/

public class GraphMenu extends JMenu implements Runnable
{
  private static Logger logger =
    Logger.getLogger(GraphMenu.class.getName());
           
  /**
   * Logger.getLogger returns the same Logger object for equal names, so this and logger write to
   * one logger under the class name; the file-reading cases for matrices, lists and maps use this
   * one.
   */
  static Logger menuLogger = 
      Logger.getLogger(GraphMenu.class.getName());

  private static final long serialVersionUID = 1L;
  /**
   * These two folders and the other File fields below are created by the constructor under "./my
   * graphs" when they are missing.
   */
  File adjacencyListsFolder,adjacencyMatricesFolder;
  /**
   * Text read by the ADJACENCYMATRIX case, which passes ";" to GraphFactory as the separator.
   */
  String adjacencyString;
  /**
   * Parent window for most error dialogs in run(); the file-based cases parent their dialogs on
   * the menu itself or on null instead.
   */
  JFrame frame = null;
  private File graphFolder;
  /**
   * Receives every graph that run() builds or loads, and is handed this menu by switchState so
   * that it can run the request.
   */
  GraphHost host;
  /**
   * Text read by the LCF case, which passes "," to GraphFactory as the separator.
   */
  String lcfString;
  /**
   * Its toString() supplies the file suffix and ImageIO format name used by the WRITE_IMAGE case.
   */
  ImageFormat tmpImageExtension;
  File imagesFolder;
  private JMenu namedGraphSubMenu, platonicMenu;
  private JMenu tetraSubMenu, cubeSubMenu, octaSubMenu, icosaSubMenu, dodecaSubMenu,
                     completeSubMenu, nCubeSubMenu, chessSubMenu, snarkSubMenu,
                     flowerSnarkSubmenu,randomMenu, gridMenu, laddersMenu, windmillsSubMenu,
                     saveImageMenu, treeMenu, petersenMenu;
  /**
   * This array is replaced in buildNamedGraphMenu with one sized to the number of n-cube items it
   * actually builds.
   */
  private JMenuItem[] nCubeMenuItems = new JMenuItem[GraphLimits.vertexBits + 1];
  /**
   * Indexed by flower snark order; only odd slots from 3 to 25 get items, and the other slots stay
   * null.
   */
  private JMenuItem [] flowerSnarkItems = new JMenuItem[26];
  private JMenuItem nullItem, completeGraphItem, completeBipartiteGraphItem,
  completeTripartiteGraphItem, completeN_PartiteGraphItem, circuitItem,
  wheelItem, butterflyItem, friendshipItem, windmillItem, starItem,
  completeSplitItem, cubePlanarItem, cubeNonPlanarItem, tetraPlanarItem, tetraNonPlanarItem, octaPlanarItem,
  octaNonPlanarItem, icosaPlanarItem, icosaNonPlanarItem, dodecaPlanarItem, dodecaNonPlanarItem, bullItem,
  herschelItem, petersenItem,generalizedPetersenItem, treeItem, laceItem,
  pathGraphItem, pathGraphItem2, ladderGraphItem, ladderGraphItem2, circularLadderItem, moebiusLadderItem, gridGraphItem, serpGraphItem,
  kingGraphItem,knightGraphItem, rookGraphItem, bishopGraphItem, queenGraphItem,
  blanusa1Item, blanusa2Item, doubleStarSnarkItem, szekeresItem, watkinsItem, flowerItem,
  erdosRenyiMenuItem, barabasiAlbertMenuItem,
  exitItem, readItem,readMatrixItem, readXmlItem, readMapItem,
  simpleGraphsItem,
  saveItem,saveMatrixItem,saveXmlItem,saveAdjacencylistItem,addToFavoritesItem, favoritesItem, gifItem, jpegItem, pngItem,
  adjacencyItem, realizeDegreeSequenceItem, printItem;
  
  File serializedGraphsFolder;
  /**
   * The pending request; null means idle. Only switchState writes it, and run() switches on it.
   */
  private GraphType state = null;
  /**
   * Edge probability read by the ERDOS_RENYI case.
   */
  double tempDouble1;
  /**
   * The file-based cases read getSelectedFile() from it and treat a null selection as a cancelled
   * request, which they end without touching the host.
   */
  JFileChooser tempFileChooser;
  /**
   * Source graph for the FAVORITE case; the host receives tempGraph.replicate() rather than this
   * object.
   */
  Graph tempGraph;
  /**
   * Their meaning depends on the case: a vertex count, a first and second size, rows and columns
   * for the grid and chess boards, or a dimension or level.
   */
  int tempInt1, tempInt2;
  /**
   * Read only by the COMPLETE_TRIPARTITE case, as the third part size.
   */
  int tempInt3;
  /**
   * Read by the LACE case together with tempInt1, and on its own by COMPLETE_N_PARTITE.
   */
  int [] tempIntArray1;
  File xmlFilesFolder,mapFilesFolder;

  /**
   * Creates the working folders relative to the current directory, then adds the menu entries in
   * the order they appear, with separators between groups. Each File field keeps its path whether
   * the folder already existed or was just made.
   */
  public GraphMenu (GraphHost host, JFrame frame)
  {

    // Sets the label shown for this menu in the menu bar.
    super ("Graph");
    this.host = host;
    this.frame = frame;
    
    GraphMenu graphMenu = this;

    graphMenu.graphFolder = new File("./my graphs");
    
    // File.mkdir creates only the last element of a path, so this parent folder has to exist
    // before any of the subfolders below can be made.
    if (! graphMenu.graphFolder.exists())
    {
      graphMenu.graphFolder.mkdir();
    }

    // Each subfolder gets the same exists-then-mkdir check, so rebuilding the menu leaves existing
    // folders and their files untouched.
    graphMenu.serializedGraphsFolder = new File("./my graphs/serializedGraphs");
    if (! graphMenu.serializedGraphsFolder.exists())
    {
      graphMenu.serializedGraphsFolder.mkdir();
    }    
           
    graphMenu.adjacencyMatricesFolder = new File("./my graphs/adjacencyMatrices");
    if (! graphMenu.adjacencyMatricesFolder.exists())
    {
      graphMenu.adjacencyMatricesFolder.mkdir();
    }

    graphMenu.adjacencyListsFolder = new File("./my graphs/adjacencyLists");
    if (! graphMenu.adjacencyListsFolder.exists())
    {
      graphMenu.adjacencyListsFolder.mkdir();
    }

    graphMenu.xmlFilesFolder = new File("./my graphs/xmlFiles");
    if (! graphMenu.xmlFilesFolder.exists())
    {
      graphMenu.xmlFilesFolder.mkdir();
    }
    
    graphMenu.mapFilesFolder = new File("./my graphs/mapFiles");
    if (! graphMenu.mapFilesFolder.exists())
    {
      graphMenu.mapFilesFolder.mkdir();
    }

    graphMenu.imagesFolder = new File("./my graphs/images");
    if (! graphMenu.imagesFolder.exists())
    {
      graphMenu.imagesFolder.mkdir();
    }

    // Built before anything else is added, so the "Named Graph" submenu is the first entry of this
    // menu.
    buildNamedGraphMenu();
             
    addSeparator();

    adjacencyItem = new JMenuItem ("Input Adjacency Matrix");
    // Like most listeners here, this one is given the menu, giving it access to the scratch fields
    // and switchState used by run().
    adjacencyItem.addActionListener (new AdjacencyInputListener (this));
    this.add(adjacencyItem);
    
    JMenuItem lcfItem = new JMenuItem ("Input LCF Notation");
    // The LCF case of run() reads its input from lcfString.
    lcfItem.addActionListener (new LcfInputListener (this));
    this.add(lcfItem);
    
    addSeparator();
    
    readItem = new JMenuItem("Read Graph from Disk");
    // Serialized graph files are handled by the FROM_DISK case of run(), and written back by the
    // WRITE_TO_DISK case.
    readItem.addActionListener (new LoadSerializedGraphAction(this));
    this.add(readItem);
    
    readMatrixItem = new JMenuItem("Read Adjacency Matrix from Disk");
    // The MATRIX_FROM_DISK case may hand the host several graphs from one file, not only one.
    readMatrixItem.addActionListener (new LoadMatrixAction(this));
    this.add(readMatrixItem);
    
    JMenuItem readListItem = new JMenuItem("Read Adjacency List from Disk");
    // The LIST_FROM_DISK case reads the file with AdjacencyListFile.
    readListItem.addActionListener (new LoadListAction(this));
    this.add(readListItem);    
    
    readXmlItem = new JMenuItem("Read XML from Disk");
    // The XML_FROM_DISK case decodes the file with java.beans.XMLDecoder.
    readXmlItem.addActionListener (new LoadXmlAction(this));
    this.add(readXmlItem);
    
    readMapItem = new JMenuItem ("Read Map File from Disk");
    // The MAP_FROM_DISK case reads the file with MapFile.
    readMapItem.addActionListener (new LoadMapAction (this));
    this.add(readMapItem);    
    
    addSeparator();
  
    realizeDegreeSequenceItem = new JMenuItem("Realize Degree Sequence");
    // DegreeSequenceAction is given only the menu; no case of run() handles a degree sequence
    // directly.
    realizeDegreeSequenceItem.addActionListener(new DegreeSequenceAction(this));
    this.add(realizeDegreeSequenceItem);
    addSeparator();

    simpleGraphsItem = new JMenuItem ("All Simple Graphs");
    // This listener is built with Settings.getPetersenInstance() and an AlgorithmType rather than
    // with this menu, so its search does not go through run().
    simpleGraphsItem.addActionListener (new SearchAction( AlgorithmType.ALL_SIMPLE, Settings.getPetersenInstance()));
    this.add (simpleGraphsItem);
    
    addSeparator();
    
    saveItem = new JMenuItem("Write Graph to Disk");
    saveItem.addActionListener (new SaveGraphListener(this));
    this.add(saveItem);
    
    saveMatrixItem = new JMenuItem("Write Adjacency Matrix to Disk");
    // The write listeners receive the host as well as the menu, so they can reach the current
    // graph without going through run().
    saveMatrixItem.addActionListener (new AdjacencyMatrixSaveListener(this, this.host));
    this.add(saveMatrixItem);

    saveAdjacencylistItem = new JMenuItem("Write Adjacency List to Disk");
    saveAdjacencylistItem.addActionListener (new AdjacencyListWriteListener(this, this.host));
    this.add(saveAdjacencylistItem);

    saveXmlItem = new JMenuItem("Write XML to Disk");
    // The byte argument is the same (byte) 0 that many generator listeners in this class are
    // given.
    saveXmlItem.addActionListener (new XmlSaveListener( this, this.host, (byte) 0));
    this.add(saveXmlItem);

    // The three format items share one listener class and differ only in the ImageFormat they
    // pass.
    saveImageMenu = new JMenu("Write Image To Disk");
    gifItem = new JMenuItem ("GIF");
    gifItem.addActionListener (new ImageSaveListener(this, this.host, ImageFormat.gif));

    jpegItem = new JMenuItem ("JPEG");
    jpegItem.addActionListener (new ImageSaveListener(this, this.host, ImageFormat.jpg));

    pngItem = new JMenuItem ("PNG");
    pngItem.addActionListener (new ImageSaveListener(this, this.host, ImageFormat.png));

    saveImageMenu.add (gifItem);
    saveImageMenu.add (jpegItem);
    saveImageMenu.add (pngItem);
    this.add(saveImageMenu);
    
    addSeparator();

    printItem = new JMenuItem ("Print");
    // PrintListener receives the menu; printing is not one of the cases in run().
    printItem.addActionListener (new PrintListener(this));
    this.add (printItem);

    addSeparator();
    
    addToFavoritesItem = new JMenuItem("Add to Favorites");
    // Favorites are restored through the FAVORITE case, which reads tempGraph.
    addToFavoritesItem.addActionListener (new AddFavoriteListener(this));
    this.add(addToFavoritesItem);

    favoritesItem = new JMenuItem("Favorites");
    favoritesItem.addActionListener (new FavoriteDialogListener(this));
    this.add(favoritesItem);

    addSeparator();
  
    // Only the label depends on the host type; the same FinalizeListener is attached either way.
    if( this.host instanceof Petersen)
      exitItem = new JMenuItem ("Exit Program");
    
    else
      exitItem = new JMenuItem ("Close This Frame");                    
      
     exitItem.addActionListener (new FinalizeListener (this));
     this.add(exitItem);         
                  
  }

  /**
   * Triggers one menu item, chosen by its field name, without a user click. The name must match
   * exactly, because String.equals is case-sensitive: "wheelItem" calls wheelItem.doClick(), which
   * fires that item's action listeners just as a click would. Only the names in this chain are
   * accepted. Any other string, for example "gridGraphItem", throws IllegalArgumentException, and
   * a null name throws NullPointerException from the first equals call. All items named here are
   * created in the constructor, so this is usable once construction has finished.
   */
  final void click(String itemName)
  {
    if (itemName.equals("nullItem"))
    {
      nullItem.doClick();
    }

    else if (itemName.equals("completeGraphItem"))
    {
      completeGraphItem.doClick();
    }

    else if (itemName.equals("completeBipartiteGraphItem"))
    {
      completeBipartiteGraphItem.doClick();
    }

    else if (itemName.equals("cubePlanarItem"))
    {
       cubePlanarItem.doClick();
    }

    else if (itemName.equals("cubeNonPlanarItem"))
    {
      cubeNonPlanarItem.doClick();
    }

    else if (itemName.equals("completeTripartiteGraphItem"))
    {
      completeTripartiteGraphItem.doClick();
    }

    else if (itemName.equals("circuitItem"))
    {
      circuitItem.doClick();
    }

    else if (itemName.equals("wheelItem"))
    {
      wheelItem.doClick();
    }

    else if (itemName.equals("friendshipItem"))
    {
      friendshipItem.doClick();
    }

    else if (itemName.equals("windmillItem"))
    {
      windmillItem.doClick();
    }

    else if (itemName.equals("starItem"))
    {
      starItem.doClick();
    }

    else if (itemName.equals("treeItem"))
    {
      treeItem.doClick();
    }

    else if (itemName.equals("herschelItem"))
    {
      herschelItem.doClick();
    }

    else if (itemName.equals("bullItem"))
    {
      bullItem.doClick();
    }

    else if (itemName.equals("tetraPlanarItem"))
    {
      tetraPlanarItem.doClick();
    }

    else if (itemName.equals("tetraNonPlanarItem"))
    {
      tetraNonPlanarItem.doClick();
    }

    else if (itemName.equals("octaPlanarItem"))
    {
      octaPlanarItem.doClick();
    }

    else if (itemName.equals("octaNonPlanarItem"))
    {
      octaNonPlanarItem.doClick();
    }

    else if (itemName.equals("icosaPlanarItem"))
    {
      icosaPlanarItem.doClick();
    }

    else if (itemName.equals("icosaNonPlanarItem"))
    {
      icosaNonPlanarItem.doClick();
    }

    else if (itemName.equals("dodecaPlanarItem"))
    {
      dodecaPlanarItem.doClick();
    }

    else if (itemName.equals("dodecaNonPlanarItem"))
    {
      dodecaNonPlanarItem.doClick();
    }

    else if (itemName.equals("petersenItem"))
    {
      // buildSnarkMenu assigns this field after buildNamedGraphMenu has, so it refers to the item
      // in the Snarks submenu, not to the one under "Petersen Graphs".
      petersenItem.doClick();
    }

    else if (itemName.equals("laceItem"))
    {
      laceItem.doClick();
    }

    else if (itemName.equals("knightGraphItem"))
    {
      knightGraphItem.doClick();
    }

    else if (itemName.equals("kingGraphItem"))
    {
      kingGraphItem.doClick();
    }

    else if (itemName.equals("rookGraphItem"))
    {
      rookGraphItem.doClick();
    }

    else if (itemName.equals("bishopGraphItem"))
    {
      bishopGraphItem.doClick();
    }

    else if (itemName.equals("queenGraphItem"))
    {
      queenGraphItem.doClick();
    }

    else if (itemName.equals("erdosRenyiMenuItem"))
    {
      erdosRenyiMenuItem.doClick();
    }

    else if (itemName.equals("barabasiAlbertMenuItem"))
    {
      barabasiAlbertMenuItem.doClick();
    }

    else if (itemName.equals("adjacencyItem"))
    {
      adjacencyItem.doClick();
    }

    else if (itemName.equals("saveMatrixItem"))
    {
      saveMatrixItem.doClick();
    }

    else if (itemName.equals("readMatrixItem"))
    {
      readMatrixItem.doClick();
    }

    else if (itemName.equals("readItem"))
    {
      readItem.doClick();
    }

    else if (itemName.equals("saveItem"))
    {
      saveItem.doClick();
    }

    else
      throw new IllegalArgumentException (
        "Unkown menu item " + itemName);
  }

  /**
   * Valid dimensions run from 1 to the largest cube built in buildNamedGraphMenu. Dimension 0 hits
   * a null slot and throws NullPointerException, and anything past the array end throws
   * ArrayIndexOutOfBoundsException. For example, with an array of length 5 the accepted values are
   * 1 to 4.
   */
  final void clickNCube(int dimension)
  {
    this.nCubeMenuItems[dimension].doClick();
  }
                      
  /**
   * Fills the Snarks submenu and attaches it to namedGraphSubMenu, so it must be called after that
   * submenu has been created. buildNamedGraphMenu calls it after the chess submenu, which puts
   * Snarks between Chess and Random Graphs.
   */
  private void buildSnarkMenu()
  {
    this.snarkSubMenu = new JMenu ("Snarks");
    
    // This replaces the item stored in the field by buildNamedGraphMenu; that earlier item stays
    // in the "Petersen Graphs" submenu with its own listener, and this one is added to Snarks.
    this.petersenItem = new JMenuItem ("Petersen Graph");
    this.petersenItem.addActionListener (new PetersenListener(this));
    this.snarkSubMenu.add(this.petersenItem);
    
    this.blanusa1Item = new JMenuItem ("Blanusa 1 Snark");
    this.blanusa1Item.addActionListener (new BlanusaOneListener(this));
    this.snarkSubMenu.add(this.blanusa1Item);
    
    this.blanusa2Item = new JMenuItem ("Blanusa 2 Snark");
    this.blanusa2Item.addActionListener (new BlanusaTwoListener(this));
    this.snarkSubMenu.add(this.blanusa2Item);
    
    this.doubleStarSnarkItem = new JMenuItem ("Double-star Snark");
    this.doubleStarSnarkItem.addActionListener (
      new DoubleStarSnarkListener(this));
    this.snarkSubMenu.add(this.doubleStarSnarkItem);
    
    this.szekeresItem = new JMenuItem ("Szekeres Snark");
    this.szekeresItem.addActionListener (new SzekeresListener(this));
    this.snarkSubMenu.add(this.szekeresItem);
    
    this.watkinsItem = new JMenuItem ("Watkins Snark");
    this.watkinsItem.addActionListener (new WatkinsListener(this));
    this.snarkSubMenu.add(this.watkinsItem);
    
    // The flower snark items go into their own nested submenu, which is added to Snarks after the
    // loop.
    this.flowerSnarkSubmenu = new JMenu("Flower Snarks");
    JMenu currentParentMenu;
    JMenuItem currentMenuItem;
    
    // flower snarks exist only for odd orders
    for (int i=3; i<this.flowerSnarkItems.length; i++)
    {
      // Even orders get a null parent and are skipped, so i = 3, 5, ..., 25 gives 12 items, J3 to
      // J25, because the loop stops before the array length 26.
      if ((i%2)==0)
      {
        currentParentMenu = null;
      }
      else
      {
        currentParentMenu = this.flowerSnarkSubmenu;
      }
      
      if (currentParentMenu != null)
      {
        // Swing renders a label that starts with "<html>" as HTML, so this shows J with the order
        // as a subscript, for example J with a small 7 for i = 7.
        currentMenuItem = new JMenuItem (
            "<html>Flower Snark <var>J<sub>" + i + "</sub></var>");
            
        FlowerSnarkListener flowerListener;
      
        // Each item gets its own listener instance carrying its own order; one shared listener
        // would hold only the last value set.
        flowerListener = new FlowerSnarkListener(this, (byte) 0);
        flowerListener.setValue(i);
        
        currentMenuItem.addActionListener(flowerListener);
        currentParentMenu.add(currentMenuItem);
        // Storing by order means flowerSnarkItems[7] is the J7 item, and the even slots and slots
        // 0 to 2 remain null.
        this.flowerSnarkItems[i] = currentMenuItem;
      }
    }
    // Added only after the loop, so the flower submenu comes after the six single snark items.
    this.snarkSubMenu.add(this.flowerSnarkSubmenu);
    this.namedGraphSubMenu.add(this.snarkSubMenu);
  }

  /**
   * Builds the "Named Graph" submenu with its nested groups (Complete, Windmills, Trees, n-Cube,
   * Petersen Graphs, Platonic Graph, Grids, Ladders, Chess, Snarks, Random Graphs) and stores each
   * item in its field so that click can reach it. The order of the add calls is the order the user
   * sees.
   */
  private void buildNamedGraphMenu()
  {
    this.namedGraphSubMenu = new JMenu ("Named Graph");

    this.nullItem = new JMenuItem("Null Graph");
    // Like most generators, the null graph listener receives this menu plus a byte argument of 0.
    this.nullItem.addActionListener (new NullGraphListener (this, (byte) 0));
    this.namedGraphSubMenu.add(this.nullItem);
    
    // Groups the five complete-style generators: complete, bipartite, tripartite, n-partite and
    // split.
    this.completeSubMenu = new JMenu("Complete");
    
    this.completeGraphItem = new JMenuItem ("Complete Graph");
    this.completeGraphItem.addActionListener (new CompleteGraphListener(this, (byte) 0));
    this.completeSubMenu.add(this.completeGraphItem);
    
    this.completeBipartiteGraphItem = new JMenuItem ("Complete Bipartite Graph");
    this.completeBipartiteGraphItem.addActionListener (
        new CompleteBipartiteListener(this, (byte) 0));
    this.completeSubMenu.add(this.completeBipartiteGraphItem);
    
    this.completeTripartiteGraphItem = new JMenuItem ("Complete Tripartite Graph");
    this.completeTripartiteGraphItem.addActionListener (
        new TripartiteListener(this, (byte) 0));
    this.completeSubMenu.add(this.completeTripartiteGraphItem);
    
    this.completeN_PartiteGraphItem = new JMenuItem ("Complete n-partite Graph");
    // The n-partite listener's class name points to group sizes, and COMPLETE_N_PARTITE in run()
    // reads them from tempIntArray1.
    this.completeN_PartiteGraphItem.addActionListener( 
      new EnterGroupSizesListener (this, (byte) 0) );
    this.completeSubMenu.add(this.completeN_PartiteGraphItem);
    
    this.completeSplitItem = new JMenuItem ("Complete Split Graph");
    this.completeSplitItem.addActionListener(
      new CompleteSplitListener(this, (byte) 0));
    this.completeSubMenu.add (this.completeSplitItem);
    
    this.namedGraphSubMenu.add(this.completeSubMenu);
    
    this.circuitItem = new JMenuItem ("Circuit Graph");
    this.circuitItem.addActionListener (new CircuitListener(this, (byte) 0));
    this.namedGraphSubMenu.add(this.circuitItem);
    
    this.wheelItem = new JMenuItem ("Wheel");
    this.wheelItem.addActionListener (new WheelVerticesListener(this, (byte) 0));
    this.namedGraphSubMenu.add(this.wheelItem);
    
    // The Windmills submenu is added to the parent before its items are filled in; Swing shows
    // items added later as well.
    this.windmillsSubMenu = new JMenu("Windmills");
    this.namedGraphSubMenu.add(this.windmillsSubMenu);
    
    this.butterflyItem = new JMenuItem("Butterfly");
    // The butterfly listener takes no byte argument; the BUTTERFLY case builds its graph with the
    // friendship generator.
    this.butterflyItem.addActionListener (new ButterflyListener(this));
    this.windmillsSubMenu.add(this.butterflyItem);
    
    this.friendshipItem = new JMenuItem ("Friendship");
    this.friendshipItem.addActionListener (new FriendshipListener(this, (byte) 0));
    this.windmillsSubMenu.add(this.friendshipItem);
    
    this.windmillItem = new JMenuItem ("Windmill");
    this.windmillItem.addActionListener (new WindmillListener(this, (byte) 0));
    this.windmillsSubMenu.add(this.windmillItem);
    
    this.treeMenu = new JMenu("Trees");    
    this.namedGraphSubMenu.add(this.treeMenu);
    
    this.pathGraphItem = new JMenuItem("Path Graph");
    // The second argument is 1 for the path items and 2 for the ladder items; the same listener
    // class backs both.
    this.pathGraphItem.addActionListener (new LongGridListener(this, 1));
    this.treeMenu.add(this.pathGraphItem);
    
    this.starItem = new JMenuItem ("Star");
    this.starItem.addActionListener (new StarVerticesListener(this, (byte) 0));
    this.treeMenu.add(this.starItem);
    
    this.treeItem = new JMenuItem("Full n-ary Tree");
    this.treeItem.addActionListener (new FullTreeListener(this, (byte) 0));
    this.treeMenu.add(this.treeItem);
    
    this.nCubeSubMenu = new JMenu("n-Cube");
    JMenuItem currentMenuItem;
    
    // Raises the upper bound to at least 4, so the submenu offers cubes up to dimension 4 even
    // when GraphLimits.vertexBits is smaller. For example, vertexBits 3 gives maxDim 4, and
    // vertexBits 10 keeps maxDim 10.
    int maxDim = GraphLimits.vertexBits;
    if (maxDim < 4)
    {
      maxDim = 4;
    }
    // Length maxDim + 1 lets the dimension be used directly as the index, so index maxDim is in
    // range and slot 0 is left empty.
    this.nCubeMenuItems = new JMenuItem[maxDim+1];
    
    NCubeListener cubeListener;
    
    // Builds one item per dimension from 1 to maxDim; with maxDim 4 that is "1-Cube" to "4-Cube".
    for (int i=1; i<=maxDim; i++)
    {
      currentMenuItem = new JMenuItem(i + "-Cube");
      // A separate listener per item keeps each item's dimension apart.
      cubeListener = new NCubeListener(this, (byte) 0);
      cubeListener.setDimension(i);
      currentMenuItem.addActionListener(cubeListener);
      this.nCubeSubMenu.add(currentMenuItem);
      this.nCubeMenuItems[i] = currentMenuItem;
    }
    
    this.namedGraphSubMenu.add(this.nCubeSubMenu);
    
    this.bullItem = new JMenuItem ("Bull");
    this.bullItem.addActionListener (new BullListener(this));
    this.namedGraphSubMenu.add(this.bullItem);
    
    this.herschelItem = new JMenuItem ("Herschel");
    this.herschelItem.addActionListener (new HerschelAction(this));
    this.namedGraphSubMenu.add (this.herschelItem);
    
    // The item made here stays in this submenu, but its field is reassigned later by
    // buildSnarkMenu.
    this.petersenMenu = new JMenu ("Petersen Graphs");
    this.petersenItem = new JMenuItem ("Petersen");
    this.petersenItem.addActionListener( new PetersenListener(this));
    this.petersenMenu.add(this.petersenItem);
    
    this.generalizedPetersenItem = new JMenuItem ("Generalized Petersen");
    this.generalizedPetersenItem.addActionListener (
	new GeneralizedPetersenListener(this));
    this.petersenMenu.add(this.generalizedPetersenItem);
    this.namedGraphSubMenu.add(this.petersenMenu);
    
    // Each Platonic solid gets a submenu with a Planar and a Non-Planar item; run() builds each
    // pair with the same vertex count and different GraphType values.
    this.platonicMenu = new JMenu("Platonic Graph");
    
    this.tetraSubMenu = new JMenu ("Tetrahedron");
    this.platonicMenu.add(this.tetraSubMenu);
    this.tetraPlanarItem = new JMenuItem("Planar");
    this.tetraSubMenu.add(this.tetraPlanarItem);
    this.tetraPlanarItem.addActionListener (new TetraPlanarAction(this));
    
    this.tetraNonPlanarItem = new JMenuItem ("Non-Planar");
    this.tetraNonPlanarItem.addActionListener(new TetraNonplanarAction(this));
    this.tetraSubMenu.add(this.tetraNonPlanarItem);
    
    this.octaSubMenu = new JMenu ("Octahedron");
    this.platonicMenu.add(this.octaSubMenu);
    
    this.octaPlanarItem = new JMenuItem ("Planar");
    this.octaSubMenu.add(this.octaPlanarItem);
    this.octaPlanarItem.addActionListener( new OctaPlanarAction(this));
    
    this.octaNonPlanarItem = new JMenuItem ("Non-Planar");
    this.octaNonPlanarItem.addActionListener (new OctaNonplanarAction(this));
    this.octaSubMenu.add(this.octaNonPlanarItem);
    
    this.cubeSubMenu = new JMenu ("Cube");
    this.platonicMenu.add(this.cubeSubMenu);
    
    this.cubePlanarItem = new JMenuItem ("Planar");
    this.cubeSubMenu.add(this.cubePlanarItem);
    this.cubePlanarItem.addActionListener (new CubePlanarAction(this));
    
    this.cubeNonPlanarItem = new JMenuItem ("Non-Planar");
    this.cubeNonPlanarItem.addActionListener (new CubeNonplanarAction(this));
    this.cubeSubMenu.add(this.cubeNonPlanarItem);
    
    this.icosaSubMenu = new JMenu ("Icosahedron");
    this.platonicMenu.add(this.icosaSubMenu);
    
    this.icosaPlanarItem = new JMenuItem("Planar");
    this.icosaSubMenu.add(this.icosaPlanarItem);
    this.icosaPlanarItem.addActionListener (new IcosaPlanarAction(this));
    
    this.icosaNonPlanarItem = new JMenuItem("Non-Planar");
    this.icosaNonPlanarItem.addActionListener (new IcosaNonplanarAction(this));
    this.icosaSubMenu.add(this.icosaNonPlanarItem);
    
    this.dodecaSubMenu = new JMenu ("Dodecahedron");
    this.platonicMenu.add(this.dodecaSubMenu);
    this.dodecaPlanarItem = new JMenuItem ("Planar");
    this.dodecaSubMenu.add(this.dodecaPlanarItem);
    this.dodecaPlanarItem.addActionListener (new DodecaPlanarAction(this));
    this.dodecaNonPlanarItem = new JMenuItem ("Non-Planar");
    this.dodecaNonPlanarItem.addActionListener(new DodecaNonplanarAction(this));
    this.dodecaSubMenu.add(this.dodecaNonPlanarItem);
    
    this.namedGraphSubMenu.add(this.platonicMenu);
    
    this.laceItem = new JMenuItem ("Lace");
    this.laceItem.addActionListener (new LaceListener(this, (byte) 0));
    this.namedGraphSubMenu.add(this.laceItem);
    
    this.gridMenu = new JMenu ("Grids");
    this.namedGraphSubMenu.add(this.gridMenu);
    
    // A second JMenuItem is needed because a Swing component can have only one parent, and adding
    // the first path item here would move it out of Trees.
    this.pathGraphItem2 = new JMenuItem("Path Graph");
    this.pathGraphItem2.addActionListener (new LongGridListener(this, 1));
    this.gridMenu.add(this.pathGraphItem2);
    
    this.ladderGraphItem = new JMenuItem("Ladder Graph");
    this.ladderGraphItem.addActionListener (new LongGridListener(this, 2));
    this.gridMenu.add(this.ladderGraphItem);
    
    this.gridGraphItem = new JMenuItem("Grid");
    this.gridGraphItem.addActionListener (new GridListener(this, (byte) 0));
    this.gridMenu.add(this.gridGraphItem);
    
    this.laddersMenu = new JMenu("Ladders");
    this.namedGraphSubMenu.add(this.laddersMenu);
    // For the same single-parent reason, the Ladders submenu gets its own ladder item, even though
    // it shares the listener setup with the Grids one.
    this.ladderGraphItem2 = new JMenuItem("Ladder Graph");
    this.ladderGraphItem2.addActionListener (new LongGridListener(this, 2));
    this.laddersMenu.add(this.ladderGraphItem2);
    
    this.circularLadderItem = new JMenuItem("Circular Ladder");
    this.circularLadderItem.addActionListener (new CircularLadderListener(this, (byte) 0));
    this.laddersMenu.add(this.circularLadderItem);
    
    this.moebiusLadderItem = new JMenuItem("Möbius Ladder");
    this.moebiusLadderItem.addActionListener (new MoebiusLadderListener(this, (byte) 0));
    this.laddersMenu.add(this.moebiusLadderItem);
    
    this.serpGraphItem = new JMenuItem ("Serpinski Graph");
    this.serpGraphItem.addActionListener (new SerpinskiListener(this, (byte) 0));
    this.namedGraphSubMenu.add(this.serpGraphItem);
    
    // The five chess items each pass tempInt1 and tempInt2 to GraphFactory as rows and columns in
    // run().
    this.chessSubMenu = new JMenu ("Chess");
    this.knightGraphItem = new JMenuItem ("Knight Graph");
    this.knightGraphItem.addActionListener (new KnightListener(this, (byte) 0));
    this.chessSubMenu.add(this.knightGraphItem);
    
    this.kingGraphItem = new JMenuItem ("King Graph");
    this.kingGraphItem.addActionListener (new KingListener(this, (byte) 0));
    this.chessSubMenu.add(this.kingGraphItem);
    
    this.rookGraphItem = new JMenuItem ("Rook Graph");
    this.rookGraphItem.addActionListener (new RookListener(this, (byte) 0));
    this.chessSubMenu.add(this.rookGraphItem);
    
    this.bishopGraphItem = new JMenuItem("Bishop Graph");
    this.bishopGraphItem.addActionListener (new BishopListener(this, (byte) 0));
    this.chessSubMenu.add(this.bishopGraphItem);
    
    this.queenGraphItem = new JMenuItem("Queen Graph");
    this.queenGraphItem.addActionListener (new QueenListener(this, (byte) 0));
    this.chessSubMenu.add(this.queenGraphItem);
    
    this.namedGraphSubMenu.add(this.chessSubMenu);

    // Called here so that Snarks comes after Chess and before Random Graphs.
    buildSnarkMenu();

    this.randomMenu = new JMenu("Random Graphs");
    this.erdosRenyiMenuItem = new JMenuItem ("Erdos Renyi Random Graph");
    this.erdosRenyiMenuItem.addActionListener (new ErdosRenyiListener(this, (byte) 0));
    this.randomMenu.add(this.erdosRenyiMenuItem);
    
    this.barabasiAlbertMenuItem = new JMenuItem("Barabasi-Albert Random Graph");
    this.barabasiAlbertMenuItem.addActionListener(new BarabasiAlbertListener(this, (byte) 0));
    this.randomMenu.add(this.barabasiAlbertMenuItem);
    
    this.namedGraphSubMenu.add(this.randomMenu);
    
    // Added to this menu last in this method, yet first in the menu, because the constructor calls
    // this method before adding anything else.
    this.add(this.namedGraphSubMenu);     
  }

  /**
   * Carries out the request held in state. switch on a null enum reference throws
   * NullPointerException, so this should run only after a non-null switchState. Most cases show
   * WORK_CURSOR on the menu, build or load a graph from the scratch fields and pass it to
   * host.setGraph; on failure they log at SEVERE and show an error dialog. They then restore
   * normalCursor and call switchState(null), which clears the request without calling the host
   * again. The method and switchState lock the same object, and the lock is reentrant, so those
   * inner calls do not block; a switchState from another thread waits until the request finishes.
   */
  @Override
  public synchronized void run()
  {
    Graph graph;
    

    switch (this.state)
    {
    
      // Builds the complete graph from the vertex count in tempInt1. Catching Throwable sends
      // Errors as well as exceptions from the factory to the dialog.
      case COMPLETE:
        int numVertices = tempInt1;
        int numPerms = tempInt2;
        this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(
             GraphFactory.getGraph (numVertices, GraphType.COMPLETE));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
          "Failed to construct complete graph ", t);
            
        JOptionPane.showMessageDialog (frame,
            "GraphMenu: Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor(Settings.getInstance().normalCursor);
      this.switchState(null);
    return;

    // The null graph uses the one-argument factory method with the vertex count. Unlike the other
    // generators, this case does not change the cursor and catches Exception rather than
    // Throwable.
    case NULL:
      try
      {
          this.host.setGraph(GraphFactory.getGraph(this.tempInt1));
      }
      catch (Exception e)
      {
        logger.log(Level.SEVERE,
          "Failed to construct null graph ", e);
          
        JOptionPane.showMessageDialog(frame,
            "In run() of GraphMenu: Failed to construct the null graph. " +
              e.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }
      this.switchState(null);
      return;

    // tempInt1 and tempInt2 are passed in that order, as total vertices and part size, together
    // with COMPLETE_BIPARTITE.
    case COMPLETE_BIPARTITE:
      numVertices = tempInt1;
      int partSize = tempInt2;
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph (
            GraphFactory.getGraph (numVertices, partSize,
              GraphType.COMPLETE_BIPARTITE));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct complete bipartite graph ", t);
            
        JOptionPane.showMessageDialog (frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState(null);
      return;

    // The grid uses its own factory method, taking rows from tempInt1 and columns from tempInt2.
    case GRID:
      int rows = tempInt1;
      int columns = tempInt2;
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph (
            GraphFactory.getGrid (rows, columns));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to get Grid graph", t);
            
        JOptionPane.showMessageDialog (frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState(null);
      return;

    // The Serpinski graph needs only a level, taken from tempInt1.
    case SERPINSKI:
      int level = tempInt1;
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(
              GraphFactory.getSerpinski(level));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct Serpinski graph ", t);
            
        JOptionPane.showMessageDialog(frame,
            "GraphMenu: Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor(Settings.getInstance().normalCursor);
      this.switchState(null);

      return;

    // The knight graph uses the same rows-then-columns reading of tempInt1 and tempInt2 as the
    // other chess cases.
    case KNIGHT:
      rows = tempInt1;
      columns = tempInt2;
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(GraphFactory.getKnight(rows, columns));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to get Knight graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The circuit graph needs only a vertex count, which goes to the shared getGraph(int,
    // GraphType) method.
    case CIRCUIT:
      numVertices = tempInt1;
      
      this.setCursor(Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph (GraphFactory.getGraph( numVertices, GraphType.CIRCUIT));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct circuit graph ", t);
            
        JOptionPane.showMessageDialog (frame,
            "Failed to construct the circuit graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;
      
    // The wheel uses the same one-count factory call as the circuit, with GraphType.WHEEL.
    case WHEEL:
      numVertices = tempInt1;

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        
        this.host.setGraph (
            GraphFactory.getGraph(numVertices, GraphType.WHEEL));
      }
      catch (Throwable t)
      {
        
        logger.log(Level.SEVERE,
            "Failed to construct wheel graph ", t);
            
        JOptionPane.showMessageDialog (frame,
            "Failed to construct the wheel. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // tempInt1 is passed as the order and tempInt2 as the branching factor, in that order, for
    // FULLTREE.
    case FULLTREE:
      int order = tempInt1;
      int branchingFactor = tempInt2;

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(
          GraphFactory.getGraph(order,  branchingFactor, GraphType.FULLTREE));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct graph tree", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The cube dimension comes straight from tempInt1, and the log text includes it, for example
    // "Failed to get 5-cube graph".
    case N_CUBE:
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph( GraphFactory.getCube(this.tempInt1) );
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to get "+ this.tempInt1 + "-cube graph", t);

        JOptionPane.showMessageDialog(frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The only case that reads tempInt3; the three part sizes go to the factory as tempInt1,
    // tempInt2, tempInt3.
    case COMPLETE_TRIPARTITE:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph (
          GraphFactory.getGraph(this.tempInt1,
              this.tempInt2,
              tempInt3,
              GraphType.COMPLETE_TRIPARTITE));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct complete tripartite graph ", t);
            
        JOptionPane.showMessageDialog (frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;
   
   // The star uses the one-count factory call with GraphType.STAR.
   case STAR:
      numVertices = tempInt1;

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph (GraphFactory.getGraph(numVertices, GraphType.STAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct Star graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the star. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // Fixed-size graphs pass their vertex count literally: 4 for the tetrahedron here, then 8 for
    // the cube, 6 for the octahedron, 12 for the icosahedron and 20 for the dodecahedron, matching
    // the vertices of each solid.
    case TETRA_PLANAR:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph (GraphFactory.getGraph(4, GraphType.TETRA_PLANAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct planar tetrahedron", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the tetrahedron. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // Same vertex count as the planar tetrahedron; only the GraphType differs.
    case TETRA_NONPLANAR:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph (
          GraphFactory.getGraph(4, GraphType.TETRA_NONPLANAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct non-planar tetrahedron", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the tetrahedron. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // A cube has 8 vertices, so both cube cases pass 8.
    case CUBE_PLANAR:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph( GraphFactory.getGraph(8, GraphType.CUBE_PLANAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct planar cube", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the cube. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // Non-planar cube variant, again with 8 vertices.
    case CUBE_NONPLANAR:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(
            GraphFactory.getGraph(8, GraphType.CUBE_NONPLANAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct non-planar cube", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the cube. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor(Settings.getInstance().normalCursor);
      this.switchState(null);
      return;

    // An octahedron has 6 vertices.
    case OCTA_PLANAR:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(GraphFactory.getGraph(6, GraphType.OCTA_PLANAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct planar octahedron graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the octahedron. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // Non-planar octahedron variant, also 6 vertices.
    case OCTA_NONPLANAR:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph( GraphFactory.getGraph(6, GraphType.OCTA_NONPLANAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct non-planar Octahedron", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the octahedron. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // An icosahedron has 12 vertices.
    case ICOSA_PLANAR:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph (GraphFactory.getGraph(12, GraphType.ICOSA_PLANAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct planar icosahedron graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the icosahedron. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // Non-planar icosahedron variant, also 12 vertices.
    case ICOSA_NONPLANAR:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(GraphFactory.getGraph(12, GraphType.ICOSA_NONPLANAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct non-planar icosahedron graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the icosahedron. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // A dodecahedron has 20 vertices.
    case DODECA_PLANAR:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(GraphFactory.getGraph(20, GraphType.DODECA_PLANAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct planar Dodecahederon graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the dodecahedron. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // Non-planar dodecahedron variant, also 20 vertices.
    case DODECA_NONPLANAR:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(
          GraphFactory.getGraph (20, GraphType.DODECA_NONPLANAR));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct non-planar Dodecahedron", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the dodecahedron. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The Herschel graph has 11 vertices, passed literally with GraphType.HERSCHEL.
    case HERSCHEL:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(GraphFactory.getGraph(11, GraphType.HERSCHEL));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct Herschel graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the Herschel Graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState(null);
      return;

    // The Petersen graph has 10 vertices, passed literally with GraphType.PETERSEN.
    case PETERSEN:

      this.setCursor( Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(GraphFactory.getGraph(10, GraphType.PETERSEN));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct Petersen graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the Petersen Graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The king graph reads rows and columns from tempInt1 and tempInt2.
    case KING:
     
      rows = tempInt1;
      columns = tempInt2;
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(GraphFactory.getKing(rows, columns));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to get King graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The rook graph reads rows and columns from tempInt1 and tempInt2.
    case ROOK:
      
      rows = tempInt1;
      columns = tempInt2;
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(GraphFactory.getRook(rows, columns));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to get Rook graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The bishop graph reads rows and columns from tempInt1 and tempInt2.
    case BISHOP:
      
      rows = tempInt1;
      columns = tempInt2;
      this.setCursor(Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph (GraphFactory.getBishop(rows, columns));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to get Bishop graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The queen graph reads rows and columns from tempInt1 and tempInt2.
    case QUEEN:
      
      rows = tempInt1;
      columns = tempInt2;
      this.setCursor(Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph( GraphFactory.getQueen(rows, columns));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to get Queen graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor(Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The only case that reads tempDouble1: the vertex count and edge probability go to the
    // factory in that order.
    case ERDOS_RENYI:
      
      numVertices = this.tempInt1;
      double prob = this.tempDouble1;

      this.setCursor(Settings.getInstance().WORK_CURSOR);
      try
      {
        this.host.setGraph(GraphFactory.getGraph(numVertices, prob, GraphType.ERDOS_RENYI));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to get Erdos-Renyi graph", t);
            
        JOptionPane.showMessageDialog (frame,
            "Failed to construct the Erdos-Renyi random graph. " +
            t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor(Settings.getInstance().normalCursor);
      this.switchState(null);
      return;

    // Only a vertex count is passed for the Barabasi-Albert graph.
    case BARABASI_ALBERT:
      
      numVertices = this.tempInt1;

      this.setCursor (Settings.getInstance().WORK_CURSOR);
      
      try
      {
          this.host.setGraph(
                GraphFactory.getGraph(numVertices, GraphType.BARABASI_ALBERT));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to get Barabasi-Albert graph", t);
        JOptionPane.showMessageDialog (frame,
            "Failed to construct the Barabasi-Albert random graph. " +
            t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor(Settings.getInstance().normalCursor);
      this.switchState(null);
      return;

    // The lace graph is built from tempInt1 and the array in tempIntArray1; host.setGraph runs
    // only if construction returns without throwing.
    case LACE:

      graph = null;

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        graph =
          GraphFactory.getGraph(this.tempInt1,
                                this.tempIntArray1,
                                GraphType.LACE);
        this.host.setGraph(graph);
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct the lace graph ", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;
      
    // This case sets no work cursor before parsing, but it restores normalCursor afterwards like
    // the others; its error dialog is parented on the menu rather than on frame.
    case ADJACENCYMATRIX:

      graph = null;

      try
      {
        // Parses adjacencyString with ";" as the separator; any parse failure is caught below and
        // shown to the user.
        graph=GraphFactory.makeGraphFromAdjacencyMatrix(adjacencyString, ";");
        this.host.setGraph(graph);
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct graph from the string", t);
            
        JOptionPane.showMessageDialog(this,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;
      
   // The LCF string is parsed with "," as the separator, and failures are handled as in the
   // adjacency case.
   case LCF:
       
     graph = null;

     try
     {
      graph=GraphFactory.makeGraphFromLcf(this.lcfString, ",");
      this.host.setGraph(graph);
     }
     catch (Throwable t)
     {
      logger.log(Level.SEVERE,
          "Failed to construct graph from the string", t);
          
       JOptionPane.showMessageDialog(this,
         "Failed to construct the graph. " + t.getMessage(),
         "Error",
         JOptionPane.ERROR_MESSAGE);
     }

    this.setCursor (Settings.getInstance().normalCursor);
    this.switchState (null);
    return;

    // Reads one serialized Graph object. The selected file is opened, wrapped in an
    // ObjectInputStream and the first object is cast to Graph. Errors from reading or from the
    // cast are handled by the inner catch; errors opening the file or reading the stream header
    // fall to the outer IOException catch.
    case FROM_DISK:
      FileInputStream serializedInput = null;

      // A null selection means the chooser was cancelled, so the request ends without reading
      // anything.
      if (this.tempFileChooser.getSelectedFile() == null)
      {
        this.setCursor (Settings.getInstance().normalCursor);
        this.switchState(null);
        return;
      }

      try
      {
        FileInputStream fileStream = 
            new FileInputStream(this.tempFileChooser.getSelectedFile());
        // Kept in a variable declared outside the try, so the outer catch can close the stream if
        // the ObjectInputStream constructor fails; it stays null if the file cannot be opened, and
        // closeQuietly ignores null.
        serializedInput = fileStream;

        ObjectInputStream objectStream = new ObjectInputStream(fileStream);

        try
        {
          // A file whose first object is not a Graph throws ClassCastException, which the inner
          // catch reports like any other read failure.
          this.host.setGraph((Graph)objectStream.readObject());
        }
        catch (Exception e)
        {
          logger.log(Level.SEVERE,
            "Failed to read serialized graph from disk", e);
            
          JOptionPane.showMessageDialog(this,
              "Exception reading graph" + e.getMessage(),
              "Error",
              JOptionPane.ERROR_MESSAGE);
        }
        // Closing the underlying file stream releases the file after either a successful or a
        // failed read.
        closeQuietly(serializedInput);

      }
      catch (IOException e)
      {
        closeQuietly(serializedInput);
        logger.log(Level.SEVERE,
            "Failed to read graph from disk", e);
            
        JOptionPane.showMessageDialog(this,
            "Exception reading graph" + e.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }
      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // MatrixFile.readGraphs can return several graphs from one file. A single result goes to
    // setGraph, and any other length, including zero, goes to setGraphs.
    case MATRIX_FROM_DISK:

      MatrixFile matrixFile = new MatrixFile();

      if (this.tempFileChooser.getSelectedFile() == null)
      {
        this.setCursor (Settings.getInstance().normalCursor);
        this.switchState(null);
        return;
      }

      try
      {
        Graph[] graphs =
          matrixFile.readGraphs(this.tempFileChooser.getSelectedFile());

        // For example, a file holding three matrices yields an array of length 3, which goes to
        // host.setGraphs.
        if (graphs.length == 1)
          this.host.setGraph(graphs[0]);
        else
          this.host.setGraphs(graphs);
      }
      catch (Exception e)
      {
        this.setCursor (Settings.getInstance().normalCursor);
        this.switchState (null);

        // A null parent makes JOptionPane use a default frame, so this dialog is not tied to the
        // application window.
        JOptionPane.showMessageDialog (null, e.getMessage(), "Error",
                                       JOptionPane.ERROR_MESSAGE );

        menuLogger.log(Level.SEVERE,
          "Failed to read adjacency matrix", e);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;
      
    // Reads the whole file into memory, decodes it with XMLDecoder, and loads the decoded
    // GraphData2 into a fresh graph from GraphFactory.getGraph().
    case XML_FROM_DISK:
    
      if (this.tempFileChooser.getSelectedFile() == null)
      {
        this.setCursor (Settings.getInstance().normalCursor);
        this.switchState(null);
        return;
      }
      
      FileReader reader;
      try
      {
        // Appending "" turns the File into its path string for FileReader.
        reader = new FileReader(this.tempFileChooser.getSelectedFile() + "");
      }
      catch (IOException e)
      {        
        logger.log(Level.SEVERE,
              "Failed to read matrix from disk", e);
            
        JOptionPane.showMessageDialog(this,
              "Exception reading " +
              this.tempFileChooser.getSelectedFile() +
              e.getMessage(),
              "Error",
              JOptionPane.ERROR_MESSAGE);
        
        return;
      }

      BufferedReader in = new BufferedReader(reader);
      StringBuffer buffer = new StringBuffer();
      String line = null;
      try
      {
        // readLine strips line terminators, so the lines are joined without them; text that spans
        // lines in the file ends up on one line.
        while ((line = in.readLine()) != null)
        {
          buffer.append(line);
        }
        closeQuietly(in);
      
        String xmlString = buffer.toString();

        // getBytes uses the platform default charset, and XMLDecoder then reads the bytes
        // according to the XML declaration or its default.
        byte[] byteArray = xmlString.getBytes();
        XMLDecoder decoder =
          new XMLDecoder(new ByteArrayInputStream(byteArray));

        // The first object in the document must be a GraphData2; anything else throws
        // ClassCastException, which the Throwable catch reports.
        GraphData2 data = (GraphData2) decoder.readObject();

        decoder.close();

        graph = GraphFactory.getGraph();
        // The graph starts empty, and setState copies the decoded data into it before it goes to
        // the host.
        graph.setState(data);

        this.host.setGraph(graph);

      }
      catch(Throwable t)
      {
          logger.log(Level.SEVERE,
              "Failed to read xml from disk", t);
            
          JOptionPane.showMessageDialog(this,
              "Exception reading xml from disk" +
              t.getMessage(),
              "Error",
              JOptionPane.ERROR_MESSAGE);
          closeQuietly(in);
          return;
      }    

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState(null);
      return;
      
     // Writes host.getGraph() as a serialized object. A name ending in ".pet" is used as chosen,
     // and any other name gets ".pet" appended.
     case WRITE_TO_DISK:

       File selectedFile = this.tempFileChooser.getSelectedFile();

       if (selectedFile == null)
       {
         this.setCursor (Settings.getInstance().normalCursor);
         this.switchState(null);
         return;
       }

       // The extension is the last token between dots in the full path. For "g.pet" that is "pet",
       // so the file is kept; for "graph", the only token is "graph", so the graph is written to
       // "graph.pet".
       String filePath = selectedFile + "";
       StringTokenizer tokenizer = new StringTokenizer(filePath, ".");
       String extension = "";

       while (tokenizer.hasMoreTokens())
       {
         extension = tokenizer.nextToken();
       }

      // The comparison is case-sensitive, so "g.PET" does not match and becomes "g.PET.pet".
      if (extension.equals("pet"))
      {

       try
       {
         FileOutputStream fileStream = 
             new FileOutputStream (this.tempFileChooser.getSelectedFile());
         try
         {
           ObjectOutputStream objectStream = new ObjectOutputStream(fileStream);
           objectStream.writeObject (this.host.getGraph());
           // flush pushes any bytes buffered in the ObjectOutputStream into the file stream before
           // the finally block closes that stream.
           objectStream.flush();
         }
         finally
         {
           // The finally block closes the file even when writeObject throws, and the exception
           // then reaches the IOException catch below.
           fileStream.close();
         }
       }
       catch (IOException e)
       {
         logger.log(Level.SEVERE,
           "Failed to write serialized graph to disk", e);

         JOptionPane.showMessageDialog(this,
           "Exception while writing file to disk" + e.getMessage(),
           "Error",
           JOptionPane.ERROR_MESSAGE);
         return;
       }
        
      }

      else
      {

       try
       {
         FileOutputStream fileStream = 
            new FileOutputStream (this.tempFileChooser.getSelectedFile() + ".pet");
         try
         {
           ObjectOutputStream objectStream = new ObjectOutputStream(fileStream);
           objectStream.writeObject (this.host.getGraph());
           objectStream.flush();
         }
         finally
         {
           fileStream.close();
         }
       }
       catch (IOException e)
       {
         logger.log(Level.SEVERE,
          "Failed to write serialized graph to disk", e);
          
         JOptionPane.showMessageDialog(this,
           "Exception while writing file to disk" + e.getMessage(),
           "Error",
           JOptionPane.ERROR_MESSAGE);
           
         return;
       }

      }
      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // Draws the host's component into an image of the component's current size and writes it with
    // ImageIO. The component must have positive width and height, because BufferedImage rejects
    // zero dimensions.
    case WRITE_IMAGE:

      Component graphImage = this.host.getComponent();
      Dimension size = graphImage.getSize();
      BufferedImage image=
          new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);

      // paint draws into the image's own Graphics2D, so the picture is taken from the component's
      // current state rather than copied from the screen.
      graphImage.paint(image.createGraphics());

      if (this.tempFileChooser.getSelectedFile() == null)
      {
        this.setCursor (Settings.getInstance().normalCursor);
        this.switchState(null);
        return;
      }

      extension = this.tmpImageExtension.toString();
      String imagePath = this.tempFileChooser.getSelectedFile() + "";

      // A path already ending in the format suffix is used unchanged; otherwise ".suffix" is
      // added, so "pic" with PNG becomes "pic.png".
      if (imagePath.endsWith(extension))
        selectedFile = this.tempFileChooser.getSelectedFile();
      else
      {
        imagePath = imagePath + "." + extension;
        selectedFile = new File(imagePath);
      }

      // Only the format name given to ImageIO changes to "jpeg"; the file name built above keeps
      // its ".jpg" suffix.
      if (extension.equals("jpg"))
        extension = "jpeg";

      try
      {
        ImageIO.write(image,
            extension,
            selectedFile);
       }
       catch (IOException e)
       {
         logger.log(Level.SEVERE,
          "Failed to write JPEG to disk", e);
          
         JOptionPane.showMessageDialog(this,
           "Exception writing image to disk" + e.getMessage(),
           "Error",
           JOptionPane.ERROR_MESSAGE);
         return;
       }

       this.setCursor (Settings.getInstance().normalCursor);
       this.switchState (null);

       return;

    // The host receives tempGraph.replicate(), not tempGraph itself. This case ends with break,
    // which leaves the switch and then the method, with the same effect as return.
    case FAVORITE:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(this.tempGraph.replicate());
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
          "Failed to get a favorite graph", t);
          
        JOptionPane.showMessageDialog(frame,
          "Failed to get the favorite graph." + t.getMessage(),
          "Error",
          JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState(null);
      break;
      
    // AdjacencyListFile reads one graph from the selected file; only IOException is caught and
    // shown.
    case LIST_FROM_DISK:
      AdjacencyListFile adjacencyListFile = new AdjacencyListFile();
      
      if (this.tempFileChooser.getSelectedFile() == null)
      {
        this.setCursor (Settings.getInstance().normalCursor);
        this.switchState(null);
        return;
      }
      
      try
      {
        Graph readGraph =
          adjacencyListFile.readList(this.tempFileChooser.getSelectedFile());
        
        this.host.setGraph(readGraph);
      }
      catch (IOException e)
      {
        menuLogger.log(Level.SEVERE,
           "Failed to read adjacency list", e);

        JOptionPane.showMessageDialog (null, e.getMessage(), "Error",
                                       JOptionPane.ERROR_MESSAGE );
      }
      
      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The friendship graph uses the one-count factory call with the value in tempInt1.
    case FRIENDSHIP:

      numVertices = tempInt1;
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {

        this.host.setGraph (
            GraphFactory.getGraph (numVertices, GraphType.FRIENDSHIP));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct friendship graph ", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the friendship graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // tempInt1 and tempInt2 are passed in that order, as vertex count and petal count, with
    // GraphType.WINDMILL.
    case WINDMILL:
      numVertices = tempInt1;

      int numPetals = tempInt2;
      
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {

        this.host.setGraph (
            GraphFactory.getGraph (numVertices, numPetals, GraphType.WINDMILL));
      }
      catch (Throwable t)
      {
        
        logger.log(Level.SEVERE,
            "Failed to construct windmill graph ", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the windmill graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The bull graph has 5 vertices, passed literally with GraphType.BULL.
    case BULL:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph(GraphFactory.getGraph (5, GraphType.BULL));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct Bull graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the Bull Graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The butterfly is the friendship graph made of two triangles. It is built with the friendship
    // generator using argument 2, then rotated by -45 (in whatever units Graph.rotate uses) before
    // the host receives it.
    case BUTTERFLY:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        graph = GraphFactory.getGraph (2, GraphType.FRIENDSHIP);
        graph.rotate(-45);
        this.host.setGraph (graph);
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct butterfly graph ", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the butterfly graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // tempInt1 holds the independent count and tempInt2 the vertex count, and they go to the
    // factory in that order.
    case COMPLETE_SPLIT:

      int independentCount = this.tempInt1;
      numVertices = this.tempInt2;
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph (
            GraphFactory.getGraph (independentCount, numVertices,
                            GraphType.COMPLETE_SPLIT));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
            "Failed to construct Complete Split graph", t);
            
        JOptionPane.showMessageDialog(frame,
            "Failed to construct the complete split. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;
      
     // The two generalized Petersen parameters come from tempInt1 and tempInt2, in that order.
     case GENERALIZED_PETERSEN:
      this.setCursor (Settings.getInstance ().WORK_CURSOR);

      try
      {
        this.host.setGraph (
          GraphFactory.getGraph (this.tempInt1, this.tempInt2,
                  GraphType.GENERALIZED_PETERSEN));
      }
      catch (Throwable t)
      {
        logger.log(Level.SEVERE,
          "Failed to construct generalized Petersen graph", t);
            
        JOptionPane.showMessageDialog (frame,
          "Failed to construct the graph. " + t.getMessage(),
          "Error",
          JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor (Settings.getInstance ().normalCursor);
      this.switchState (null);
      return;
      
      // The part sizes come from tempIntArray1, one entry per part. For example, {2, 3, 4} asks
      // for three parts of those sizes.
      case COMPLETE_N_PARTITE:
      this.setCursor( Settings.getInstance().WORK_CURSOR);
      
      try
      {
         this.host.setGraph(GraphFactory.getGraph(this.tempIntArray1,
                                                  GraphType.COMPLETE_N_PARTITE));
      }
	     catch( Throwable t)
       {
            JOptionPane.showMessageDialog( frame,
                "Failed to construct the graph. " + t.getMessage(),
                "Error",
                JOptionPane.ERROR_MESSAGE);
        }
        
        this.setCursor(Settings.getInstance().normalCursor);
        this.switchState(null);
        return;
     
     // The Moebius ladder takes its size from tempInt1.
     case MOEBIUS_LADDER:
        
        int ladderSize = this.tempInt1;
        this.setCursor (Settings.getInstance().WORK_CURSOR);
        
        try
        {
            this.host.setGraph( GraphFactory.getGraph( ladderSize, GraphType.MOEBIUS_LADDER));
        }
        catch (Throwable t)
        {
          logger.log( Level.SEVERE,
              "Failed to get Moebius ladder", t);
          
          JOptionPane.showMessageDialog( frame,
              "Failed to construct the graph. " + t.getMessage(),
              "Error",
              JOptionPane.ERROR_MESSAGE);
        }
        
        this.setCursor( Settings.getInstance().normalCursor);
        this.switchState( null);
        return;
    
    // Logs an info message before the circular ladder is built from the size in tempInt1.
    case CIRCULAR_LADDER:
    	 this.logger.info("Circular ladder");
        ladderSize = this.tempInt1;
        this.setCursor (Settings.getInstance().WORK_CURSOR);

        try
        {
            this.host.setGraph( GraphFactory.getGraph( ladderSize, GraphType.CIRCULAR_LADDER));
        }
        catch (Throwable t)
        {
          this.logger.log( Level.SEVERE,
              "Failed to get Circular ladder", t);
          
          JOptionPane.showMessageDialog( frame,
              "Failed to construct the graph. " + t.getMessage(),
              "Error",
              JOptionPane.ERROR_MESSAGE);
        }
        
        this.setCursor( Settings.getInstance().normalCursor);
        this.switchState( null);
        return;

    // The null-selection check comes before MapFile is created, so a cancelled chooser does no
    // file work.
    case MAP_FROM_DISK:
      
      if (this.tempFileChooser.getSelectedFile() == null)
      {
        this.setCursor (Settings.getInstance().normalCursor);
        this.switchState(null);
        return;
      }      

      MapFile mapFile = new MapFile();
      

      try
      {
        // MapFile.readMap returns a single graph; only IOException from reading is caught and
        // shown.
        Graph readGraph =
          mapFile.readMap(this.tempFileChooser.getSelectedFile());
        
        this.host.setGraph(readGraph);
      }
      catch (IOException e)
      {
        menuLogger.log(Level.SEVERE,
           "Failed to read map file", e);

        JOptionPane.showMessageDialog (null, e.getMessage(), "Error",
                                       JOptionPane.ERROR_MESSAGE );
      }
      
      this.setCursor (Settings.getInstance().normalCursor);
      this.switchState (null);
      return;

    // The value in tempInt1 is passed to getBlanusa, which is shared by the two Blanusa menu
    // items.
    case BLANUSA:
      numVertices = this.tempInt1;
      
      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph( GraphFactory.getBlanusa( numVertices));
      }
      catch (Throwable t)
      {
        this.logger.log( Level.SEVERE,
          "Failed to get Blanusa graph", t);

        JOptionPane.showMessageDialog( frame,
          "Failed to construct the graph. " + t.getMessage(),
          "Error",
          JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor( Settings.getInstance().normalCursor);
      this.switchState( null);
      return;

    // The double-star snark, Szekeres and Watkins cases take no parameters; each calls its own
    // factory method.
    case DOUBLE_STAR_SNARK:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph( GraphFactory.getDoubleStarSnark());
      }
      catch (Throwable t)
      {
        this.logger.log( Level.SEVERE,
            "Failed to get Double-star snark graph", t);

        JOptionPane.showMessageDialog( frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor( Settings.getInstance().normalCursor);
      this.switchState( null);
      return;

    case SZEKERES:

      this.setCursor (Settings.getInstance().WORK_CURSOR);

      try
      {
        this.host.setGraph( GraphFactory.getSzekeresSnark());
      }
      catch (Throwable t)
      {
        this.logger.log( Level.SEVERE,
            "Failed to get Szekeres snark graph", t);

        JOptionPane.showMessageDialog( frame,
            "Failed to construct the graph. " + t.getMessage(),
            "Error",
            JOptionPane.ERROR_MESSAGE);
      }

      this.setCursor( Settings.getInstance().normalCursor);
      this.switchState( null);
      return;
      
      
      case WATKINS:

        this.setCursor (Settings.getInstance().WORK_CURSOR);

        try
        {
          this.host.setGraph( GraphFactory.getWatkinsSnark());
        }
        catch (Throwable t)
        {
          this.logger.log( Level.SEVERE,
              "Failed to get Watkins snark graph", t);

          JOptionPane.showMessageDialog( frame,
              "Failed to construct the graph. " + t.getMessage(),
              "Error",
              JOptionPane.ERROR_MESSAGE);
        }

        this.setCursor( Settings.getInstance().normalCursor);
        this.switchState( null);
        return;
        
      // The flower snark order comes from tempInt1 and goes to getFlowerSnark.
      case FLOWER_SNARK:

          numVertices = this.tempInt1;
          
          this.setCursor (Settings.getInstance().WORK_CURSOR);
          
          try
          {
            this.host.setGraph( GraphFactory.getFlowerSnark( numVertices));
          }
          catch (Throwable t)
          {
            this.logger.log( Level.SEVERE,
                "Failed to get Flower snark graph", t);
      
            JOptionPane.showMessageDialog( frame,
                "Failed to construct the graph. " + t.getMessage(),
                "Error",
                JOptionPane.ERROR_MESSAGE);
          }
      
          this.setCursor( Settings.getInstance().normalCursor);
          this.switchState( null);
          return;  
    }
  }
  /**
   * Closes the stream if there is one, so the error paths in run() can call it without adding a
   * second exception. A null stream is ignored, and a failed close is logged at WARNING and
   * swallowed.
   */
  private static void closeQuietly(Closeable stream)
  {
    if (stream == null)
      return;
    try
    {
      stream.close();
    }
    catch (IOException e)
    {
      logger.log(Level.WARNING, "Failed to close stream", e);
    }
  }

  /**
  *  Sets the state of this menu.  A non-null state asks the host to run
  *  this menu, whose <TT>run()</TT> method consults the state of a
  *  <TT>GraphMenu</TT> instance.
  **/
  public final synchronized void switchState (GraphType newState)
  {
    this.state = newState;

    // Passing null clears the request without notifying the host, which is how each case in run()
    // ends; a non-null state hands the menu to the host to be run.
    if (this.state != null)
      this.host.switchState(this);  // tell the host to run us
  }
}
