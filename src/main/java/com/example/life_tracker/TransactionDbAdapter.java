/*
 * Keeps money transactions in an SQLite table and turns them into chart rows. open() must run
 * before the create, fetch, update and delete methods, and close() releases the database. The
 * chart methods run aggregate SQL over the text columns, casting amount to a real and month to an
 * integer. Each result row is copied into a pie_chart. Status "+" marks income and "-" marks
 * expense.
 */
package com.example.life_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

//This is the transaction database java class.
public class TransactionDbAdapter {

	public static final String KEY_AMOUNT = "amount";
	public static final String KEY_NOTES = "notes";
	public static final String KEY_DAY = "day";
	public static final String KEY_MONTH = "month";
	public static final String KEY_YEAR = "year";
	public static final String KEY_CATEGORY = "category";
	public static final String KEY_SUB_CATEGORY = "sub_category";
	public static final String KEY_PTYPE = "ptype";
	/**
	 * Holds "+" for income or "-" for expense; the chart queries ignore any other value.
	 */
	public static final String KEY_STATUS = "status";
	public static final String KEY_EARNING = "earning";
	public static final String KEY_TRANSPORT = "transport";
	public static final String KEY_ROWID = "_id";

	private DatabaseHelper mDbHelper;
	/**
	 * Null until open() assigns it, so every data method needs open() first.
	 */
	private SQLiteDatabase mDb;

	private static final String DATABASE_NAME = "transactions";
	private static final String DATABASE_TABLE = "transactions";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Amounts and date parts are stored as text, so the chart queries cast them before summing or
	 * ordering.
	 */
	private static final String DATABASE_CREATE = "create table transactions (_id integer primary key autoincrement, amount text not null, notes text not null, day text not null, month text not null, year text not null, category text not null, sub_category text not null, ptype text not null, status text not null, earning text not null, transport text not null);";

	/**
	 * Month totals for the line, bar and area charts: "+" amounts are income, "-" amounts are
	 * expense. Months are stored as text such as "03", so they are ordered as numbers.
	 */
	private static final String MONTH_TOTALS = "select cast(month as integer) as m, total(case when status=? then cast(amount as real) end), total(case when status=? then cast(amount as real) end) from transactions group by m order by m";

	/**
	 * Category totals of one status for the pie charts.
	 */
	private static final String CATEGORY_TOTALS = "select category, total(cast(amount as real)) from transactions where status=? group by category order by category";

	private final Context mCtx;
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION); }

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
			// An upgrade discards every stored transaction before the table is created again.
			db.execSQL("DROP TABLE IF EXISTS transactions");
			onCreate(db); }
	}

	public TransactionDbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	public TransactionDbAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;}

	public void close() {
		mDbHelper.close();}

	private ContentValues values(String amount, String notes, String day, String month, String year, String category, String sub_category, String ptype, String status, String earning, String transport) {
		ContentValues args = new ContentValues();
		args.put(KEY_AMOUNT, amount);
		args.put(KEY_NOTES, notes);
		args.put(KEY_DAY, day);
		args.put(KEY_MONTH, month);
		args.put(KEY_YEAR, year);
		args.put(KEY_CATEGORY, category);
		args.put(KEY_SUB_CATEGORY, sub_category);
		args.put(KEY_PTYPE, ptype);
		args.put(KEY_STATUS, status);
		args.put(KEY_EARNING, earning);
		args.put(KEY_TRANSPORT, transport);
		return args;}

	/**
	 * Returns the new row id, or -1 if the insert failed.
	 */
	public long createTransaction(String amount, String notes, String day, String month, String year, String category, String sub_category, String ptype, String status, String earning, String transport) {
		// A null in any column breaks the not-null rule, and insert returns -1.
		return mDb.insert(DATABASE_TABLE, null, values(amount, notes, day, month, year,
				category, sub_category, ptype, status, earning, transport)); }

	public boolean deleteTransaction(long rowId) {
		// True only when a row with that id was removed; an unknown id gives false.
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=?", new String[] {String.valueOf(rowId)}) > 0;}

	public Cursor fetchTransaction(long rowId) throws SQLException {
		Cursor mCursor = mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_AMOUNT,
				KEY_NOTES, KEY_DAY, KEY_MONTH, KEY_YEAR, KEY_CATEGORY, KEY_SUB_CATEGORY,
				KEY_PTYPE, KEY_STATUS, KEY_EARNING, KEY_TRANSPORT }, KEY_ROWID + "=?",
				new String[] {String.valueOf(rowId)}, null, null, null);
		// moveToFirst puts the cursor on the matching row; an unknown id yields an empty cursor
		// with a count of 0.
		if (mCursor != null) {
			mCursor.moveToFirst();}
		return mCursor;}

	public boolean updateTransaction(long rowId, String amount, String notes, String day, String month, String year, String category, String sub_category, String ptype, String status, String earning, String transport) {
		// Rewrites every column of the row, and returns true only if the id matched.
		return mDb.update(DATABASE_TABLE, values(amount, notes, day, month, year, category,
				sub_category, ptype, status, earning, transport), KEY_ROWID + "=?",
				new String[] {String.valueOf(rowId)}) > 0;
	}

	/**
	 * Returns one pie_chart per distinct month that has any rows, ordered by month number, with
	 * category null. With BudgetTest's rows, month "05" gives pie_chart(5, 1000.0, 250.5, null). A
	 * month whose rows carry only other statuses still appears, with both totals 0.0.
	 */
	public ArrayList<pie_chart> fetchBarChartValues() {
		ArrayList<pie_chart> rows = new ArrayList<pie_chart>();
		// The arguments bind in order, so column 1 sums the "+" rows and column 2 sums the "-"
		// rows. SQLite's total() gives 0.0 rather than NULL when nothing matches.
		Cursor c = mDb.rawQuery(MONTH_TOTALS, new String[] {"+", "-"});
		while (c.moveToNext()) {
			rows.add(new pie_chart(c.getInt(0), c.getDouble(1), c.getDouble(2), null));}
		// Closed here because only the copied list leaves the method.
		c.close();
		return rows;}

	public ArrayList<pie_chart> fetchPieChartIncome() {
		return fetchCategoryTotals("+");}

	public ArrayList<pie_chart> fetchPieChartExpense() {
		return fetchCategoryTotals("-");}

	/**
	 * Returns one pie_chart per category with the given status, ordered by category text, with
	 * month 0. The total goes in the income slot for "+" and in the expense slot for "-". For "-"
	 * Food rows of 200 and 50.5 it gives pie_chart(0, 0, 250.5, "Food").
	 */
	private ArrayList<pie_chart> fetchCategoryTotals(String status) {
		ArrayList<pie_chart> rows = new ArrayList<pie_chart>();
		Cursor c = mDb.rawQuery(CATEGORY_TOTALS, new String[] {status});
		while (c.moveToNext()) {
			double total = c.getDouble(1);
			rows.add(new pie_chart(0, status.equals("+") ? total : 0, status.equals("-") ? total : 0,
					c.getString(0)));}
		c.close();
		return rows;}
}
