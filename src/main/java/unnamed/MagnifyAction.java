/*
 * Puts the host into magnify mode with the factor fixed at construction. This happens either when
 * an item fires an action or when a radio item's state changes to selected. Both paths store the
 * factor, call setVert2(0) and set the mode. They then clear the graph's emphasis unless the mode
 * read back from the host is one of the six listed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class MagnifyAction implements ActionListener, ChangeListener {
	
	private int magnification;
	
	private MouseMenu menu;
	
	MagnifyAction(final MouseMenu menu, final int magnification) {
		this.menu = menu;
		this.magnification = magnification;
	}
	
	public final void actionPerformed(final ActionEvent eve) {
		menu.host.setMagnification(magnification);
		menu.host.setVert2(0);
		menu.host.setMode(EditMode.MAGNIFY);
		
		// The mode is read back from the host rather than assumed to be MAGNIFY.
		final EditMode mode = menu.host.getMode();
		if(mode != EditMode.MERGE_VERTICES && mode != EditMode.SWAP_LABELS && mode != EditMode.NEW_QUADRATIC_CURVE && mode != EditMode.NEW_CUBIC_CURVE && mode != EditMode.NEW_BEZIER_CURVE && mode != EditMode.NEW_LOOP) menu.host.getGraph().deemphasize();
	}
	
	@Override
	public final void stateChanged(ChangeEvent eve) {
		// Change events also fire on arming, rollover and deselection, so only a selected source
		// goes on; a source that is not a JRadioButtonMenuItem throws ClassCastException.
		if(  !((JRadioButtonMenuItem) eve.getSource()).isSelected()  ) return;
		
		menu.host.setMagnification(magnification);
		menu.host.setVert2(0);
		menu.host.setMode(EditMode.MAGNIFY);
		
		final EditMode mode = menu.host.getMode();
		if(mode != EditMode.MERGE_VERTICES && mode != EditMode.SWAP_LABELS && mode != EditMode.NEW_QUADRATIC_CURVE && mode != EditMode.NEW_CUBIC_CURVE && mode != EditMode.NEW_BEZIER_CURVE && mode != EditMode.NEW_LOOP) menu.host.getGraph().deemphasize();
	}
	
}
