/*
 * Stores calendar events in a single SQLite table, one row per event, with sixteen text columns
 * and an autoincrement _id. A caller constructs the adapter with a Context, calls open() to get a
 * writable database, then uses the create, fetch, update and delete methods, and finally calls
 * close(). Every data method uses mDb, which only open() sets, so calling any of them first throws
 * a NullPointerException. The nested helper creates the table on first use. When DATABASE_VERSION
 * rises, it drops and recreates the table, discarding all stored events.
 */
package com.example.life_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

//This is the event database java class.
public class EventDbAdapter {

	/**
	 * Each key is both the ContentValues key and the column name, so these must match
	 * DATABASE_CREATE and the projections below.
	 */
	public static final String KEY_TITLE = "title";
	public static final String KEY_NOTES = "notes";
	public static final String KEY_LOCATION = "location";
	public static final String KEY_START_TIME = "start_time";
	public static final String KEY_START_DATE = "start_date";
	public static final String KEY_END_TIME = "end_time";
	public static final String KEY_END_DATE = "end_date";
	public static final String KEY_FIRST_TIME = "first_time";
	public static final String KEY_FIRST_DATE = "first_date";
	public static final String KEY_SECOND_TIME = "second_time";
	public static final String KEY_SECOND_DATE = "second_date";
	public static final String KEY_ALARM_HOUR = "alarm_hour";
	public static final String KEY_ALARM_MINUTE = "alarm_minute";
	public static final String KEY_ALARM_DAY = "alarm_day";
	public static final String KEY_ALARM_MONTH = "alarm_month";
	public static final String KEY_ALARM_YEAR = "alarm_year";
	public static final String KEY_ROWID = "_id";
	

	private static final String TAG = "EventDbAdapter";
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static final String DATABASE_NAME = "data";
	private static final String DATABASE_TABLE = "events";
	/**
	 * Raising this number makes the helper run onUpgrade on the next open, which wipes the table.
	 */
	private static final int DATABASE_VERSION = 2;
	

	/**
	 * Every event column is declared not null, so passing null for any of them makes the insert or
	 * update fail.
	 */
	private static final String DATABASE_CREATE = "create table events (_id integer primary key autoincrement, title text not null, notes text not null, location text not null, start_time text not null, start_date text not null, end_time text not null, end_date text not null,first_time text not null, first_date text not null, second_time text not null, second_date text not null, alarm_hour text not null, alarm_minute text not null, alarm_day text not null, alarm_month text not null, alarm_year text not null);";

