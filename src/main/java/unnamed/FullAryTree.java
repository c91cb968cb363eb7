package unnamed;

import java.awt.Shape;

/**
* Class FullAryTree. A full k-ary tree whose root is vertex 1.
 * Vertex labels are hidden if there are more than 30 vertices.
 */
public final class FullAryTree extends Graph{
	private static final long serialVersionUID = 1L;
       /**
        * Creates a full k-ary tree with the indicated number of levels.
        * @param k the degree of the tree
        * @param h the height of the tree
        */
	  FullAryTree(int k, int h){
		    int maxAns = treeIndexer(h+1,0,k);//highest index value in all will be one more just for ease
		    if (maxAns > 30){this.setLabelState(LabelMode.NOLABELS);}
		    // Vertices are numbered from 1, so row and column 0 of every array are unused.
		    int[][]adjacency = new int[maxAns+1][maxAns+1];
		    this.setAdjacency(adjacency);
		    Shape[][]shades = new Shape[maxAns+1][maxAns+1];
		    this.setShape(shades);
		    for(int r = 1;r <maxAns+1;++r){
		    	for(int s = 1;s <maxAns+1;++s){
		       adjacency[r][s] = 0;
		       adjacency[s][r] = 0;
		    	}
		    }
		    //************************************************************************************
			//create vertex labels
		    String [] labels = new String[maxAns+1];
		    this.setLabel(labels);
		    for(int s = 0;s <maxAns+1;++s){
		    	labels[s] = s + "";
		    }
			//end create vertex labels
			//*****************************************************************************************
			//create vertex coordinates and initial edge shapes
		    double [][]vcoord = new double [maxAns+1][3];
		    this.setLc(vcoord);
		    // Every pair, edge or not, gets a shape so no entry of shades is left null.
		    for(int r = 0;r < vcoord.length;++r){
		    	for(int s = 0;s < vcoord.length;++s){
		            adjacency[r][s] = 0;
		            shades[r][s] = new LineShape(vcoord[r][1],vcoord[r][2],vcoord[s][1],vcoord[s][2]);
		    	}
		    }

		    //create edges
		    int counter = 1;
		    //iterate over the number of non leaf vertices in tree
		    for(int zero = 1;zero <= treeIndexer(h,0,k);++zero){
		    	// The children of vertex zero are counter+1..counter+k, and counter moves on by k
		    	// for each parent. For k=2: 1 gets 2,3; 2 gets 4,5; 3 gets 6,7.
		    	for(int one = 1;one < k+1;++one){
		    		adjacency[zero][counter+one] = 1;
		            adjacency[counter+one][zero] = 1;
		            	shades[zero][counter+one] =new LineShape(vcoord[zero][1],vcoord[zero][2],vcoord[counter+one][1],vcoord[counter+one][2]);
			    		// Both directions share one shape object.
			    		shades[counter+one][zero] =shades[zero][counter+one];
		    	}

		    	counter+=k;
		    }
		    // Stored again now that it is filled, so the cached summary sees the edges.
		    this.setAdjacency(adjacency);

		    //**************************************************************************
		    //set vertex coordinates
		    int halfdim = 200;
		    // This is integer division before widening: with h=2, 200/3 gives 66.0.
		    double levelspace = halfdim/(h+1);
		    int levelCounter =0;
		    int levelBaseline = 0;
		    for (int big = 1;big <maxAns+1;++big){

		    	// Level L holds k^L vertices spread across halfdim. For k=2, level 0 puts vertex 1
		    	// at x=100; level 1 has shift 66.7, so vertices 2,3 sit at x=66 and x=133.
		    	double shift = halfdim/(1+Math.pow(k,levelCounter));
		    	vcoord[big][1] = (int) ((big-levelBaseline)*shift);
		    	vcoord[big][2] =  (int) (levelspace/2 + levelCounter*levelspace);
		    	// The level advances after its k^L-th vertex; y is levelspace/2 plus L times
		    	// levelspace.
		    	if (big-levelBaseline >= Math.pow(k,levelCounter)){levelCounter++;levelBaseline = big;}
		    }



		    this.title =new StringBuilder("Full ").append(k).append("-ary Tree").toString();



	     }//end constructor

}//end class
