/*
 * Stores and reads notes in one SQLite table, each row holding a title, body, date, time and seven
 * text formatting values. A caller builds the adapter with a Context and calls open() to get a
 * writable database. It then uses the create, fetch, update and delete methods and finally
 * close(). The private values() helper is shared by create and update, so both write the same ten
 * columns. The fetch methods return cursors that the caller closes.
 */
package com.example.life_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//This is the notes database java class.
public class NotesDbAdapter {

	public static final String KEY_TITLE = "title";
	public static final String KEY_BODY = "body";
	public static final String KEY_DATE = "date";
	public static final String KEY_TIME = "time";
	public static final String KEY_SIZE = "size";
	public static final String KEY_ALIGN = "align";
	public static final String KEY_BACKGROUND = "background";
	public static final String KEY_COLOR = "color";
	public static final String KEY_FONT = "font";
	public static final String KEY_STYLE = "style";
	/**
	 * Named "_id" because Android's CursorAdapter classes, such as the SimpleCursorAdapter in
	 * Safe_Notes, need a column of that name.
	 */
	public static final String KEY_ROWID = "_id";

	private DatabaseHelper mDbHelper;
	/**
	 * Assigned only by open(); every data method dereferences it, so calling one before open()
	 * throws a NullPointerException.
	 */
	private SQLiteDatabase mDb;

	private static final String DATABASE_NAME = "notes";
	private static final String DATABASE_TABLE = "notes";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Every column is text and not null, so sizes and colours are kept as strings and a null
	 * argument makes the insert fail.
	 */
	private static final String DATABASE_CREATE = "create table notes (_id integer primary key autoincrement, title text not null, body text not null, date text not null, time text not null, size text not null, align text not null, background text not null, color text not null, font text not null, style text not null);";

	private final Context mCtx;
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION); }

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
			// Raising DATABASE_VERSION runs this, which discards every stored note before the
			// table is rebuilt.
			db.execSQL("DROP TABLE IF EXISTS notes");
			onCreate(db); }
	}

	public NotesDbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Returns this so a caller can write new NotesDbAdapter(ctx).open() in one expression.
	 */
	public NotesDbAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;}

	public void close() {
		mDbHelper.close();}

	private ContentValues values(String title, String body, String date, String time, String size, String align, String background, String color, String font, String style) {
		ContentValues args = new ContentValues();
		args.put(KEY_TITLE, title);
		args.put(KEY_BODY, body);
		args.put(KEY_DATE, date);
		args.put(KEY_TIME, time);
		args.put(KEY_SIZE, size);
		args.put(KEY_ALIGN, align);
		args.put(KEY_BACKGROUND, background);
		args.put(KEY_COLOR, color);
		args.put(KEY_FONT, font);
		args.put(KEY_STYLE, style);
		return args;}

	/**
	 * Returns the new row id, or -1 if the insert failed.
	 */
	public long createNote(String title, String body, String date, String time, String size, String align, String background, String color, String font, String style) {
		// A null for any column breaks the not-null rule, which insert reports as -1 rather than
		// by throwing.
		return mDb.insert(DATABASE_TABLE, null, values(title, body, date, time, size, align,
				background, color, font, style)); }

	public boolean deleteNote(long rowId) {
		// The id is bound as a parameter; the result is true only when a row matched, so an
		// unknown id gives false.
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=?", new String[] {String.valueOf(rowId)}) > 0;}

	/**
	 * The notes list: every note with its title, date and time, newest first.
	 */
	public Cursor fetchAllNotes() {
		// Ids are autoincrement, so descending id order puts the most recently created note first,
		// whatever its stored date says.
		return mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_TITLE, KEY_DATE, KEY_TIME },
				null, null, null, null, KEY_ROWID + " DESC");}

	public Cursor fetchNote(long rowId) throws SQLException {
		Cursor mCursor = mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_TITLE,
				KEY_BODY, KEY_DATE, KEY_TIME, KEY_SIZE, KEY_ALIGN, KEY_BACKGROUND, KEY_COLOR,
				KEY_FONT, KEY_STYLE }, KEY_ROWID + "=?", new String[] {String.valueOf(rowId)},
				null, null, null);
		// Puts the cursor on its only row so callers can read columns at once; for an unknown id
		// the cursor is empty, with a count of 0.
		if (mCursor != null) {
			mCursor.moveToFirst();}
		return mCursor;}

	public boolean updateNote(long rowId, String title, String body, String date, String time, String size, String align, String background, String color, String font, String style) {
		// Rewrites all ten columns, not just the changed ones; returns true only if the id
		// existed.
		return mDb.update(DATABASE_TABLE, values(title, body, date, time, size, align,
				background, color, font, style), KEY_ROWID + "=?",
				new String[] {String.valueOf(rowId)}) > 0;
	}
}
