/*
 * Tests the notes screens under Robolectric: the Safe_Notes list and the Notes_Add editor. The
 * editor saves on pause, applies each formatting dialog at once, restores a stored note, and can
 * share, delete and export it. Helpers read Robolectric shadows to learn the title's font file,
 * the background's resource id and its style spans. stored() reads rows back through
 * NotesDbAdapter.
 */
package com.example.life_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import project.life_tracker.R;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	/**
	 * The columns compared as one string; date and time change with the clock, so they are checked
	 * by pattern instead.
	 */
	private static final String[] COLUMNS = {"title", "body", "size", "align", "background",
			"color", "font", "style"};
	private NotesDbAdapter db;

	@Before
	public void open() {
		db = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Joins the named columns of note id with "|", ending with one, for example "Shopping list|".
	 */
	private String stored(long id, String... columns) {
		Cursor row = db.fetchNote(id);
		StringBuilder values = new StringBuilder();
		for (String column : columns) {
			values.append(row.getString(row.getColumnIndexOrThrow(column))).append('|');
		}
		row.close();
		return values.toString();
	}

	private long note(String title, String size, String align, String background, String color,
			String font, String style) {
		// The body is derived from the title and the date and time are fixed, so tests pass only
		// the values they compare.
		return db.createNote(title, "Body of " + title, "01:02:2015", "10:30", size, align,
				background, color, font, style);
	}

	private static ActivityController<Notes_Add> edit(long id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Notes_Add.class);
		// The "_id" extra makes Notes_Add load that note for editing.
		return Robolectric.buildActivity(Notes_Add.class, intent.putExtra("_id", id)).setup();
	}

	private static EditText title(Notes_Add note) {
		return (EditText) note.findViewById(R.id.title);
	}

	private static String font(Notes_Add note) {
		// The legacy typeface shadow keeps the font's path as its family name; getName keeps only
		// the file part, for example "lucon.ttf".
		ShadowLegacyTypeface font = Shadow.extract(title(note).getTypeface());
		return new File(font.getFontDescription().getFamilyName()).getName();
	}

	private static int background(Notes_Add note) {
		Drawable background = note.findViewById(R.id.linear_layout).getBackground();
		// Compares by the drawable resource the background was built from, since the drawables
		// themselves cannot be compared by equality.
		return shadowOf(background).getCreatedFromResId();
	}

	/** The title's styles: b for bold, i for italic, u for underline. */
	private static String spans(Notes_Add note) {
		Spanned text = (Spanned) title(note).getText();
		String spans = "";
		for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
			// Any StyleSpan that is not bold counts as italic. Sorting makes the result
			// independent of span order, so spans i then b give "bi".
			spans += span.getStyle() == Typeface.BOLD ? "b" : "i";
		}
		if (text.getSpans(0, text.length(), UnderlineSpan.class).length > 0) {
			spans += "u";
		}
		char[] sorted = spans.toCharArray();
		Arrays.sort(sorted);
		return new String(sorted);
	}

	/** Picks radio button i in the dialog that the footer button opens. */
	private static void choose(Notes_Add note, int button, int i) {
		// The footer button opens a dialog with a radio group; checking a radio must close it, as
		// the assert below requires.
		note.findViewById(button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		RadioButton radio = (RadioButton) ((ViewGroup) dialog.findViewById(R.id.radioGroup1)).getChildAt(i);
		radio.setChecked(true);
		assertFalse(dialog.isShowing());
	}

	private static ArrayList<SeekBar> seekBars(View view, ArrayList<SeekBar> bars) {
		// Walks the views depth-first, so the bars come back in layout order; the colour test
		// relies on that order being alpha, red, green, blue.
		if (view instanceof SeekBar) {
			bars.add((SeekBar) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				seekBars(((ViewGroup) view).getChildAt(i), bars);
			}
		}
		return bars;
	}

	@Test
	public void safeNotesListsTheNotesAndOpensThem() {
		long first = note("Shopping", "22", "left", "floral_1", "#FF0000", "times.ttf", "regular");
		note("Ideas", "22", "left", "floral_1", "#FF0000", "times.ttf", "regular");
		Safe_Notes list = Robolectric.buildActivity(Safe_Notes.class).setup().get();
		ListView notes = (ListView) list.findViewById(R.id.list);
		// Both notes are listed; the later one has the higher id and so sits at position 0.
		assertEquals(2, notes.getAdapter().getCount());
		Cursor newest = (Cursor) notes.getItemAtPosition(0);
		assertEquals("Ideas", newest.getString(newest.getColumnIndexOrThrow("title")));

		// Position 1 is the older note, and its adapter id is its row id.
		notes.performItemClick(null, 1, notes.getItemIdAtPosition(1));
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(Notes_Add.class.getName(), open.getComponent().getClassName());
		assertEquals(first, open.getLongExtra("_id", -1));

		list.findViewById(R.id.button1).performClick();
		Intent add = shadowOf(list).getNextStartedActivity();
		assertEquals(Notes_Add.class.getName(), add.getComponent().getClassName());
		// The add button must pass no extras at all.
		assertNull(add.getExtras());
	}

	@Test
	public void aNewNoteIsStoredOnPauseThenUpdated() {
		ActivityController<Notes_Add> controller = Robolectric.buildActivity(Notes_Add.class).setup();
		Notes_Add note = controller.get();
		title(note).setText("Shopping");
		((EditText) note.findViewById(R.id.body)).setText("Milk, bread");
		// The default colour that is stored is the one shown.
		assertEquals(0xFFFF0000, title(note).getCurrentTextColor());
		controller.pause();
		// These are the defaults stored for a note that never used a formatting dialog.
		assertEquals("Shopping|Milk, bread|22|left|floral_1|#FF0000|times.ttf|regular|",
				stored(1, COLUMNS));
		// The date is two digits, two digits and four digits separated by colons, and the time is
		// hh:mm.
		assertTrue(stored(1, "date", "time").matches("\\d\\d:\\d\\d:\\d{4}\\|\\d\\d:\\d\\d\\|"));

		controller.resume();
		title(note).setText("Shopping list");
		controller.pause();
		assertEquals("Shopping list|", stored(1, "title"));
		// The second pause updated row 1 instead of adding row 2.
		assertEquals(0, db.fetchNote(2).getCount());
	}

	@Test
	public void eachFormattingChoiceAppliesAtOnceAndIsStored() {
		ActivityController<Notes_Add> controller = Robolectric.buildActivity(Notes_Add.class).setup();
		Notes_Add note = controller.get();
		title(note).setText("Plan");

		note.findViewById(R.id.button2).performClick();
		((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar1)).setProgress(30);
		assertEquals(30f, title(note).getTextSize(), 0);

		String[] fonts = {"AdobeArabic-Regular.otf", "BirchStd.otf", "calibril.ttf", "ebrima.ttf",
				"FlemishScriptBT.ttf", "georgia.ttf", "HoboStd.otf", "lucon.ttf", "tahoma.ttf", "times.ttf"};
		for (int i = 0; i < fonts.length; i++) {
			choose(note, R.id.button3, i);
			assertEquals(fonts[i], font(note));
			// Pausing saves the new choice, and resuming keeps editing the same row.
			controller.pause().resume();
			assertEquals(fonts[i] + "|", stored(1, "font"));
		}
		String[] aligns = {"left", "center", "right"};
		int[] gravities = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
		// Counting down here and in the two loops below makes the first pick differ from the
		// default at index 0, so each step really changes the stored value.
		for (int i = aligns.length - 1; i >= 0; i--) {
			choose(note, R.id.button4, i);
			// The mask drops the vertical bits, leaving only the horizontal alignment.
			assertEquals(gravities[i], title(note).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
			controller.pause().resume();
			assertEquals(aligns[i] + "|", stored(1, "align"));
		}
		String[] backgrounds = {"floral_1", "floral_2", "old_paper_1", "old_paper_2", "patterned_1",
				"patterned_2", "plain_1", "plain_2", "textured_1", "textured_2"};
		for (int i = backgrounds.length - 1; i >= 0; i--) {
			choose(note, R.id.button5, i);
			assertEquals(note.getResources().getIdentifier(backgrounds[i], "drawable",
					note.getPackageName()), background(note));
			controller.pause().resume();
			assertEquals(backgrounds[i] + "|", stored(1, "background"));
		}
		String[] styles = {"regular", "bold", "italic", "underline", "italic and bold",
				"italic and underline", "bold and underline", "italic, bold and underline"};
		String[] spans = {"", "b", "i", "u", "bi", "iu", "bu", "biu"};
		for (int i = styles.length - 1; i >= 0; i--) {
			choose(note, R.id.button6, i);
			assertEquals(spans[i], spans(note));
			controller.pause().resume();
			assertEquals(styles[i] + "|", stored(1, "style"));
		}
		// The size set before the loops must survive every later save.
		assertEquals("30|", stored(1, "size"));
	}

	@Test
	public void theColourPickerSetsAnOpaqueColourAndKeepsTheFullOneAsPreference() {
		ActivityController<Notes_Add> controller = Robolectric.buildActivity(Notes_Add.class).setup();
		Notes_Add note = controller.get();
		note.findViewById(R.id.button1).performClick();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		ArrayList<SeekBar> argb = seekBars(picker.getWindow().getDecorView(), new ArrayList<SeekBar>());
		int[] values = {0x80, 0x12, 0x34, 0x56};
		for (int i = 0; i < 4; i++) {
			// In order, alpha 0x80, red 0x12, green 0x34 and blue 0x56.
			argb.get(i).setProgress(values[i]);
		}
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The title gets the colour with alpha forced to 0xFF, while "color_2" keeps 0x80123456
		// and the column stores only the RGB part as "#123456".
		assertEquals(0xFF123456, title(note).getCurrentTextColor());
		assertEquals(0x80123456, PreferenceManager.getDefaultSharedPreferences(note).getInt("color_2", 0));
		controller.pause();
		assertEquals("#123456|", stored(1, "color"));

		// The next picker starts from the kept colour; Cancel changes nothing.
		note.findViewById(R.id.button1).performClick();
		picker = (AlertDialog) ShadowDialog.getLatestDialog();
		argb = seekBars(picker.getWindow().getDecorView(), new ArrayList<SeekBar>());
		// Index 2 is green, so 0x34 shows the picker reopened from color_2.
		assertEquals(0x34, argb.get(2).getProgress());
		argb.get(1).setProgress(0xFF);
		picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(0xFF123456, title(note).getCurrentTextColor());
		assertEquals(0x80123456, PreferenceManager.getDefaultSharedPreferences(note).getInt("color_2", 0));
	}

	@Test
	public void reopeningANoteRestoresItsTextAndFormatting() {
		long id = note("Trip", "30", "right", "textured_2", "#123456", "lucon.ttf", "bold");
		Notes_Add note = edit(id).get();
		assertEquals("Trip", title(note).getText().toString());
		assertEquals("Body of Trip", ((EditText) note.findViewById(R.id.body)).getText().toString());
		assertEquals(30f, title(note).getTextSize(), 0);
		assertEquals(0xFF123456, title(note).getCurrentTextColor());
		assertEquals(Gravity.RIGHT, title(note).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(R.drawable.textured_2, background(note));
		assertEquals("lucon.ttf", font(note));
		// The stored style "bold" comes back as a single bold span.
		assertEquals("b", spans(note));
		// The font dialog opens with the stored font checked.
		note.findViewById(R.id.button3).performClick();
		// lucon.ttf is entry 7 of the font list used in the formatting test, matching radio7.
		assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio7)).isChecked());
	}

	@Test
	public void lineBreaksSpacesAndMarkupCharactersSurviveReopeningAndStyles() {
		// Doubled spaces, markup-like tags, newlines, "&" and "<" must all come back unchanged.
		String body = "Milk  <b>bread</b>\n & jam\n\n2 < 3";
		long id = db.createNote("Trip", body, "01:02:2015", "10:30", "22", "left", "floral_1",
				"#FF0000", "times.ttf", "regular");
		ActivityController<Notes_Add> controller = edit(id);
		EditText text = (EditText) controller.get().findViewById(R.id.body);
		assertEquals(body, text.getText().toString());
		// Choice 1 applies bold, which must not alter the text.
		choose(controller.get(), R.id.button6, 1);
		assertEquals(body, text.getText().toString());
		controller.pause();
		assertEquals(body + "|", stored(id, "body"));
	}

	@Test
	public void menuExportsOpensTheListAndDeletes() {
		long id = note("Trip", "22", "left", "floral_1", "#FF0000", "times.ttf", "regular");
		Notes_Add note = edit(id).get();
		shadowOf(note).clickMenuItem(R.id.item5);
		// Item5 shares the note through a chooser that wraps a plain-text send intent.
		Intent chooser = shadowOf(note).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// Title and body are joined as "Title: …\nNote: …".
		assertEquals("Title: Trip\nNote: Body of Trip", send.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(note).clickMenuItem(R.id.item1);
		assertEquals(Safe_Notes.class.getName(),
				shadowOf(note).getNextStartedActivity().getComponent().getClassName());

		shadowOf(note).clickMenuItem(R.id.item2);
		Dialog confirm = ShadowDialog.getLatestDialog();
		// Button2 in the confirmation dialog cancels: the dialog closes and the note remains.
		confirm.findViewById(R.id.button2).performClick();
		assertFalse(confirm.isShowing());
		assertFalse(note.isFinishing());
		assertEquals(1, db.fetchNote(id).getCount());

		shadowOf(note).clickMenuItem(R.id.item2);
		// Button1 deletes the note and finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertTrue(note.isFinishing());
		assertEquals(0, db.fetchNote(id).getCount());

		// Deleting a note that was never stored leaves nothing behind.
		ActivityController<Notes_Add> fresh = Robolectric.buildActivity(Notes_Add.class).setup();
		title(fresh.get()).setText("Draft");
		shadowOf(fresh.get()).clickMenuItem(R.id.item2);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		fresh.pause();
		// Expects zero rows in all, because the one stored note was already deleted above.
		assertEquals(0, db.fetchAllNotes().getCount());
	}

	@Test
	public void saveAsImageWritesTheNoteOrSaysTheCardIsMissing() {
		Notes_Add note = Robolectric.buildActivity(Notes_Add.class).setup().get();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Item4 writes the note as LifeTracker_note1.jpg under Safe Notes and shows the path in a
		// toast.
		shadowOf(note).clickMenuItem(R.id.item4);
		File image = new File(Environment.getExternalStorageDirectory(), "Life Tracker/Safe Notes/LifeTracker_note1.jpg");
		assertTrue(image.length() > 0);
		assertEquals("File exported to /sdcard/Life Tracker/Safe Notes/LifeTracker_note1.jpg",
				ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// With storage unmounted, the export shows only the toast.
		shadowOf(note).clickMenuItem(R.id.item4);
		assertEquals("SD Card not available!", ShadowToast.getTextOfLatestToast());
	}
}
