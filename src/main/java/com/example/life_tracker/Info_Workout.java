/*
 * Presents an about screen for a seven-minute workout: a bold title, a justified introductory
 * paragraph and a numbered list of six exercises. Each block of text is inline HTML in its own
 * transparent WebView.
 */
package com.example.life_tracker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import project.life_tracker.R;

//This is the info activity java class.
public class Info_Workout extends ActionBarActivity {

	/**
	 * The introduction goes in mWebView and the exercise list in mWebView2; each is styled
	 * separately below.
	 */
	WebView mWebView;
	WebView mWebView2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_workout);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setLogo(R.drawable.icon_about_notes); 
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		
		mWebView = (WebView) findViewById(R.id.webview); 
		mWebView2 = (WebView) findViewById(R.id.webview2); 
		TextView tv = (TextView)findViewById(R.id.textView);
		Typeface font = Typeface.createFromAsset(getAssets(), "timesbd.ttf");
		tv.setTypeface(font);
		// Both views get a transparent background and a default font size of 16 before loading,
		// since neither HTML string sets a background or a size.
		mWebView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
		mWebView.getSettings().setDefaultFontSize(16);
		mWebView2.setBackgroundColor(Color.parseColor("#00FFFFFF"));
		mWebView2.getSettings().setDefaultFontSize(16);
		// The apostrophe is written as the &apos; entity inside the HTML string.
		String text = ("<html><body><p align=\"justify\"><font color=#00009C><font face=Times New Roman>This high-intensity training program is based on a scientific study published in the American College of Sports Medicine&apos;s Health and Fitness journal (Klika and Jordan, 2014). All exercises in this program can be done with body weight and can be performed in almost any setting (e.g., home, office, hotel room etc.). Total time for the entire program is 7 minutes.</font> </p> </body></html>");
		// The list is coloured white rather than the dark blue of the introduction, and its items
		// are numbered by hand with line breaks instead of an HTML list element.
		String text2 = ("<html><body><p align=\"justify\"><font color=#FFFFFF><font face=Times New Roman>1. Jumping Jacks<br>2. Push Ups<br>3. Squats<br>4. Plank<br>5. Lunges<br>6. Mountain Climbers</font> </p> </body></html>");
		mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
		// Both strings load as inline UTF-8 HTML with a null base URL.
		mWebView2.loadDataWithBaseURL(null, text2, "text/html", "utf-8", null);
		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Returning true shows the inflated menu; item selection is left to the superclass.
		getMenuInflater().inflate(R.menu.info__workout, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
