/*
 * Drives the Transaction_Add form under Robolectric and checks what reaches the transactions table
 * through TransactionDbAdapter. The form saves on pause, inserting the first time and updating the
 * same row afterwards. An "_id" extra opens a stored row for editing. Further tests cover
 * restoring spinner choices, the earning and transport columns, the save and delete menu items,
 * and exporting the form as an image.
 */
package com.example.life_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import project.life_tracker.R;

@RunWith(RobolectricTestRunner.class)
public class ExpenseTest {

	private TransactionDbAdapter db;

	@Before
	public void open() {
		db = new TransactionDbAdapter(RuntimeEnvironment.getApplication()).open();
	}

	/**
	 * Runs work queued on the main looper before a step that depends on it, for example picking a
	 * sub-category right after changing the category.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	private static Spinner spinner(Activity activity, int id) {
		return (Spinner) activity.findViewById(id);
	}

	/**
	 * Reads the row with this id and joins the named columns with "|", ending with one, for
	 * example "99|+|".
	 */
	private String stored(long id, String... columns) {
		Cursor row = db.fetchTransaction(id);
		StringBuilder values = new StringBuilder();
		for (String column : columns) {
			values.append(row.getString(row.getColumnIndexOrThrow(column))).append('|');
		}
		row.close();
		return values.toString();
	}

