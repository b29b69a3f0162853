/*
 * Drives Compound_Calculator through its form: principal, years and rate fields, a compounding
 * spinner and a calculate button. It then reads the resulting amount and interest fields.
 */
package com.example.life_tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import project.life_tracker.R;

@RunWith(RobolectricTestRunner.class)
public class CompoundCalculatorTest {

	private Compound_Calculator activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(Compound_Calculator.class).setup().get();
	}

	private EditText field(int id) {
		return (EditText) activity.findViewById(id);
	}

	/**
	 * Choice 0 is Not Specified, 1 is monthly, and 2 to 6 are the period counts listed below.
	 */
	private void calculate(String principal, String years, String rate, int choice) {
		field(R.id.editText2).setText(principal);
		field(R.id.editText3).setText(years);
		field(R.id.editText4).setText(rate);
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(choice);
		activity.findViewById(R.id.button3).performClick();
	}

	private String result() {
		return field(R.id.editText1).getText() + " " + field(R.id.editText5).getText();
	}

	@Test
	public void monthlyCompoundingOfAThousandAtTwelvePercent() {
		calculate("1000", "1", "12", 1);
		// 1000 × (1 + 0.12 / 12)^12 = 1126.825…, shown as 1126.83 with 126.83 of interest.
		assertEquals("1126.83 126.83", result());
	}

	@Test
	public void eachCompoundingChoiceUsesItsOwnPeriodCount() {
		// 1000 at 12 % for 1 year: 365, 52, 4, 2 and 1 periods.
		String[] expected = {"1127.47 127.47", "1127.34 127.34", "1125.51 125.51", "1123.6 123.6",
				"1120.0 120.0"};
		for (int choice = 2; choice <= 6; choice++) {
			calculate("1000", "1", "12", choice);
			assertEquals(expected[choice - 2], result());
		}
	}

	@Test
	public void anEmptyOrDigitlessInputMakesAmountAndInterestZero() {
		for (String years : new String[] {"", ".", "-"}) {
			// A valid run fills the results first, so the zero check proves the bad input
			// overwrote them.
			calculate("1000", "1", "12", 1);
			calculate("1000", years, "12", 1);
			// The ".##" pattern prints zero as ".0".
			assertEquals(".0 .0", result());
		}
	}

	@Test
	public void notSpecifiedLeavesTheResultsAsTheyWere() {
		calculate("1000", "1", "12", 1);
		// Choice 0 must keep the earlier figures even though every input changed.
		calculate("5000", "2", "10", 0);
		assertEquals("1126.83 126.83", result());
	}

	@Test
	public void clearEmptiesAllFiveFieldsAndResetsTheChoice() {
		calculate("1000", "1", "12", 1);
		activity.findViewById(R.id.button2).performClick();
		// Lets queued main-looper work finish, so the reset spinner selection can be seen.
		shadowOf(Looper.getMainLooper()).idle();
		for (int id : new int[] {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4,
				R.id.editText5}) {
			assertEquals("", field(id).getText().toString());
		}
		assertEquals("Not Specified",
				((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItem());
	}
}
