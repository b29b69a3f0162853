// Stand-in for the chart library's category series: a title and its named values in the order
// added.
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategorySeries implements Serializable {

	private final String mTitle;
	private final ArrayList<String> mCategories = new ArrayList<String>();
	private final ArrayList<Double> mValues = new ArrayList<Double>();

	public CategorySeries(String title) {
		mTitle = title;
	}

	public void add(String category, double value) {
		mCategories.add(category);
		mValues.add(value);
	}

	public String getTitle() {
		return mTitle;
	}

	public int getItemCount() {
		return mCategories.size();
	}

	public String getCategory(int index) {
		return mCategories.get(index);
	}

	public double getValue(int index) {
		return mValues.get(index);
	}
}
