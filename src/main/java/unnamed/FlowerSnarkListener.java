/*
 * Requests a flower snark by passing the current value, 3 unless setValue changed it, through the
 * controller's tempInt1 before switchState.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FlowerSnarkListener implements ActionListener
{
	private int value;
	private GraphMenu controller;
	
	private FlowerSnarkListener(GraphMenu controller)
	{
		this.controller = controller;
		this.value = 3;
	}
	
	public final void actionPerformed(ActionEvent ev)
	{
		controller.tempInt1 = value; 
		controller.switchState(GraphType.FLOWER_SNARK);
	}
	
	public final void setValue(int value) {
		this.value = value;
		}

	/**
	 * Ignores the marker; package code uses it to reach the private constructor.
	 */
	FlowerSnarkListener(GraphMenu controller, byte marker)
	{
		this(controller);
	}
		
}
