package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Searches every m-vertex combination of the greater graph for a copy of smallerGraph. mapping[0]
 * is 0 for none, 1 for a subgraph and 2 for an induced one. mapping[i] is the greater-graph vertex
 * matched to smaller vertex i.
 */
public class SubgraphMatcher extends Algorithm {
	private static final Logger LOGGER = Logger.getLogger(SubgraphMatcher.class.getName());
	private int[] mapping;
	private boolean induced = false;
	private Graph smallerGraph;
	
	/**
	 * The optional first flag asks for an induced subgraph.
	 */
	public SubgraphMatcher(Graph greaterGraph, Graph smallerGraph, boolean... args) {
		super(greaterGraph); //the greaterGraph is the underlying graph of the Algorithm, its
						//size can be greater than 25
		this.smallerGraph = smallerGraph; //the smallerGraph has to have less than 25 vertices
		
		if (args.length > 0) {
			this.induced = args[0];
		} else {
			this.induced = false;
		}
	}
	
	public final synchronized int[] getMapping() {
		if (isRunning()) {
			return mapping;
		} else {
			return null;
		}
	}
	
	@Override
	public final void execute2() {
		if (LOGGER.isLoggable(Level.FINEST)) {
			LOGGER.entering(this.getClass().getName(), "execute()");
		}
		
		int n = graph.getNum(); //size of greater graph
		int m = smallerGraph.getNum(); //size of smaller graph
		
		if(m > 25) {
			setMessage("The smaller graph is too large. Needs to have fewer than 25 vertices");
			mapping = null;
			return;
		}
		
		int[] comb = new int[m+1]; //current combination
		int[] result = new int[m+1]; //result of algorithm
		result[0] = 0; //set initial to fail
		
		// Returns the all-zero combination, so mapping[0] == 0 reports no match.
		if(m > n) {
			mapping = comb;
			return;
		}
		
		for(int i = 0; i < m+1; i++) {
			comb[i] = i;
		}
		
		Graph obj;
		try {
			obj = GraphFactory.getGraph(m);
		} catch(Exception e) {
			LOGGER.log(Level.SEVERE, e.getMessage());
			setMessage(Settings.unexpectedErrorMessage);
			return;
		}
		
		//for progress bar reporting
		setMax(graph.getNum()-smallerGraph.getNum()+2);
		
		if(induced) {
			setProgressString("Looking for induced subgraph");
		} else {
			setProgressString("Looking for subgraph");
		}
		
		while(true) {
			//report progress
			setCurrentIteration(comb[1]);
			
			//terminate if cancelled
			if(isCancelled()) {
				setMessage("Operation cancelled by user.");
				return;
			}
			
			//current combination as text
			String curComb = "";
			for(int i=0; i < comb.length; i++) {
				curComb += " " + comb[i];
			}
			
			//create the subgraph
			int[][] mat = new int[m+1][m+1]; //subgraph adjacency matrix
			try {
				for(int i = 0; i < m+1; i++) {
					for(int j = 0; j < m+1; j++) {
						mat[i][j] = graph.getAdjacency(comb[i], comb[j]);
					}
				}
				
				obj.setAdj(mat); //set matrix of the first graph
			} catch(Exception e) {
				//ignored
			}
			
			// localResult[i] indexes into comb, so it is mapped back to greater-graph vertices
			// below.
			int[] localResult = findMatch(smallerGraph, obj);
			if(localResult[0] > 0) {
				for(int i = 1; i < m+1; ++i) {
					result[i] = comb[localResult[i]];
				}
				result[0] = localResult[0];
				
				mapping = result;
				
				// A plain search stops at the first match. An induced search keeps going until an
				// exact match, keeping the latest plain match in result.
				if(!induced) {
					return;
				} else if (induced && (localResult[0] == 2)) {
					return;
				}
			}
			
			comb = CombinationIterator.nextCombination(comb, n);
			// comb[0] == -1 marks that every combination has been tried.
			if(comb[0] == -1) {
				mapping = result;
				return;
			}
		}
	}
	
	/**
	 * Tries every permutation of g2's vertices; g1's edge counts must not exceed g2's at the
	 * permuted positions. Returns [0] = 2 induced, 1 plain, 0 none.
	 */
	private int[] findMatch(Graph g1, Graph g2) {
		int[] res;
		int[] comb; //current permutation
		int[] save = null;
		int m = 0;
		
		if(g2.getNum() > 25) {
			setMessage("The smaller graph is too large. Needs to have fewer than 25 vertices");
			cancel();
			res = new int[1];
			return res;
		}
		
		m = g1.getNum();
		
		comb = new int[m+1];
		
		for(int i = 0; i < m+1; ++i) {
			comb[i] = i;
		}
		
		do {
			//terminate if cancelled
			if(isCancelled()) {
				setMessage("Operation cancelled by user.");
				res = new int[1];
				return res;
			}
			
			boolean match = true; //is it match?
			
			row:
				for(int i = 1; i < m+1; i++) {
					for(int j = 1; j < m+1; j++) {
						if(g1.getAdjacency(i, j) > g2.getAdjacency(comb[i], comb[j])) {
							match = false;
							break row;
						}
					}
				}
						
			//break if match found
			if(match) {
				// Copy kept because nextPermutation keeps changing comb.
				comb[0] = 1;
				save = new int[comb.length];
				for(int i = 0; i < comb.length; ++i) {
					save[i] = comb[i];
				}
				
				if(!induced) return comb;
				else { //if induced then continue
					//check for match and look for existence of
					//extra edge in the greater graph
					match = true;
					for(int i = 1; i < m + 1; i++) {
						for(int j = 1; j < m + 1; j++) {
							if(g1.getAdjacency(i, j) < g2.getAdjacency(comb[i],comb[j])) {
								match = false;
								//terminate loops
								j = i = m+1;								
							}
						}
					}
				} 
				
				//break if match found
				if(match) {
					comb[0] = 2; //subgraph is induced
					return comb;
				}
				
			} //if match
			
			CombinationIterator.nextPermutation(comb); //get next permutation
		} while(comb[0] != -1);
		
		// Without an induced match, a plain match found earlier is still returned with [0] = 1.
		comb[0] = 0;
		
		if (save != null) {
			return save;
		} else {
			return comb;
		}
	}
}
