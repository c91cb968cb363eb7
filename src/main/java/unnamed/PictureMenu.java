/*
 * Builds the Picture menu for a host window in this order: Refresh, Change title and Background
 * Color items, then Color Scheme, Edges (holding Line Width), Vertices (holding Size and Shape),
 * Labels and Graph Size submenus, then Center Graph, a Flip Graph submenu and Rotate Graph. Each
 * item gets a listener constructed with this menu, so handlers reach the host through it when they
 * fire. Choice groups use small GraphPanel previews as icons, with one ButtonGroup per group.
 * Initial picks for vertex shape and labels come from the Settings singleton, and vertex size
 * starts on size 2.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import petersen.gui.Petersen;

/**
 * PictureMenu
 */
public class PictureMenu extends HostMenu {

	private static final long serialVersionUID = -9093641272802301503L;
	/**
	 * Used only to record failures while building the color scheme and line width preview graphs.
	 */
	private static final Logger LOGGER = Logger.getLogger(PictureMenu.class.getName());
	
	/**
	 * Fields marked protected are reachable from subclasses and package code; the private ones are
	 * touched only inside this constructor.
	 */
	protected JMenuItem rotateItem;
	private JMenu edgeSubMenu;
	private JMenu vertexSubMenu;
	private JMenu vertexSizeSubMenu;
	private JMenu vertexShapeSubMenu;
	protected JMenu labelSubMenu;
	protected JMenu sizeMenu;
	protected JMenu flipGraphMenu;
	private JRadioButtonMenuItem labelNoneItem;
	private JRadioButtonMenuItem labelNumbersItem;

	private JRadioButtonMenuItem labelAplhaItem;
	private JRadioButtonMenuItem labelUserDefinedItem;
	private JRadioButtonMenuItem vertexSize1Item;
	private JRadioButtonMenuItem vertexSize2Item;
	private JRadioButtonMenuItem vertexSize3Item;
	private JRadioButtonMenuItem vertexSize4Item;
	private JRadioButtonMenuItem vertexCircleItem;

	private JRadioButtonMenuItem vertexFilledCircleItem;
	private JRadioButtonMenuItem vertexRectItem;
	private JRadioButtonMenuItem vertexFilledRectItem;
	private JRadioButtonMenuItem lineSize1Item;
	private JRadioButtonMenuItem lineSize2Item;
	private JRadioButtonMenuItem lineSize3Item;
	private JRadioButtonMenuItem lineSize4Item;
	private JRadioButtonMenuItem colorScheme1Item;
	private JRadioButtonMenuItem colorScheme2Item;
	private JRadioButtonMenuItem colorScheme3Item;
	private JRadioButtonMenuItem colorScheme4Item;

	/**
	 * Vertex size and shape previews, 20 by 20, each built from GraphFactory's default graph.
	 * Field initializers run after super(host) and before the rest of the constructor, so these
	 * panels exist when the constructor configures them.
	 */
	private GraphPanel miniSize1 = new GraphPanel(GraphFactory.getGraph(), 20, 20);
	private GraphPanel miniSize2 = new GraphPanel(GraphFactory.getGraph(), 20, 20);
	private GraphPanel miniSize3 = new GraphPanel(GraphFactory.getGraph(), 20, 20);
	private GraphPanel miniSize4 = new GraphPanel(GraphFactory.getGraph(), 20, 20);
	private GraphPanel miniShapeCircle = new GraphPanel(GraphFactory.getGraph(), 20, 20);
	private GraphPanel miniShapeFilledCircle = new GraphPanel(GraphFactory.getGraph(), 20, 20);
	private GraphPanel miniShapeSquare = new GraphPanel(GraphFactory.getGraph(), 20, 20);
	private GraphPanel miniShapeFilledSquare = new GraphPanel(GraphFactory.getGraph(), 20, 20);
	protected JMenuItem refreshItem;
	protected JMenuItem titleItem;
	protected JMenuItem backgroundItem;
	private JMenuItem lineWidthItem;
	private JMenuItem largestItem;
	private JMenuItem largerItem;
	private JMenuItem smallerItem;
	protected JMenuItem centerItem;
	private JMenuItem horizontalItem;
	private JMenuItem verticalItem;
	private JMenuItem diagonalItem;
	protected JMenuItem colorSchemeItem;

