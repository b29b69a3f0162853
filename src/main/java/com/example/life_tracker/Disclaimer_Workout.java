/*
 * Shows a fixed exercise-safety disclaimer as justified HTML inside a WebView, under an action bar
 * that carries the disclaimer logo.
 */
package com.example.life_tracker;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import project.life_tracker.R;

//This is the disclaimer activity java class.
public class Disclaimer_Workout extends ActionBarActivity {

	WebView mWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer_workout);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setLogo(R.drawable.icon_disclaimer); 
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		
		mWebView = (WebView) findViewById(R.id.webview); 
		// Alpha 00 in this ARGB value makes the WebView fully transparent, so the layout behind it
		// shows through the text.
		mWebView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
		// The HTML gives no font size of its own, so this default of 16 decides how large the text
		// renders.
		mWebView.getSettings().setDefaultFontSize(16);
		String text = ("<html><body><p align=\"justify\"><font color=#00009C><font face=Times New Roman>You should consult a physician before starting this exercise program. Do not start this program if your physician advises against it. For individuals with hypertension or heart disease, the isometric exercise (plank) is not recommended. If you experience faintness, dizziness, pain or shortness of breath at any time while exercising you should stop immediately.<br><br>We claim no responsibility for any injuries you might sustain. Exercises include detailed descriptions to give you the information you need to be able to perform the exercise with proper form. However, it is your responsibility to warm up properly, perform each movement correctly, and ultimately to decide whether or not you are capable of performing the workout without sustaining injury.</font> </p> </body></html>");
		// With a null base URL the string is loaded as inline HTML encoded as UTF-8.
		mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Returning true makes the inflated menu visible; item selection falls through to the
		// default handling.
		getMenuInflater().inflate(R.menu.disclaimer__workout, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
