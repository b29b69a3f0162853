// Stand-in for the chart library's chart renderer: it keeps the chart title, the series
// renderers and the settings it is given.
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;

public class DefaultRenderer implements Serializable {

	/**
	 * Only the chart title is read back; the other settings are stored with no getter, whereas the
	 * library's renderer uses them when drawing.
	 */
	private String mChartTitle = "";
	private float mChartTitleTextSize;
	private final ArrayList<SimpleSeriesRenderer> mRenderers = new ArrayList<SimpleSeriesRenderer>();
	private boolean mDisplayValues;
	private boolean mApplyBackgroundColor;
	private int mBackgroundColor;
	private boolean mClickEnabled;
	private float mLabelsTextSize;
	private int mLabelsColor;
	private boolean mZoomButtonsVisible;

	public String getChartTitle() {
		return mChartTitle;
	}

	public void setChartTitle(String title) {
		mChartTitle = title;
	}

	public void setChartTitleTextSize(float textSize) {
		mChartTitleTextSize = textSize;
	}

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		mRenderers.add(renderer);
	}

	public void setDisplayValues(boolean display) {
		mDisplayValues = display;
	}

	public void setApplyBackgroundColor(boolean apply) {
		mApplyBackgroundColor = apply;
	}

	public void setBackgroundColor(int color) {
		mBackgroundColor = color;
	}

	public void setClickEnabled(boolean enabled) {
		mClickEnabled = enabled;
	}

	public void setLabelsTextSize(float textSize) {
		mLabelsTextSize = textSize;
	}

	public void setLabelsColor(int color) {
		mLabelsColor = color;
	}

	public void setZoomButtonsVisible(boolean visible) {
		mZoomButtonsVisible = visible;
	}
}
