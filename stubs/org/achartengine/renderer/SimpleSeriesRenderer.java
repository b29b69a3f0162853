// Stand-in for the chart library's series renderer: it keeps the colour it is given.
package org.achartengine.renderer;

import java.io.Serializable;

public class SimpleSeriesRenderer implements Serializable {

	private int mColor;

	public void setColor(int color) {
		mColor = color;
	}
}