	private final Context mCtx;
	private static class DatabaseHelper extends SQLiteOpenHelper {
		
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION); }

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS events");
			onCreate(db); }
	}

	public EventDbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	public EventDbAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		// getWritableDatabase runs onCreate if the database does not exist yet, or onUpgrade if
		// its stored version is lower.
		mDb = mDbHelper.getWritableDatabase();
		return this;}

	public void close() {
		mDbHelper.close();}

	public long createEvent(String title, String notes, String location, String start_time, String start_date, String end_time, String end_date, String first_time, String first_date, String second_time, String second_date, String alarm_hour, String alarm_minute, String alarm_day, String alarm_month, String alarm_year) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_TITLE, title);
		initialValues.put(KEY_NOTES, notes);
		initialValues.put(KEY_LOCATION, location);
		initialValues.put(KEY_START_TIME, start_time);
		initialValues.put(KEY_START_DATE, start_date);
		initialValues.put(KEY_END_TIME, end_time);
		initialValues.put(KEY_END_DATE, end_date);
		initialValues.put(KEY_FIRST_TIME, first_time);
		initialValues.put(KEY_FIRST_DATE, first_date);
		initialValues.put(KEY_SECOND_TIME, second_time);
		initialValues.put(KEY_SECOND_DATE, second_date);
		initialValues.put(KEY_ALARM_HOUR, alarm_hour);
		initialValues.put(KEY_ALARM_MINUTE, alarm_minute);
		initialValues.put(KEY_ALARM_DAY, alarm_day);
		initialValues.put(KEY_ALARM_MONTH, alarm_month);
		initialValues.put(KEY_ALARM_YEAR, alarm_year);
		
		// insert returns the new row's _id, or -1 if the row could not be written.
		return mDb.insert(DATABASE_TABLE, null, initialValues); }
	
	public boolean deleteEvent(long rowId) {
		// The where clause matches _id exactly; the result is true only when a row with that id
		// existed and was removed.
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;}

	public boolean deleteAllEvents() {
		mDb.execSQL("delete from events");
		// Returns true whether or not any rows existed.
		return true;}
	
	public boolean deleteAllEvents_Date(String date1) {
		// Removes only rows whose stored start_date text equals date1; the value is bound as a
		// parameter, and true is returned even when nothing matched.
		mDb.delete(DATABASE_TABLE, KEY_START_DATE + "=?", new String[] {date1});
		return true;}
	
	public Cursor fetchAllEvents_Calendar(String date1) {
		// Selects every column for events whose start_date equals date1, in no specified order;
		// callers read columns by the KEY_ names.
		return mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID,
				KEY_TITLE, KEY_NOTES, KEY_LOCATION, KEY_START_TIME,
				KEY_START_DATE, KEY_END_TIME, KEY_END_DATE, KEY_FIRST_TIME,
				KEY_FIRST_DATE, KEY_SECOND_TIME, KEY_SECOND_DATE,
				KEY_ALARM_HOUR, KEY_ALARM_MINUTE, KEY_ALARM_DAY,
				KEY_ALARM_MONTH, KEY_ALARM_YEAR }, KEY_START_DATE + "=?", new String[] {date1},
				null, null, null);}
	
	public Cursor fetchAllEvents() {
		// Returns all events ordered by start_time, then by start_date, both compared as text.
		return mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID,
				KEY_TITLE, KEY_NOTES, KEY_LOCATION, KEY_START_TIME,
				KEY_START_DATE, KEY_END_TIME, KEY_END_DATE, KEY_FIRST_TIME,
				KEY_FIRST_DATE, KEY_SECOND_TIME, KEY_SECOND_DATE,
				KEY_ALARM_HOUR, KEY_ALARM_MINUTE, KEY_ALARM_DAY,
				KEY_ALARM_MONTH, KEY_ALARM_YEAR }, null, null, null, null, 
				KEY_START_TIME + " ASC, " + KEY_START_DATE + " ASC " );}

	public Cursor fetchEvent(long rowId) throws SQLException {
		
		// The distinct flag together with the _id match yields at most one row.
		Cursor mCursor =

		mDb.query(true, DATABASE_TABLE, new String[] { KEY_ROWID, KEY_TITLE,
				KEY_NOTES, KEY_LOCATION, KEY_START_TIME, KEY_START_DATE,
				KEY_END_TIME, KEY_END_DATE, KEY_FIRST_TIME, KEY_FIRST_DATE,
				KEY_SECOND_TIME, KEY_SECOND_DATE, KEY_ALARM_HOUR,
				KEY_ALARM_MINUTE, KEY_ALARM_DAY, KEY_ALARM_MONTH,
				KEY_ALARM_YEAR }, KEY_ROWID + "=" + rowId, null, null, null,
				null, null);
		if (mCursor != null) {
			// Positions the cursor on its row; when the id does not exist the cursor is empty, and
			// the caller must check before reading columns.
			mCursor.moveToFirst();}
		return mCursor;}

	public boolean updateEvent(long rowId, String title, String notes, String location, String start_time, String start_date, String end_time, String end_date, String first_time, String first_date, String second_time, String second_date, String alarm_hour, String alarm_minute, String alarm_day, String alarm_month, String alarm_year) {
		ContentValues args = new ContentValues();
		args.put(KEY_TITLE, title);
		args.put(KEY_NOTES, notes);
		args.put(KEY_LOCATION, location);
		args.put(KEY_START_TIME, start_time);
		args.put(KEY_START_DATE, start_date);
		args.put(KEY_END_TIME, end_time);
		args.put(KEY_END_DATE, end_date);
		args.put(KEY_FIRST_TIME, first_time);
		args.put(KEY_FIRST_DATE, first_date);
		args.put(KEY_SECOND_TIME, second_time);
		args.put(KEY_SECOND_DATE, second_date);
		args.put(KEY_ALARM_HOUR, alarm_hour);
		args.put(KEY_ALARM_MINUTE, alarm_minute);
		args.put(KEY_ALARM_DAY, alarm_day);
		args.put(KEY_ALARM_MONTH, alarm_month);
		args.put(KEY_ALARM_YEAR, alarm_year);

		// All sixteen columns are overwritten, so a caller changing one field must pass the
		// current values of the rest; true means a row with rowId was found.
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
}
