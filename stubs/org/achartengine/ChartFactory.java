// Stand-in for the chart library: each chart intent carries the data and renderer that it is
// given to GraphicalActivity, which shows them as text.
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

	public static final String CHART = "chart";
	public static final String DATA = "data";
	public static final String RENDERER = "renderer";
	public static final String TITLE = "title";

	public static Intent getLineChartIntent(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		return chartIntent(context, "Line", dataset, renderer, null);
	}

	public static Intent getBarChartIntent(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, BarChart.Type type) {
		return chartIntent(context, "Bar " + type, dataset, renderer, null);
	}

	public static Intent getPieChartIntent(Context context, CategorySeries dataset,
			DefaultRenderer renderer, String activityTitle) {
		return chartIntent(context, "Pie", dataset, renderer, activityTitle);
	}

	/**
	 * Unlike the library, which builds a chart object and throws IllegalArgumentException when the
	 * dataset or renderer is null or their series counts differ, this stub passes both on
	 * unchecked.
	 */
	private static Intent chartIntent(Context context, String chart, Serializable data,
			DefaultRenderer renderer, String title) {
		Intent intent = new Intent(context, GraphicalActivity.class);
		intent.putExtra(CHART, chart);
		intent.putExtra(DATA, data);
		intent.putExtra(RENDERER, renderer);
		intent.putExtra(TITLE, title);
		return intent;
	}
}
