/*
 * Declares grid settings a chart accepts: line style, color and opacity, each through its own
 * setter.
 */
package com.elririo.wclibrary.svg;

public interface IGrid {

	public abstract void setGrid(String aGridLineStyle);

	// Default settings for the grid
	public abstract void setGrid();

	public abstract void setGridColor(String aGridColor);

	public abstract void setGridOpacity(double aGridOpacity);

}
