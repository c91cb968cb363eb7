/*
 * Swing panel that shows the host's workspace image or a plain background fill. refreshIndicator
 * records what changed (1 for a new image, 2 for a resize) and paintComponent turns it into
 * displayState, which chooses image or background. The cls methods paint the host's off-screen
 * surface with the background over the size last stored by setMax, and cls then republishes the
 * workspace image.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public final class GraphCanvas extends JPanel implements ComponentListener
{
	private static final long serialVersionUID = 1L;

	/**
	 * A positive value draws frontImage; 0 draws only the background fill.
	 */
	private int displayState = 0;
		
	/**
	 * Stored by setMax; both stay 0 until turnon or a paint after a resize runs it, so earlier
	 * clears and fills cover no pixels.
	 */
	private int maxX, maxY;
	
	private Image frontImage;
		
	private DisplayTarget host;
	
	private Border border = BorderFactory.createEtchedBorder();
	
	private final Logger logger;
	
	// 1 - a new image was set, 2 - the canvas was resized
	int refreshIndicator = 0;
	int state = 1;
	
	public GraphCanvas(DisplayTarget host)
	{
		this.logger = Logger.getLogger(this.getClass().getName() );
		this.logger.setLevel(Level.FINE);
		this.host = host;
		this.setBackground(Settings.getInstance().getCanvasColor());
		this.setSize(630, 470);
		setImage( host.getWorkspace() );
		setBorder( border );
		addComponentListener( this );
	}
	
	@Override
	public final void update(Graphics g) 
	{
		paintComponent(g);
		
	}
	
	@Override
	public final void paintComponent(Graphics g) 
	{
		// State 1 is consumed once; state 2 is not reset here, so every paint after a resize
		// re-measures and shows the background until setImage or setRefreshIndicator changes it.
		if (refreshIndicator == 1)
		{
			displayState = 1;
			refreshIndicator = 0;
		}
		if (refreshIndicator == 2)
		{
		 	setMax();
			displayState = 0;
		}
		if (displayState > 0) 
		{
			g.drawImage(frontImage, 0, 0, this);
			return;
		}
		
		g.setColor(getBackground());
		g.fillRect( 0, 0, maxX, maxY );
		g.setColor(getForeground());		
	}
	
	public final void turnoff()
	{
		displayState = 0;
		repaint();
	}
	
	public final void turnon()
	{
		// The size is measured before cls so the clear covers the whole current panel.
		setMax();
		cls();
		displayState = 1;
		repaint();
	}
		
	public final void setMax()
	{
			maxX = getSize().width;
			maxY = getSize().height;
	}
	
	public final void setImage(Image newFrontImage) 
	{
		frontImage = newFrontImage;
		refreshIndicator = 1;
		repaint();
	}

	public final void setRefreshIndicator(int index)
	{
		this.refreshIndicator = index;
	}
	
	public final void cls()
	{
		host.getOffScreen().setColor(getBackground());
		host.getOffScreen().fillRect(0, 0, maxX, maxY);
		host.getOffScreen().setColor(getForeground());
		
		// update workspace by new cleared screen
		setImage(host.getWorkspace());
               
	}
	
	public final void clsNoSetImage()
	{
		host.getOffScreen().setColor(getBackground());
		host.getOffScreen().fillRect(0, 0, maxX, maxY);
		host.getOffScreen().setColor(getForeground());
		
	}
	
	public final void cls(Graphics g, Image workspace) 
	{
		g.setColor(getBackground());
		g.fillRect( 0,0, maxX, maxY );
		g.setColor(getForeground());

		setImage(workspace);
	}
	
	public final void sendSignal(int sig) 
	{
		host.receiveSignal(sig);
	}
	
	@Override
	public final void componentHidden(ComponentEvent arg0) 
	{}
	
	@Override
	public final void componentMoved(ComponentEvent arg0) 
	{}
	
	/**
	 * Notifies the host with signal 1, then marks the resize so the next paint re-measures and
	 * drops to the background.
	 */
	@Override
	public final void componentResized(ComponentEvent arg0)
	{ 
		host.receiveSignal(1);
		refreshIndicator = 2;
	}
	
	@Override
	public final void componentShown(ComponentEvent arg0)
	{}

	public final int getMaxX()
	{
		return this.maxX;
	}
	
	public final int getMaxY()
	{
		return this.maxY;
	}
}
