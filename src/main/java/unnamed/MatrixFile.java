package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  This class deals with reading Matrix files as well as writing 
 *  Graphs to files in matrix format. 
 *  <br>
 *  A file holds one or more matrix blocks. A block may start with a line
 *  "---- title ----" and ends with a line "--------". Each other line is
 *  one row of integer entries; brackets and commas count as whitespace.
 *  An optional first row holds the vertex labels, in which case every
 *  following row starts with its own label.
 */
public class MatrixFile
{

  private static Logger logger = Logger.getLogger(MatrixFile.class.getName());

  /** Adjacency matrix of the block currently being parsed. */
  private int[][] adjacency;

  /** The reader used to pull input. */
  private BufferedReader reader;

  /** The fileReader backing the buffered reader. */
  private FileReader fileReader;

  /** Optional graph title read earlier. */
  private String title = null;

  /** Optional labels read earlier. */
  private String[] labels;

  /**
   * Parses the normalized lines of one matrix block into the adjacency matrix.
   * The first line could contain labels for the vertices.
   */
  private void parseMatrix(ArrayList adjacencyList) throws IOException
  {
		// The first row holds labels exactly when its field count differs from the number of rows.
		// For "a b", "a 0 1" and "b 1 0" there are 2 fields against 3 rows, so labels are used,
		// and 2 must equal 3 - 1.
		boolean has_labels = false;
		int i,j,k,l;
		String[] temp;
	    temp = ((String) adjacencyList.get(0)).split(" ");
		if(temp.length == adjacencyList.size())
			has_labels = false;
		else
		{
			has_labels = true;
			labels = temp;
		if (labels.length != adjacencyList.size()-1)
			throw new IOException("The matrix seems to have "+(adjacencyList.size()-1)+"rows but the header seems to have "+labels.length+" labels.");
		}
		int order = has_labels ? adjacencyList.size()-1 : adjacencyList.size();
		adjacency = new int[order][order];
		// k is the last list index. With labels, the fields of each row are read from 1 to k,
		// skipping the row label; without labels they are read from 0 to k. A short row becomes an
		// IOException, and extra fields are ignored.
		for(i = (has_labels?1:0), k = adjacencyList.size()-1;i <= k; i++)
		{

			temp = ((String) adjacencyList.get(i)).split(" ");
			for(j = (has_labels?1:0);j <= k;)
			{
				try
				{
					l = Integer.parseInt(temp[j]);
					adjacency[i-(has_labels?1:0)][j-(has_labels?1:0)] = l;
					j += 1;
				}
				catch (NumberFormatException e)
				{
					// i and j in these messages are positions in the text, so they include the
					// label row and label column.
					String mesg = "The entry " + temp[j] + " in row " + i + "and column " + j + " is not an integer.";
					throw new IOException(mesg);
				}
				catch (ArrayIndexOutOfBoundsException e)
				{
					String mesg = "ArrayIndexOurOfBounds exception in row " + i + "and column " + j;
					throw new IOException(mesg);
				}
			}
		}
  }


  /**
  * Reads the next matrix block from the reader and parses it.
  */
  private void readGraphBlock(String filename) throws IOException
  {
    int i;
    try
		{
			ArrayList al = new ArrayList();
			String line ;
			// Reads up to the end of input or a line starting with "--------". A "----" line sets
			// the title by cutting 4 characters from each end, so "---- K3 ----" gives "K3" once
			// trimmed.
			while (((line = reader.readLine()) != null) && (!line.startsWith("--------")))
			{
				if(line.startsWith("----"))
				{
					String temp = line.substring(4);
					title = temp.substring(0,temp.length()-4).trim();
				}
				else
				{
					line = line.replaceAll("\\[","");
					line = line.replaceAll("\\]","");
					line = line.trim();
					int l1 = line.length();
					i = 0;
					// normalize separators until the line stops shrinking
					while(l1 != i)
					{
							line = line.replaceAll("\\[","");
							line = line.replaceAll("\\]","");
							line = line.replaceAll(","," ");
							line = line.replaceAll("\\s"," ");
							line = line.replaceAll("  "," ");
							i = l1;
							line = line.trim();
							l1 = line.length();
					}
					if(line.length() != 0)
					{
						al.add(line);
					}
				}
			}
			// An empty block leaves adjacency null, and that ends the caller's read loop.
			if(al.size() == 0)
			{
				return;
			}
	
			parseMatrix(al);
		}
		catch (IOException e)
		{
			String mesg = "Exception reading " + filename + e.getMessage();
			throw new IOException(mesg);
		}
  }

