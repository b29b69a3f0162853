/*
 * An Android screen for writing or editing one note, made of a title, a body, and six formatting
 * choices: text size, colour, font, alignment, background and style. Each footer button opens a
 * dialog. The dialog writes its choice into a String or int field and applies it to both edit
 * texts at once, and saveState later writes exactly those fields to the database. mRowId is null
 * until the note is stored, and it decides whether saveState creates or updates. onPause and
 * onSaveInstanceState save the note, while onCreate and onResume reload it through populateFields.
 * The options menu exports the text, opens Safe_Notes, deletes the note, or writes the note area
 * to a JPEG.
 */
package com.example.life_tracker;

import afzkl.development.colorpickerview.dialog.ColorPickerDialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import project.life_tracker.R;

@SuppressLint({ "NewApi", "ResourceAsColor", "RtlHardcoded", "CutPasteId" })
public class Notes_Add extends ActionBarActivity implements OnSeekBarChangeListener {

    private EditText mTitleText;
    private EditText mBodyText;
    // Row id of the note being edited. It comes from saved state, from the intent's "_id" extra,
    // or from createNote, and it stays null while the note has never been stored.
    private Long mRowId;
    // Set when a note that was never stored is deleted, so that the pause that follows stores
    // nothing.
    private boolean discarded;
    // Database helper class
    private NotesDbAdapter mDbHelper;
    // The activity as a Context, for building dialogs inside anonymous listeners, where this would
    // mean the listener rather than the activity.
    final Context con = this;
    // These first hold the screen's two header labels, but opening the size dialog reassigns both
    // to that dialog's labels.
    private TextView tv1, tv2;
    // Assigned only when the size dialog opens. onProgressChanged writes to it, and the seek bar
    // that triggers that callback exists only inside that dialog.
    private EditText sel_size;
    // index1 receives the checked id from the alignment dialog. i is the number tried first for
    // the next exported image name, and it keeps counting for as long as this activity instance
    // lives.
    int index1 = 0, i = 1;
    // Text size in the unit setTextSize(float) uses, scaled pixels. size1 is the same number as a
    // String, which is the form saveState stores and populateFields parses back.
    int size = 22;
    // The formatting values that saveState stores. The dialogs compare against them to pre-check
    // the current option, and the defaults match what onCreate shows for a new note.
    String size1, date, time, align = "left", background = "floral_1", color = "#FF0000"
    	, font = "times.ttf", style = "regular";
    // font1 is the regular asset face and font2 the bold one, both loaded once in onCreate and
    // reused for labels in every dialog.
    Typeface font1, font2;
    // Linear layout
    LinearLayout linear1;
    // linear1 is the note area whose background the background dialog and populateFields change,
    // and it is also the view saved as an image.
    RelativeLayout re1;
    ListView lv;
    // The radio button last picked in the alignment dialog.
    RadioButton radio;
    // Database cursor
    private Cursor note;

