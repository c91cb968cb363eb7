/*
 * Builds a shared 216-entry palette from the web-safe RGB cube. The entries are reordered so that
 * each next color differs as much as possible from those before it, and getColor hands out
 * well-separated colors by index.
 */
package unnamed;

import java.awt.Color;
import java.io.Serializable;

public final class ColorPalette
	implements Serializable
{
	static ColorPalette instance;
	static int number;
	private static final long serialVersionUID = 1L;
	private Color[] CPColorArray;
	private int[] dist;

	/**
	 * Once a constructor has run, it records itself in instance and increments number, so later
	 * calls return that same palette.
	 */
	public static ColorPalette getCPColor()
	{
		if(number!=0) return instance;
		return new ColorPalette();
	}

	private ColorPalette()
	{
		this.CPColorArray=new Color[216];
		this.dist=new int[216];
		initPalette();
		instance=this;
		number++;
	}

	private int colorDistance(Color Color1, Color Color2)
	{
		float[] col1=toNormalizedRgb(Color1);
		float[] col2=toNormalizedRgb(Color2);
		// Chromaticity difference plus ten times the plain RGB difference; white against black
		// gives 765 + 10*765 = 8415.
		return (int)(Math.abs(col1[0]-col2[0])+Math.abs(col1[1]-col2[1])+Math.abs(col1[2]-col2[2]))+10*(Math.abs(Color1.getRed()-Color2.getRed())+Math.abs(Color1.getBlue()-Color2.getBlue())+Math.abs(Color1.getGreen()-Color2.getGreen()));
	}

	public final Color getColor(int n)
	{
		// Indices wrap, so 220 gives slot 4; n must not be negative, because % keeps the sign.
		n=n%216;
		return this.CPColorArray[n];
	}

	private static float[] toNormalizedRgb(Color c)
	{
		int val=c.getRed()+c.getBlue()+c.getGreen();
		if(val==0) val=1;
		float[] ans={765*c.getRed()/val,765*c.getBlue()/val,765*c.getGreen()/val};
		return ans;
	}

	private void initPalette()
	{
		int i=0;
		for(int r=0;r<256;r=r+51){
			for(int g=0;g<256;g=g+51){
				for(int b=0;b<256;b=b+51){
					Color c=new Color(r,g,b);
					this.CPColorArray[i]=c;
					i++;
				}
			}
		}
		// Slot 0, black at first, becomes white, the seed of the ordering.
		this.CPColorArray[0]=Color.white;
		for(int j=0;j<216;j++){
			this.dist[j]=colorDistance(this.CPColorArray[0],this.CPColorArray[j]);
		}
		for(int j=0;j<215;j++){
			sortFrom(j);
		}
		Color swapColor=this.CPColorArray[215];
		// Entries move two places toward the end, and the last sorted color takes slot 2; slots 0
		// and 1 keep theirs.
		for(int j=215;j>1;j--){
			this.CPColorArray[j]=this.CPColorArray[(j-2)];
		}
		this.CPColorArray[2]=swapColor;
	}

	private void sortFrom(int place)
	{
		int bestDex=place+1;
		for(int j=bestDex;j<216;j++){
			Color temp2=this.CPColorArray[place];
			Color temp1=this.CPColorArray[j];
			int diff=colorDistance(temp2,temp1);
			// Dark colors, whose components sum under 254, get distance 0 and are picked only
			// after every lighter one.
			if(temp1.getRed()+temp1.getBlue()+temp1.getGreen()<254) diff=0;
			// dist keeps each color's smallest distance to any color already placed; the farthest
			// one is swapped into place+1.
			if(this.dist[j] > diff) this.dist[j]=diff;
			if(this.dist[j]>this.dist[bestDex]){
				bestDex=j;
			}
		}
		Color swapColor=this.CPColorArray[(place+1)];
		this.CPColorArray[(place+1)]=this.CPColorArray[bestDex];
		this.CPColorArray[bestDex]=swapColor;
	}
}
