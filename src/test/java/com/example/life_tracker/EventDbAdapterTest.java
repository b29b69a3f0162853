/*
 * Exercises EventDbAdapter against a real SQLite file under Robolectric, opening a fresh adapter
 * before each test and closing it after. The tests check inserting, ordering, date filtering,
 * updating and deleting. They also check that an old version-1 schema gets rebuilt.
 */
package com.example.life_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventDbAdapterTest {

	private EventDbAdapter events;

	@Before
	public void open() {
		events = new EventDbAdapter(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void close() {
		events.close();
	}

	private long create(String title, String startTime, String startDate) {
		// Sixteen strings per event; the end date repeats the start date and the rest is filler.
		return events.createEvent(title, "notes", "home", startTime, startDate, "11:00", startDate,
				"", "", "", "", "9", "30", "1", "2", "2015");
	}

	/**
	 * Joins the titles in cursor order with spaces and closes the cursor.
	 */
	private static String titles(Cursor cursor) {
		StringBuilder titles = new StringBuilder();
		while (cursor.moveToNext()) {
			titles.append(cursor.getString(cursor.getColumnIndexOrThrow(EventDbAdapter.KEY_TITLE))).append(' ');
		}
		cursor.close();
		return titles.toString().trim();
	}

	@Test
	public void upgradingAVersionOneDatabaseRecreatesTheEventsTable() {
		events.close();
		Context context = RuntimeEnvironment.getApplication();
		// Replaces the database file with a version-1 events table holding only a title, so the
		// insert below succeeds only if opening the adapter rebuilds the table.
		context.deleteDatabase("data");
		SQLiteDatabase old = context.openOrCreateDatabase("data", Context.MODE_PRIVATE, null);
		old.execSQL("create table events (_id integer primary key autoincrement, title text not null)");
		old.setVersion(1);
		old.close();
		events = new EventDbAdapter(context).open();
		create("gym", "10:00", "02/01/2015");
		assertEquals("gym", titles(events.fetchAllEvents()));
	}

	@Test
	public void createFetchUpdateAndDeleteEvents() {
		long gym = create("gym", "10:00", "02/01/2015");
		create("lunch", "09:00", "03/01/2015");
		create("call", "10:00", "01/01/2015");
		// The order matches sorting by start time, then start date: 09:00 lunch comes first, then
		// the two 10:00 events, with 01/01 call before 02/01 gym.
		assertEquals("lunch call gym", titles(events.fetchAllEvents()));
		assertEquals("gym", titles(events.fetchAllEvents_Calendar("02/01/2015")));

		assertTrue(events.updateEvent(gym, "swim", "n", "pool", "07:00", "02/01/2015", "08:00",
				"02/01/2015", "", "", "", "", "6", "45", "2", "1", "2015"));
		Cursor swim = events.fetchEvent(gym);
		assertEquals("pool", swim.getString(swim.getColumnIndexOrThrow(EventDbAdapter.KEY_LOCATION)));
		swim.close();
		// Moving gym to 07:00 as swim puts it first.
		assertEquals("swim lunch call", titles(events.fetchAllEvents()));

		assertTrue(events.deleteEvent(gym));
		assertTrue(events.deleteAllEvents_Date("03/01/2015"));
		assertEquals("call", titles(events.fetchAllEvents()));
		assertTrue(events.deleteAllEvents());
		assertEquals("", titles(events.fetchAllEvents()));
	}

	@Test
	public void anIdThatDoesNotExistIsNeitherUpdatedNorDeleted() {
		long id = create("gym", "10:00", "02/01/2015");
		// id is the only row, so id + 1 matches nothing.
		assertFalse(events.deleteEvent(id + 1));
		assertFalse(events.updateEvent(id + 1, "x", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", ""));
		assertEquals(0, events.fetchEvent(id + 1).getCount());
		assertEquals("gym", titles(events.fetchAllEvents()));
	}

	@Test
	public void aNullFieldFailsTheInsert() {
		// A null title must make createEvent return -1 instead of storing a row.
		assertEquals(-1, events.createEvent(null, "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", ""));
	}
}