    // Called when the activity is first created
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up the database helper and open the database
        mDbHelper = new NotesDbAdapter(this);
        // The database must be open before populateFields runs at the end of this method. It stays
        // open until onDestroy.
        mDbHelper.open();
        // Set the layout
        setContentView(R.layout.notes_add);
        // Set up the action bar logo
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The logo only shows because home display and logo use are both enabled around this call.
        getSupportActionBar().setLogo(R.drawable.icon_add_note);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        // Initialize the fonts
        font1=Typeface.createFromAsset(getAssets(), "times.ttf");
        // Both faces are read from the app's assets folder by file name.
        font2=Typeface.createFromAsset(getAssets(), "timesbd.ttf");
        // Initialize the text views
        tv1 = (TextView) findViewById(R.id.textView1);
        tv2 = (TextView) findViewById(R.id.textView2);
        // Change the typeface
        tv1.setTypeface(font2);
        tv2.setTypeface(font2);
        // These find the same body and title views that are bound to mBodyText and mTitleText a
        // few lines below.
        EditText t1=(EditText) findViewById(R.id.body);
        EditText t2=(EditText) findViewById(R.id.title);
        t1.setTypeface(font1);
        t2.setTypeface(font1);
        // Set the text size
        size1 = String.valueOf(size);
        mTitleText = (EditText) findViewById(R.id.title);
        mBodyText = (EditText) findViewById(R.id.body);
        // The default of 22 is applied to both fields, so a new note shows the same size that
        // saveState will store.
        mTitleText.setTextSize(size);
        mBodyText.setTextSize(size);
        // A new note is stored in the default colour, so it is shown in that colour from the start.
        mTitleText.setTextColor(Color.parseColor(color));
        // Gravity and background below are set the same way, to match the defaults of align and
        // background.
        mBodyText.setTextColor(Color.parseColor(color));
        // Set the text gravity
        mTitleText.setGravity(Gravity.LEFT);
        mBodyText.setGravity(Gravity.LEFT);
        // Find the linear layout
        linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
        // This drawable matches the default background value "floral_1", so an untouched new note
        // is saved with the background it shows.
        linear1.setBackgroundResource(R.drawable.floral_1);
        // Find the relative layout
        RelativeLayout layout = (RelativeLayout) getWindow().findViewById(R.id.footer);
        re1=(RelativeLayout)getLayoutInflater().inflate(R.layout.notes_add, re1);
        // Size button
        Button btn2 = (Button) layout.findViewById(R.id.button2);
        // Size dialog. The activity itself listens to the seek bar, so every movement resizes both
        // fields at once through onProgressChanged, and the close button only dismisses.
        btn2.setOnClickListener(new OnClickListener() {   
         
        @Override
        public void onClick(View v) {
            final Dialog dialog = new Dialog(con, R.style.FullHeightDialog);
            dialog.setContentView(R.layout.change_text_size);
            
            // Initialize the edit text
            sel_size = (EditText) dialog.findViewById(R.id.editText1);
            // Initialize the text views
            tv2 = (TextView) dialog.findViewById(R.id.textView3);
            // These assignments overwrite the tv1 and tv2 fields, so from here on they point at
            // this dialog's labels rather than the header labels found in onCreate.
            tv1 = (TextView) dialog.findViewById(R.id.textView1);
            // Change the typeface
        	tv1.setTypeface(font2);
        	tv2.setTypeface(font1);
        	sel_size.setTypeface(font1);
        	
        	SeekBar seek = (SeekBar) dialog.findViewById(R.id.seekBar1);
        	// The progress is set before the listener is attached, so moving the bar to the
        	// current size does not call onProgressChanged.
        	seek.setProgress(size);
        	seek.setOnSeekBarChangeListener(Notes_Add.this);
        	
            Button dialogButton = (Button) dialog.findViewById(R.id.button1);
            dialogButton.setTypeface(font1);
            dialogButton.setOnClickListener(new OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				dialog.dismiss();	
    			}
    		});
            
            // The current size is written into the box after show, and it keeps showing the value
            // until the bar moves.
            dialog.show();
            
            // Show the current text size
            sel_size.setText(size1);
        }
       });
        
        // Color button
        Button btn1 = (Button) layout.findViewById(R.id.button1);
        // Colour dialog. Its starting colour is the last colour picked on any note, read from
        // shared preferences under "color_2" with black as the default, rather than this note's
        // stored colour.
        btn1.setOnClickListener(new OnClickListener() {   
         
        @Override
        public void onClick(View v) {
    		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Notes_Add.this);
    	    // getInt falls back to Color.BLACK when no colour has been picked yet.
    	    int initialValue = prefs.getInt("color_2", Color.BLACK);
    		Log.d("mColorPicker", "initial value:" + initialValue);
    		final ColorPickerDialog colorDialog = new ColorPickerDialog(Notes_Add.this, initialValue);
            colorDialog.setAlphaSliderVisible(true);
            
            colorDialog.setTitle("Change Text Color");
            
            colorDialog.getWindow().setBackgroundDrawableResource(R.color.sky_blue);
            
            colorDialog.setIcon(R.drawable.icon_color);
            
            colorDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok),
            				new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                        	// The picked ARGB int becomes "#RRGGBB" with its alpha
                                        	// dropped, so the alpha slider does not change the
                                        	// stored or shown colour. parseColor then turns the
                                        	// string back into an opaque colour for both fields.
                                        	color = colorToHexString(colorDialog.getColor());
                                        	mTitleText.setTextColor(Color.parseColor(color));
                                        	mBodyText.setTextColor(Color.parseColor(color));
                                            final SharedPreferences.Editor editor = prefs.edit();
                                            // The full ARGB int is remembered so that the next
                                            // dialog opens on this colour.
                                            editor.putInt("color_2", colorDialog.getColor());
                                            editor.commit();
                                }
                });

            // Cancel leaves color and both fields as they were.
            colorDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                        new DialogInterface.OnClickListener() {
                			
                			@Override
                			public void onClick(DialogInterface dialog, int which) {

                			}
                		});
             
            colorDialog.show();
        }
       });
        
        // Font button
        Button btn3 = (Button) layout.findViewById(R.id.button3);
        // Font dialog. The stored value is the asset file name, and each radio button's label is
        // mapped to one file.
        btn3.setOnClickListener(new OnClickListener() {   
         
        @Override
        public void onClick(View v1) {
            final Dialog dialog = new Dialog(con, R.style.FullHeightDialog);
            dialog.setContentView(R.layout.change_text_font);
            
            TextView t1=(TextView) dialog.findViewById(R.id.textView1);
            t1.setTypeface(font2);
            
            RadioButton r0 = (RadioButton) dialog.findViewById(R.id.radio0);
            RadioButton r1 = (RadioButton) dialog.findViewById(R.id.radio1);
            RadioButton r2 = (RadioButton) dialog.findViewById(R.id.radio2);
            RadioButton r3 = (RadioButton) dialog.findViewById(R.id.radio3);
            RadioButton r4 = (RadioButton) dialog.findViewById(R.id.radio4);
            RadioButton r5 = (RadioButton) dialog.findViewById(R.id.radio5);
            RadioButton r6 = (RadioButton) dialog.findViewById(R.id.radio6);
            RadioButton r7 = (RadioButton) dialog.findViewById(R.id.radio7);
            RadioButton r8 = (RadioButton) dialog.findViewById(R.id.radio8);
            RadioButton r9 = (RadioButton) dialog.findViewById(R.id.radio9);
            
            r0.setTypeface(font1);
        	r1.setTypeface(font1);
        	r2.setTypeface(font1);
        	r3.setTypeface(font1);
        	r4.setTypeface(font1);
        	r5.setTypeface(font1);
        	r6.setTypeface(font1);
        	r7.setTypeface(font1);
        	r8.setTypeface(font1);
        	r9.setTypeface(font1);
        	
        	// The radio whose asset name equals the current font, ignoring case, is pre-checked.
        	// These checks run before the listener is attached, so pre-checking does not close the
        	// dialog.
        	if (font.equalsIgnoreCase("AdobeArabic-Regular.otf")) {
        		r0.setChecked(true);
        	}
        	if (font.equalsIgnoreCase("BirchStd.otf")) {
        		r1.setChecked(true);
        	}
        	if (font.equalsIgnoreCase("calibril.ttf")) {
        		r2.setChecked(true);
        	}
        	if (font.equalsIgnoreCase("ebrima.ttf")) {
        		r3.setChecked(true);
        	}
        	if (font.equalsIgnoreCase("FlemishScriptBT.ttf")) {
        		r4.setChecked(true);
        	}
        	if (font.equalsIgnoreCase("georgia.ttf")) {
        		r5.setChecked(true);
        	}
        	if (font.equalsIgnoreCase("HoboStd.otf")) {
        		r6.setChecked(true);
        	}
        	if (font.equalsIgnoreCase("lucon.ttf")) {
        		r7.setChecked(true);
        	}
        	if (font.equalsIgnoreCase("tahoma.ttf")) {
        		r8.setChecked(true);
        	}
        	if (font.equalsIgnoreCase("times.ttf")) {
        		r9.setChecked(true);
        	}
        	
        	// Checking a different option loads that face and closes the dialog at once.
        	// Re-tapping the checked option fires nothing, so the dialog then stays open.
        	RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.radioGroup1);
        	rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            	
            	@Override
            	public void onCheckedChanged(RadioGroup group, int checkedId) {

            		// Find which item has been selected
            		RadioButton radio = (RadioButton) dialog.findViewById(checkedId);
            		
            		// Labels are matched with exact, case-sensitive equals against the layout's
            		// text, so renaming a label in the layout means changing its string here too.
            		// Inside each block the local Typeface named font hides the String field, and
            		// the field assignment comes first so the asset name is what gets saved.
            		if (radio.getText().equals("Adobe Arabic")) {
            			font="AdobeArabic-Regular.otf";
            			Typeface font=Typeface.createFromAsset(getAssets(), "AdobeArabic-Regular.otf");
            			mTitleText.setTypeface(font);
            			mBodyText.setTypeface(font);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Birch Std")) {
            			font="BirchStd.otf";
            			Typeface font=Typeface.createFromAsset(getAssets(), "BirchStd.otf");
            			mTitleText.setTypeface(font);
            			mBodyText.setTypeface(font);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Calibri")) {
            			font="calibril.ttf";
            			Typeface font=Typeface.createFromAsset(getAssets(), "calibril.ttf");
            			mTitleText.setTypeface(font);
            			mBodyText.setTypeface(font);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Ebrima")) {
            			font="ebrima.ttf";
            			Typeface font=Typeface.createFromAsset(getAssets(), "ebrima.ttf");
            			mTitleText.setTypeface(font);
            			mBodyText.setTypeface(font);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Flemish Script BT")) {
            			font="FlemishScriptBT.ttf";
            			Typeface font=Typeface.createFromAsset(getAssets(), "FlemishScriptBT.ttf");
            			mTitleText.setTypeface(font);
            			mBodyText.setTypeface(font);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Georgia")) {
            			font="georgia.ttf";
            			Typeface font=Typeface.createFromAsset(getAssets(), "georgia.ttf");
            			mTitleText.setTypeface(font);
            			mBodyText.setTypeface(font);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Hobo Std Medium")) {
            			font="HoboStd.otf";
            			Typeface font=Typeface.createFromAsset(getAssets(), "HoboStd.otf");
            			mTitleText.setTypeface(font);
            			mBodyText.setTypeface(font);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Lucida Console")) {
            			font="lucon.ttf";
            			Typeface font=Typeface.createFromAsset(getAssets(), "lucon.ttf");
            			mTitleText.setTypeface(font);
            			mBodyText.setTypeface(font);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Tahoma")) {
            			font="tahoma.ttf";
            			Typeface font=Typeface.createFromAsset(getAssets(), "tahoma.ttf");
            			mTitleText.setTypeface(font);
            			mBodyText.setTypeface(font);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Times New Roman")) {
            			font="times.ttf";
            			Typeface font=Typeface.createFromAsset(getAssets(), "times.ttf");
            			mTitleText.setTypeface(font);
            			mBodyText.setTypeface(font);
            			dialog.dismiss();
            		}
            	}
            });
             
            dialog.show();
        }
       });
        
        // Align button
        Button btn4 = (Button) layout.findViewById(R.id.button4);
        // Alignment dialog. The choice is kept as lowercase "left", "center" or "right", and the
        // same gravity is applied to both fields.
        btn4.setOnClickListener(new OnClickListener() {   
         
        @Override
        public void onClick(View v) {
            final Dialog dialog = new Dialog(con, R.style.FullHeightDialog);
            dialog.setContentView(R.layout.change_text_align);
            
            TextView t1=(TextView) dialog.findViewById(R.id.textView1);
            t1.setTypeface(font2);
            
            RadioButton r0 = (RadioButton) dialog.findViewById(R.id.radio0);
            RadioButton r1 = (RadioButton) dialog.findViewById(R.id.radio1);
            RadioButton r2 = (RadioButton) dialog.findViewById(R.id.radio2);
            
            r0.setTypeface(font1);
        	r1.setTypeface(font1);
        	r2.setTypeface(font1);
        	
        	RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.radioGroup1);
        	
        	// The comparison ignores case, so the lowercase stored value "left" still pre-checks
        	// the button labelled Left.
        	if (align.equalsIgnoreCase("Left")) {
        		r0.setChecked(true);
        	}
        	if (align.equalsIgnoreCase("Center")) {
        		r1.setChecked(true);
        	}
        	if (align.equalsIgnoreCase("Right")) {
        		r2.setChecked(true);
        	}
        	
        	// The listener is attached after pre-checking, so opening the dialog does not pick a
        	// value or dismiss it.
        	rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            	
            	@Override
            	public void onCheckedChanged(RadioGroup group, int checkedId) {

            		// Find which item has been selected
            		radio = (RadioButton) dialog.findViewById(checkedId);
            		// The checked id is only recorded here, and the label text decides the
            		// alignment.
            		index1 = checkedId;
            		
            		if (radio.getText().equals("Right")) {
            			// Field and gravity change together, so what is saved matches what is
            			// shown.
            			align = "right";
            			mTitleText.setGravity(Gravity.RIGHT);
            			mBodyText.setGravity(Gravity.RIGHT);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Left")) {
            			align = "left";
            			mTitleText.setGravity(Gravity.LEFT);
            			mBodyText.setGravity(Gravity.LEFT);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Center")) {
            			align = "center";
            			mTitleText.setGravity(Gravity.CENTER);
            			mBodyText.setGravity(Gravity.CENTER);
            			dialog.dismiss();
            		}
            	}
            });
             
            dialog.show();
        }
       });
        
        // Background button
        Button btn5 = (Button) layout.findViewById(R.id.button5);
        // Background dialog. background holds the drawable's name, and each label maps to one
        // drawable resource.
        btn5.setOnClickListener(new OnClickListener() {   
         
        @Override
        public void onClick(View v1) {
            final Dialog dialog = new Dialog(con, R.style.FullHeightDialog);
            dialog.setContentView(R.layout.change_background);
            
            TextView t1=(TextView) dialog.findViewById(R.id.textView1);
            t1.setTypeface(font2);
            
            RadioButton r0 = (RadioButton) dialog.findViewById(R.id.radio0);
            RadioButton r1 = (RadioButton) dialog.findViewById(R.id.radio1);
            RadioButton r2 = (RadioButton) dialog.findViewById(R.id.radio2);
            RadioButton r3 = (RadioButton) dialog.findViewById(R.id.radio3);
            RadioButton r4 = (RadioButton) dialog.findViewById(R.id.radio4);
            RadioButton r5 = (RadioButton) dialog.findViewById(R.id.radio5);
            RadioButton r6 = (RadioButton) dialog.findViewById(R.id.radio6);
            RadioButton r7 = (RadioButton) dialog.findViewById(R.id.radio7);
            RadioButton r8 = (RadioButton) dialog.findViewById(R.id.radio8);
            RadioButton r9 = (RadioButton) dialog.findViewById(R.id.radio9);
            
            r0.setTypeface(font1);
        	r1.setTypeface(font1);
        	r2.setTypeface(font1);
        	r3.setTypeface(font1);
        	r4.setTypeface(font1);
        	r5.setTypeface(font1);
        	r6.setTypeface(font1);
        	r7.setTypeface(font1);
        	r8.setTypeface(font1);
        	r9.setTypeface(font1);
        	
        	// The stored value is compared with each drawable name, ignoring case, to pre-check
        	// the matching option.
        	if (background.equalsIgnoreCase("floral_1")) {
        		r0.setChecked(true);
        	}
        	if (background.equalsIgnoreCase("floral_2")) {
        		r1.setChecked(true);
        	}
        	if (background.equalsIgnoreCase("old_paper_1")) {
        		r2.setChecked(true);
        	}
        	if (background.equalsIgnoreCase("old_paper_2")) {
        		r3.setChecked(true);
        	}
        	if (background.equalsIgnoreCase("patterned_1")) {
        		r4.setChecked(true);
        	}
        	if (background.equalsIgnoreCase("patterned_2")) {
        		r5.setChecked(true);
        	}
        	if (background.equalsIgnoreCase("plain_1")) {
        		r6.setChecked(true);
        	}
        	if (background.equalsIgnoreCase("plain_2")) {
        		r7.setChecked(true);
        	}
        	if (background.equalsIgnoreCase("textured_1")) {
        		r8.setChecked(true);
        	}
        	if (background.equalsIgnoreCase("textured_2")) {
        		r9.setChecked(true);
        	}
        	
        	RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.radioGroup1);
        	// As with the other dialogs, the listener comes after pre-checking so that only a
        	// user's change applies and closes the dialog.
        	rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            	
            	@Override
            	public void onCheckedChanged(RadioGroup group, int checkedId) {

            		// Find which item has been selected
            		RadioButton radio = (RadioButton) dialog.findViewById(checkedId);
            		
            		// Each branch stores the name, finds the note layout again and sets its
            		// drawable. The name written here must be one that populateFields recognises,
            		// or the background is not restored on reload.
            		if (radio.getText().equals("Floral 1")) {
            			background = "floral_1";
            			linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            			linear1.setBackgroundResource(R.drawable.floral_1);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Floral 2")) {
            			background = "floral_2";
            			linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            			linear1.setBackgroundResource(R.drawable.floral_2);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Old Paper 1")) {
            			background = "old_paper_1";
            			linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            			linear1.setBackgroundResource(R.drawable.old_paper_1);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Old Paper 2")) {
            			background = "old_paper_2";
            			linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            			linear1.setBackgroundResource(R.drawable.old_paper_2);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Patterned 1")) {
            			background = "patterned_1";
            			linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            			linear1.setBackgroundResource(R.drawable.patterned_1);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Patterned 2")) {
            			background = "patterned_2";
            			linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            			linear1.setBackgroundResource(R.drawable.patterned_2);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Plain 1")) {
            			background = "plain_1";
            			linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            			linear1.setBackgroundResource(R.drawable.plain_1);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Plain 2")) {
            			background = "plain_2";
            			linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            			linear1.setBackgroundResource(R.drawable.plain_2);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Textured 1")) {
            			background = "textured_1";
            			linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            			linear1.setBackgroundResource(R.drawable.textured_1);
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Textured 2")) {
            			background = "textured_2";
            			linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            			linear1.setBackgroundResource(R.drawable.textured_2);
            			dialog.dismiss();
            		}
            	}
            });
             
            dialog.show();
        }
       });
        
        // Style button
        Button btn6 = (Button) layout.findViewById(R.id.button6);
        // Style dialog. Picking an option rebuilds the text of both fields with that style's
        // spans, and style holds the option's lowercase label for saving.
        btn6.setOnClickListener(new OnClickListener() {   
         
        @Override
        public void onClick(View v1) {
            final Dialog dialog = new Dialog(con, R.style.FullHeightDialog);
            dialog.setContentView(R.layout.change_text_style);
            
            TextView t1=(TextView) dialog.findViewById(R.id.textView1);
            t1.setTypeface(font2);
            
            RadioButton r0 = (RadioButton) dialog.findViewById(R.id.radio0);
            RadioButton r1 = (RadioButton) dialog.findViewById(R.id.radio1);
            RadioButton r2 = (RadioButton) dialog.findViewById(R.id.radio2);
            RadioButton r3 = (RadioButton) dialog.findViewById(R.id.radio3);
            RadioButton r4 = (RadioButton) dialog.findViewById(R.id.radio4);
            RadioButton r5 = (RadioButton) dialog.findViewById(R.id.radio5);
            RadioButton r6 = (RadioButton) dialog.findViewById(R.id.radio6);
            RadioButton r7 = (RadioButton) dialog.findViewById(R.id.radio7);
            
            r0.setTypeface(font1);
        	r1.setTypeface(font1);
        	r2.setTypeface(font1);
        	r3.setTypeface(font1);
        	r4.setTypeface(font1);
        	r5.setTypeface(font1);
        	r6.setTypeface(font1);
        	r7.setTypeface(font1);
        	
        	// These lowercase strings are also the values populateFields compares against,
        	// ignoring case, when a note is reloaded.
        	if (style.equalsIgnoreCase("regular")) {
        		r0.setChecked(true);
        	}
        	if (style.equalsIgnoreCase("bold")) {
        		r1.setChecked(true);
        	}
        	if (style.equalsIgnoreCase("italic")) {
        		r2.setChecked(true);
        	}
        	if (style.equalsIgnoreCase("underline")) {
        		r3.setChecked(true);
        	}
        	if (style.equalsIgnoreCase("italic and bold")) {
        		r4.setChecked(true);
        	}
        	if (style.equalsIgnoreCase("italic and underline")) {
        		r5.setChecked(true);
        	}
        	if (style.equalsIgnoreCase("bold and underline")) {
        		r6.setChecked(true);
        	}
        	if (style.equalsIgnoreCase("italic, bold and underline")) {
        		r7.setChecked(true);
        	}
        	
        	RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.radioGroup1);
        	// The listener comes after the pre-check, so only a user's change restyles the text.
        	rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            	
            	@Override
            	public void onCheckedChanged(RadioGroup group, int checkedId) {

            		// Find which item has been selected
            		RadioButton radio = (RadioButton) dialog.findViewById(checkedId);
            		
            		// The label is matched exactly, and the lowercase phrase stored in style must
            		// stay the same as the one populateFields tests.
            		if (radio.getText().equals("Regular")) {
            			style = "regular";
            			// styled keeps only the plain text, dropping any spans already on it, so
            			// each choice replaces the previous style rather than adding to it.
            			mTitleText.setText(styled("<span class='notbold'>", mTitleText.getText(), "</span>"));
            			mBodyText.setText(styled("<span class='notbold'>", mBodyText.getText(), "</span>"));
            			dialog.dismiss();
            		}
            		
            		// Each option passes the tags whose spans styled copies onto the whole text.
            		if (radio.getText().equals("Italic")) {
            			style = "italic";
            			mTitleText.setText(styled("<i>", mTitleText.getText(), "</i>"));
            			mBodyText.setText(styled("<i>", mBodyText.getText(), "</i>"));
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Bold")) {
            			style = "bold";
            			mTitleText.setText(styled("<b>", mTitleText.getText(), "</b>"));
            			mBodyText.setText(styled("<b>", mBodyText.getText(), "</b>"));
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Underline")) {
            			style = "underline";
            			mTitleText.setText(styled("<u>", mTitleText.getText(), "</u>"));
            			mBodyText.setText(styled("<u>", mBodyText.getText(), "</u>"));
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Italic and Bold")) {
            			style = "italic and bold";
            			// Combined styles nest their tags, with the closing tags in reverse order,
            			// so fromHtml gets well-formed markup. For example "<b><i>" pairs with
            			// "</i></b>" and gives both a bold and an italic span.
            			mTitleText.setText(styled("<b><i>", mTitleText.getText(), "</i></b>"));
            			mBodyText.setText(styled("<b><i>", mBodyText.getText(), "</i></b>"));
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Italic and Underline")) {
            			style = "italic and underline";
            			mTitleText.setText(styled("<u><i>", mTitleText.getText(), "</i></u>"));
            			mBodyText.setText(styled("<u><i>", mBodyText.getText(), "</i></u>"));
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Bold and Underline")) {
            			style = "bold and underline";
            			mTitleText.setText(styled("<b><u>", mTitleText.getText(), "</u></b>"));
            			mBodyText.setText(styled("<b><u>", mBodyText.getText(), "</u></b>"));
            			dialog.dismiss();
            		}
            		
            		if (radio.getText().equals("Italic, Bold and Underline")) {
            			style = "italic, bold and underline";
            			mTitleText.setText(styled("<b><i><u>", mTitleText.getText(), "</u></i></b>"));
            			mBodyText.setText(styled("<b><i><u>", mBodyText.getText(), "</u></i></b>"));
            			dialog.dismiss();
            		}
            	}
            });
             
            dialog.show();
        }
       });
        
        // Current date as dd:MM:yyyy
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1 so that the first month is stored as 1.
        int year=c.get(Calendar.YEAR), month=c.get(Calendar.MONTH)+1, day=c.get(Calendar.DATE);
        String dayStr=String.valueOf(day), monthStr=String.valueOf(month);
        // Day and month are padded to two digits, so day 7 becomes "07".
        if (day<10) {
        	dayStr="0".concat(dayStr);
        }
        if (month<10) {
        	monthStr="0".concat(monthStr);
        }
        // The date is built as day, month and year joined by colons, giving dd:MM:yyyy. It is
        // taken once when the screen is created and is written by every save after that.
        date = dayStr.concat(":");
        date = date.concat(monthStr);
        date = date.concat(":");
        date = date.concat(String.valueOf(year));
        
        // Current time as HH:mm
        int minute=c.get(Calendar.MINUTE), hour=c.get(Calendar.HOUR_OF_DAY);
        // Hour comes from HOUR_OF_DAY, so it runs 0 to 23.
        String minuteStr = String.valueOf(minute), hourStr = String.valueOf(hour);
        if (minute<10) {
        	minuteStr = "0".concat(minuteStr);
        }
        if (hour<10) {
        	hourStr = "0".concat(hourStr);
        }
        
        // Hour 9 and minute 5 give "09:05". Like the date, it is fixed when onCreate runs.
        time = hourStr.concat(":");
        time = time.concat(minuteStr);

        // A recreated screen takes the id that onSaveInstanceState put in the bundle, which may be
        // null. Only when that yields null is the launching intent checked.
        mRowId = (savedInstanceState == null) ? null :
            (Long) savedInstanceState.getSerializable("_id");
        if (mRowId == null) {
            Bundle extras = getIntent().getExtras();
            // Bundle.getLong returns 0 for a missing key, so extras present without "_id" give 0
            // rather than null.
            mRowId = extras != null ? extras.getLong("_id")
                                    : null;
        }
        // onResume also calls populateFields, so on first start the stored note is loaded twice.
        populateFields();
    }
    
    // The mask keeps only the red, green and blue bytes, and %06X pads them to six uppercase hex
    // digits. 0x80FF8000 gives "#FF8000", and 0xFF0000FF gives "#0000FF".
    private String colorToHexString(int color) {
    	return String.format("#%06X", (0xFFFFFF & color));
    }

    // The plain text as typed, line breaks, spaces and markup-like characters included, with the
    // spans that Html.fromHtml makes from the tags around it. Only the tags are read as HTML.
    private static Spannable styled(String open, CharSequence text, String close) {
    	// A one-character placeholder is wrapped in the tags so that fromHtml builds the spans
    	// without the user's text ever being parsed as HTML.
    	Spanned tags = Html.fromHtml(open + "x" + close);
    	// A new SpannableString is built from the characters only, so spans already on the text
    	// are not carried over.
    	Spannable styled = new SpannableString(text.toString());
    	for (Object span : tags.getSpans(0, tags.length(), Object.class)) {
    		// Each span is stretched from 0 to the text's full length, and the flags fromHtml gave
    		// it are reused.
    		styled.setSpan(span, 0, styled.length(), tags.getSpanFlags(span));
    	}
    	return styled;
    }

    // Populate the fields and their formatting from the stored note
    @SuppressWarnings("deprecation")
	private void populateFields() {
        // A new note (null id) keeps the defaults set in onCreate.
        if (mRowId != null) {
            note = mDbHelper.fetchNote(mRowId);
            // The activity takes charge of the cursor's lifecycle, so it is not closed here.
            startManagingCursor(note);
            // Columns are read by name, and getColumnIndexOrThrow throws if the row has no such
            // column.
            mTitleText.setText(note.getString(
            		note.getColumnIndexOrThrow("title")));
            mBodyText.setText(note.getString(
                    note.getColumnIndexOrThrow("body")));
            size1 = note.getString(
            		note.getColumnIndexOrThrow("size"));
            // The stored size must be an integer string, as size1 always is when saved, or
            // parseInt throws.
            size = Integer.parseInt(size1);
            mTitleText.setTextSize(size);
            mBodyText.setTextSize(size);
            color = note.getString(
            		note.getColumnIndexOrThrow("color"));
            // parseColor needs a form like "#RRGGBB", which is what colorToHexString produces.
            mTitleText.setTextColor(Color.parseColor(color));
            mBodyText.setTextColor(Color.parseColor(color));
            align = note.getString(
            		note.getColumnIndexOrThrow("align"));
            // An align value matching none of the three leaves the gravity already on the fields.
            if (align.equalsIgnoreCase("Right")) {
            	mTitleText.setGravity(Gravity.RIGHT);
            	mBodyText.setGravity(Gravity.RIGHT);
            }
            else if (align.equalsIgnoreCase("Left")) {
            	mTitleText.setGravity(Gravity.LEFT);
            	mBodyText.setGravity(Gravity.LEFT);
            }
            else if (align.equalsIgnoreCase("Center")) {
            	mTitleText.setGravity(Gravity.CENTER);
            	mBodyText.setGravity(Gravity.CENTER);
            }
            background = note.getString(
            		note.getColumnIndexOrThrow("background"));
            // A name matching none of these leaves the layout's current background.
            if (background.equalsIgnoreCase("floral_1")) {
            	linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            	linear1.setBackgroundResource(R.drawable.floral_1);
            }
            else if (background.equalsIgnoreCase("floral_2")) {
            	linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            	linear1.setBackgroundResource(R.drawable.floral_2);
            }
            else if (background.equalsIgnoreCase("old_paper_1")) {
            	linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            	linear1.setBackgroundResource(R.drawable.old_paper_1);
            }
            else if (background.equalsIgnoreCase("old_paper_2")) {
            	linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            	linear1.setBackgroundResource(R.drawable.old_paper_2);
            }
            else if (background.equalsIgnoreCase("patterned_1")) {
            	linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            	linear1.setBackgroundResource(R.drawable.patterned_1);
            }
            else if (background.equalsIgnoreCase("patterned_2")) {
            	linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            	linear1.setBackgroundResource(R.drawable.patterned_2);
            }
            else if (background.equalsIgnoreCase("plain_1")) {
            	linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            	linear1.setBackgroundResource(R.drawable.plain_1);
            }
            else if (background.equalsIgnoreCase("plain_2")) {
            	linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            	linear1.setBackgroundResource(R.drawable.plain_2);
            }
            else if (background.equalsIgnoreCase("textured_1")) {
            	linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            	linear1.setBackgroundResource(R.drawable.textured_1);
            }
            else if (background.equalsIgnoreCase("textured_2")) {
            	linear1=(LinearLayout) getWindow().findViewById(R.id.linear_layout);  
            	linear1.setBackgroundResource(R.drawable.textured_2);
            }
            font = note.getString(
            		note.getColumnIndexOrThrow("font"));
            // The stored asset name is matched without regard to case. Inside each block the local
            // Typeface hides the String field, which keeps the name.
            if (font.equalsIgnoreCase("AdobeArabic-Regular.otf")) {
            	Typeface font=Typeface.createFromAsset(getAssets(), "AdobeArabic-Regular.otf");
    			mTitleText.setTypeface(font);
    			mBodyText.setTypeface(font);
            }
            else if (font.equalsIgnoreCase("BirchStd.otf")) {
            	Typeface font=Typeface.createFromAsset(getAssets(), "BirchStd.otf");
    			mTitleText.setTypeface(font);
    			mBodyText.setTypeface(font);
            }
            else if (font.equalsIgnoreCase("calibril.ttf")) {
            	Typeface font=Typeface.createFromAsset(getAssets(), "calibril.ttf");
    			mTitleText.setTypeface(font);
    			mBodyText.setTypeface(font);
            }
            else if (font.equalsIgnoreCase("ebrima.ttf")) {
            	Typeface font=Typeface.createFromAsset(getAssets(), "ebrima.ttf");
    			mTitleText.setTypeface(font);
    			mBodyText.setTypeface(font);
            }
            else if (font.equalsIgnoreCase("FlemishScriptBT.ttf")) {
            	Typeface font=Typeface.createFromAsset(getAssets(), "FlemishScriptBT.ttf");
    			mTitleText.setTypeface(font);
    			mBodyText.setTypeface(font);
            }
            else if (font.equalsIgnoreCase("georgia.ttf")) {
            	Typeface font=Typeface.createFromAsset(getAssets(), "georgia.ttf");
    			mTitleText.setTypeface(font);
    			mBodyText.setTypeface(font);
            }
            else if (font.equalsIgnoreCase("HoboStd.otf")) {
            	Typeface font=Typeface.createFromAsset(getAssets(), "HoboStd.otf");
    			mTitleText.setTypeface(font);
    			mBodyText.setTypeface(font);
            }
            else if (font.equalsIgnoreCase("lucon.ttf")) {
            	Typeface font=Typeface.createFromAsset(getAssets(), "lucon.ttf");
    			mTitleText.setTypeface(font);
    			mBodyText.setTypeface(font);
            }
            else if (font.equalsIgnoreCase("tahoma.ttf")) {
            	Typeface font=Typeface.createFromAsset(getAssets(), "tahoma.ttf");
    			mTitleText.setTypeface(font);
    			mBodyText.setTypeface(font);
            }
            else if (font.equalsIgnoreCase("times.ttf")) {
            	Typeface font=Typeface.createFromAsset(getAssets(), "times.ttf");
    			mTitleText.setTypeface(font);
    			mBodyText.setTypeface(font);
            }
            // Style is applied last because styled rebuilds the text from what the fields hold,
            // and that must already be the stored title and body.
            style = note.getString(
            		note.getColumnIndexOrThrow("style"));
            // These are separate ifs rather than else-ifs, but the phrases all differ, so at most
            // one matches.
            if (style.equalsIgnoreCase("Regular")) {
        		mTitleText.setText(styled("<span class='notbold'>", mTitleText.getText(), "</span>"));
        		mBodyText.setText(styled("<span class='notbold'>", mBodyText.getText(), "</span>"));
        	}
        	if (style.equalsIgnoreCase("Italic")) {
        		mTitleText.setText(styled("<i>", mTitleText.getText(), "</i>"));
        		mBodyText.setText(styled("<i>", mBodyText.getText(), "</i>"));
        	}
        	if (style.equalsIgnoreCase("Bold")) {
        		mTitleText.setText(styled("<b>", mTitleText.getText(), "</b>"));
        		mBodyText.setText(styled("<b>", mBodyText.getText(), "</b>"));
        	}
        	if (style.equalsIgnoreCase("Underline")) {
        		mTitleText.setText(styled("<u>", mTitleText.getText(), "</u>"));
        		mBodyText.setText(styled("<u>", mBodyText.getText(), "</u>"));
        	}
        	if (style.equalsIgnoreCase("Italic and Bold")) {
        		mTitleText.setText(styled("<b><i>", mTitleText.getText(), "</i></b>"));
        		mBodyText.setText(styled("<b><i>", mBodyText.getText(), "</i></b>"));
        	}
        	if (style.equalsIgnoreCase("Italic and Underline")) {
        		mTitleText.setText(styled("<u><i>", mTitleText.getText(), "</i></u>"));
        		mBodyText.setText(styled("<u><i>", mBodyText.getText(), "</i></u>"));
        	}
        	if (style.equalsIgnoreCase("Bold and Underline")) {
        		mTitleText.setText(styled("<b><u>", mTitleText.getText(), "</u></b>"));
        		mBodyText.setText(styled("<b><u>", mBodyText.getText(), "</u></b>"));
        	}
        	if (style.equalsIgnoreCase("Italic, Bold and Underline")) {
        		mTitleText.setText(styled("<b><i><u>", mTitleText.getText(), "</u></i></b>"));
        		mBodyText.setText(styled("<b><i><u>", mBodyText.getText(), "</u></i></b>"));
        	}
        }
    }

    // Saving comes first, so a new note gets its id from createNote before that id is put into the
    // bundle.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState();
        // This key is read back at the start of onCreate.
        outState.putSerializable("_id", mRowId);
    }
    
    @Override
    protected void onPause() {
        // Every pause writes the current fields and formatting, including the pause that finish()
        // brings on.
        super.onPause();
        saveState();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the row just saved in onPause, so returning to the screen shows the stored
        // values and stored style.
        populateFields();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The database opened in onCreate is closed with the screen.
        mDbHelper.close();
    }
    
    // Create the note if it is new, otherwise update it
    private void saveState() {
        // Set only by deleting a never-stored note, so its cleared fields are not written as a new
        // row.
        if (discarded) {
            return;
        }
        // toString keeps the characters only, so the style survives only through the style column.
        String title = mTitleText.getText().toString();
        String body = mBodyText.getText().toString();
        if (mRowId == null) {
            // All formatting fields go in as they stand. Only a positive returned id is adopted,
            // and otherwise mRowId stays null and the next save tries to create the note again.
            long id = mDbHelper.createNote(title, body, date, time, size1, align, background, color, font, style);
            if (id > 0) {
                mRowId = id;
            }
        } else {
            // The date and time passed here are the ones taken in onCreate, so they change with
            // each save.
            mDbHelper.updateNote(mRowId, title, body, date, time, size1, align, background, color, font, style);
        }
    }
    
    // Set options menu item colors
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This local size hides the text-size field within the loop.
        for (int i = 0, size = menu.size(); i < size; i++) {
            MenuItem mi = menu.getItem(i);
            String title = mi.getTitle().toString();
            Spannable newTitle = new SpannableString(title);
            // Every item title is rebuilt as blue text each time the menu is prepared.
            newTitle.setSpan(new ForegroundColorSpan(Color.BLUE), 0, newTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mi.setTitle(newTitle);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        // Inflates the screen's own menu into the one the system passes in.
        inflater.inflate(R.menu.notes__add, menu);
        return(super.onCreateOptionsMenu(menu));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	
    	// Export note
        if (item.getItemId() == R.id.item5) {
            // Export sends plain text only, so colour, font and style are not included.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareTitle = "My Note";
            // A title "Shopping" and body "milk" give "Title: Shopping", a newline, then "Note:
            // milk".
            String shareBody = "Title: " + mTitleText.getText().toString() + "\n" + "Note: "+ mBodyText.getText().toString();
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareTitle);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Export Note"));
        }
        
        // Open safe notes
        if (item.getItemId() == R.id.item1) {
        	// Result code 1 goes to whichever screen started this one, and Safe_Notes is then
        	// opened with "value" set to "disabled". This branch has no return, so it goes on to
        	// the super call.
        	setResult(1);
        	Intent intent = new Intent(getApplicationContext(), Safe_Notes.class);
        	intent.putExtra("value", "disabled");
        	startActivity(intent);
        }
        
        // Delete note
        if (item.getItemId() == R.id.item2) {
            // The confirmation dialog uses the same font pair as the rest of the screen, bold for
            // the heading and regular for the text and buttons.
            final Dialog dialog = new Dialog(con, R.style.FullHeightDialog);
            dialog.setContentView(R.layout.alert_delete_note);
            
            // Find UI elements
             TextView t1=(TextView) dialog.findViewById(R.id.textView1);
             TextView t2=(TextView) dialog.findViewById(R.id.textView2);

             // Change typeface
             t1.setTypeface(font2);
             t2.setTypeface(font1);
             
             Button dialogButton = (Button) dialog.findViewById(R.id.button1);
             dialogButton.setTypeface(font1);
             dialogButton.setOnClickListener(new OnClickListener() {
     			
     			@Override
     			public void onClick(View v) {
     				// A stored note is removed by its id before the screen closes.
     				if (mRowId != null) {
                		// If editing delete note and go back to notes list
                		mDbHelper.deleteNote(mRowId);
                		finish();
                	}
                	else {
                		// If adding clear fields and go back to notes list
                        mTitleText.setText(null);
                        // The fields are cleared and discarded is set before finish, so the
                        // onPause that follows skips saveState.
                        mBodyText.setText(null);
                        discarded = true;
                        finish();
                	}
     				// This runs after finish in both branches and closes the dialog.
     				dialog.dismiss();
     			}
     		});
             // The second button just closes the dialog and leaves the note untouched.
             Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);
             dialogButton2.setTypeface(font1);
             dialogButton2.setOnClickListener(new OnClickListener() {
     			
     			@Override
     			public void onClick(View v) {
     				dialog.dismiss();
     			}
     		});
             
             dialog.show();
             // The menu event is consumed here, and the dialog's buttons do the rest.
             return true;
        }
        
        else // Save note as image
        if (item.getItemId() == R.id.item4) {
        	
            // The drawing cache gives a bitmap of the note area as it is now drawn, with
            // background, text and formatting.
            View v1 = findViewById(R.id.linear_layout);
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = v1.getDrawingCache();
            // Writing goes ahead only when external storage reports MEDIA_MOUNTED, and otherwise a
            // toast is shown.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard.getAbsolutePath() + "/Life Tracker/Safe Notes");
                // mkdirs creates any missing folders along the path.
                dir.mkdirs();
                String fileName = "LifeTracker_note" + i + ".jpg";
                File myPath = new File(dir, fileName);
                // The number is raised until no file has that name. If note1 and note2 exist and i
                // is 1, the image is written as note3.
                while (myPath.exists()) {
                	i++;
                	fileName = "LifeTracker_note" + i + ".jpg";
                	myPath = new File(dir, fileName);
                }
                
                // The write is skipped, without a message, when the folder cannot be written.
                if (!myPath.exists() &&  dir.canWrite()) {
                    try {
                        // The file is opened for appending, but it was just checked not to exist,
                        // so it starts empty.
                        FileOutputStream fos = new FileOutputStream(myPath, true);
                        // JPEG at quality 90, matching the .jpg file name.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90,fos);
                        fos.flush();
                        fos.close();
                        Toast.makeText(this,"File exported to /sdcard/Life Tracker/Safe Notes/LifeTracker_note" + i + ".jpg", Toast.LENGTH_SHORT).show();
                        // The counter moves past the name just used, so the next export in this
                        // screen begins its search one higher.
                        i++;
                    } catch (IOException e) {

                        // A failed write is only printed to the log, and no toast is shown.
                        e.printStackTrace();
                    } 
                }
            } else {
                Toast.makeText(this,"SD Card not available!", Toast.LENGTH_SHORT).show();
            }
        }
        
        // Export, Safe_Notes and image saving all end here, letting the base class handle the item
        // too.
        return super.onOptionsItemSelected(item);
    }
    
    // When the seek bar is being changed, update the edit text
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Called while the bar is dragged. The new value updates both fields and size1, so
		// saveState stores it.
		size = progress;
		
		size1 = String.valueOf(size);
        mTitleText.setTextSize(size);
        mBodyText.setTextSize(size);
        
        // Keeps the size dialog's box showing the same number as the bar.
        sel_size.setText(size1);
	}

	// Required by OnSeekBarChangeListener, and nothing needs to happen when a drag starts.
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	// Also required by the interface. The size is already applied in onProgressChanged, so the end
	// of a drag needs no work.
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
