// Stand-in for the chart library's XY series renderer: it keeps the settings it is given.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {

	private PointStyle mPointStyle;
	private boolean mFillPoints;
	private float mLineWidth;
	private boolean mDisplayChartValues;
	private boolean mFillBelowLine;

	public void setPointStyle(PointStyle style) {
		mPointStyle = style;
	}

	public void setFillPoints(boolean fill) {
		mFillPoints = fill;
	}

	public void setLineWidth(float lineWidth) {
		mLineWidth = lineWidth;
	}

	public void setDisplayChartValues(boolean display) {
		mDisplayChartValues = display;
	}

	public void setFillBelowLine(boolean fill) {
		mFillBelowLine = fill;
	}
}
