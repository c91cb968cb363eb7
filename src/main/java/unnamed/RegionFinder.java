package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Finds regions in a planar graph plane depiction.
 */
public class RegionFinder extends Algorithm {

   /** Logger for this class */
   private static final Logger logger =
      Logger.getLogger(RegionFinder.class.getName());
   /**
    * Maps each cut vertex to a set of sets. Each inner set holds those neighbours of the cut
    * vertex that stay connected to each other once the cut vertex is left out. Filled by
    * findArticulationComponents; keys are boxed Integers.
    */
   private Map articulationComponents = new HashMap();
   private ArrayList articulationPoints;
   private Integer regionCount = null;
   /**
    * Vertices of degree one, plus any chain of degree-two vertices leading from them. These
    * dangling paths bound no region, so tracing skips them both as start vertices and as next
    * steps.
    */
   private List degreeOneVertices = new ArrayList();
   private List regions = new ArrayList();
   private List outsideRegions = new ArrayList();

   public RegionFinder(Graph graph) {

      super(graph);
   }

   /**
    * Returns null unless isRunning() reports true.
    */
   public final synchronized List getOutsideRegions() {

      if (isRunning()) {
         return (outsideRegions);
      }
      return (null);
   }

   /**
    * Checks if a region is just crossing an articulation vertex and not really
    * forming a proper region.
    * 
    * @param region array list containing start and end vertices with the same
    *           value and an ordered list of the vertices in between.
    * @return true if the region is crossing and articulation point. False
    *         otherwise.
    */
   private boolean crossesArticulation(ArrayList region) {

      // Start
      int last = region.size();
      // The region list repeats its start vertex as the last element, so index 0 and size()-1 hold
      // the same vertex.
      int value = ((int) ((Integer) region.get(0)));

      if (articulationComponents.get(value) != null) {
         Iterator it = ((Set) articulationComponents.get(value)).iterator();
         Set set;

         while (it.hasNext()) {
            set = (Set) it.next();

            // The region is cyclic, so the start vertex is checked using the element before the
            // closing repeat and the element after the start as its neighbours.
            if (set.contains(region.get(last - 2)) && !set.contains(region.get(1))) {
               return (true);
            }
         }
      }
      // Other points
      for (int x = 1; x < region.size() - 1; x++) {
         int value1 = ((int) ((Integer) region.get(x)));

         if (articulationComponents.get(value1) != null) {
            Iterator it = ((Set) articulationComponents.get(value1)).iterator();
            Set set;

            while (it.hasNext()) {
               set = (Set) it.next();

               // A region passes through a cut vertex improperly when the vertex before it lies in
               // one of the cut vertex's components and the vertex after it does not.
               if (set.contains(region.get(x - 1)) && !set.contains(region.get(x + 1))) {
                  return (true);
               }

            }
         }
      }
      return (false);
   }

   /**
    * Edges are directed here: a followed by b counts, b followed by a does not. Each undirected
    * edge can border two regions, one per direction.
    */
   private boolean hasRegionEdge(int a, int b) {

      // Check if this edge has already been used
      Iterator regionsIterator = regions.iterator();

      while (regionsIterator.hasNext()) {
         List region = (List) regionsIterator.next();

         for (int x = 0; x < region.size() - 1; x++) {
            if ((((int) ((Integer) region.get(x))) == a) && (((int) ((Integer) region.get(x + 1))) == b)) {
               return (true);
            }
         }
      }
      return (false);
   }

