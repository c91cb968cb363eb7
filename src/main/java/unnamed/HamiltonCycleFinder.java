package unnamed;

/**
 * Builds the sequence of vertices traversing every edge of a directed Graph
 * exactly once.
 * 
 * @see Graph
 * @see EulerPathFinder
 */
public final class HamiltonCycleFinder extends EulerPathFinder {

	/**
	 * Constructor for a HamiltonCycleFinder. Actually does most of the work.
	 * Throws nullGraphException if the Graph has no vertices,
	 * isolatedVertexException if a vertex has no edges, noEulerPathException
	 * if the degrees of the vertices do not allow a path and
	 * notConnectedException if the Graph is not connected.
	 * 
	 * @param graph
	 *            the Graph on which the algorithm is to be conducted
	 */
	public HamiltonCycleFinder(final Graph graph) throws Exception {
		int g, h, i, j, w, w1, w2, w3; // loop iterators and numbers of vertices
		int index, index2 = 0, index3 = 0, next = 0; // indices of vertices
		int position; // next entry of the sequence to be filled
		int size; // number of usable entries of the sequence
		int[][] tempMatrix; // Graph in altered form while manipulated
		// the sequence of vertices: the first parameter is the numerical label
		// of a vertex; the second is the index of the next entry to follow
		int[][] tempSequence;

		this.graph = graph;
		// Done before any check, so the flag is set even when the constructor throws.
		this.graph.setArrows(true);

		// trivial case where there are no vertices
		if (graph.getNum() == 0) {
			// In the general case fireUpdate runs before each throw, so observers hear of a
			// failure too.
			fireUpdate();
			throw nullGraphException;
		}

		if (graph.getNum() != 2) {
			position = 2;

			// create an adjacency matrix for this known sized Graph since it
			// will make life easier
			tempMatrix = this.graph.getAdjacency();
			// Any nonzero entry becomes 1, so parallel edges count once. Rows and columns run from
			// 1 to getNum; index 0 is unused.
			for (i = 0; i < tempMatrix.length; i++) {
				for (j = 0; j < tempMatrix[0].length; j++) {
					if (tempMatrix[i][j] != 0) {
						tempMatrix[i][j] = 1;
					}
				}
			}

			// check for isolated vertices
			w = this.graph.getNum();
			// these points end and start the segment
			w2 = w3 = 0;
			// Out-degree minus in-degree, loops excluded, must be -1, 0 or 1, with at most one
			// start w3 at +1 and one end w2 at -1. A vertex with only a loop counts as isolated.
			for (i = 1; i < w + 1; i++) {
				// check for number of edges entering this vertex
				w1 = 0;
				for (j = 1; j < w + 1; j++) {
					if (i != j) {
						w1 = w1 + tempMatrix[j][i];
					}
				}

				// check for number of edges leaving this vertex
				g = 0;
				for (j = 1; j < w + 1; j++) {
					if (i != j) {
						g = g + tempMatrix[i][j];
					}
				}

				// check for no edges at all
				if (w1 + g == 0) {
					// we have found an isolated vertex
					fireUpdate();
					throw isolatedVertexException;
				}

				// check excessive imbalance
				if (Math.abs(g - w1) > 1) {
					fireUpdate();
					throw noEulerPathException;
				}

				// check edge start
				if (g - w1 == 1) {
					if (w3 != 0) {
						fireUpdate();
						throw noEulerPathException;
					}
					w3 = i;
				}

				// check edge end
				if (g - w1 == -1) {
					if (w2 != 0) {
						fireUpdate();
						throw noEulerPathException;
					}
					w2 = i;
				}
			}

			// check start and end points for validity
			if ((w2 != 0 && w3 == 0) || (w3 != 0 && w2 == 0)) {
				fireUpdate();
				throw noEulerPathException;
			}

			// start and end are valid

			w1 = w * (w - 1);
			// At most one edge per ordered pair, loops included, so w*w entries suffice. For
			// example, 4 vertices give 12 + 4 = 16.
			size = w1 + graph.getNum();
			// Entry [1] holds a vertex and [2] the index of the following entry, with 0 ending the
			// chain. After splicing, array order is not path order.
			tempSequence = new int[size + 2][3];
			labels = new String[size + 2];
			// set sequence to default values of zero
			for (i = 1; i < size + 1; i++) {
				tempSequence[i][1] = 0;
				tempSequence[i][2] = 0;
			}

			oddVertexCount = 0;
			if (w3 != 0) {
				// join end and start by an extra edge
				oddVertexCount = 2;
				// The extra edge from end to start balances every vertex so a closed circuit
				// exists. It is walked first and its entry dropped at the end.
				tempMatrix[w2][w3]++;
			}

			// index is the vertex where the segment starts
			if (w2 == 0) {
				index = 1;
			} else {
				index = w2;
			}

			// segment starting point
			tempSequence[1][1] = index;
			// call this the current segment
			tempSequence[1][2] = 2;

			// find an edge to start with
			// if there is no start point, it's easy
			if (w3 == 0) {
				// if we have to, start with a loop edge
				if (tempMatrix[index][index] != 0) {
					// A loop at the start vertex is taken now, because the walk below checks loops
					// only at vertices it moves to.
					tempSequence[2][1] = index;
					tempMatrix[index][index] = 0;
					position++;
					tempSequence[2][2] = 3;
				}
				// traverse an edge if available
				for (i = 1; i < w + 1; i++) {
					if (i != index && tempMatrix[index][i] != 0) {
						tempSequence[position][1] = i;
						tempMatrix[index][i] = 0;
						break;
					}
				}
			}

			// otherwise, follow the extra edge to the start point
			else {
				tempSequence[2][1] = w3;
				// Consumes the extra edge; a real edge from w2 to w3 stays at 1.
				tempMatrix[w2][w3]--;
			}
			// set pointer to next segment
			tempSequence[position][2] = position + 1;
			position++;

			// continue making the segment until we can go no farther
			while (tempSequence[position - 1][1] != index) {
				// add loop edge if applicable
				if (tempMatrix[tempSequence[position - 1][1]][tempSequence[position - 1][1]] != 0) {
					// Each step takes a loop at the current vertex, then the lowest-numbered
					// unused edge, then a loop at the new vertex. With balanced degrees the walk
					// stops only back at the start vertex.
					tempSequence[position][1] = tempSequence[position - 1][1];
					tempMatrix[tempSequence[position - 1][1]][tempSequence[position - 1][1]] = 0;
					tempSequence[position][2] = position + 1;
					position++;
				}

				// try to add an edge
				for (i = 1; i < w + 1; i++) {
					if (tempMatrix[tempSequence[position - 1][1]][i] != 0) {
						tempSequence[position][1] = i;
						tempMatrix[tempSequence[position - 1][1]][i] = 0;
						break;
					}
				}

				// make next segment
				tempSequence[position][2] = position + 1;
				position++;

				// add loop edge if applicable
				if (tempMatrix[tempSequence[position - 1][1]][tempSequence[position - 1][1]] != 0) {
					tempSequence[position][1] = tempSequence[position - 1][1];
					tempMatrix[tempSequence[position - 1][1]][tempSequence[position - 1][1]] = 0;
					tempSequence[position][2] = position + 1;
					position++;
				}
			}

			// segment is finished
			tempSequence[position - 1][2] = 0;
			boolean keepGoing = true;

			// keep building different path sections until no edges left
			while (keepGoing) {
				// check if edges are left
				g = 0;
				// Only non-loop edges are counted, since loops are taken whenever their vertex is
				// reached.
				for (i = 1; i < w + 1; i++) {
					for (j = 1; j < w + 1; j++) {
						if (i != j) {
							g = g + tempMatrix[i][j];
						}
					}
				}

				// are there no edges left?
				if (g == 0) {
					keepGoing = false;
				}

				// there are more edges to traverse
				else {
					// now find an unfinished segment
					keepGoing = false;
					// check the known previous segments
					for (h = 2; h < position + 1; h++) {
						// if there is an edge leaving this segment
						for (i = 1; i < w + 1; i++) {
							// Scanning from entry 2 means entry 1, later dropped after an extra
							// edge, is never a splice point. Its vertex reappears as the circuit's
							// last entry.
							if (tempMatrix[tempSequence[h][1]][i] == 1) {
								index = tempSequence[h][1]; // index refers to the
								// vertex from which we
								// begin
								index2 = tempSequence[h][2]; // index2 refers to the
								// next entry which must
								// be checked
								index3 = h; // index3 refers to the entry which
								// needs its FW reference reset
								next = i;

								// Setting h to position ends the outer loop as well.
								h = position;
								keepGoing = true;
								break;
							}
						}
					}

					// Can't find one?
					if (!keepGoing) {
						fireUpdate();
						throw notConnectedException;
					}

					// we have a vertex with an unknown FW pointer
					tempSequence[index3][2] = position;
					tempSequence[position][1] = next;
					tempMatrix[index][next] = 0;
					// set pointer to next entry
					tempSequence[position][2] = position + 1;
					position++;

					// now follow the new segment
					while (tempSequence[position - 1][1] != index) {
						// check for a wayward loop edge
						if (tempMatrix[tempSequence[position - 1][1]][tempSequence[position - 1][1]] != 0) {
							tempSequence[position][1] = tempSequence[position - 1][1];

							tempMatrix[tempSequence[position - 1][1]][tempSequence[position - 1][1]] = 0;
							tempSequence[position][2] = position + 1;
							position++;
						}

						// then check to see if there are additional edges to
						// follow
						for (i = 1; i < w + 1; i++) {
							if (tempMatrix[tempSequence[position - 1][1]][i] == 1) {
								tempSequence[position][1] = i;

								tempMatrix[tempSequence[position - 1][1]][i] = 0;

								// Setting i to w ends the scan after one edge is taken.
								i = w;
							}
						}

						// set next pointer
						tempSequence[position][2] = position + 1;
						position++;

						// check for another wayward loop edge
						if (tempMatrix[tempSequence[position - 1][1]][tempSequence[position - 1][1]] != 0) {
							tempSequence[position][1] = tempSequence[position - 1][1];

							tempMatrix[tempSequence[position - 1][1]][tempSequence[position - 1][1]] = 0;
							tempSequence[position][2] = position + 1;
							position++;
						}
					}

					// reset last pointer
					tempSequence[position - 1][2] = index2;
				}
			}

			// renumber all values if an initial start edge was used
			if (w2 != 0) {
				// shift each entry over one
				for (i = 1; i < size + 1; i++) {
					// Drops entry 1 so the path starts at w3. Every pointer shrinks by one, and
					// the end marker, which would become -1, is clamped to 0.
					tempSequence[i][1] = tempSequence[i + 1][1];
					tempSequence[i][2] = tempSequence[i + 1][2] - 1;
					if (tempSequence[i][2] <= 0) {
						tempSequence[i][2] = 0;
					}
				}
				// zero out last entry
				tempSequence[size + 1][1] = 0;
				tempSequence[size + 1][2] = 0;
			}
		}

		// trivial case of two vertices
		else {
			// Any nonzero entry counts as an edge in this branch.
			size = 2 + graph.getNum();
			tempSequence = new int[size + 2][3];
			if (graph.getAdjacency(1, 2) != 0 && graph.getAdjacency(2, 1) != 0) {
				position = 1;
				tempSequence[1][1] = 1;
				tempSequence[1][2] = 2;
				position++;
				if (graph.getAdjacency(1, 1) != 0) {
					tempSequence[2][1] = 1;
					position++;
					tempSequence[2][2] = 3;
				}
				tempSequence[position][1] = 2;
				tempSequence[position][2] = position + 1;
				position++;
				if (graph.getAdjacency(2, 2) != 0) {
					tempSequence[position][1] = 2;
					tempSequence[position][2] = position + 1;
					position++;
				}
				tempSequence[position][1] = 1;
			} else if (graph.getAdjacency(1, 2) != 0) {

				position = 1;
				tempSequence[1][1] = 1;
				tempSequence[1][2] = 2;
				position++;
				if (graph.getAdjacency(1, 1) != 0) {
					tempSequence[2][1] = 1;
					position++;
					tempSequence[2][2] = 3;
				}
				tempSequence[position][1] = 2;
				if (graph.getAdjacency(2, 2) != 0) {
					// The left index is read before ++position, so entry 2 gets next 3 and the
					// loop at the second vertex fills entry 3.
					tempSequence[position][2] = ++position;
					tempSequence[position][1] = 2;
				}
			} else if (graph.getAdjacency(2, 1) != 0) {
				position = 1;
				tempSequence[1][1] = 2;
				tempSequence[1][2] = 2;
				position++;
				if (graph.getAdjacency(2, 2) != 0) {
					tempSequence[2][1] = 2;
					position++;
					tempSequence[2][2] = 3;
				}
				tempSequence[position][1] = 1;
				if (graph.getAdjacency(1, 1) != 0) {
					tempSequence[position][2] = ++position;
					tempSequence[position][1] = 1;
				}
			} else {
				fireUpdate();
				throw notConnectedException;
			}
		}

		// Stored before fireUpdate so observers see the finished path.
		path = tempSequence;
		fireUpdate();

		labels = new String[size + 2];
	}
}
