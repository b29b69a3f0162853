// Stand-in for the chart library's XY chart renderer: it keeps the axis titles, the text labels
// of the x axis and the settings it is given.
package org.achartengine.renderer;

import java.util.HashMap;

public class XYMultipleSeriesRenderer extends DefaultRenderer {

	private int mXLabels;
	private String mXTitle;
	private String mYTitle;
	private int mAxesColor;
	private final HashMap<Double, String> mXTextLabels = new HashMap<Double, String>();

	public void setXLabels(int xLabels) {
		mXLabels = xLabels;
	}

	public void setXTitle(String title) {
		mXTitle = title;
	}

	public void setYTitle(String title) {
		mYTitle = title;
	}

	public void setAxesColor(int color) {
		mAxesColor = color;
	}

	public void addXTextLabel(double x, String text) {
		mXTextLabels.put(x, text);
	}

	public String getXTextLabel(Double x) {
		return mXTextLabels.get(x);
	}
}
