/*
 * Computes compound interest from three text inputs and a compounding-frequency spinner, and
 * writes the final amount and the interest back into two other text fields. onCreate sets the
 * action bar logo, applies two Times fonts from assets, fills the spinner and wires two buttons.
 * One button clears every field and resets the spinner. The other parses principal, time and rate
 * and applies amount = principal × (1 + rate/(100·n))^(n·time), where n is the chosen number of
 * periods per year. Nothing is kept between clicks, so each calculation reads the fields afresh.
 */
package com.example.life_tracker;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;

import project.life_tracker.R;

//This is the compound amount calculation java class.
public class Compound_Calculator extends ActionBarActivity {

	/**
	 * Held as a field so both click listeners can read or reset the compounding choice after
	 * onCreate returns.
	 */
	Spinner spin;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compound__calculator);
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setLogo(R.drawable.icon_compound_calc); 
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		
		final EditText t1 = (EditText)findViewById(R.id.editText1);
		final EditText t2 = (EditText)findViewById(R.id.editText2);
		final EditText t3 = (EditText)findViewById(R.id.editText3);
		final EditText t4 = (EditText)findViewById(R.id.editText4);
		final EditText t5 = (EditText)findViewById(R.id.editText5);
		TextView tv1 = (TextView)findViewById(R.id.textView1);
		TextView tv2 = (TextView)findViewById(R.id.textView2);
		TextView tv3 = (TextView)findViewById(R.id.textView3);
		TextView tv4 = (TextView)findViewById(R.id.textView4);
		TextView tv5 = (TextView)findViewById(R.id.textView5);
		TextView tv6 = (TextView)findViewById(R.id.textView6);
		// Both typefaces load from the app's assets folder: the bold one goes on the six labels
		// and the regular one on the five input fields.
		Typeface font1 = Typeface.createFromAsset(getAssets(), "times.ttf");
		Typeface font2 = Typeface.createFromAsset(getAssets(), "timesbd.ttf");
		tv1.setTypeface(font2);    
		tv2.setTypeface(font2); 
		tv3.setTypeface(font2);
		tv4.setTypeface(font2);
		tv5.setTypeface(font2);
		tv6.setTypeface(font2);
		t1.setTypeface(font1);
		t2.setTypeface(font1);
		t3.setTypeface(font1);
		t4.setTypeface(font1);
		t5.setTypeface(font1);
	
		spin = (Spinner) findViewById(R.id.spinner1);
		spin.setBackgroundDrawable(new BitmapDrawable());
		// Index 0 is the neutral choice that the clear button returns to. Each other label must
		// match a branch in the calculate listener exactly, spelling included, or selecting it
		// computes nothing.
		final String[] values = new String[] {"Not Specified","Monthly",
			"Daily","Weekly","Quarterly","Semi Annually","Annualy"}; 
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_color_blue,values);
		spin.setAdapter(adapter);
		
		Button btn2 = (Button) findViewById(R.id.button2);
		btn2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Inputs and outputs are cleared alike: t2, t3 and t4 hold principal, time and
				// rate, while t1 and t5 receive amount and interest.
				t1.setText(null);
				t2.setText(null);
				t3.setText(null);
				t4.setText(null);
				t5.setText(null);
				spin.setSelection(0);
	}
});
		Button btn3 = (Button) findViewById(R.id.button3);
		btn3.setOnClickListener(new View.OnClickListener(){
			@Override
			
			public void onClick(View v) {
				String s2 = t2.getText().toString();
				String s4 = t4.getText().toString();
				String s3 = t3.getText().toString();
				// If any one input is empty or holds no digit (only a point or a minus sign), all
				// three become zero, so amount and interest both come out as zero.
				if (s2.matches("[-.]*") || s3.matches("[-.]*") || s4.matches("[-.]*")) {
					s2 = "0";
					s3 = "0";  
					s4 = "0"; }

				// Rate is read as a yearly percentage and time in years, so each branch divides
				// rate by 100 times the periods per year and raises to periods times years.
				double principal = Double.parseDouble(s2);
				double time = Double.parseDouble(s3);
				double rate = Double.parseDouble(s4);
				
				// Matching is by reference against the literals in values, which holds because the
				// adapter returns those same string objects. With "Not Specified" selected no
				// branch runs, and both result fields keep their old text. Example for Monthly
				// with principal 1000, rate 12 and time 1: 1000 × 1.01^12 ≈ 1126.83, so interest
				// is 126.83.
				if(spin.getSelectedItem() == "Monthly") {
					double amount = principal * Math.pow(1 + (rate/1200),(12*time));
					double interest = amount - principal;
					// The ".##" pattern rounds to at most two decimals and prints no leading zero,
					// so 0.5 shows as ".5".
					DecimalFormat f = new DecimalFormat(".##");
					t1.setText(f.format(amount));
					t5.setText(f.format(interest)); }
				else if(spin.getSelectedItem() == "Daily") {
					double amount = principal * Math.pow(1 + (rate/36500),(365*time));
					double interest = amount - principal;
					DecimalFormat f = new DecimalFormat(".##");
					t1.setText(f.format(amount));
					t5.setText(f.format(interest)); }
				else if(spin.getSelectedItem() == "Weekly") {
					double amount = principal * Math.pow(1 + (rate/5200),(52*time));
					double interest = amount - principal;
					DecimalFormat f = new DecimalFormat(".##");
					t1.setText(f.format(amount));
					t5.setText(f.format(interest)); }
				else if(spin.getSelectedItem() == "Quarterly") {
					double amount = principal * Math.pow(1 + (rate/400),(4*time));
					double interest = amount - principal;
					DecimalFormat f = new DecimalFormat(".##");
					t1.setText(f.format(amount));
					t5.setText(f.format(interest)); }
				else if(spin.getSelectedItem() == "Semi Annually") {
					double amount = principal * Math.pow(1 + (rate/200),(2*time));
					double interest = amount - principal;
					DecimalFormat f = new DecimalFormat(".##");
					t1.setText(f.format(amount));
					t5.setText(f.format(interest)); }
				else if(spin.getSelectedItem() == "Annualy") {
					// With yearly compounding n is 1, so the rate is only divided by 100 and the
					// exponent is just time.
					double amount = principal * Math.pow(1 + (rate/100),time);
					double interest = amount - principal;
					DecimalFormat f = new DecimalFormat(".##");
					t1.setText(f.format(amount));
					t5.setText(f.format(interest));} 
				}
		});
		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.compound__calculator, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