	public PictureMenu(Petersen host) {
		// super(host) stores the window in HostMenu's host field before any listener is created,
		// so every listener built below can reach it.
		super(host);
		this.setText("Picture");
		// Alias of this; each menu.x below is the same field as x, so mixing both forms changes
		// nothing.
		PictureMenu menu = this; // pointer to get *me*.

		// Refresh, title and background items are plain actions, added straight to the Picture
		// menu in the order users see them.
		refreshItem = new JMenuItem("Refresh");
		menu.refreshItem.addActionListener(new RefreshItemListener(menu));
		menu.add(menu.refreshItem);

		titleItem = new JMenuItem("Change title");
		menu.titleItem.addActionListener(new TitleItemListener(menu));
		menu.add(menu.titleItem);

		backgroundItem = new JMenuItem("Background Color");
		menu.backgroundItem.addActionListener(new BackgroundColorListener(menu));
		menu.add(menu.backgroundItem);

		// A JMenu stored in a JMenuItem field, which works because JMenu extends JMenuItem. The
		// later add(Component) calls dispatch to JMenu's override, so the scheme items land in its
		// popup; lineWidthItem follows the same pattern.
		colorSchemeItem = new JMenu("Color Scheme");

		GraphPanel cs1 = null;
		// Holds the four scheme items so at most one shows as picked; none is preselected here.
		ButtonGroup colorGroup = new ButtonGroup();
		try {
			// Each scheme preview is a complete graph on 3 vertices drawn 40 by 40, differing from
			// the others only in its ColorMode.
			cs1 = new GraphPanel(GraphFactory.getGraph(3, GraphType.COMPLETE), 40, 40);
			cs1.getGraph().setColStrategy(ColorMode.BLACK_WHITE);
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "failed to create a Minipanel graph", ex);
		}

		// Labels are switched off so the icon shows only the coloring.
		cs1.getGraph().setLabelState(LabelMode.NOLABELS);
		// Of the two-argument constructors, only the String and Icon form fits, so the GraphPanel
		// serves as the item's icon, and the empty text leaves the picture as its only content.
		menu.colorScheme1Item = new JRadioButtonMenuItem("", cs1);
		colorGroup.add(menu.colorScheme1Item);
		menu.colorScheme1Item.addActionListener(new ColorScheme1ItemListener(menu));
		menu.colorSchemeItem.add(menu.colorScheme1Item);

		GraphPanel cs2 = null;

