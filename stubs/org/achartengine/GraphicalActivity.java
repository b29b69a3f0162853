// Stand-in for the chart library's chart screen: it shows the chart title and each series'
// labels and values as text instead of drawing them.
package org.achartengine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		DefaultRenderer renderer = (DefaultRenderer) extras.getSerializable(ChartFactory.RENDERER);
		Object data = extras.getSerializable(ChartFactory.DATA);
		if (extras.getString(ChartFactory.TITLE) != null) {
			setTitle(extras.getString(ChartFactory.TITLE));
		}
		// The chart kind here is the text ChartFactory stored under CHART, such as "Bar DEFAULT";
		// the library puts a chart object there and draws it.
		StringBuilder text = new StringBuilder(renderer.getChartTitle() + "\n"
				+ extras.getString(ChartFactory.CHART) + " chart\n");
		if (data instanceof XYMultipleSeriesDataset) {
			XYMultipleSeriesDataset dataset = (XYMultipleSeriesDataset) data;
			XYMultipleSeriesRenderer xyRenderer = (XYMultipleSeriesRenderer) renderer;
			for (int s = 0; s < dataset.getSeriesCount(); s++) {
				XYSeries series = dataset.getSeriesAt(s);
				text.append("\n").append(series.getTitle()).append("\n");
				for (int i = 0; i < series.getItemCount(); i++) {
					text.append(xyRenderer.getXTextLabel(series.getX(i))).append(": ")
							.append(series.getY(i)).append("\n");
				}
			}
		} else {
			CategorySeries series = (CategorySeries) data;
			text.append("\n").append(series.getTitle()).append("\n");
			for (int i = 0; i < series.getItemCount(); i++) {
				text.append(series.getCategory(i)).append(": ").append(series.getValue(i)).append("\n");
			}
		}
		TextView view = new TextView(this);
		view.setText(text);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(view);
		setContentView(scroll);
	}
}
