package unnamed;

import java.util.Stack;
import java.util.logging.Logger;

/**
 * This class tracks the changes to a certain Graph stored in an (undo and redo)
 * history.
 * 
 * @see GraphMemento
 */
public class UndoHistory {
	/**
	 * Raw stacks that only ever receive GraphMemento objects, which the casts in undo and redo
	 * rely on.
	 */
	private Stack redoStack;
	private Stack undoStack;
	/**
	 * The state shown now. It is null until the first push, undo or redo.
	 */
	private GraphMemento current;
	private static final Logger LOGGER = Logger
			.getLogger(UndoHistory.class.getName());

	/**
	 * Default constructor for UndoHistory objects. Initializes both stacks.
	 * 
	 */
	public UndoHistory() {
		redoStack = new Stack();
		undoStack = new Stack();
	}

	/**
	 * Put Graphs into the History (used every time an edit is made).
	 * 
	 * @param previous
	 *            The previous state of the Graph (i.e. the one that will be
	 *            remembered).
	 * @param changed
	 *            The new current state of the Graph.
	 */
	public final void pushGraph(final GraphMemento previous,
			final GraphMemento changed) {
		undoStack.push(previous);
		current = changed;
		// A new edit clears redo, so redo works only directly after undos.
		redoStack.clear();
	}

	/**
	 * To do a redo.
	 * 
	 * @return The redone Graph
	 */
	public final GraphMemento redo() {
		GraphMemento gm;

		if (!redoStack.isEmpty()) {
			// an undo has been done
			if (current != null) {
				// current becomes undoable again before the redone state replaces it. A null
				// current is never pushed.
				undoStack.push(current);
			}
			gm = (GraphMemento) redoStack.pop();
			current = gm;
			return gm;
		}
		// nothing to redo
		return null;
	}

	/**
	 * To do an undo.
	 * 
	 * @return The Graph previous to it.
	 */
	public final GraphMemento undo() {
		GraphMemento gm;

		if (!undoStack.isEmpty()) {
			LOGGER.fine("undoStack not empty");
			gm = (GraphMemento) undoStack.pop();
			if (current != null) {
				// current becomes redoable before the older state replaces it. A null current is
				// skipped, so the stacks never hold null.
				redoStack.push(current);
			}
			current = gm;
			LOGGER.fine("gm is " + gm);
			return gm;
		}
		System.out.println(undoStack.size());
		// nothing to undo
		return null;
	}
}
