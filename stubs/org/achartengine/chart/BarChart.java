// Stand-in for the chart library's bar chart: only the bar type that a chart intent names.
package org.achartengine.chart;

public class BarChart {

	public enum Type {
		DEFAULT
	}
}
