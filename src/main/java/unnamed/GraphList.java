package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Data structure for storing Graphs together with extra data for each graph.
 */
final class GraphList extends ArrayList
{
   private static final long serialVersionUID = 1L;

   /**
    * Data structure for storing graph data.
    */
   private Map dataMap;

   // The AllGraphsDisplay that hosts this object
   private AllGraphsDisplay p;

   /**
    * Constructor, instantiates the data field.
    */
   GraphList(AllGraphsDisplay pIn)
   {
      super();
      // Graphs are the map keys, so lookups rely on Graph's equals and hashCode.
      dataMap = new HashMap();
      this.p = pIn;
   } //~ end of constructor

   /**
    * Gets the graph data for graph g.
    * 
    * @param g
    *           graph whose data we are retrieiving
    * @return GraphData for graph g
    */
   public final GraphData getData(Graph g)
   {
      // This returns null for a graph that has no entry.
      return (GraphData)dataMap.get(g);
   } //~ end of getData

   /**
    * Sets the graph data for g to gd.
    * 
    * @param g
    *           graph whose data we are setting
    * @param gd
    *           Graphdata to insert in data for g
    */
   public final void setData(Graph g, GraphData gd)
   {
      dataMap.put(g, gd);
   } //~ end of setData

   /**
    * Sets the dataMap to dataMapIn
    * 
    * @param dataMapIn dataMap to set
    */
   public final void setDataMap(Map dataMapIn)
   {
      // The given map is stored, not copied, so later changes by the caller are seen here.
      this.dataMap = dataMapIn;
   } //~ end of setData

} //~ end of GraphList
