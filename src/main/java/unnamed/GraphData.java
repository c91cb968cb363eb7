package unnamed;

/**
 * Data class for the AllGraphsDisplay containing data that describes a
 * particular graph in the display.
 */
public final class GraphData
{

   /**
    * Information that helps describe properties of the graph or how it was
    * found. Displayed in red in the infoArea text area
    */
   public String info;

   public void setInfo(String info)
   {
      this.info = info;
   }

} //~ end of GraphData