   /** Reads Matrices from a disk file, creates a graph for each. */

  public final Graph[] readGraphs(File toDisk) throws IOException
  {

  	if( toDisk == null || !toDisk.exists())
  	{
		  throw new IOException("There is no such file "+toDisk);
	}

    fileReader = new FileReader("" + toDisk);
    reader = new BufferedReader(fileReader);
    ArrayList graphs = new ArrayList();
    // Reading stops at the first block with no rows, so any block after an empty one is not read.
    try
    {
    do
    {
      adjacency = null;
      title = null;
      labels = null;
      readGraphBlock(toDisk.getName());
      if(adjacency != null)
      {
		  Graph g = GraphFactory.makeGraphFromAdjacencyMatrix(adjacency, labels);
		  if (title != null)
		  	g.setTitle(title);
		  graphs.add(g);
      }
    }
    while(adjacency != null);
    }
    finally
    {
      reader.close();
    }
    if(graphs.size() == 0)
    	throw new IOException("Found no data in the file " + toDisk);
	Graph result[] = new Graph[0];
    result = (Graph[])graphs.toArray(result);
    return result;
  }

  public final Graph[] readSimpleMatrices(int order) throws IOException
  {
    if(logger.isLoggable(Level.FINEST)) logger.entering(getClass().getName(), "readSimpleMatricesFromDisk(" + order + ")");

  // The matrices for the given order are loaded from the classpath resource
  // "AllSimple/<order>.adj".
  InputStream is = getClass().getClassLoader().getResourceAsStream("AllSimple/" + order+".adj");
  if (is == null)
    throw new IOException("There is no resource AllSimple/" + order + ".adj");
  reader = new BufferedReader(new InputStreamReader(is));

  ArrayList graphs = new ArrayList();
  try
  {

  do
    {
      adjacency = null;
      title = null;
      labels = null;
      readGraphBlock("AllSimple/" + order + ".adj");

      if (adjacency != null)
        {
          Graph g = GraphFactory.makeGraphFromAdjacencyMatrix(adjacency, labels);
          if (title != null)
            g.setTitle(title);
          graphs.add(g);
        }
    } 
  while(adjacency != null);
  }
  finally
  {
    reader.close();
  }

  if(graphs.size() == 0)
    throw new IOException("Found no data in AllSimple/" + order+".adj");

  Graph result[] = new Graph[0];
  result = (Graph[])graphs.toArray(result);
  return result;

  }

  private static void writeGraph(Graph toDisk, boolean rowAndColumnNames, PrintWriter stream)
  {
    int vertexCount = toDisk.getNum();

    // The header row starts each label with a tab so it sits over its column. Without user labels,
    // vertex numbers stand in as labels. n header fields over n rows is what parseMatrix reads as
    // labelled.
    if (rowAndColumnNames == true)
      {
        for(int j = 1; j < vertexCount+1; ++j)
          {
            if (toDisk.getLabelState() == LabelMode.USERLABELS)
              stream.write("\t" + toDisk.getLabel(j));
            else
              stream.write("\t" + j);
          }
        stream.println();
      }
    for(int i = 1; i < vertexCount+1; ++i)
      {
        if (rowAndColumnNames == true)
          {
            if (toDisk.getLabelState() == LabelMode.USERLABELS)
              stream.write(toDisk.getLabel(i) + "\t");
            else
              stream.write(i + "\t");
          }
        // getAdjacency(i, 1) is written without a leading tab, so a row has no leading or trailing
        // separator.
        stream.write("" + toDisk.getAdjacency(i,1));
        for(int j = 2; j < vertexCount+1; ++j)
          {
              stream.write("\t" + toDisk.getAdjacency(i,j));
          }
        // The last row gets no newline; writeGraphs prints "\n--------" so the terminator still
        // sits on its own line.
        if (i < vertexCount)
          stream.println();
      }
  }

    /** Writes graphs to a file one by one. */

  public final void writeGraphs(String toDisk, boolean rowAndColumnNames, Graph...toWrite) throws IOException
  {

    FileWriter fw = new FileWriter(toDisk,false);
    PrintWriter ps = new PrintWriter(fw);

    for(int i = 0; i < toWrite.length; ++i)
      {
        // The title line matches the 4-character cut in readGraphBlock, which trims the spaces.
        ps.write("---- " + toWrite[i].getTitle() + " ----\n");
        writeGraph(toWrite[i], rowAndColumnNames, ps);
        ps.println("\n--------");
      }
    ps.close();
    if (ps.checkError())
      throw new IOException("Error writing " + toDisk);
  }

}