   /**
    * Finds the regions of the graph and counts them.
    */
   @Override
   public final void execute2() {

      if (logger.isLoggable(Level.FINER)) {
         logger.entering(getClass().getName(), "execute()");
      }

      // Check the graph is undirected
      if (graph.isDirected()) {
         setMessage("The algorithm only works with non-directed graphs");
         regionCount = null;
         regions = null;
         outsideRegions = null;
         return;
      }

      // Check the edges are straight
      if (!graph.hasNoCurvedEdges()) {
         setMessage("The algorithm only works with straight edged graphs");
         regionCount = null;
         regions = null;
         outsideRegions = null;
         return;
      }

      PlanarityChecker planarityChecker = new PlanarityChecker(graph);
      runSubAlgorithm(planarityChecker);

      Boolean planar = planarityChecker.isPlanar();

      if (planar == null) {
         setMessage(planarityChecker.getMessage());
         regionCount = null;
         regions = null;
         outsideRegions = null;
         return;
      }

      if (!(planar.booleanValue())) {
         setMessage("Graph is not represented in a planar depiction or some vertices " + "are too close for the program to tell.");
         regionCount = null;
         regions = null;
         outsideRegions = null;
         return;
      }

      setMax(graph.getNum());

      // For each degree-one vertex, walk along adjacent degree-two vertices and record them. For
      // example, with path 1-2-3 attached to vertex 4 of degree 3, vertices 1, 2 and 3 are
      // recorded and the walk stops at 4.
      for (int x = 1; x <= graph.getNum(); x++) {
         setCurrentIteration(x);
         setProgressString("Preparing list of degree one vertices ");

         if (isCancelled()) {
            setMessage("Operation cancelled by user.");
            return;
         }
         if (graph.getDegree(x) == 1) {
            degreeOneVertices.add(x);
            int vertex = x;
            int lastVertex = 0;
            boolean vertexFound = true;

            while (vertexFound) {
               vertexFound = false;

               for (int y = 1; y <= graph.getNum(); y++) {
                  // Skipping lastVertex stops the walk from stepping straight back along the
                  // chain.
                  if ((y != lastVertex) && (graph.isAdjacent(vertex, y)) && (graph.getDegree(y) == 2)) {
                     degreeOneVertices.add(y);
                     lastVertex = vertex;
                     vertex = y;
                     vertexFound = true;
                     break;
                  }
               }
            }
         }
      }

      CutVertexFinder cutVertexFinder = new CutVertexFinder(graph);
      runSubAlgorithm(cutVertexFinder);

      Integer[] articulationPointsInteger = cutVertexFinder.getCutVertices();

      if (articulationPointsInteger != null) {
         articulationPoints = new ArrayList();

         for (int x = 0; x < articulationPointsInteger.length; x++) {
            articulationPoints.add(articulationPointsInteger[x]);
         }
      }
      else {
         articulationPoints = null;
      }

      // A null result means the cut-vertex search failed. An empty array is valid and means the
      // graph has no cut vertices.
      if (articulationPoints == null) {
         throw new IllegalStateException("Failed to check articulation points");
      }
      if (logger.isLoggable(Level.FINEST)) {
         String points = "";
         Iterator it = articulationPoints.iterator();

         while (it.hasNext()) {
            int point = ((int) ((Integer) it.next()));
            points += (" " + point);
         }
         logger.finest("articulation points are: " + points);
      }
      // Must run before tracing, because traceRegion looks up the components of every cut vertex
      // it passes through.
      findArticulationComponents();

      setMax(graph.getNum());
      setProgressString("Calculating regions");

      // Every ordered pair of adjacent, non-dangling vertices is tried as a starting edge.
      // traceRegion skips any directed edge already used by a stored region.
      for (int x = 1; x <= graph.getNum(); x++) {
         setCurrentIteration(x);
         if (isCancelled()) {
            setMessage("Operation cancelled by user.");
            return;
         }
         if (!degreeOneVertices.contains(x)) {
            for (int y = 1; y <= graph.getNum(); y++) {
               if (!degreeOneVertices.contains(y)) {
                  if (graph.isAdjacent(x, y)) {
                     traceRegion(x, y);
                  }
               }
            }
         }
      }
      if (logger.isLoggable(Level.FINEST)) {
         logger.finest("Regions:");

         Iterator it = regions.iterator();

         while (it.hasNext()) {
            logger.finest((it.next()).toString());
         }
      }

      findOutsideRegions();

      if (logger.isLoggable(Level.FINEST)) {
         logger.finest("Outside region: ");

         Iterator it = outsideRegions.iterator();

         while (it.hasNext()) {
            logger.finest((it.next()).toString());
         }
      }
      // Chord and overlap removal still see the outside regions. Those are only taken out of the
      // list afterwards.
      removeDiagonalRegions();
      removeOverlappingRegions();

      Iterator it = outsideRegions.iterator();

      while (it.hasNext()) {
         // remove(Object) uses List.equals, so it matches a region with the same vertices in the
         // same order.
         regions.remove(it.next());
      }
      removeDuplicateRegions();

      // Only enclosed regions remain in the list, so the single unbounded region is added here.
      int count = regions.size() + 1; // +1 for the outside region
      if (count == 0) {
         count = 1;
      }
      regionCount = count;

   }

