package com.elririo.wclibrary.svg.util;

/**
 * Class to manage colors, generally random hex colors.
 *
 */
public class GetColor 
{
	//internal reference of random number generator
	private java.util.Random mcRandom; 
	
	//constructor
	public GetColor()
	{
		mcRandom = new java.util.Random();
	}
	
	/*returns the darker color of the color passed in as argument 
	  color represents the hex color value of the format #123456 */
	public String getDarkerColor(String color) throws Exception
	{
		//check for null value of color
		if(color==null) throw new Exception("The color value cannot be null");

		//check for valid color string in the specific format
		if(color.indexOf("#")!=0 || color.trim().length()!=7)
			throw new Exception("The color string provided must be in the format #123456");			

		//calculate the darker hex color 
		String newColor="#";
		String ecolor;
		String s;
		int i=1,j=3;
		while(i<=5)
		{
			ecolor=color.substring(i,j);
			// Each two-digit channel is scaled by 0.8 and truncated. For example, "#FF8040"
			// becomes "#cc6633" (255→204, 128→102, 64→51). The output is lowercase.
			s=Integer.toHexString((int)(Integer.parseInt(ecolor,16)*0.8));

			// Small results need a leading zero to keep two digits, e.g. 1→0 gives "00".
			if(s.length()==1)
				s="0"+s;
		
			newColor=newColor+s;
			i+=2;
			j+=2;
		}
		
		return newColor;
	}

	//calculate darker color in the provided color array
	public String[] getDarkerColor(String[] color) throws Exception
	{
		if(color==null) throw new Exception("The color array cannot be null");

		// A null or malformed element throws from getDarkerColor, and no partial array is
		// returned.
		String[] newColor=new String[color.length];
		for(int i=0;i<color.length;i++)
			newColor[i]=getDarkerColor(color[i]);

		return newColor;
	}
	
	//generate a random color
	public String generateColor() throws Exception
	{
		String color="#";
		int i=0,j=0;
		// Builds six random hex digits in lowercase, e.g. "#3fa09c".
		while(color.length()<7)
		{
			i=mcRandom.nextInt(16);
			j++;
			color=color+Integer.toHexString(i);
		}	
		return color;
	}	
}
