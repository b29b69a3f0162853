/*
 * Shows how to perform a jumping jack as justified HTML text in a WebView under a bold title, and
 * offers a button that opens the matching video screen.
 */
package com.example.life_tracker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import project.life_tracker.R;

//This is the jumping jack description activity java class.
public class Jumping_Jack extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jumping_jack);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setLogo(R.drawable.icon_jumping_jack); 
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		
		Button btn1=(Button)findViewById(R.id.button1);
		// The button starts Video_Jumping_Jack through an explicit intent; this screen stays on
		// the back stack, so pressing back returns here.
		btn1.setOnClickListener(new View.OnClickListener(){
			@Override	
		public void onClick(View v) {
			Intent intent = new Intent(Jumping_Jack.this,Video_Jumping_Jack.class);
			startActivity(intent);}
		});
	
		// Only the bold face is loaded here, for the single title view.
		Typeface font2 = Typeface.createFromAsset(getAssets(), "timesbd.ttf");
		TextView tv1 = (TextView)findViewById(R.id.textView1);
		tv1.setTypeface(font2);
		WebView mWebView = (WebView) findViewById(R.id.webview);
		// A transparent background and a default font size of 16 are set before loading because
		// the HTML itself gives neither.
		mWebView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
		mWebView.getSettings().setDefaultFontSize(16);
		String text = ("<html><body><p align=\"justify\"><font color=#00009C><font face=Times New Roman>Stand with your feet together and your knees slightly bent. Jump straight up while raising your arms above your head and separating your feet to the sides. Avoid locking out your knees and slowly jump back to the center, lowering your arms and returning your feet back to the midline. Repeat.</font> </p> </body></html>");
		mWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Returning true shows the inflated menu; onOptionsItemSelected adds nothing of its own
		// and defers to the superclass.
		getMenuInflater().inflate(R.menu.jumping__jack, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
