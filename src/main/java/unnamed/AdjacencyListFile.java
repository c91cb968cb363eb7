package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 * Converts graphs to and from Adjacency List files.
 * <br>
 * An adjacency list follows the following convention. 
 * <p>
 * Each line starts with vertex label followed by the vertex labels
 * adjacent to it. Adjacent vertices are separated by tabs
 * For example : </p>
 * <p>
 * <pre>
 * 	 a	b	c
 *	 b	a	c
 *	 c	a	b
 * </pre>
 *	 describes K(3) Each line ends right after the last adjacent vertex.
 * </p>
 */

public class AdjacencyListFile {

	private static Logger logger = Logger.getLogger(AdjacencyListFile.class.getName());
	
  /**
   *   Reads a graph from an adjacency list file.
   *
   *   @param infile the file to read from
   *   @return the graph read, or null if the file does not exist or holds no vertices
   */
  public final Graph readList(File infile) throws IOException
  {
    if(logger.isLoggable(Level.FINEST)) logger.entering(getClass().getName(), "readListFromDisk(" + infile.getAbsolutePath() + ")");
    
    Graph outgraph = null;
    
    // check the file exists
    if(( infile == null ) || (! infile.exists()))
      {
	return outgraph;
      }
    else
      {
	// make a buffered reader for the file
	FileReader fr = new FileReader("" + infile );
	BufferedReader br = new BufferedReader(fr);

	ArrayList lines = new ArrayList();     

	String line;
	try {
	while ( (line = br.readLine() ) != null )
	{
		// Brackets are stripped, then commas and whitespace become single spaces. The loop repeats
		// until the length stops changing, because one pass of replacing "  " only shortens a run
		// of spaces. For example, "a,\t[b],  c" takes two passes to become "a b c".
		line = line.replaceAll("\\[","");
		line = line.replaceAll("\\]","");
		line = line.trim();
		int l = line.length();
		int k = 0;
		// normalize separators until the line stops shrinking
		while(l != k)
		{
			line = line.replaceAll("\\[","");
			line = line.replaceAll("\\]","");
			line = line.replaceAll(","," ");
			line = line.replaceAll("\\s"," ");
			line = line.replaceAll("  "," ");
			k = l;
			line = line.trim();
			l = line.length();
		}
		// Blank lines are dropped, so lines holds one entry per vertex.
		if(line.length() != 0)
			lines.add(line);
	}
	} finally {
		br.close();
	}

	// A file holding only blank lines yields null, the same as a missing file.
	if(lines.size() == 0)
	{
		return outgraph;
	}
	else
	{
		outgraph = buildGraph(lines);
	}
     }
	return(outgraph);
  }
  
  /**
   * Vertices are numbered 1..num in line order, and the first field of each line is the label. mat
   * has num+1 rows and columns so it can be indexed from 1; row and column 0 stay 0.
   */
  private static Graph buildGraph(ArrayList lines) throws IOException
  {
	  String n1;
	  int nt;
	  int adjint1;
	  Graph outg;

	  int num = lines.size();

	  // maps each vertex label to its vertex number
	  Map sm = new HashMap();
	int mat[][] = new int [num+1][num+1];

	  for(int i = 0; i < lines.size(); i++)
	  {
	  	String line = (String)lines.get(i);
		String[] temp = line.split(" ");

	  	n1 = temp[0];
		// A label that starts two lines is rejected.
		if (sm.get(n1) == null)
		{
			sm.put(n1,i+1);
		}
		else
		{
			String mesg = "Found two lines for the vertex " + n1 + " in the file. ";
			throw new IOException(mesg);
		}
	  }
	  
	  // A failure to create the graph returns null rather than throwing.
	  try
	  {
		  // puts the number of vertices in the graph
		  outg = GraphFactory.getGraph(num);
	  }
	  catch (Exception e)
	  {
	  	return null;
	  }
	
	  // set the graph's new "state"
	  outg.setLabelState(LabelMode.USERLABELS);
	  
	  for(int i = 0; i < lines.size(); i++)
	  {
		String line = (String)lines.get(i);
		String[] temp = line.split(" ");

		n1 = temp[0];
		nt = ((Integer) sm.get(n1)).intValue();
		outg.setLabel(nt,n1);
			// Only mat[nt][neighbour] is set, so a neighbour listed on one line alone gives a
			// one-way entry. The row number in the error message counts from 0.
			for(int j = 1; j < temp.length; j++)
			{	
				n1 = temp[j];
				if ( sm.get(n1) == null)
				{
					String mesg = "Found an entry " + temp[j] + " in the row " + i + " of the file but there is no row that starts with "+ temp[j];
					throw new IOException(mesg);
				}
			
				adjint1 = (Integer) sm.get(n1);
				mat[nt][adjint1] = 1;
			}

		// setAdj is called after each line with the partly filled matrix; only the last call
		// carries every row.
		outg.setAdj(mat);
	  }
  	return(outg);
  }

  /**
   * Converts the graph g to an adjacency list format and writes it to the provided file name.
   * A graph without labels is written with vertex numbers as labels.
   * 
   * @param g Graph to write to disk
   * @param filename name of destination file
   * @throws IOException
   */
  public final void writeList2(Graph g, String filename) throws IOException
  {
    if(logger.isLoggable(Level.FINEST)) logger.entering(getClass().getName(), "writeList(" + g.getTitle() + "," +
        filename + ")");
	boolean lbltemp = false;
		int i,j;
		// An unlabelled graph is written with vertex numbers as labels, and its label state is set
		// back to NOLABELS afterwards.
		if (g.getLabelState() == LabelMode.NOLABELS)
		{
			lbltemp = true;
			g.setLabelState(LabelMode.NUMBERS);
		}

 FileWriter fw = new FileWriter(filename, false);
 PrintWriter ps = new PrintWriter(fw);

	for(i=1;i<=g.getNum();i++)
	{
		ps.write(g.getLabel(i)+"");
		for(j=1;j<=g.getNum();j++)
		{
			// j also takes the value i, so a vertex adjacent to itself lists its own label. Fields
			// are tab separated, which readList turns into single spaces.
			if(g.isAdjacent(i,j))
			{
				ps.write("\t"+g.getLabel(j));
			}
		}
		ps.println();
	}
	ps.close();

	if(lbltemp)
	{
		g.setLabelState(LabelMode.NOLABELS);
	}
  }

}
