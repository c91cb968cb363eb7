package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Object responsible for converting a Graph into a string for showing in the
 * ListBox.
 * 
 * @see Graph#getTitle()
 * @see FavoritesDialog
 * @see java.awt.Component
 * @see javax.swing.JList
 * @see javax.swing.JLabel
 * @see javax.swing.ListCellRenderer
 */
final class GraphCellRenderer extends JLabel implements ListCellRenderer {

	private static final long serialVersionUID = 3261144608899195207L;

	final FavoritesDialog dialog;

	/**
	 * Constructor for the GraphCellRenderer class.
	 * 
	 * @param dialog
	 *            The parent dialog of this CellRenderer.
	 */
	GraphCellRenderer(final FavoritesDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final Component getListCellRendererComponent(final JList list,
			final Object value, final int index, final boolean isSelected,
			final boolean cellHasFocus) {
		// One label is reused for every cell, so only its text is reset. Selection and focus are
		// ignored, and every list entry must be a Graph or the cast fails.
		setText(((Graph) value).getTitle());
		return this;
	}
}
