package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class deals with reading map files.
 */
public class MapFile
{
  private static Logger logger = Logger.getLogger(MapFile.class.getName());

  /**
   * <p>
   * Reads a Graph from a Map file. The Map file is assumed to be in the CSV
   * (Comma Separated Values) format. Each line that does not start with
   * &quot;#&quot; describes one vertex:
   * </p>
   * <ul>
   * <li>Column 0: the name of the city</li>
   * <li>Column 1: the latitude, optionally ending in N or S</li>
   * <li>Column 2: the longitude, optionally ending in W or E</li>
   * <li>Columns 3 to n is the list of adjacent cities.</li>
   * </ul>
   * 
   * <p>
   * In order to convert a Map to a graph, we do the following:
   * <ul>
   * <li>We will use the latitude/longitude to decide where to place the
   * corresponding vertex.</li>
   * <li>We will use Columns 3 to n to determine adjacencies.</li>
   * </ul>
   * </p>
   * <p>
   * Comment lines are ignored. The graph title is the file name up to the
   * first &quot;.&quot;.
   * </p>
   * 
   * @param mapFile the file to read from
   * @return The Graph loaded from the mapFile, or null if the file does not exist
   */
  public final Graph readMap(File mapFile) throws IOException
  {
    if(logger.isLoggable(Level.FINEST)) logger.entering(getClass().getName(), "readMapFromDisk(" + mapFile.getAbsolutePath() + ")");
    Graph newGraph = null;

    // Check the file exists.
    if ((mapFile == null) || (!mapFile.exists()))
    {
      return newGraph;
    }

    // Make a buffered reader for the file.
    FileReader fr = new FileReader("" + mapFile);
    BufferedReader br = new BufferedReader(fr);

    // ArrayList for every vertex line in the map file
    ArrayList mapLines = new ArrayList();

    String line = null;
    int numVertices = 0;
    ArrayList vertexNames = new ArrayList();
    ArrayList vertexLatLon = new ArrayList();
    Map nodeMap = new HashMap();
    try
    {
    while ((line = br.readLine()) != null)
    {
      // Lines are trimmed before the "#" test, so indented comments are skipped too. A blank line
      // splits into one field and is rejected as an error.
      line = line.trim();

      if (line.startsWith("#"))
      {
        // Ignore comment lines.
      }
      else
      {
        String[] tokens = line.split(",");
        if (tokens.length < 3)
        {
          throw new IOException("Error in line " + line);
        }

        String name = tokens[0];

        // Init lat lon.
        String latString = tokens[1];
        String lonString = tokens[2];

        // Convert lats and longs into real number format.

        boolean good = true;
        double lat = 0, lon = 0;
        try
        {
          // A latitude ending in S is negated; one ending in N, or with no suffix, stays positive.
          // For example, "33.5S" gives -33.5.
          int negative = 1;
          if (latString.endsWith("N"))
          {
            latString = latString.substring(0, latString.length() - 1);
          }
          else if (latString.endsWith("S"))
          {
            latString = latString.substring(0, latString.length() - 1);
            negative = -1;
          }
          lat = Double.parseDouble(latString) * negative;
        }
        catch (NumberFormatException e)
        {
          good = false;
        }

        if (!good)
        {
          throw new IOException("Failed to convert " + tokens[1] + " to a double in " + line);
        }

        good = true;

        try
        {
          // A longitude is negated unless it ends in E, so "84.4" and "84.4W" both give -84.4,
          // while "2.3E" gives 2.3.
          int negative = -1;
          if (lonString.endsWith("W"))
          {
            lonString = lonString.substring(0, lonString.length() - 1);
            negative = -1;
          }
          else if (lonString.endsWith("E"))
          {
            lonString = lonString.substring(0, lonString.length() - 1);
            negative = 1;
          }
          lon = Double.parseDouble(lonString) * negative;
        }
        catch (NumberFormatException e)
        {
          good = false;
        }

        if (!good)
        {
          throw new IOException("Failed to convert " + tokens[2] + " to a double in " + line);
        }

        // Vertex numbers are 1-based in the order of the vertex lines; mapLines, vertexNames and
        // vertexLatLon share that order.
        numVertices++;

        vertexNames.add(name);

        // The key is the trimmed name, and neighbour names are trimmed before lookup to match it.
        // A repeated name replaces the earlier entry, so edges to that name go to the later
        // vertex.
        nodeMap.put(name.trim(), numVertices);

        vertexLatLon.add(new double[] { lat, lon });

        mapLines.add(line);
      }
    }
    }
    finally
    {
      br.close();
    }

    // An existing file without vertex lines is an error, while a missing file returns null.
    if (vertexNames.size() == 0)
    {
      throw new IOException("No vertices found in " + mapFile.getName());
    }

    // Bounding box of the raw latitudes (xmin/xmax) and longitudes (ymin/ymax).
    double xmax = ((double[]) vertexLatLon.get(0))[0];
    double xmin = ((double[]) vertexLatLon.get(0))[0];
    double ymax = ((double[]) vertexLatLon.get(0))[1];
    double ymin = ((double[]) vertexLatLon.get(0))[1];

    for (int i = 0; i < vertexLatLon.size(); i++)
    {
      double[] latLon = (double[]) vertexLatLon.get(i);
      if (xmax < latLon[0])
      {
        xmax = latLon[0];
      }
      if (xmin > latLon[0])
      {
        xmin = latLon[0];
      }
      if (ymax < latLon[1])
      {
        ymax = latLon[1];
      }
      if (ymin > latLon[1])
      {
        ymin = latLon[1];
      }
    }

    // Scale and translate the Lat/Lon numbers into drawing coordinates.
    double maxDim = 190; // Keep it 10 pixels away from the edges
    // The wider of the two spans is scaled to 190 and both are shifted, so every coordinate lands
    // in [10, 200]. With latitudes 30..40 and longitudes -90..-80, scale is 19, and latitude 35
    // becomes 35*19 - 30*19 + 10 = 105.
    double diff = Math.max(Math.abs(xmax - xmin), Math.abs(ymax - ymin));
    double scale = (diff == 0) ? 0 : maxDim / diff;

    for (int i = 0; i < vertexLatLon.size(); i++)
    {
      double[] latLon = (double[]) vertexLatLon.get(i);
      latLon[0] = latLon[0] * scale - (scale * xmin) + 10;
      latLon[1] = latLon[1] * scale - (scale * ymin) + 10;
    }

    Graph newG = null;

    // A file name without "." makes the title substring fail, and that failure surfaces as the
    // IOException below.
    try
    {
      // Create the graph
      newG = GraphFactory.getGraph(vertexNames.size());
      // - set the other graph properties
      newG.setTitle(mapFile.getName().substring(0, mapFile.getName().indexOf('.')));
      newG.setLabelState(LabelMode.USERLABELS);
    }
    catch (Exception e)
    {
      // propagate this exception:
      throw new IOException("Failed to create graph");
    }

   for (int i = 0; i < vertexLatLon.size(); i++)
   {
     double[] latLon = (double[]) vertexLatLon.get(i);

     // x is the scaled longitude, so east is on the right, and y is 200 minus the scaled
     // latitude, so north is at the top.
     newG.setLocationNoScaleNoShape(i + 1, latLon[1], (-latLon[0] + 200));
     newG.setLabel(i + 1, (String) vertexNames.get(i));
   }
 
    // Add the appropriate edges to the graph.
    for (int i = 0; i < mapLines.size(); i++)
    {
      // Line i of mapLines describes vertex i + 1.
      int tail = i + 1;
      line = (String) mapLines.get(i);
      String[] tokens = line.split(",");

      // Columns from 3 onward name neighbours. Each one sets one adjacency from this line's vertex
      // to the named vertex, and an unknown name is an error.
      for (int j = 3; j < tokens.length; j++)
      {
        String head = tokens[j].trim();
        Integer IntHead = (Integer) nodeMap.get(head);
        if (IntHead == null)
        {
          throw new IOException("Failed to parse the line " + line + "; No vertex called " + head + " found in graph");
        }
        int a = tail;
        int b = IntHead.intValue();
        newG.setAdjacency(a,b);
      }
    }
    newG.center();
    return newG;
  }
}
