package unnamed;

import java.util.ArrayList;

/**
 * One level of the backtracking search: the candidate images for vertex depth, plus a cursor into
 * them.
 */
final class SearchFrame {

	final IsomorphismChecker owner;
	int cursor, depth;
	int[] candidates;

	// Konstruktor shrani svoj zaporedni broj, trenutno iteracijo nastavi na
	// 'nic' in izbere kandidate.
	public SearchFrame(IsomorphismChecker owner, int depth) {
		this.owner = owner;
		this.cursor = 0;
		this.depth = depth;
		// Filtered once, against the mapping fixed for vertices 1..depth-1 at construction time.
		this.candidates = this.filterCandidates(owner.candidates[depth]);
	}

	private int[] filterCandidates(int[] c) {
		ArrayList<Integer> candidates = new ArrayList<Integer>();

		for (int i = 0; i < c.length; i++) {
			boolean ok = true;
			int candidate = c[i];

			// Ensure that all of the invariants match.
			for (int j = 1; j < owner.depth; j++) {
				int mappedVertex = owner.mapping[j];

				// If candidate is already used, we bail out.
				if (candidate - mappedVertex == 0) {
					ok = false;
					break;
				}

				// Test invariants.
				if (owner.invariants1.distance(this.depth, j) != owner.invariants2
						.distance(candidate, mappedVertex)) {
					ok = false;
					break;
				}
			}

			if (ok) {
				candidates.add(candidate);
			}
		}

		int[] result = new int[candidates.size()];
		for (int i = 0; i < candidates.size(); i++) {
			result[i] = candidates.get(i);
		}
		return result;
	}

	// Metoda samo poskusi zaporedoma vse element tabele.
	Integer getNextSolution() {
		if (cursor >= candidates.length) {
			return null;
		}
		Integer solution = candidates[cursor++];
		// Stores the 1-based position, used only for progress.
		owner.indices[depth] = cursor;
		return solution;
	}
}
