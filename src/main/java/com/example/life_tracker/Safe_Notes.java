package com.example.life_tracker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import project.life_tracker.R;

//This is the notes list activity java class.
public class Safe_Notes extends ActionBarActivity {

	private NotesDbAdapter mDbHelper;
	private SimpleCursorAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safe_notes);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setLogo(R.drawable.icon_add_note);
		getSupportActionBar().setDisplayUseLogoEnabled(true);

		mDbHelper = new NotesDbAdapter(this);
		mDbHelper.open();

		ListView list = (ListView) findViewById(R.id.list);
		adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
				new String[] {NotesDbAdapter.KEY_TITLE, NotesDbAdapter.KEY_DATE},
				new int[] {android.R.id.text1, android.R.id.text2}, 0);
		list.setAdapter(adapter);
		// A tapped note opens for editing; Notes_Add reads its row id from the extra "_id".
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Safe_Notes.this, Notes_Add.class);
				intent.putExtra(NotesDbAdapter.KEY_ROWID, id);
				startActivity(intent);
			}
		});

		// A new note is opened with no extras at all, since any extras make Notes_Add load a row.
		Button btn1 = (Button) findViewById(R.id.button1);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Safe_Notes.this, Notes_Add.class));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Notes written or deleted in Notes_Add show when the list comes back.
		Cursor old = adapter.swapCursor(mDbHelper.fetchAllNotes());
		if (old != null) {
			old.close();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDbHelper.close();
	}
}
