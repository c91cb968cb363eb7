package unnamed;

public final class GraphLimits {

	private static int baseLimit = 12;

	private static final int expiredState = 3;

	private static int evaluationVertexLimit = 36;

	/** The number of vertices currently allowed. */
	private static int vertexLimit = baseLimit;

	/** Base-2 logarithm of the vertex limit, rounded down. */
	public static int vertexBits = (int) (Math.log(vertexLimit) / Math.log(2));

	public static final int[] sizeOptions = new int[] { 30, 45, 55, 60 };

	/** Default graph size. */
	private static int defaultSize = 45;

	/** Default offset in pixels. */
	private static int defaultOffset = 20;

	private static double angleStep = Math.PI / 12;

	/** Length of an arrow head in pixels. */
	private static double arrowLength = 10;

	/** How far the arrow head's back corners are drawn in towards the tip. */
	private static int arrowInset = 2;

	/** Angle between the edge and each side of an arrow head. */
	private static double arrowAngle = 2 * Math.PI / 3;

	/**
	 * @return the baseLimit
	 */
	public static int getBaseLimit() {
		return baseLimit;
	}

	public static int getExpiredState() {
		return expiredState;
	}

	/**
	 * @return the evaluationVertexLimit
	 */
	public static int getEvaluationVertexLimit() {
		return evaluationVertexLimit;
	}

	/**
	 * @return the vertexLimit
	 */
	public static int getVertexLimit() {
		return vertexLimit;
	}

	/**
	 * Get the default size.
	 * 
	 * @return int The default size.
	 */
	public synchronized static int getDefaultSize() {
		return defaultSize;
	}

	/**
	 * Get the default offset in pixels.
	 * 
	 * @return int pixels
	 */
	public synchronized static int getDefaultOffset() {
		return defaultOffset;
	}

	public synchronized static double getAngleStep() {
		return GraphLimits.angleStep;
	}

	public synchronized static double getArrowLength() {
		return arrowLength;
	}

	public synchronized static int getArrowInset() {
		return arrowInset;
	}

	public synchronized static double getArrowAngle() {
		return arrowAngle;
	}

	public synchronized static String getLimitMessage() {
		String msg = "";
		if (GraphLimits.vertexLimit == GraphLimits.expiredState) {
			msg = "\nThe evaluation period has expired. You need to get a license.";
		} else if (GraphLimits.vertexLimit == GraphLimits.baseLimit) {
			msg = "\nToo many vertices for the current license.\n";
			msg += "You can obtain an free evaluation license at the web site \n";
			msg += "that will give you " + GraphLimits.evaluationVertexLimit + " vertices. If your institution has a \n";
			msg += "site license ask your instructor for a license for 100 vertices.";
		} else if (GraphLimits.vertexLimit == GraphLimits.evaluationVertexLimit) {
			msg = "\nToo many vertices for the evaluation license.\n";
			msg += "If your institution has a site license ask your instructor for a license for 100 vertices.";
		} else
			msg = "\nToo many vertices for the current license.\nYou can contact the author for a way to increase \nthe limit if you need to.";
		return msg;
	}

	public static void setVertexLimit(int vertexLimit) {
		GraphLimits.vertexLimit = vertexLimit;
		GraphLimits.vertexBits = (int) (Math.log(vertexLimit) / Math.log(2));
	}
}
