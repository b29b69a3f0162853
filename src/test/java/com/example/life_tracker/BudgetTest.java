/*
 * Checks that Budget's chart buttons pass the stored transaction totals to AChartEngine. Each test
 * stores rows through TransactionDbAdapter, opens Budget and clicks a button. It then reads the
 * dataset from the intent sent to GraphicalActivity and flattens it to a string for a single
 * comparison.
 */
package com.example.life_tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalActivity;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import project.life_tracker.R;

@RunWith(RobolectricTestRunner.class)
public class BudgetTest {

	/**
	 * Only amount, month, category and status vary; the other fields get fixed filler. The adapter
	 * is returned open so a test can query it directly.
	 */
	private static TransactionDbAdapter store(String[][] rows) {
		TransactionDbAdapter db = new TransactionDbAdapter(RuntimeEnvironment.getApplication()).open();
		for (String[] row : rows) {
			// amount, month, category, status
			db.createTransaction(row[0], "", "10", row[1], "2015", row[2], "Not Specified", "Cash",
					row[3], "Not Specified", "Not Specified");
		}
		return db;
	}

	/**
	 * The totals the tests expect: May income 1000 and expense 200 + 50.5 = 250.5; Earning 1000 +
	 * 300 = 1300; Car 75 + 40 = 115.
	 */
	private static final String[][] ROWS = {
			{"1000", "05", "Earning", "+"}, {"200", "05", "Food", "-"}, {"50.5", "05", "Food", "-"},
			{"300", "11", "Earning", "+"}, {"75", "11", "Car", "-"}, {"25", "03", "Misc", "+"},
			{"40", "03", "Car", "-"}};

	private static Intent chart(int button) {
		// setup() takes the activity through create, start and resume, so its buttons are wired
		// before the click.
		Budget budget = Robolectric.buildActivity(Budget.class).setup().get();
		budget.findViewById(button).performClick();
		Intent intent = shadowOf(budget).getNextStartedActivity();
		assertEquals(GraphicalActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Each month's label with its income and expense, as the line, bar and area charts get them. */
	private static String months(Intent intent) {
		XYMultipleSeriesDataset data = (XYMultipleSeriesDataset) intent.getSerializableExtra(ChartFactory.DATA);
		XYMultipleSeriesRenderer renderer = (XYMultipleSeriesRenderer) intent.getSerializableExtra(ChartFactory.RENDERER);
		XYSeries income = data.getSeriesAt(0), expense = data.getSeriesAt(1);
		ArrayList<String> months = new ArrayList<String>();
		for (int i = 0; i < income.getItemCount(); i++) {
			// Income and expense share x positions, and the renderer maps each x to its month
			// label, such as 3 to "Mar".
			months.add(renderer.getXTextLabel(income.getX(i)) + " " + income.getY(i) + " " + expense.getY(i));
		}
		return income.getTitle() + "/" + expense.getTitle() + " " + months;
	}

	private static String slices(Intent intent) {
		CategorySeries series = (CategorySeries) intent.getSerializableExtra(ChartFactory.DATA);
		ArrayList<String> slices = new ArrayList<String>();
		for (int i = 0; i < series.getItemCount(); i++) {
			slices.add(series.getCategory(i) + " " + series.getValue(i));
		}
		return slices.toString();
	}

	@Test
	public void monthlyChartsShowIncomeAgainstExpenseInMonthOrder() {
		store(ROWS);
		// Numeric month order puts March (3) before May (5) before November (11).
		String expected = "Income/Expense [Mar 25.0 40.0, May 1000.0 250.5, Nov 300.0 75.0]";
		assertEquals(expected, months(chart(R.id.button5)));
		// All three month buttons must hand over the same dataset.
		assertEquals(expected, months(chart(R.id.button1)));
		assertEquals(expected, months(chart(R.id.button4)));
	}

	@Test
	public void pieChartsShowEachCategoryTotal() {
		store(ROWS);
		// Button2 charts the "+" categories and button3 the "-" categories, each ordered by name.
		assertEquals("[Earning 1300.0, Misc 25.0]", slices(chart(R.id.button2)));
		assertEquals("[Car 115.0, Food 250.5]", slices(chart(R.id.button3)));
	}

	@Test
	public void withNoTransactionsEachChartOpensEmpty() {
		// An empty table still opens each chart, with no points and no slices.
		assertEquals("Income/Expense []", months(chart(R.id.button5)));
		assertEquals("[]", slices(chart(R.id.button3)));
	}

	@Test
	public void onlyPlusRowsAreIncomeAndOnlyMinusRowsExpense() {
		// The "?" row of 7 must count toward neither total.
		TransactionDbAdapter db = store(new String[][] {{"10", "01", "Food", "+"},
				{"4", "01", "Food", "-"}, {"7", "01", "Food", "?"}});
		pie_chart month = db.fetchBarChartValues().get(0);
		// Month "01" is cast to the number 1.
		assertEquals("1 10.0 4.0", month.getMonth() + " " + month.getIncome() + " " + month.getExpense());
		assertEquals(10.0, db.fetchPieChartIncome().get(0).getIncome(), 0);
		assertEquals(4.0, db.fetchPieChartExpense().get(0).getExpense(), 0);
	}
}