   /**
    * Removes regions with diagonal edges in them.
    */
   private void removeDiagonalRegions() {

      setMax(regions.size());
      setProgressString("Removing regions with diagonal edges");

      for (int a = 0; a < regions.size(); a++) {
         setCurrentIteration(a);
         if (isCancelled()) {
            setMessage("Operation cancelled by user.");
            return;
         }
         List regionA = (List) regions.get(a);
         boolean regionRemoved = false;
         // The number of distinct vertices, because the last element repeats the first. For
         // [1,2,3,4,1] size is 4. For x=0 the cyclic predecessor index is (4+0-1)%4=3, which is
         // vertex 4, and the successor index is 1, which is vertex 2.
         int size = regionA.size() - 1;

         for (int x = 0; (x < size) && !regionRemoved; x++) {
            int aPoint1 = ((int) ((Integer) regionA.get(x)));

            for (int y = x + 1; (y < size) && !regionRemoved; y++) {
               int aPoint2 = ((int) ((Integer) regionA.get(y)));

               // Only pairs that are not neighbours along the region are considered. If such a
               // pair is joined by an edge whose midpoint lies inside the region, that chord
               // splits it, so it is not a single face.
               if ((aPoint2 != aPoint1) && (aPoint2 != (int) ((Integer) regionA.get((size + x - 1) % size))) && (aPoint2 != (int) ((Integer) regionA.get((x + 1) % size)))) {
                  double[] point1 = graph.getLc(aPoint1);
                  double[] point2 = graph.getLc(aPoint2);
                  // isPointInside reads only indices 1 and 2 of the point.
                  double[] midpoint = {((point2[0] + point1[0]) / 2.0), ((point2[1] + point1[1]) / 2.0), ((point2[2] + point1[2]) / 2.0)};

                  if (isPointInside(regionA, midpoint)) {
                     if (graph.isAdjacent(aPoint1, aPoint2)) {
                        regions.remove(regionA);
                        // Decrementing makes the loop increment revisit this index, which now
                        // holds the following region.
                        a--;
                        regionRemoved = true;
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Removes overlapping regions.
    */
   private void removeOverlappingRegions() {

      setMax(regions.size());
      setProgressString("Removing regions with diagonal edges");

      for (int a = 0; a < regions.size(); a++) {
         setCurrentIteration(a);
         if (isCancelled()) {
            setMessage("Operation cancelled by user.");
            return;
         }
         for (int b = 0; b < regions.size(); b++) {
            List regionA = (List) regions.get(a);
            List regionB = (List) regions.get(b);
            // Counts the vertices of A (excluding the closing repeat) that also lie on B.
            // singlePoint keeps the last vertex of A not on B.
            int points = 0;
            int singlePoint = -1;

            for (int x = 0; x < regionA.size() - 1; x++) {
               if (regionB.contains(regionA.get(x))) {
                  points++;
               }
               else {
                  singlePoint = ((int) ((Integer) regionA.get(x)));
               }
            }
            // When a equals b, every point is shared and singlePoint stays -1, so a region is
            // never tested against itself. Otherwise, a region sharing at least two vertices with
            // A and enclosing one of A's other vertices is dropped as overlapping.
            if ((points >= 2) && (singlePoint != -1)) {
               if (isVertexInRegion(singlePoint, regionB)) {
                  regions.remove(regionB);
                  a--;
                  b--;
                  // The indices are clamped to zero, so after removing at index 0 the next pass
                  // starts at 1 rather than 0.
                  if (a < 0) {
                     a = 0;
                  }
                  if (b < 0) {
                     b = 0;
                  }
               }
            }
         }
      }

   }

   /**
    * Removes duplicate regions.
    */
   private void removeDuplicateRegions() {

      setMax(regions.size());
      setProgressString("Removing duplicate regions");

      for (int x = 0; x < regions.size(); x++) {
         setCurrentIteration(x);
         if (isCancelled()) {
            setMessage("Operation cancelled by user.");
            return;
         }
         List listX = (List) regions.get(x);

         for (int y = x + 1; y < regions.size(); y++) {
            List listY = (List) regions.get(y);
            boolean sameRegion = true;

            // Two regions count as the same when they have the same size and every vertex of X
            // appears in Y, whatever the order or starting vertex.
            if (listX.size() == listY.size()) {
               for (int z = 0; z < listX.size(); z++) {
                  if (!listY.contains(listX.get(z))) {
                     sameRegion = false;
                  }
               }
               if (sameRegion) {
                  regions.remove(listY);
                  // Revisit this index, which now holds the region after the removed one.
                  y--;
               }
            }
         }
      }
   }

   /**
    * Finds the list of outside regions. An outside region is one where it
    * encloses closed regions but the closed regions it encloses have a shared
    * edge with the closed regions inside the outside region and thus the
    * algorithm detects a cycle.
    */
   private void findOutsideRegions() {

      setProgressString("Figuring the outside region");

      setMax(regions.size());

      // Add the regions to the outside list
      for (int a = 0; a < regions.size(); a++) {
         setCurrentIteration(a);

         if (isCancelled()) {
            setMessage("Operation cancelled by user.");
            return;
         }
         ArrayList region = (ArrayList) regions.get(a);
         // A region stays an outside candidate until some comparison rules it out. Once false it
         // never becomes true again.
         boolean isOutside = true;

         // Test each region with n-1 regions
         for (int x = 0; x < regions.size(); x++) {
            if (x != a) {
               ArrayList tmpRegion = (ArrayList) regions.get(x);

               if (logger.isLoggable(Level.FINEST)) {
                  logger.finest("comparing " + region + " to " + tmpRegion);
               }

               // Are any nodes in tmpRegion inside region
               Iterator it = region.iterator();
               boolean notInCommon = false;
               Integer tmpInt;

               while (it.hasNext()) {
                  tmpInt = (Integer) it.next();

                  // Only the first vertex of region that is not on tmpRegion is tested. The loop
                  // breaks right after it.
                  if (!tmpRegion.contains(tmpInt)) {

                     // Not in common
                     notInCommon = true;
                     if (logger.isLoggable(Level.FINEST)) {
                        logger.finest(tmpInt + "is a point not in common");
                     }
                     if (isVertexInRegion(tmpInt, tmpRegion)) {
                        if (logger.isLoggable(Level.FINEST)) {
                           logger.finest(tmpInt + "is inside " + tmpRegion);
                        }

                        // The node is inside of of tmpRegion
                        isOutside = false;
                     }
                     else {
                        if (logger.isLoggable(Level.FINEST)) {
                           logger.finest(tmpInt + "is outside " + tmpRegion);
                        }
                     }
                     break;
                  }
               }
               // Every vertex of region is also on tmpRegion. If tmpRegion is larger, its first
               // extra vertex decides: if that vertex lies outside region, region is not an
               // outside region.
               if (!notInCommon) {
                  if (region.size() < tmpRegion.size()) {
                     it = tmpRegion.iterator();

                     while (it.hasNext()) {
                        tmpInt = (Integer) it.next();

                        if (!region.contains(tmpInt)) {
                           if (logger.isLoggable(Level.FINEST)) {
                              logger.finest(tmpInt + "is a point not in common");
                           }
                           if (isVertexInRegion(tmpInt, region)) {
                              if (logger.isLoggable(Level.FINEST)) {
                                 logger.finest(tmpInt + "is inside " + region);
                              }
                           }
                           else {
                              if (logger.isLoggable(Level.FINEST)) {
                                 logger.finest(tmpInt + "is outside " + region);
                              }

                              // The region is not inside of tmpRegion
                              isOutside = false;
                           }
                           break;
                        }
                     }
                  }
                  // For equal vertex sets of equal size, the first differing element decides.
                  // Region loses if its value is smaller, so only one of such a pair can stay an
                  // outside region.
                  if (region.size() == tmpRegion.size()) {
                     for (int y = 0; y < region.size(); y++) {
                        if (((int) ((Integer) region.get(y))) < ((int) ((Integer) tmpRegion.get(y)))) {
                           isOutside = false;
                           break;
                        }
                        else if (((int) ((Integer) region.get(y))) > ((int) ((Integer) tmpRegion.get(y)))) {
                           break;
                        }
                     }
                  }
                  if (isOutside) {
                     continue;
                  }
                  else {
                     // Nothing later can restore isOutside, so the remaining comparisons are
                     // skipped.
                     break;
                  }
               }
            }

         }
         if (isOutside) {
            if (logger.isLoggable(Level.FINEST)) {
               logger.finest(region + "is an outside region ");
            }
            outsideRegions.add(region);
         }
      }
   }

   /**
    * Checks if a vertex is inside of a region.
    * 
    * @param point the vertex being checked.
    * @param region the ordered list of vertices that form a region.
    * @return true if point is inside the region, false otherwise.
    */
   private boolean isVertexInRegion(Integer point, List region) {

      double[] pointLc = graph.getLc(point);
      boolean isInside;

      isInside = isPointInside(region, pointLc);
      return (isInside);
   }

   /**
    * Checks if a physical point combined with a region defines a point that is
    * inside of the region. The algorithm uses the even, odd rule to check if a
    * line from outside to the point being checked crosses the line segments
    * forming the region an of even number of time or an odd number of times.
    * The line starts at -10, -10.
    * 
    * @param point the physical point being checked.
    * @param region array list containing start and end vertices with the same
    *           value and an ordered list of the vertices in between.
    * @return true if the point is inside the region, false otherwise.
    */
   private boolean isPointInside(List region, double[] point) {

      boolean isInside = false;
      double[] point1;
      double[] point2;

      // Calculate vertex locations
      for (int x = 0; x < region.size() - 1; x++) {
         point1 = graph.getLc((int) ((Integer) region.get(x)));
         point2 = graph.getLc((int) ((Integer) region.get(x + 1)));

         // Even-odd rule: each region edge crossed by the segment from (-10,-10) to the point
         // flips the result. The answer holds only while (-10,-10) lies outside the region.
         if (TaskExecutor.segmentsCross(-10.0, -10.0, point[1], point[2], point1[1], point1[2], point2[1], point2[2])) {
            isInside = !isInside;
         }
      }

      return (isInside);
   }

   /**
    * Returns the number of regions and the outside region in the graph. To get
    * the whole list use getRegions().
    * 
    * @return the number of regions and the outside region in the graph.
    */
   public final synchronized Integer getRegionCount() {

      if (isRunning()) {
         return (regionCount);
      }
      return (null);
   }

   /**
    * Returns all of the regions in the plane of this graph. Each element of the
    * region ArrayList is an array list containing the value of adjacent
    * vertices in the region. The first and last elements of the element region
    * contain the same vertex. The direction of the region (clockwise or
    * anticlockwise) is not a defined property that can be easily tested for. As
    * such the other order can be traversed by reading the list backwards. The
    * graph object may change physically during the application of this
    * algorithm. If it is important to keep a copy of the graph then the graph
    * should be cloned before this algorithm is run.
    * 
    * @return A list of ArrayLists with each entry in the array list being an
    *         integer representing adjacent vertices a region in the graph. The
    *         list first and last elements of the element region contain the
    *         same vertex. The size() of the ArrayList is the number of vertices
    *         that form the region adjacent to each other when the ArrayList is
    *         read forwards or backwards.
    */
   public final synchronized List getRegions() {

      if (isRunning()) {
         return (regions);
      }
      return (null);
   }

   /**
    * Finds the components that exist because of articulation points and splits
    * the graph at the point into a number of smaller graphs one for each
    * component.
    */
   private void findArticulationComponents() {

      // With no cut vertices the map stays empty. traceRegion never consults it, because
      // articulationPoints.contains is always false.
      if ((articulationPoints == null) || (articulationPoints.size() == 0)) {
         if (logger.isLoggable(Level.FINEST)) {
            logger.finest("No articulaton points so no artclubs");
         }

         return;
      }
      setProgressString("Analysing articulation points...");

      setMax(articulationPoints.size());

      int y = 0;
      Iterator it = articulationPoints.iterator();

      while (it.hasNext()) {
         int point = ((int) ((Integer) it.next()));
         setCurrentIteration(y++);

         if (isCancelled()) {
            setMessage("Operation cancelled by user.");
            return;
         }
         Set allComponents = new HashSet();

         articulationComponents.put(point, allComponents);

         List vertices = new ArrayList(); // Vertices to be

         // checked

         for (int x = 1; x <= graph.getNum(); x++) {
            if (graph.isAdjacent(x, point)) {
               vertices.add(x);
            }
         }
         // Start with all of the vertices adjacent
         // to the articulation point

         while (vertices.size() > 0) {
            int startVertex = ((int) ((Integer) vertices.get(0)));

            // Boxing the value makes remove act on the element, not on an index.
            vertices.remove(new Integer(startVertex));

            Set component = new HashSet();

            allComponents.add(component);
            component.add(startVertex);

            ArrayList checkedVertices = new ArrayList();

            checkedVertices.add(startVertex);
            // Searches outward from startVertex without passing through the cut vertex. Only
            // neighbours of the cut vertex are added to the component. For example, cut vertex 3
            // with neighbours 1 and 2 in one block and 4 in another gives {{1,2},{4}}.
            for (int b = 0; b < checkedVertices.size(); b++) {
               int tmpVertex = ((int) ((Integer) checkedVertices.get(b)));

               for (int w = 1; w <= graph.getNum(); w++) {
                  if (graph.isAdjacent(tmpVertex, w)) {
                     if (!checkedVertices.contains(w) && (w != point)) {
                        checkedVertices.add(w);
                        if (vertices.contains(w)) {
                           component.add(w);
                           vertices.remove(new Integer(w));
                        }
                        // Setting b to -1 restarts the scan from the first checked vertex after
                        // each addition.
                        b = -1; // Force restart
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Traces a region starting with the edge from a to b, at each vertex
    * following the edge with the smallest turning angle until a is reached
    * again.
    * 
    * @param a The first vertex.
    * @param b The second vertex.
    */
   private void traceRegion(int a, int b) {

      if (logger.isLoggable(Level.FINE)) {
         logger.fine("Trying new region starting at " + a + " " + b);
      }

      // Each directed edge starts at most one region.
      if (hasRegionEdge(a, b)) {
         if (logger.isLoggable(Level.FINEST)) {
            logger.finest("Edge " + a + " " + b + " has already ben used");
         }

         return;
      }
      ArrayList region;

      region = new ArrayList();
      // The region is stored before tracing, and every abandon path below removes it again.
      regions.add(region);
      region.add(a);
      region.add(b);

      int preVertex = a;
      int currentVertex = b;
      int minVertex;

      // Migrate around the region
      while (currentVertex != a) {
         double minAngle = 2.0 * Math.PI;
         double[] fromA = graph.getLocation(preVertex);
         double[] fromB = graph.getLocation(currentVertex);

         // Test if x values are identical (can result in divide by 0)
         if (Math.abs(fromA[0] - fromB[0]) < 0.005) {
            graph.setLocationNoScaleNoShape(currentVertex, fromB[0] + 0.01, fromB[1]);
            fromB[0] = fromB[0] + 0.01;
         }

         // Find the direction from the previous point to the
         // current point with values between 0 & 2*pi
         double oldMaths = Math.atan((fromA[1] - fromB[1]) / (fromA[0] - fromB[0]));

         if (oldMaths < 0) {
            oldMaths += 2.0 * Math.PI;
         }
         if (fromA[0] - fromB[0] < 0) { // Q2/Q3
            oldMaths += Math.PI; // Correct by pi
         }

         if (oldMaths > 2 * Math.PI) {
            oldMaths -= 2 * Math.PI;
         }
         // Defaults to going back along the incoming edge when no other edge qualifies.
         minVertex = preVertex;

         Set component = null;

         // At a cut vertex, find the component containing the vertex just left, so the turn stays
         // inside the same block.
         if (articulationPoints.contains(currentVertex)) {
            Iterator it = ((Set) articulationComponents.get(currentVertex)).iterator();

            while (it.hasNext()) {
               Set tmpComp = (Set) it.next();

               if (tmpComp.contains(preVertex)) {
                  component = tmpComp;
               }
            }
         }

         // Find the next most left
         // edge by finding a vector with a smaller angle from current vector
         for (int x = 1; x <= graph.getNum(); x++) {
            if (graph.getAdjacency(currentVertex, x) != 0) {
               // Is this vertex adjacent to current
               // if the edge forms a dangling edge
               // then exit
               if ((currentVertex != x) && (!degreeOneVertices.contains(x))) {
                  // Angle from current to preVertex
                  double currentAngle = oldMaths;
                  double[] toB = graph.getLocation(currentVertex);
                  double[] toC = graph.getLocation(x);

                  // Test if x values are identical
                  // (can result in divide by 0)
                  if (Math.abs(toB[0] - toC[0]) < 0.0005) {
                     graph.setLocationNoScaleNoShape(currentVertex, toB[0] + 0.001, toB[1]);
                  }
                  // Find the direction from the current point to x with values between 0 & 2*pi
                  double newAngle = Math.atan((toC[1] - toB[1]) / (toC[0] - toB[0]));

                  if (newAngle < 0) {
                     newAngle += 2.0 * Math.PI;
                  }
                  if (toC[0] - toB[0] < 0) { // Q2/Q3
                     newAngle += Math.PI; // Correct by pi
                  }

                  if (newAngle > 2 * Math.PI) {
                     newAngle -= 2 * Math.PI;
                  }
                  // Angle to x from current vertex

                  double rotateAngle = newAngle - currentAngle;

                  // rotateAngle lies in (0, 2pi]. The edge back to preVertex gives exactly 2pi, so
                  // with a strict comparison against a start value of 2pi it is never chosen over
                  // another edge.
                  if (rotateAngle <= 0) {
                     rotateAngle += (2.0 * Math.PI);
                  }

                  if ((rotateAngle < minAngle) && ((component == null) || component.contains(x))) {
                     minAngle = rotateAngle;
                     minVertex = x;
                  }
               }
            }
         }
         preVertex = currentVertex;
         currentVertex = minVertex;

         // If we've already enountered the new node
         // then abandon this checking
         if (region.contains(currentVertex) && (currentVertex != a)) {
            if (logger.isLoggable(Level.FINEST)) {
               logger.finest("Abandoning " + region);
            }

            regions.remove(region);

            return;
         }
         if (logger.isLoggable(Level.FINEST)) {
            logger.finest("Adding vertex " + currentVertex);
         }

         region.add(currentVertex);
      }

      // If all of the vertices are not distinct then this must be abandoned
      // The region must be more than 3 vertices otherwise it forms a duplicate
      // edge
      // This must also check that the perimeter is more than 3
      // this should really check that each edge is more than three
      if (region.size() < 4) {
         regions.remove(region);

         return;
      }

      // This cycle has been found it is ok

      // Check if the regions crosses an articulation point only
      // if so then remove it.
      if (crossesArticulation(region)) {
         regions.remove(region);
         if (logger.isLoggable(Level.FINEST)) {
            logger.finest("region " + region + " removed");
         }
      }
   }
}
