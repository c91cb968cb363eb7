/*
 * Lays out a tree in a 200-wide area on a replica of the graph, then builds a HomotopyRenderer
 * from the original graph and the replica. execute2 walks out from the root, recording each
 * vertex's parent and depth, groups vertices by parent, gives each vertex a weight in strength,
 * and has layoutSubtree split the root's 0 to 200 range among children by those weights. Each
 * vertex is centred in its range, with y set by depth.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TreeLayout extends Algorithm {
	private static final Logger LOGGER = Logger.getLogger(TreeLayout.class.getName());
	private Graph layoutGraph = null;
	private HomotopyRenderer hier = null;
	
	public TreeLayout(Graph graph) {
		super(graph);
		
		Integer x = 0;
	}
	
	/**
	 * Recurses down to leaves: with range 0 to 200 and two children weighted 1 and 3, unit is 50,
	 * so they get 0 to 50 and 50 to 200.
	 */
	private void layoutSubtree(int index, Map children, int[] subtreeSizes, double[][] positions) {
		// splits the horizontal range of a node among its children by subtree size
		List childNodes = (List)children.get(index);
		
		double allocated = 0;
		
		for(int i = 0; i < childNodes.size(); i++) {
			allocated += subtreeSizes[((Integer)childNodes.get(i)).intValue()];
		}
		
		double unit = 0;
		// Zero total weight leaves unit 0 and puts every child on the parent's left edge.
		if(allocated > 0) {
			unit = (positions[index][1] - positions[index][0])/allocated;
		}
		
		double cursor = positions[index][0];
		for(int i = 0; i < childNodes.size(); i++) {
			int node2 = ((Integer)childNodes.get(i)).intValue();
			
			positions[node2][0] = cursor;
			positions[node2][1] = cursor + subtreeSizes[node2]*unit;
			
			if(((List)children.get(node2)).size() > 0){
				layoutSubtree(node2, children, subtreeSizes, positions);
			}
			cursor = positions[node2][1];
		}
	}
	
	@Override
	public final void execute2() {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(this.getClass().getName(), "execute()");
		}
		
		if(graph == null) {
			setMessage("The graph is null.");
			return;
		} else if(graph.isDirected()) {
			setMessage("The algorithm only works with non-directed graphs");
			graph = null;
			return;
		} else if(!graph.isTree()) {
			setMessage("The graph is not a tree.");
			return;
		}
		
		
		layoutGraph = graph.replicate(); //create offline copy
		
		int node = graph.getRoot();
		layoutGraph.setLc(node, 100, 10);
		
		int goon = 0; //decision flag
		int[] strength = new int[graph.getNum()+1];
		strength[node] = 0;
		
		int [] parent = new int[graph.getNum()+1];
		parent[node] = 0;
		
		int[] depth = new int[graph.getNum()+1];
		depth[node] = 0;
		
		while(goon == 0) {
			int k;
			goon = 1;
			
			//set parents and depth
			for(int i = 1; i <= graph.getNum(); i++) {
				// parent 0 means not reached yet, since vertices are numbered from 1; the root is
				// the one reached vertex with parent 0. The pass repeats until no unreached vertex
				// is seen.
				if((parent[i] != 0) || i == node) {					
					int[] adj = graph.getNeighborhood(i);
					
					//update parents and depth
					for(k = 0; k < adj.length; k++) {
						// Every neighbour except the parent becomes a child one level deeper.
						if(adj[k] != parent[i]) {
							parent[adj[k]] = i; //set parent
							depth[adj[k]] = depth[i] + 1; //set depth
						}
					}
								
				} else {
					//unprocessed exist
					goon = 0;	
				}
			}
			
			for(k = 0; k < strength.length; k++) {
				strength[k] = 1;
			}
			//calculate subtree sizes
			for(k = 1; k <= graph.getNum(); k++) {
				strength[parent[k]] = strength[parent[k]] + 1/(depth[k] + 1);
			}
			
			for(k = 0; k < strength.length; k++) {
				if(strength[k] > 1) strength[k]--;
			}
			
			//find position of children for each parent
			Map nodes = new HashMap();

			// Key 0 gets a list because the root is filed under parent 0.
			for(k = 0; k <= graph.getNum(); k++) {
				nodes.put(k, new ArrayList());
			}

			for(k = 1; k <= graph.getNum(); k++) {
				((List)nodes.get(parent[k])).add(k); //add child of it's parent to it's sibling list
			}
		
			double[][] pos = new double[graph.getNum()+1][2];
			
			//set boundaries for tree depth subdivision 
			pos[node][0] = 0;
			pos[node][1] = 200;
			
			//do the subdividing (layout called actually)
			layoutSubtree(node, nodes, strength, pos);
			
			int maxDepth = 0;
			for(k = 1; k <= graph.getNum(); k++) {
				maxDepth = Math.max(maxDepth, depth[k]);
			}
			
			maxDepth++;
			// Rows are evenly spaced: with maximum depth 1, yy is 100, so the root sits at y 100
			// and its children at 200.
			double yy = 200.0/maxDepth;
			
			//set the coordinates according to calculations
			for(k = 1; k <= graph.getNum(); k++) {
				layoutGraph.setLc(k, (pos[k][0] + pos[k][1])/2, (depth[k] + 1)*yy);
			}
		}

		layoutGraph.largest();
		
		//Create a representation of the tree
		hier = new HomotopyRenderer(graph, layoutGraph, 80);
	}
	
	@Override
	public final synchronized Graph getGraph() {
		if (isRunning()) {
			return layoutGraph;
		} else {
			return null;
		}
	}
	
	public final synchronized HomotopyRenderer getHierarchy() {
		if (isRunning()) {
			return hier;
		} else {
			return null;
		}
	}
}
