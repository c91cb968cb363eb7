package unnamed;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SliderListener implements ChangeListener
{
   private AllGraphsDisplay p;

   SliderListener(AllGraphsDisplay p)
   {
      this.p = p;
   } //~ end of constructor

   /**
    * Sets the current graph and indices according to where the user has moved the
    * slider.
    */
   @Override
   public final void stateChanged(ChangeEvent e)
   {
      JSlider sl = (JSlider) e.getSource();
      // The listener acts only once the user lets go of the slider, so dragging does not load
      // every graph passed over.
      if (!sl.getValueIsAdjusting())
      {
         int value = sl.getValue();
         this.p.controller.setCurrentIndex2(value);
      } //~ end of if
   } //~ end of stateChanged
} //~ end of SliderListener