	/**
	 * The "_id" extra opens the form in edit mode for that row.
	 */
	private static ActivityController<Transaction_Add> edit(long id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Transaction_Add.class);
		ActivityController<Transaction_Add> controller = Robolectric.buildActivity(Transaction_Add.class,
				intent.putExtra("_id", id)).setup();
		idle();
		return controller;
	}

	@Test
	public void aNewTransactionIsStoredOnPauseThenUpdated() {
		ActivityController<Transaction_Add> controller = Robolectric.buildActivity(Transaction_Add.class).setup();
		Transaction_Add form = controller.get();
		((EditText) form.findViewById(R.id.editText1)).setText("250.5");
		((EditText) form.findViewById(R.id.editText2)).setText("Lunch");
		form.findViewById(R.id.button2).performClick();
		// Index 10 is Food, and index 2 of its refreshed sub-category list is Restaurant, as the
		// stored row below shows.
		spinner(form, R.id.spinner1).setSelection(10);
		idle();
		spinner(form, R.id.spinner2).setSelection(2);
		spinner(form, R.id.spinner3).setSelection(4);
		form.findViewById(R.id.button3).performClick();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		((DatePicker) picker.findViewById(R.id.datePicker1)).updateDate(2015, 2, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("05 03 2015", text(form, R.id.editText3) + " " + text(form, R.id.editText4)
				+ " " + text(form, R.id.editText5));

		// Pausing is what saves; the first save inserts row 1.
		controller.pause();
		String[] columns = {"amount", "notes", "day", "month", "year", "category", "sub_category",
				"ptype", "status", "earning", "transport"};
		assertEquals("250.5|Lunch|05|03|2015|Food|Restaurant|Cash|-|Not Specified|Not Specified|",
				stored(1, columns));

		controller.resume();
		idle();
		((EditText) form.findViewById(R.id.editText1)).setText("99");
		// Button1 switches the status to "+", just as button2 set "-" before.
		form.findViewById(R.id.button1).performClick();
		controller.pause();
		assertEquals("99|+|", stored(1, "amount", "status"));
		// The second pause updated row 1 instead of inserting row 2.
		assertEquals(0, db.fetchTransaction(2).getCount());
	}

	@Test
	public void editingRestoresTheStoredChoices() {
		long id = db.createTransaction("40", "Cab home", "07", "11", "2015", "Transport", "taxi",
				"Debit Card", "-", "Not Specified", "taxi");
		Transaction_Add form = edit(id).get();
		assertEquals("40 Cab home 07 11 2015", text(form, R.id.editText1) + " "
				+ text(form, R.id.editText2) + " " + text(form, R.id.editText3) + " "
				+ text(form, R.id.editText4) + " " + text(form, R.id.editText5));
		assertEquals("Transport", spinner(form, R.id.spinner1).getSelectedItem());
		// The stored sub-category matches its list in any letter case.
		assertEquals("Taxi", spinner(form, R.id.spinner2).getSelectedItem());
		assertEquals("Debit Card", spinner(form, R.id.spinner3).getSelectedItem());
		// A stored "-" status shows with button2 red and button1 blue.
		assertEquals(Color.RED, ((ColorDrawable) form.findViewById(R.id.button2).getBackground()).getColor());
		assertEquals(Color.BLUE, ((ColorDrawable) form.findViewById(R.id.button1).getBackground()).getColor());
	}

	@Test
	public void aSubCategoryOfAnotherCategoryFallsBackToNotSpecified() {
		// "Salary" is not in Food's sub-category list.
		long id = db.createTransaction("12", "", "01", "01", "2015", "Food", "Salary",
				"Cash", "-", "Not Specified", "Not Specified");
		Transaction_Add form = edit(id).get();
		assertEquals("Food", spinner(form, R.id.spinner1).getSelectedItem());
		assertEquals("Not Specified", spinner(form, R.id.spinner2).getSelectedItem());
	}

	@Test
	public void earningAndTransportColumnsHoldTheChosenSubCategory() {
		ActivityController<Transaction_Add> controller = Robolectric.buildActivity(Transaction_Add.class).setup();
		Transaction_Add form = controller.get();
		spinner(form, R.id.spinner1).setSelection(1);
		idle();
		spinner(form, R.id.spinner2).setSelection(2);
		controller.pause();
		String[] columns = {"category", "sub_category", "earning", "transport"};
		// An Earning sub-category is copied into the earning column while transport stays Not
		// Specified; switching to Transport below reverses which column is filled.
		assertEquals("Earning|Bonus|Bonus|Not Specified|", stored(1, columns));

		controller.resume();
		idle();
		spinner(form, R.id.spinner1).setSelection(2);
		idle();
		spinner(form, R.id.spinner2).setSelection(3);
		controller.pause();
		assertEquals("Transport|Taxi|Not Specified|Taxi|", stored(1, columns));
	}

	@Test
	public void saveReturnsOkAndDeleteRemovesTheStoredRow() {
		long id = db.createTransaction("12", "", "01", "01", "2015", "Food", "Cafe",
				"Cash", "-", "Not Specified", "Not Specified");
		ActivityController<Transaction_Add> controller = edit(id);
		Transaction_Add form = controller.get();
		// Item1 saves, sets RESULT_OK and finishes the activity.
		shadowOf(form).clickMenuItem(R.id.item1);
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		assertTrue(form.isFinishing());

		form = edit(id).get();
		shadowOf(form).clickMenuItem(R.id.item2);
		Dialog confirm = ShadowDialog.getLatestDialog();
		// Button1 in the confirmation dialog deletes the row and finishes the activity.
		confirm.findViewById(R.id.button1).performClick();
		assertTrue(form.isFinishing());
		assertEquals(0, db.fetchTransaction(id).getCount());

		// Deleting a transaction that was never stored leaves nothing behind.
		ActivityController<Transaction_Add> fresh = Robolectric.buildActivity(Transaction_Add.class).setup();
		((EditText) fresh.get().findViewById(R.id.editText1)).setText("5");
		shadowOf(fresh.get()).clickMenuItem(R.id.item2);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		// The pause after deleting an unsaved form must not insert it.
		fresh.pause();
		assertEquals(0, db.fetchTransaction(id + 1).getCount());
	}

	@Test
	public void exportWritesTheFormAsAnImageOrSaysTheCardIsMissing() {
		Transaction_Add form = Robolectric.buildActivity(Transaction_Add.class).setup().get();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Two exports write numbered files, 1 then 2, and the toast names the latest one.
		shadowOf(form).clickMenuItem(R.id.item3);
		shadowOf(form).clickMenuItem(R.id.item3);
		File dir = new File(Environment.getExternalStorageDirectory(), "Life Tracker/Expense Manager");
		assertTrue(new File(dir, "LifeTracker_transaction1.jpg").length() > 0);
		assertTrue(new File(dir, "LifeTracker_transaction2.jpg").length() > 0);
		assertEquals("File exported to /sdcard/Life Tracker/Expense Manager/LifeTracker_transaction2.jpg",
				ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// With no mounted storage the export only shows a toast.
		shadowOf(form).clickMenuItem(R.id.item3);
		assertEquals("SD Card not available!", ShadowToast.getTextOfLatestToast());
	}
}
