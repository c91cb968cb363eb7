package unnamed;

/** Coded to use invokeLater */
final class PlaceholderListSetter implements Runnable {
	/**
	 * {@link EccentricityDisplay} display
	 * 
	 * 
	 */
	private EccentricityDisplay display;

	/**
	 * Set dummy data in result list
	 * 
	 * @param display
	 *            {@link EccentricityDisplay} display
	 */
	PlaceholderListSetter(EccentricityDisplay display) {
		// Runs through invokeLater before an eccentricity computation.
		this.display = display;
	}

	/**
	 * Change the value in the JList
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// A single blank row replaces earlier results while the new ones are computed.
		display.resultList.setListData(new String[] { "          " });
	}

} // PlaceholderListSetter
