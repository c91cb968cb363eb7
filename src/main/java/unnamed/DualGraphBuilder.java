package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds the dual graph of a planar map.
 */
public class DualGraphBuilder extends Algorithm {
	/** The Constant logger. */
	private static final Logger logger = Logger.getLogger(DualGraphBuilder.class.getName());
	/** The dual graph. */
	private Graph dual;

	/**
	 * Returns dual graph.
	 * @return the dual graph
	 */
	public final synchronized Graph getDualGraph() {
		// Returns null unless isRunning() is true.
		if (isRunning()) { return dual; }
		return null;
	}

	/**
	 * Instantiates a new dual graph builder.
	 * @param g the graph
	 */
	public DualGraphBuilder(final Graph g) {
		super(g);
	}

	/**
	 * Builds the dual graph.
	 */
	@Override
	public final void execute2() {
		if (logger.isLoggable(Level.FINER)) { logger.entering(getClass().getName(), "execute()"); }
		RegionFinder rf = new RegionFinder(graph);
		runSubAlgorithm(rf);
		if (isCancelled()) {
			setMessage("Cancelled by user");
			dual = null;
			return;
		}
		// A null region count means RegionFinder failed; its message is passed on.
		if (rf.getRegionCount() == null) {
			setMessage(rf.getMessage());
			dual = null;
			return;
		}
		List regions = rf.getRegions();
		final List outsideRegions = rf.getOutsideRegions();
		// With no inner regions, the dual is just vertex 1 labelled Outside.
		if (regions.size() == 0) { // If there is only outside region
			dual = GraphFactory.getGraph();
			dual.setLabelState(LabelMode.USERLABELS);
			dual.setLabel(1, "Outside");
			return;
		}
		// The last entry of every inner region is dropped, so sharesEdge and centroid can walk
		// each list cyclically with %. Outside regions keep theirs because isAdjacentCycle walks
		// them as consecutive pairs.
		for (int i = 0; i < regions.size(); i++) {
			((ArrayList) regions.get(i)).remove(((ArrayList) regions.get(i)).size() - 1);
		}
		try {
			// Dual vertex i + 1 stands for region i. The Outside vertex added next is always the
			// last vertex.
			dual = GraphFactory.getGraph(regions.size());
			dual.setLabelState(LabelMode.USERLABELS);

			// extra vertex standing for the outside region
			dual.addVertex(10, 10, 0, 0);
			dual.setLabel(dual.getNum(), "Outside");
			setMax(regions.size());
			setProgressString("Constructing dual ...");
			for (int i = 0; i < regions.size(); i++) {
				setCurrentIteration(i);
				if (isCancelled()) {
					setMessage("Operation cancelled by user.");
					dual = null;
					return;
				}
				// The label is the list's toString, e.g. "[3, 5, 8]". Later steps parse vertex ids
				// back out by cutting off the brackets and splitting on commas, so this format
				// must stay.
				dual.setLabel(i + 1, new StringBuilder().append(regions.get(i)).toString());
				for (int j = i + 1; j < regions.size(); j++) {
					if (sharesEdge((ArrayList) regions.get(i), (ArrayList) regions.get(j))) {
						dual.setAdjacency(i + 1, j + 1);
					}
				}
				if (DualGraphBuilder.isAdjacentCycle((ArrayList) regions.get(i), outsideRegions)) {
					dual.setAdjacency(i + 1, dual.getNum());
				}
				final double[] xy = centroid((ArrayList) regions.get(i));
				dual.setLc(i + 1, xy[0], xy[1]);
			}
			ConnectedComponentsFinder ccf = new ConnectedComponentsFinder(dual);
			runSubAlgorithm(ccf);
			if (isCancelled()) {
				setMessage("Operation cancelled by user.");
				dual = null;
				return;
			}
			final Vector components = ccf.getComponents();
			final Integer cNum = ccf.getComponentCount();
			// A connected dual is finished. Otherwise each component is linked to a region that
			// encloses it.
			if (cNum == 1) {
				return;
			}
			final Map<Integer, ArrayList<Integer>> candidates = new HashMap<Integer, ArrayList<Integer>>();
			for (int i = 0; i < components.size(); i++) {
				candidates.put(i, new ArrayList<Integer>());
			}
			setMax(components.size());
			setProgressString("Sorting ...");
			for (int i = 0; i < components.size(); i++) {
				setCurrentIteration(i);
				if (isCancelled()) {
					setMessage("Operation cancelled by user.");
					dual = null;
					return;
				}
				Integer index;
				final Vector a = (Vector) components.get(i);
				for (int j = 0; j < components.size(); j++) {
					final Vector b = (Vector) components.get(j);
					// For component i, this collects every dual vertex of another component whose
					// region encloses it.
					if ((a != b) && ((index = findNeighbour(a, b)) != null)) {
						candidates.get(i).add(index);
					}
				}
			}
			final Map<Integer, Integer> input = pruneCandidates(candidates);
			int vertexStep;
			vertexStep = 0;
			setMax(input.keySet().size());
			setProgressString("Final stage ...");
			for (final Integer cVert : input.keySet()) {
				setCurrentIteration(vertexStep++);
				if (isCancelled()) {
					setMessage("Operation cancelled by user.");
					dual = null;
					return;
				}
				// Components without an enclosing candidate get no extra edges.
				if (input.get(cVert) == null) {
					continue; // if there is no adjacent vertex
				}
				final Vector component = (Vector) components.get(cVert);
				// This holds the original vertex ids of all regions in the component; the set
				// removes ids shared between regions.
				final Set<Integer> tempSet = new HashSet<Integer>();
				for (final Integer region : (Vector<Integer>) component) {
					final String regionLabel = dual.getLabel(region);
					final String[] regionVerticesStringFormat = regionLabel.substring(1, regionLabel.length() - 1).split(",");
					for (final String v : regionVerticesStringFormat) {
						tempSet.add(Integer.parseInt(v.trim()));
					}
				}
				// The subgraph numbers these vertices 1..k and keeps the original id in the label,
				// with x and y taken from getLc columns 1 and 2.
				int nextFreeIndex = 1;
				final Graph dualSubgraph = GraphFactory.getGraph(tempSet.size());
				dualSubgraph.setLabelState(LabelMode.USERLABELS);
				for (final Integer vert : tempSet) {
					dualSubgraph.setLc(nextFreeIndex, graph.getLc(vert)[1], graph.getLc(vert)[2]);
					dualSubgraph.setLabel(nextFreeIndex, new StringBuilder().append(vert).toString());
					nextFreeIndex++;
				}
				for (int i = 1; i <= dualSubgraph.getNum(); i++) {
					final int row = Integer.parseInt(dualSubgraph.getLabel(i));
					for (int j = 1; j <= dualSubgraph.getNum(); j++) {
						final int col = Integer.parseInt(dualSubgraph.getLabel(j));
						if (graph.getAdjacency(row, col) > 0) {
							dualSubgraph.setAdjacency(i, j);
						}
					}
				}
				final RegionFinder rfSubgraph = new RegionFinder(dualSubgraph);
				// The finder is run directly rather than through runSubAlgorithm, then marked as
				// running before its results are read.
				rfSubgraph.execute2(); // start directly
				rfSubgraph.setRunning(true);
				final List<ArrayList> subgraphOutsideRegions = rfSubgraph.getOutsideRegions();
				for (final ArrayList outsideRegion : subgraphOutsideRegions) {
					final ArrayList<Integer> outsideRegionVertices = new ArrayList<Integer>();
					// convert label values from 1..dualSubgraph.getNum() to component values
					for (int i = 0; i < outsideRegion.size(); i++) {
						outsideRegionVertices.add(Integer.parseInt(dualSubgraph.getLabel((Integer) outsideRegion.get(i))));
					}
					final List mappedSubgraphRegions = rfSubgraph.getRegions();
					for (final Object mappedSubgraphRegion1 : mappedSubgraphRegions) {
						final ArrayList mappedSubgraphRegion = (ArrayList) mappedSubgraphRegion1;
						// Only subgraph regions bordering the subgraph's outer boundary are
						// linked.
						if (!isAdjacentCycle(mappedSubgraphRegion, subgraphOutsideRegions)) {
							continue;
						}
						// convert label values from 1..dualSubgraph.getNum() to component values
						final ArrayList<Integer> mappedSubgraphRegionVertices = new ArrayList<Integer>();
						for (int i = 0; i < mappedSubgraphRegion.size(); i++) {
							mappedSubgraphRegionVertices.add(
									Integer.parseInt(dualSubgraph.getLabel((Integer) mappedSubgraphRegion.get(i))));
						}
						for (int i = 1; i <= dual.getNum(); i++) {
							final String dualVertex = dual.getLabel(i);
							if (dualVertex.equals("Outside")) {
								continue;
							}
			// substring(1,dualVertex.length-1) - length-1 at end excludes ] and 1 excludes [ == substring(dualVertex,1,dualVertex.length) => exclude 1 and last char
							final String[] dualPointsOfDualVertex = dualVertex.substring(1, dualVertex.length()
									- 1).split(",");
							// Subgraph regions still carry their closing entry, hence size() - 1.
							// An equal count plus containment of every label vertex means the two
							// hold the same vertex set.
							if (dualPointsOfDualVertex.length != (mappedSubgraphRegion.size() - 1)) {
								continue;
							} // number of points has to match
								boolean match = true; // i.e. all points are contained in the collection
							for (int j = 0; j < dualPointsOfDualVertex.length; j++) {
								if (!mappedSubgraphRegionVertices.contains(Integer.parseInt(dualPointsOfDualVertex[j].trim()))) {
									match = false;
								}
							}
							if (match) {
								// This links the component's chosen enclosing vertex to the dual
								// vertex of this boundary region.
								dual.setAdjacency(input.get(cVert), i);
							}
						}
					}
				}
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reduces the candidate neighbours of each component to a single one.
	 * "Outside" candidates are dropped, and of two candidates the one whose first
	 * vertex lies inside the region of the other is kept. Components without
	 * candidates are mapped to null.
	 * @param input the input
	 * @return the map
	 */
	private Map pruneCandidates(final Map<Integer, ArrayList<Integer>> input) {
		final Map<Integer, Integer> output = new HashMap<Integer, Integer>(); // stores finally pruned candidates
		for (final Integer i : input.keySet()) {
			final ArrayList<Integer> candidates = input.get(i);
			if (candidates.size() == 0) {
				output.put(i, null);
				continue;
			} else {
				// Each pass compares the first two candidates and drops one until a single
				// candidate is left. Outside candidates are dropped first, but a lone Outside
				// candidate survives.
				while (candidates.size() > 1) {
					final String cLabel = dual.getLabel(candidates.get(0));
					int cVert;
					if (cLabel.equals("Outside")) {
						candidates.remove(0);
						continue;
					} else {
						final String[] cRegionVerticesStringFormat = cLabel.substring(1, cLabel.length() - 1).split(",");
						cVert = Integer.parseInt(cRegionVerticesStringFormat[0].trim());
					}
					final String t1Label = dual.getLabel(candidates.get(1));
					if (t1Label.equals("Outside")) {
						candidates.remove(1);
						continue;
					} else {
						final String[] t1RegionVerticesStringFormat = t1Label.substring(1, t1Label.length() - 1).split(",");
						final ArrayList<Integer> t1RegionVertices = new ArrayList<Integer>();
						for (int v = 0; v < t1RegionVerticesStringFormat.length; v++) {
							t1RegionVertices.add(Integer.parseInt(t1RegionVerticesStringFormat[v].trim()));
						}
						// The candidate whose first vertex lies inside the other's region is kept,
						// so the inner of two nested regions remains.
						if (!containsPoint(t1RegionVertices, graph.getLc(cVert))) {
							candidates.remove(0);
						} else {
							candidates.remove(1);
						}
					}
				}
				output.put(i, candidates.get(0));
			}
		}
		return output;
	}

	/**
	 * Finds the first vertex of component b whose region contains one of the
	 * first two vertices of the first region of component a.
	 * @param a the component whose neighbour is searched
	 * @param b the component to search in
	 * @return Integer
	 */
	private Integer findNeighbour(final Vector a, final Vector b) {
		final String s0Label;
		int s0Vert;
		// Only the first region of a is used, and its label needs at least two vertex ids.
		final int s0VertComponentStringFormat = ((Integer) a.get(0)).intValue();
		String[] s0VerticesStringFormat;
		if ((s0Label = dual.getLabel(s0VertComponentStringFormat)).equals("Outside")) {
			return null;
		} else {
			s0VerticesStringFormat = s0Label.substring(1, s0Label.length() - 1).split(",");
			s0Vert = Integer.parseInt(s0VerticesStringFormat[0].trim());
		}
		int s1Vert = Integer.parseInt(s0VerticesStringFormat[1].trim());
		for (int i = 0; i < b.size(); i++) {
			final int candidateComponentStringFormat = ((Integer) b.get(i)).intValue();
			final String s1Label;
			if ((s1Label = dual.getLabel(candidateComponentStringFormat)).equals("Outside")) {
				continue;
			} else {
				final String[] s1VerticesStringFormat = s1Label.substring(1, s1Label.length() - 1).split(",");
				final ArrayList<Integer> s1Vertices = new ArrayList<Integer>();
				for (int j = 0; j < s1VerticesStringFormat.length; j++) {
					s1Vertices.add(Integer.parseInt(s1VerticesStringFormat[j].trim()));
				}
				if (containsPoint(s1Vertices, graph.getLc(s0Vert)) || containsPoint(s1Vertices, graph.getLc(s1Vert))) {
					// This is a dual vertex index, not a component index.
					return candidateComponentStringFormat;
				}
			}
		}
		return null;
	}

	/**
	 * Centroid.
	 * @param input the input
	 * @return the double[]
	 */
	private double[] centroid(final ArrayList input) {
//  mean of the region's vertex coordinates
		final int NUM = input.size();
		// The result is the mean of x (getLc column 1) and y (column 2). An empty region divides
		// by zero.
		double CX = 0, CY = 0; int idx = 0;
		for (int i = 0; i < input.size(); i++) {
			idx = ((Integer) input.get(i)).intValue();
			final double[] lc = graph.getLc(idx);
			CX += lc[1];
			CY += lc[2];
		}
		return new double[]{CX / NUM, CY / NUM};
	}

	/**
	 * Checks if input region (as ArrayList) shares an edge with one of the outside cycles.
	 * @param input the input
	 * @param outside the outside
	 * @return true if input is adjacent to outside
	 */
	private static boolean isAdjacentCycle(final ArrayList input, final List outside) {
		final int NUM = input.size();
		for (int i = 0; i < outside.size(); i++) {
			final ArrayList cycle = (ArrayList) outside.get(i);
			// Outside cycles are walked as consecutive pairs. The input region is treated as
			// cyclic, so its last and first entries are also neighbours.
			for (int j = 0; j < cycle.size() - 1; j++) {
				final Integer A = (Integer) cycle.get(j);
				final Integer B = (Integer) cycle.get(j + 1);
				final int idx;
				// indexOf finds only the first occurrence of A in input.
				if (((idx = input.indexOf(A)) != -1) && (Objects.equals(input.get((NUM + idx - 1) % NUM), B)
						|| Objects.equals(input.get((NUM + idx + 1) % NUM), B))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Checks whether two areas share the same edge (to have adjacent edges).
	 * @param A the array list
	 * @param B the array list
	 * @return true if regions share the same edge
	 */
	private static boolean sharesEdge(final ArrayList A, final ArrayList B) {
		final int NUM_A = A.size();
		final int NUM_B = B.size();
		// Two cyclic regions share an edge when a common vertex has a common neighbour in both
		// lists, in either direction. Example: [1, 2, 3] and [2, 3, 4] share 2, which has
		// neighbour 3 in both.
		for (int i = 0; i < NUM_A; i++) {
			for (int j = 0; j < NUM_B; j++) {
				if (Objects.equals(A.get(i), B.get(j))) {
					if (Objects.equals(A.get((NUM_A + i - 1) % NUM_A), B.get((NUM_B + j - 1) % NUM_B))
							|| Objects.equals(A.get((NUM_A + i - 1) % NUM_A), B.get((NUM_B + j + 1) % NUM_B))
							|| Objects.equals(A.get((NUM_A + i + 1) % NUM_A), B.get((NUM_B + j + 1) % NUM_B))
							|| Objects.equals(A.get((NUM_A + i + 1) % NUM_A), B.get((NUM_B + j - 1) % NUM_B))) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks whether point is contained in the region, or not.
	 * @param region the region
	 * @param point the point to check
	 * @return if <code>true</code> point is contained in an encloser
	 */
	private boolean containsPoint(final List region, final double[] point) {
		boolean contains = false;
		for (int i = 0; i < region.size(); i++) {
			final double[] tmpPoint1 = graph.getLc((Integer) region.get(i));
			final double[] tmpPoint2 = graph.getLc((Integer) region.get((i + 1) % region.size()));
			// This counts crossing parity: each boundary edge crossed by the segment from (-10,
			// -10) to the point flips the result, so (-10, -10) must lie outside the region.
			if (TaskExecutor.segmentsCross(-10, -10, point[1], point[2], tmpPoint1[1], tmpPoint1[2], tmpPoint2[1], tmpPoint2[2])) {
				contains = !contains;
			}
		}
		return contains;
	}
}
