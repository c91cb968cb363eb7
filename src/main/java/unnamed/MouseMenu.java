/*
 * Builds the "Mouse" menu and an identical popup with one routine, linking each item to a listener
 * that changes the host's mouse mode or magnification, or calls undo or redo. The constructor runs
 * buildItems twice, onto this menu and then onto the popup. Each run makes new items and reassigns
 * the item fields, so afterwards the fields refer to the popup's items. Radio items from both
 * runs, except the two multi-edge items, join the single mouseGrp, so choosing a mode in either
 * menu clears the choice in the other. Some items depend on the vertex limit at build time.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import petersen.gui.Petersen;

public class MouseMenu extends HostMenu {
	
	private static final long serialVersionUID = -9093641272802301503L;
	
	private JPopupMenu popup = new JPopupMenu("Mouse Operations");
	
	public JPopupMenu getPopup() { return popup; }
	
	/**
	 * Instance logger that ModeAction reads through menu.LOG.
	 */
	Logger LOG = Logger.getLogger(MouseMenu.class.getName());
	
	private JRadioButtonMenuItem x1Item, x2Item, x4Item, x8Item;
	private JRadioButtonMenuItem moveVertexItem, addVertexItem, mergeVertexItem, moveGraphItem;
	private JRadioButtonMenuItem addLineItem, addQuadCurveItem, addCubicCurveItem, addBezierCurveItem, addLoopItem, addDirectedEdgeItem, addWeightedEdgeItem, addWeightedDirectedEdgeItem, addMultiEdgeItem;
	private JRadioButtonMenuItem setLabelsItem, swapLabelsItem;
	private ButtonGroup mouseGrp = new ButtonGroup();
	private JMenu magnificationSubMenu, addEdgeSubMenu;
	private JMenuItem deleteSelectedItem, undoItem, redoItem;
	
	public MouseMenu(Petersen host) {
		super(host);
		if(LOG.isLoggable(Level.FINER))
			LOG.entering(this.getClass().getName(), "Constructor");
		buildItems(this);
		buildItems(popup);
	}
	
	private void buildItems(JComponent onto) {
		setText("Mouse");
		
		moveVertexItem = new JRadioButtonMenuItem("Move Vertex");
		moveVertexItem.addActionListener(new ModeAction( this, EditMode.MOVE_VERTEX ));
		mouseGrp.add(moveVertexItem);
		// Move Vertex is the default mode; when the popup's copy is added already selected,
		// ButtonGroup deselects it because this menu's copy holds the selection.
		moveVertexItem.setSelected(true);
		onto.add(moveVertexItem);
		
		addVertexItem = new JRadioButtonMenuItem("Add/Delete Vertex");
		addVertexItem.addActionListener(new ModeAction( this, EditMode.ADD_DELETE_VERTEX ));
		mouseGrp.add(addVertexItem);
		onto.add(addVertexItem);
		addVertexItem.addActionListener(new ModeAction( this, EditMode.ADD_DELETE_VERTEX ));
		mouseGrp.add(addVertexItem);
		onto.add(addVertexItem);
		
		mergeVertexItem = new JRadioButtonMenuItem("Merge Vertices");
		mergeVertexItem.addActionListener(new ModeAction( this, EditMode.MERGE_VERTICES ));
		mouseGrp.add(mergeVertexItem);
		onto.add(mergeVertexItem);
		
		moveGraphItem = new JRadioButtonMenuItem("Move Graph");
		moveGraphItem.addActionListener(new ModeAction( this, EditMode.MOVE_GRAPH ));
		mouseGrp.add(moveGraphItem);
		onto.add(moveGraphItem);

		// The delete item is added only when the vertex limit equals 314 at build time; changing
		// the limit later does not add it.
		if (GraphLimits.getVertexLimit() == 314) {
			deleteSelectedItem = new JMenuItem("Delete Selected Vertices");
			deleteSelectedItem.addActionListener(new DeleteVerticesAction( host ));
			onto.add(deleteSelectedItem);
		}

		addEdgeSubMenu = new JMenu("Add/Delete Edge");
		addLineItem = new JRadioButtonMenuItem("Straight");
		addLineItem.addActionListener(new ModeAction( this, EditMode.STRAIGHT ));
		addEdgeSubMenu.add(addLineItem);
		
		addQuadCurveItem = new JRadioButtonMenuItem("Quadratic Curve");
		addQuadCurveItem.addActionListener(new ModeAction( this, EditMode.QUADRATIC_CURVE ));
		addEdgeSubMenu.add(addQuadCurveItem);
		
		addCubicCurveItem = new JRadioButtonMenuItem("Cubic Curve");
		addCubicCurveItem.addActionListener(new ModeAction( this, EditMode.CUBIC_CURVE ));
		addEdgeSubMenu.add(addCubicCurveItem);
		
		addBezierCurveItem = new JRadioButtonMenuItem("Bezier Curve");
		addBezierCurveItem.addActionListener(new BezierCurveAction( this ));
		addEdgeSubMenu.add(addBezierCurveItem);
		
		addLoopItem = new JRadioButtonMenuItem("Loop");
		addLoopItem.addActionListener(new ModeAction( this, EditMode.LOOP ));
		addEdgeSubMenu.add(addLoopItem);
		
		addDirectedEdgeItem = new JRadioButtonMenuItem("Directed Edge");
		addDirectedEdgeItem.addActionListener(new ModeAction( this, EditMode.DIRECTED_EDGE ));
		addEdgeSubMenu.add(addDirectedEdgeItem);
		
		addWeightedEdgeItem = new JRadioButtonMenuItem("Weighted Edge");
		addWeightedEdgeItem.addActionListener(new ModeAction( this, EditMode.WEIGHTED_EDGE ));
		addEdgeSubMenu.add(addWeightedEdgeItem);
		
		addWeightedDirectedEdgeItem = new JRadioButtonMenuItem("Weighted Directed Edge");
		addWeightedDirectedEdgeItem.addActionListener(new ModeAction( this, EditMode.WEIGHTED_DIRECTED_EDGE ));
		addEdgeSubMenu.add(addWeightedDirectedEdgeItem);
		
		// The multi-edge item always gets a listener but is shown only when the limit equals 314,
		// and it is not in mouseGrp, so it toggles on its own.
		addMultiEdgeItem = new JRadioButtonMenuItem("Multi-Edge");
		addMultiEdgeItem.addActionListener(new ModeAction( this, EditMode.MULTI_EDGE ));
		if (GraphLimits.getVertexLimit() == 314) {
			addEdgeSubMenu.add(addMultiEdgeItem);
		}
		
		// The edge items join the shared group, so they are exclusive with the top-level mode
		// items.
		mouseGrp.add(addLineItem);
		mouseGrp.add(addQuadCurveItem);
		mouseGrp.add(addCubicCurveItem);
		mouseGrp.add(addBezierCurveItem);
		mouseGrp.add(addLoopItem);
		mouseGrp.add(addDirectedEdgeItem);
		mouseGrp.add(addWeightedEdgeItem);
		mouseGrp.add(addWeightedDirectedEdgeItem);
		
		onto.add(addEdgeSubMenu);
		
		magnificationSubMenu = new JMenu("Magnification");
		
		x2Item = new JRadioButtonMenuItem("x 2");
		x2Item.addActionListener(new MagnifyAction( this, 2 ));
		magnificationSubMenu.add(x2Item);
		
		x4Item = new JRadioButtonMenuItem("x 4");
		// x4 and x8 use change listeners, which act only once their item is selected; x2 uses an
		// action listener.
		x4Item.addChangeListener(new MagnifyAction( this, 4 ));
		magnificationSubMenu.add(x4Item);
		
		x8Item = new JRadioButtonMenuItem("x 8");
		x8Item.addChangeListener(new MagnifyAction( this, 8 ));
		magnificationSubMenu.add(x8Item);
		
		mouseGrp.add(x1Item);
		mouseGrp.add(x2Item);
		mouseGrp.add(x4Item);
		mouseGrp.add(x8Item);
		
		onto.add(magnificationSubMenu);
		
		setLabelsItem = new JRadioButtonMenuItem("Set User Labels");
		setLabelsItem.addActionListener(new ModeAction( this, EditMode.SETLABELS ));
		mouseGrp.add(setLabelsItem);
		onto.add(setLabelsItem);
		
		swapLabelsItem = new JRadioButtonMenuItem("Swap Labels");
		swapLabelsItem.addActionListener(new ModeAction(  this, EditMode.SWAP_LABELS ));
		mouseGrp.add(swapLabelsItem);
		onto.add(swapLabelsItem);
		
		// Undo and redo are plain items outside the group, so choosing them leaves the current
		// mode selected.
		undoItem = new JMenuItem("Undo");
		undoItem.addActionListener(new UndoAction( this ));
		onto.add(undoItem);
		
		redoItem = new JMenuItem("Redo");
		redoItem.addActionListener(new RedoAction( this ));
		onto.add(redoItem);
	}
	
}