		try {
			cs2 = new GraphPanel(GraphFactory.getGraph(3, GraphType.COMPLETE), 40, 40);
			cs2.getGraph().setColStrategy(ColorMode.MONO_COLORED);
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "failed to create a Minipanel graph", ex);
		}
		cs2.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.colorScheme2Item = new JRadioButtonMenuItem("", cs2);
		colorGroup.add(menu.colorScheme2Item);
		menu.colorScheme2Item.addActionListener(new ColorScheme2ItemListener(menu));
		menu.colorSchemeItem.add(menu.colorScheme2Item);

		GraphPanel cs3 = null;
		try {
			cs3 = new GraphPanel(GraphFactory.getGraph(3,
					GraphType.COMPLETE), 40, 40);
			cs3.getGraph().setColStrategy(ColorMode.BI_COLORED);
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "failed to create a Minipanel graph", ex);
		}
		cs3.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.colorScheme3Item = new JRadioButtonMenuItem("", cs3);
		colorGroup.add(menu.colorScheme3Item);
		menu.colorScheme3Item.addActionListener(new ColorScheme3ItemListener(menu));
		menu.colorSchemeItem.add(menu.colorScheme3Item);

		GraphPanel cs4 = null;
		try {
			cs4 = new GraphPanel(GraphFactory.getGraph(3,
					GraphType.COMPLETE), 40, 40);
			cs4.getGraph().setColStrategy(ColorMode.MULTI_COLORED);
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "failed to create a Minipanel graph", ex);
		}
		cs4.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.colorScheme4Item = new JRadioButtonMenuItem("", cs4);
		colorGroup.add(menu.colorScheme4Item);
		menu.colorScheme4Item.addActionListener(new ColorScheme4ItemListener(menu));
		menu.colorSchemeItem.add(menu.colorScheme4Item);

		// The scheme submenu is attached only after all four items are in it; the edge, vertex and
		// label submenus follow the same build-then-attach order.
		menu.add(menu.colorSchemeItem);

		// Edges Sub Menu
		edgeSubMenu = new JMenu("Edges");
		// Groups the four line width items; the Edges submenu ends up holding only the Line Width
		// submenu.
		ButtonGroup edgeGroup = new ButtonGroup();

		// Line Width
		menu.lineWidthItem = new JMenu("Line Width");
		GraphPanel line1 = null;
		try {
			// Line previews are complete graphs on 2 vertices, so a single edge, drawn 60 by 60
			// with draw widths 1.0 to 4.0 and a diagonal flip applied to each.
			line1 = new GraphPanel(GraphFactory.getGraph(2,
					GraphType.COMPLETE), 60, 60);
			line1.getGraph().setDrawWidth(1.0F);
			line1.getGraph().diagonalFlip();
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "failed to create a Minipanel graph", ex);
		}

		line1.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.lineSize1Item = new JRadioButtonMenuItem("", line1);
		menu.lineSize1Item.addActionListener(new LineSize1ItemListener(menu));
		menu.lineWidthItem.add(menu.lineSize1Item);
		edgeGroup.add(menu.lineSize1Item);

		GraphPanel line2 = null;
		try {
			line2 = new GraphPanel(GraphFactory.getGraph(2,
					GraphType.COMPLETE), 60, 60);
			line2.getGraph().setDrawWidth(2.0F);
			line2.getGraph().diagonalFlip();

		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "failed to create a Minipanel graph", ex);
		}

		line2.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.lineSize2Item = new JRadioButtonMenuItem("", line2);
		// Listeners pair by position: the 1.0 preview uses LineSize1ItemListener, 2.0
		// ThinStrokeAction, 3.0 MediumStrokeAction and 4.0 ThickStrokeAction.
		menu.lineSize2Item.addActionListener(new ThinStrokeAction(menu));
		menu.lineWidthItem.add(menu.lineSize2Item);
		edgeGroup.add(menu.lineSize2Item);

		GraphPanel line3 = null;
		try {
			line3 = new GraphPanel(GraphFactory.getGraph(2,
					GraphType.COMPLETE), 60, 60);
			line3.getGraph().setDrawWidth(3.0F);
			line3.getGraph().diagonalFlip();

		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "failed to create a Minipanel graph", ex);
		}
		line3.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.lineSize3Item = new JRadioButtonMenuItem("", line3);
		menu.lineSize3Item.addActionListener(new MediumStrokeAction(menu));
		menu.lineWidthItem.add(menu.lineSize3Item);
		edgeGroup.add(menu.lineSize3Item);

		GraphPanel line4 = null;
		try {
			line4 = new GraphPanel(GraphFactory.getGraph(2,
					GraphType.COMPLETE), 60, 60);
			line4.getGraph().setDrawWidth(4.0F);
			line4.getGraph().diagonalFlip();

		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE, "failed to create a Minipanel graph", ex);
		}
		line4.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.lineSize4Item = new JRadioButtonMenuItem("", line4);
		menu.lineSize4Item.addActionListener(new ThickStrokeAction(menu));
		menu.lineWidthItem.add(menu.lineSize4Item);
		edgeGroup.add(menu.lineSize4Item);

		// hook up the Edges Menu
		menu.edgeSubMenu.add(menu.lineWidthItem);
		// add the Edges SubMenu to Picture Menu
		menu.add(menu.edgeSubMenu);

		// Vertices nests Size and Shape submenus, each with its own ButtonGroup, so size and shape
		// are picked independently.
		vertexSubMenu = new JMenu("Vertices");
		menu.vertexSizeSubMenu = new JMenu("Size");
		ButtonGroup vertexSizeGroup = new ButtonGroup();

		// Size previews differ only in vertex size, set to 1 through 4 on otherwise identical
		// graphs.
		menu.miniSize1.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.miniSize1.getGraph().setVertexSize(1);
		menu.vertexSize1Item = new JRadioButtonMenuItem("", menu.miniSize1);
		menu.vertexSize1Item.addActionListener(new VertexSize1ItemListener(menu));
		menu.vertexSizeSubMenu.add(menu.vertexSize1Item);

		menu.miniSize2.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.miniSize2.getGraph().setVertexSize(2);
		menu.vertexSize2Item = new JRadioButtonMenuItem("", menu.miniSize2);
		menu.vertexSize2Item.addActionListener(new VertexSize2ItemListener(menu));
		menu.vertexSizeSubMenu.add(menu.vertexSize2Item);

		menu.miniSize3.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.miniSize3.getGraph().setVertexSize(3);
		menu.vertexSize3Item = new JRadioButtonMenuItem("", menu.miniSize3);
		menu.vertexSize3Item.addActionListener(new VertexSize3ItemListener(menu));
		menu.vertexSizeSubMenu.add(menu.vertexSize3Item);

		menu.miniSize4.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.miniSize4.getGraph().setVertexSize(4);
		menu.vertexSize4Item = new JRadioButtonMenuItem("", menu.miniSize4);
		menu.vertexSize4Item.addActionListener(new VertexSize4ItemListener(menu));
		menu.vertexSizeSubMenu.add(menu.vertexSize4Item);

		vertexSizeGroup.add(menu.vertexSize1Item);
		vertexSizeGroup.add(menu.vertexSize2Item);
		vertexSizeGroup.add(menu.vertexSize3Item);
		vertexSizeGroup.add(menu.vertexSize4Item);
		// Grouping happens before this, so selecting size 2 here leaves the other three
		// unselected; Settings is not consulted for size.
		menu.vertexSize2Item.setSelected(true);
		menu.vertexSubMenu.add(menu.vertexSizeSubMenu);

		menu.vertexShapeSubMenu = new JMenu("Shape");
		ButtonGroup vertexShapeGroup = new ButtonGroup();

		// Shape previews all keep vertex size 2, so only the shape differs between icons.
		menu.miniShapeCircle.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.miniShapeCircle.getGraph().setVertexSize(2);
		menu.miniShapeCircle.getGraph().setVertexType(VertexShape.CIRCLE);
		menu.vertexCircleItem = new JRadioButtonMenuItem("", menu.miniShapeCircle);
		menu.vertexCircleItem.addActionListener(new VertexCircleItemListener(menu));
		menu.vertexShapeSubMenu.add(menu.vertexCircleItem);

		menu.miniShapeFilledCircle.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.miniShapeFilledCircle.getGraph().setVertexSize(2);
		menu.miniShapeFilledCircle.getGraph().setVertexType(VertexShape.FILLEDCIRCLE);
		menu.vertexFilledCircleItem = new JRadioButtonMenuItem("", menu.miniShapeFilledCircle);
		menu.vertexFilledCircleItem
				.addActionListener(new VertexFilledCircleItemListener(
						menu));
		menu.vertexShapeSubMenu.add(menu.vertexFilledCircleItem);

		menu.miniShapeSquare.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.miniShapeSquare.getGraph().setVertexSize(2);
		menu.miniShapeSquare.getGraph().setVertexType(VertexShape.SQUARE);
		menu.vertexRectItem = new JRadioButtonMenuItem("", menu.miniShapeSquare);
		menu.vertexRectItem.addActionListener(new VertexRectItemListener(menu));
		menu.vertexShapeSubMenu.add(menu.vertexRectItem);

		menu.miniShapeFilledSquare.getGraph().setLabelState(LabelMode.NOLABELS);
		menu.miniShapeFilledSquare.getGraph().setVertexSize(2);
		menu.miniShapeFilledSquare.getGraph().setVertexType(VertexShape.FILLEDSQUARE);
		menu.vertexFilledRectItem = new JRadioButtonMenuItem("", menu.miniShapeFilledSquare);
		menu.vertexFilledRectItem.addActionListener(new VertexFilledRectItemListener(menu));
		menu.vertexShapeSubMenu.add(menu.vertexFilledRectItem);

		vertexShapeGroup.add(menu.vertexCircleItem);
		vertexShapeGroup.add(menu.vertexFilledCircleItem);
		vertexShapeGroup.add(menu.vertexRectItem);
		vertexShapeGroup.add(menu.vertexFilledRectItem);
		// Selects the item matching the stored vertex type; a value matching none of the four
		// cases leaves the shape group with nothing selected.
		switch (Settings.getInstance().getVertexType()) {
		case CIRCLE:
			menu.vertexCircleItem.setSelected(true);
			break;
		case FILLEDCIRCLE:
			menu.vertexFilledCircleItem.setSelected(true);
			break;
		case FILLEDSQUARE:
			menu.vertexFilledRectItem.setSelected(true);
			break;
		case SQUARE:
			menu.vertexRectItem.setSelected(true);
			break;
		default:
			break;
		}
		menu.vertexSubMenu.add(menu.vertexShapeSubMenu);

		menu.add(menu.vertexSubMenu);

		// Label Sub Menu
		labelSubMenu = new JMenu("Labels");
		ButtonGroup labelGroup = new ButtonGroup();

		// Label items are text-only radio items, grouped below so that one label mode shows as
		// picked.
		menu.labelNoneItem = new JRadioButtonMenuItem("No Labels");
		menu.labelNoneItem.addActionListener(new LabelNoneItemListener(menu));
		menu.labelSubMenu.add(menu.labelNoneItem);

		menu.labelNumbersItem = new JRadioButtonMenuItem("Numbers");
		menu.labelNumbersItem
				.addActionListener(new LabelNumbersItemListener(menu));
		menu.labelSubMenu.add(menu.labelNumbersItem);

		menu.labelAplhaItem = new JRadioButtonMenuItem("Letters");
		menu.labelAplhaItem
				.addActionListener(new LabelLettersItemListener(menu));
		menu.labelSubMenu.add(menu.labelAplhaItem);

		menu.labelUserDefinedItem = new JRadioButtonMenuItem("User's Labels");
		menu.labelUserDefinedItem
				.addActionListener(new LabelUserDefinedItemListener(menu));
		menu.labelSubMenu.add(menu.labelUserDefinedItem);

		labelGroup.add(menu.labelNoneItem);
		labelGroup.add(menu.labelNumbersItem);
		labelGroup.add(menu.labelAplhaItem);
		labelGroup.add(menu.labelUserDefinedItem);

		// A null stored label state falls back to No Labels; a non-null value matching no case
		// leaves nothing selected.
		LabelMode tmp = null;
		if ((tmp = Settings.getInstance().getLabelState()) != null) {
			switch (tmp) {
			case NOLABELS:
				menu.labelNoneItem.setSelected(true);
				break;
			case NUMBERS:
				menu.labelNumbersItem.setSelected(true);
				break;
			case LETTERS:
				menu.labelAplhaItem.setSelected(true);
				break;
			case USERLABELS:
				menu.labelUserDefinedItem.setSelected(true);
				break;
			default:
				break;
			}
		} else {
			menu.labelNoneItem.setSelected(true);
		}

		// add the LabelSubMenu to PictureMenu
		menu.add(menu.labelSubMenu);

		// Size Sub Menu
		sizeMenu = new JMenu("Graph Size");

		// Size items are plain actions with no group. They are created as Larger, Largest, Smaller
		// but added as Largest, Larger, Smaller, and the add order is what the user sees.
		menu.largerItem = new JMenuItem("Larger");
		menu.largerItem.addActionListener(new LargerItemListener(menu));

		menu.largestItem = new JMenuItem("Largest");
		menu.largestItem.addActionListener(new LargestItemListener(menu));

		menu.smallerItem = new JMenuItem("Smaller");
		menu.smallerItem.addActionListener(new SmallerItemListener(menu));
		// hook up Size Menu
		menu.sizeMenu.add(menu.largestItem);
		menu.sizeMenu.add(menu.largerItem);
		menu.sizeMenu.add(menu.smallerItem);
		// add the SizeSubMenu to the Picture Menu
		menu.add(menu.sizeMenu);

		// Center, flip and rotate items are plain one-shot actions, each handed this menu so its
		// listener can reach the host.
		centerItem = new JMenuItem("Center Graph");
		menu.centerItem.addActionListener(new CenterGraphItemListener(menu));
		menu.add(menu.centerItem);

		// Flip Sub Menu
		flipGraphMenu = new JMenu("Flip Graph");
		menu.horizontalItem = new JMenuItem("Horizontal Flip");
		menu.horizontalItem.addActionListener(new FlipHorizontalAction(menu));
		menu.flipGraphMenu.add(menu.horizontalItem);

		menu.verticalItem = new JMenuItem("Vertical Flip");
		menu.verticalItem.addActionListener(new VerticalFlipItemListener(menu));
		menu.flipGraphMenu.add(menu.verticalItem);

		menu.diagonalItem = new JMenuItem("Diagonal Flip");
		menu.diagonalItem.addActionListener(new DiagonalFlipItemListener(menu));
		menu.flipGraphMenu.add(menu.diagonalItem);

		// add the Flip Sub Menu to the Picture Menu
		menu.add(menu.flipGraphMenu);

		// RotateItem
		menu.rotateItem = new JMenuItem("Rotate Graph");
		menu.rotateItem.addActionListener(new RotateItemListener(menu));
		menu.add(menu.rotateItem);
	}
	
	/**
	 * Reads the host field at call time, so a window set later through setHost is the one
	 * refreshed. It is protected so subclasses and package code can request a refresh.
	 */
	protected void refreshHost() {
		host.refresh();
	}

}
