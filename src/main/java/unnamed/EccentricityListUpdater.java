package unnamed;

import java.util.ArrayList;

/**
 * Thread safe update of distance list for vertex
 * 
 * 
 */
final class EccentricityListUpdater implements Runnable {

	/**
	 * {@link EccentricityDisplay} display to update
	 * 
	 * 
	 */
	private EccentricityDisplay display;
	/** list of distances */
	private final  ArrayList list;

	/**
	 * update list
	 * 
	 * @param updater
	 *            {@link EccentricityDisplay} display to update
	 * @param list2
	 *            distance data {@link ArrayList}
	 */
	EccentricityListUpdater(EccentricityDisplay updater, ArrayList list2) {
		// Runs through invokeLater; it replaces the whole list with the given rows.
		this.display = updater;
		list = list2;
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// toArray() copies the rows, so later changes to the ArrayList do not reach the JList.
		display.resultList.setListData(list.toArray());
	}

} // EccentricityListUpdater
