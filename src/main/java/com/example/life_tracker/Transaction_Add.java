/*
 * Shows a form for entering or editing one money transaction and keeps it stored through
 * TransactionDbAdapter. The form holds an amount, notes, a day/month/year date, a category with a
 * dependent sub category, a payment type, and a "+" or "-" status. onCreate builds the spinners
 * and date fields, then takes the row id from saved state or from the launching intent; when there
 * is one, populateFields loads that row into the widgets. Choosing a category swaps the sub
 * category list and preselects the stored sub category. saveState runs on every pause and state
 * save, inserting a row the first time and updating it afterwards, so closing the screen is enough
 * to store the edits.
 */
package com.example.life_tracker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import project.life_tracker.R;

/**
 * Extends the support ActionBarActivity so that getSupportActionBar is available to set the logo
 * in onCreate; all screen state lives in the fields below and is shared by the lifecycle
 * callbacks, the listeners and the menu handlers.
 */
public class Transaction_Add extends ActionBarActivity{

	/**
	 * adapter feeds spin3 with payment types and adapter1 feeds spin1 with categories. adapter3
	 * through adapter17 each hold one category's sub categories, and the spin1 listener decides
	 * which one spin2 shows. There is no adapter2.
	 */
	ArrayAdapter<String> adapter,adapter1,adapter3,adapter4,adapter5,adapter6;
	ArrayAdapter<String> adapter7,adapter8,adapter9,adapter10,adapter11,adapter12;
	/**
	 * adapter18 holds only "Not Specified" and is attached to spin2 when the category is "Not
	 * Specified", so spin2 still has one item to select.
	 */
	ArrayAdapter<String> adapter13,adapter14,adapter15,adapter16,adapter17, adapter18;
	/**
	 * Day and month are shown as two-digit text and the year as its plain number. saveState stores
	 * all five as the text they hold, with no parsing here.
	 */
	private EditText mAmountText, mNotesText, mDayText, mMonthText, mYearText;	
	/**
	 * Null while the form has no stored row. It is set from saved instance state, from the "_id"
	 * intent extra, or from the id that createTransaction returns. Once it is set, saveState
	 * updates that row instead of inserting a new one.
	 */
	private Long mRowId;
	/**
	 * Set when a transaction that was never stored is deleted, so that the pause that follows
	 * stores nothing.
	 */
	private boolean discarded;
	/**
	 * Opened in onCreate before populateFields needs it; every read and write on this screen goes
	 * through it.
	 */
	private TransactionDbAdapter mDbHelper;	
	/**
	 * Cursor over the stored row, fetched by populateFields only when mRowId is set. The spin1
	 * listener reads its "sub_category" column on each category change to preselect the stored sub
	 * category.
	 */
	private Cursor transaction;	
	/**
	 * spin1 picks the category, spin2 the sub category of that category, and spin3 the payment
	 * type.
	 */
	Spinner spin1,spin2,spin3; 
	/**
	 * btn1 and btn2 set status to "+" and "-" and show the active one by colour; btn3 opens the
	 * date picker.
	 */
	Button btn1, btn2, btn3;
	Typeface font1, font2;
	/**
	 * Number used in the next export file name. It starts at 1, is moved past names already on
	 * disk, and goes up by one after each written file, so it only grows while this screen lives.
	 */
	int i=1;	
	/**
	 * The activity as a Context, used to build the delete dialog inside listener code, where this
	 * would refer to the listener.
	 */
	final Context con = this;
	
	/**
	 * "+" or "-". It is written by btn1, btn2 and populateFields and stored as the status column;
	 * a new transaction keeps "+" unless btn2 is pressed.
	 */
	String status = "+";
	/**
	 * saveState writes these as separate columns: the chosen sub category under Earning or
	 * Transport, else "Not Specified". The spin1 listener uses them to preselect the stored one.
	 */
	String earning =  "Not Specified";
	String transport =  "Not Specified";
	
	/**
	 * The order matters here. The database is opened first, then widgets, adapters and listeners
	 * are set up, and only then is mRowId resolved and populateFields called. populateFields
	 * selects in spin1 and spin3 and recolours the buttons, so all of these must exist before it
	 * runs.
	 */
	@SuppressLint("NewApi")
	@Override
	 protected void onCreate(Bundle savedInstanceState) {   
	    	super.onCreate(savedInstanceState);
	    	mDbHelper = new TransactionDbAdapter(this);
	        mDbHelper.open();
	        setContentView(R.layout.transaction_add);
			
			// Show the add-transaction icon as the action bar logo.
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setLogo(R.drawable.icon_add_transaction);
			getSupportActionBar().setDisplayUseLogoEnabled(true);	
			
			// Both typefaces load from the app's assets: font2 is used on labels and buttons, and
			// font1 on input fields and dialog text.
			font1 = Typeface.createFromAsset(getAssets(), "times.ttf");
			font2 = Typeface.createFromAsset(getAssets(), "timesbd.ttf");
			
			TextView tv1 = (TextView)findViewById(R.id.textView1);
			TextView tv2 = (TextView)findViewById(R.id.textView2);
			TextView tv3 = (TextView)findViewById(R.id.textView3);
			TextView tv4 = (TextView)findViewById(R.id.textView4);
			TextView tv5 = (TextView)findViewById(R.id.textView5);
			TextView tv6 = (TextView)findViewById(R.id.textView6);
			tv1.setTypeface(font2);
			tv4.setTypeface(font2);
			tv3.setTypeface(font2);
			tv2.setTypeface(font2);
			tv5.setTypeface(font2);
			tv6.setTypeface(font2);
			
			// The selected payment type string is saved as ptype; populateFields reselects it by
			// looking up the stored string in this same list.
			spin3 = (Spinner) findViewById(R.id.spinner3);
			// An empty BitmapDrawable replaces the spinner's default background; spin1 and spin2
			// get the same treatment below.
			spin3.setBackgroundDrawable(new BitmapDrawable()); 
       	 	String[] values1 = new String[] {
              	"Not Specified",
                "Credit Card",
                "Debit Card",
                "Bank Transfer",
                "Cash",
                "Cheque"};

			 adapter = new ArrayAdapter<String>(this, R.layout.spinner_color_green, values1);
       	 	 spin3.setAdapter(adapter);
			
       	 	spin1 = (Spinner) findViewById(R.id.spinner1);
       	 	spin1.setBackgroundDrawable(new BitmapDrawable()); 
       	 	// The order of this list matters. The spin1 listener maps each index to one sub
       	 	// category adapter; for example, index 2, "Transport", maps to adapter3. Inserting or
       	 	// moving an entry here means the listener's branches must be changed to match.
       	 	String[] values = new String[] {
             	"Not Specified",
               	"Earning",
               	"Transport",
               	"Utilities",
               	"Vacation",
               	"Wardrobe",
               	"Amusement",
               	"Bills",
               	"Car",
               	"Electronics",
               	"Food",
               	"Home",
               	"Kids",
               	"Misc",
               	"Personal",
               	"Pets"};

			 adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_color_blue, values);
       	 	 spin1.setAdapter(adapter1);
       	 	 
       	 	spin2 = (Spinner) findViewById(R.id.spinner2);
       	 	spin2.setBackgroundDrawable(new BitmapDrawable());
       	 	
			String[] values_transport = new String[] {
	             	"Not Specified",
	               	"Train",
	               	"Bus",
	               	"Taxi",
	               	"Ship",
	               	"Auto",
	               	"Airplane",
	               	"Others"};

			// The sub category adapters are only built here; none is attached until the spin1
			// listener picks one. Each list starts with "Not Specified" at index 0, which is the
			// entry the listener falls back to for stored values it does not know.
			adapter3 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_transport);		
			
			String[] values_earning = new String[] {
		             	"Not Specified",
		               	"Salary",
		               	"Bonus",
		               	"Internet",
		               	"Pocket Money",
		               	"Others"};
			
			adapter4 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_earning);
			
			String[] values_utilities = new String[] {
		             	"Not Specified",
		               	"Phone",
		               	"Internet",
		               	"Cable TV",
		               	"Gas",
		               	"Water",
		               	"Electricity",
		               	"Others"};
			adapter5 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_utilities);
			
			String[] values_vacation = new String[] {
		             	"Not Specified",
		               	"Hotel",
		               	"Food",
		               	"Transport",
		               	"Ticket",
		               	"Tour",
		               	"Others"};
			adapter6 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_vacation);
			
			String[] values_wardrobe = new String[] {
		             	"Not Specified",
		               	"Shoes",
		               	"Clothes",
		               	"Bags",
		               	"Accessories",
		               	"Jewelry",
		               	"Others"};
			adapter7 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_wardrobe);   
			
			String[] values_amusement = new String[] {
		             	"Not Specified",
		               	"Books",
		               	"Movies",
		               	"Concerts",
		               	"Nightlife",
		               	"Sports",
		               	"Others"};
			adapter8 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_amusement); 
			
			String[] values_bills = new String[] {
		             	"Not Specified",
		               	"Rent",
		               	"Insurance",
		               	"Saving",
		               	"Taxes",
		               	"Payments",
		               	"Subscriptions",
		               	"Others"};
			adapter9 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_bills); 
			
			String[] values_car = new String[] {
		             	"Not Specified",
		               	"Insurance",
		               	"Service",
		               	"Parking",
		               	"Petrol",
		               	"Wash",
		               	"Others"};
			adapter10 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_car); 		
			
			String[] values_electronics = new String[] {
		             	"Not Specified",
		               	"Computer",
		               	"Audio",
		               	"Camera",
		               	"Mobile",
		               	"Accessories",
		               	"Others"};
			adapter11 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_electronics);
			
			String[] values_food = new String[] {
		             	"Not Specified",
		               	"Groceries",
		               	"Restaurant",
		               	"Sweets",
		               	"Cafe",
		               	"Fast Food",
		               	"Alcohol",
		               	"Others"};
			adapter12 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_food);
			
			String[] values_home = new String[] {
		             	"Not Specified",
		               	"Plant",
		               	"Garden",
		               	"Kitchen Ware",
		               	"House Keeping",
		               	"Furniture",
		               	"Disposables",
		               	"Others"};
			adapter13 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_home);    
			
			String[] values_kids = new String[] {
		             	"Not Specified",
		               	"Clothes",
		               	"School",
		               	"Toys",
		               	"Food",
		               	"Sport",
		               	"Pocket Money",
		               	"Others"};
			adapter14 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_kids);    
			
			String[] values_misc = new String[] {
		             	"Not Specified",
		               	"Gifts",
		               	"Flowers",
		               	"Office",
		               	"Education",
		               	"Charity",
		               	"Others"};
			adapter15 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_misc); 			
			
			String[] values_personal = new String[] {
		             	"Not Specified",
		               	"Health",
		               	"Cosmetics",
		               	"Salon",
		               	"Hobby",
		               	"Others"};
			adapter16 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_personal);    
			
			String[] values_pets = new String[] {
		             	"Not Specified",
		               	"Food",
		               	"Vet",
		               	"Toys",
		               	"Care",
		               	"Equipment",
		               	"Others"};
			adapter17 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_pets);    	
			
			// Single-entry list that the listener uses for category index 0.
			String[] values_not_specified = new String[] {
		             	"Not Specified"};
			adapter18 = new ArrayAdapter<String>(this, R.layout.spinner_color_orange, values_not_specified);    
			
			// Switch the sub category list to the chosen category and preselect the stored sub category
       	 	spin1.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
					
					// No lookup is needed, since adapter18 has a single entry.
					if(pos==0){
						spin2.setAdapter(adapter18); 
					}
					
					if(pos==1){
						// For a new transaction mRowId is null, so the cursor is not read and
						// index 0 ends up selected.
						String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						
							spin2.setAdapter(adapter4);
							
							// earning is set here from the stored sub category, to preselect it.
							// saveState writes the one finally chosen in spin2.
							earning = sub_category;
							 // Mapping each accepted spelling to the list's exact text lets
							 // getPosition, which compares with equals, find it; for example, a
							 // stored "salary" becomes "Salary", at index 1 of adapter4.
							 if(earning.equalsIgnoreCase("Salary")){
					        		earning = "Salary";               	
					        } else if(earning.equalsIgnoreCase("Bonus")){
					        		earning = "Bonus";               	
					        } else if(earning.equalsIgnoreCase("Internet")){
					        		earning = "Internet";               	
					        } else if(earning.equalsIgnoreCase("Pocket Money")){
					        		earning = "Pocket Money";               	
					        } else if(earning.equalsIgnoreCase("Not Specified")){
										earning = "Not Specified";               	
					        } else if(earning.equalsIgnoreCase("Others")){
					        			earning = "Others";               	
					        } else {
					        		earning = "Not Specified";
					        }
							 // Every path above leaves a value that is present in adapter4, so
							 // getPosition cannot return -1 here.
							 int pos2= adapter4.getPosition(earning);
							 spin2.setSelection(pos2);				
					}

					if(pos==2){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  // Same steps as the Earning branch, using the transport list.
						  spin2.setAdapter(adapter3); 
						  // transport is set here from the stored sub category, to preselect it.
						  // saveState writes the one finally chosen in spin2.
						  transport = 	sub_category;
					        if(transport.equalsIgnoreCase("Train")){
					        		transport = "Train";               	
					        } else if(transport.equalsIgnoreCase("Bus")){
					        		transport = "Bus";               	
					        } else if(transport.equalsIgnoreCase("Taxi")){
					        		transport = "Taxi";               	
					        } else if(transport.equalsIgnoreCase("Ship")){
					        		transport = "Ship";               	
					        } else if(transport.equalsIgnoreCase("Auto")){
									transport = "Auto";               	
					        } else if(transport.equalsIgnoreCase("Airplane")){
					        		transport = "Airplane";               	
					        } else if(transport.equalsIgnoreCase("Not Specified")){
									transport = "Not Specified";               	
					        } else if(transport.equalsIgnoreCase("Others")){
									transport = "Others";               	
					        } else {
									transport = "Not Specified";
					        }
						 int pos2= adapter3.getPosition(transport);
						 spin2.setSelection(pos2);				
						}
					
					// The remaining branches repeat the same steps, each with its own list: index
					// 3 uses adapter5, and so on up to index 15 with adapter17. Only the accepted
					// spellings differ between them.
					if(pos==3){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter5); 
					        
					        if(sub_category.equalsIgnoreCase("Phone")){
					        		sub_category = "Phone";               	
					        } else if(sub_category.equalsIgnoreCase("Internet")){
					        		sub_category = "Internet";               	
					        } else if(sub_category.equalsIgnoreCase("Cable TV")){
					        		sub_category = "Cable TV";               	
					        } else if(sub_category.equalsIgnoreCase("Gas")){
					        		sub_category = "Gas";               	
					        } else if(sub_category.equalsIgnoreCase("Water")){
										sub_category = "Water";               	
					        } else if(sub_category.equalsIgnoreCase("Electricity")){
					        		sub_category = "Electricity";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
										sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
										sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter5.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }
					
					if(pos==4){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter6); 
					        
					        if(sub_category.equalsIgnoreCase("Hotel")){
					        		sub_category = "Hotel";               	
					        } else if(sub_category.equalsIgnoreCase("Food")){
					        		sub_category = "Food";               	
					        } else if(sub_category.equalsIgnoreCase("Transport")){
					        		sub_category = "Transport";               	
					        } else if(sub_category.equalsIgnoreCase("Ticket")){
					        		sub_category = "Ticket";               	
					        } else if(sub_category.equalsIgnoreCase("Tour")){
										sub_category = "Tour";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter6.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }
					
					if(pos==5){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter7); 
					        
					        if(sub_category.equalsIgnoreCase("Shoes")){
					        		sub_category = "Shoes";               	
					        } else if(sub_category.equalsIgnoreCase("Clothes")){
					        		sub_category = "Clothes";               	
					        } else if(sub_category.equalsIgnoreCase("Bags")){
					        		sub_category = "Bags";               	
					        } else if(sub_category.equalsIgnoreCase("Accessories")){
					        		sub_category = "Accessories";               	
					        } else if(sub_category.equalsIgnoreCase("Jewelry")){
										sub_category = "Jewelry";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter7.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }
					
					if(pos==6){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter8); 
					        
					        if(sub_category.equalsIgnoreCase("Books")){
					        		sub_category = "Books";               	
					        } else if(sub_category.equalsIgnoreCase("Movies")){
					        		sub_category = "Movies";               	
					        } else if(sub_category.equalsIgnoreCase("Concerts")){
					        		sub_category = "Concerts";               	
					        } else if(sub_category.equalsIgnoreCase("Nightlife")){
					        		sub_category = "Nightlife";               	
					        } else if(sub_category.equalsIgnoreCase("Sports")){
										sub_category = "Sports";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter8.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }

					if(pos==7){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter9); 
					        
					        if(sub_category.equalsIgnoreCase("Rent")){
					        		sub_category = "Rent";               	
					        } else if(sub_category.equalsIgnoreCase("Insurance")){
					        		sub_category = "Insurance";               	
					        } else if(sub_category.equalsIgnoreCase("Saving")){
					        		sub_category = "Saving";               	
					        } else if(sub_category.equalsIgnoreCase("Taxes")){
					        		sub_category = "Taxes";               	
					        } else if(sub_category.equalsIgnoreCase("Payments")){
					        		sub_category = "Payments";               	
					        } else if(sub_category.equalsIgnoreCase("Subscriptions")){
					        		sub_category = "Subscriptions";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter9.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }
					
					if(pos==8){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter10); 
					        
					        if(sub_category.equalsIgnoreCase("Insurance")){
					        		sub_category = "Insurance";               	
					        } else if(sub_category.equalsIgnoreCase("Service")){
					        		sub_category = "Service";               	
					        } else if(sub_category.equalsIgnoreCase("Parking")){
					        		sub_category = "Parking";               	
					        } else if(sub_category.equalsIgnoreCase("Petrol")){
					        		sub_category = "Petrol";               	
					        } else if(sub_category.equalsIgnoreCase("Wash")){
										sub_category = "Wash";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter10.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }

					if(pos==9){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter11); 
					        
					        if(sub_category.equalsIgnoreCase("Computer")){
					        		sub_category = "Computer";               	
					        } else if(sub_category.equalsIgnoreCase("Audio")){
					        		sub_category = "Audio";               	
					        } else if(sub_category.equalsIgnoreCase("Camera")){
					        		sub_category = "Camera";               	
					        } else if(sub_category.equalsIgnoreCase("Mobile")){
					        		sub_category = "Mobile";               	
					        } else if(sub_category.equalsIgnoreCase("Accessories")){
										sub_category = "Accessories";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter11.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }
					
					if(pos==10){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter12); 
					        
					        if(sub_category.equalsIgnoreCase("Groceries")){
					        		sub_category = "Groceries";               	
					        } else if(sub_category.equalsIgnoreCase("Restaurant")){
					        		sub_category = "Restaurant";               	
					        } else if(sub_category.equalsIgnoreCase("Sweets")){
					        		sub_category = "Sweets";               	
					        } else if(sub_category.equalsIgnoreCase("Cafe")){
					        		sub_category = "Cafe";               	
					        } else if(sub_category.equalsIgnoreCase("Fast Food")){
										sub_category = "Fast Food";               	
					        } else if(sub_category.equalsIgnoreCase("Alcohol")){
									sub_category = "Alcohol";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter12.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }

					if(pos==11){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter13); 
					        
					        if(sub_category.equalsIgnoreCase("Plant")){
					        		sub_category = "Plant";               	
					        } else if(sub_category.equalsIgnoreCase("Garden")){
					        		sub_category = "Garden";               	
					        } else if(sub_category.equalsIgnoreCase("Kitchen Ware")){
					        		sub_category = "Kitchen Ware";               	
					        } else if(sub_category.equalsIgnoreCase("House Keeping")){
					        		sub_category = "House Keeping";               	
					        } else if(sub_category.equalsIgnoreCase("Furniture")){
										sub_category = "Furniture";               	
					        } else if(sub_category.equalsIgnoreCase("Disposables")){
									sub_category = "Disposables";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter13.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }
					
					if(pos==12){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter14); 
					        
					        // Entries shared with other lists carry over when the category
					        // changes; for example, a row stored with "Pocket Money" under Earning
					        // keeps "Pocket Money", at index 6, when switched to Kids.
					        if(sub_category.equalsIgnoreCase("Clothes")){
					        		sub_category = "Clothes";               	
					        } else if(sub_category.equalsIgnoreCase("School")){
					        		sub_category = "School";               	
					        } else if(sub_category.equalsIgnoreCase("Toys")){
					        		sub_category = "Toys";               	
					        } else if(sub_category.equalsIgnoreCase("Food")){
					        		sub_category = "Food";               	
					        } else if(sub_category.equalsIgnoreCase("Sport")){
										sub_category = "Sport";               	
					        } else if(sub_category.equalsIgnoreCase("Pocket Money")){
									sub_category = "Pocket Money";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter14.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }

					if(pos==13){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter15); 
					        
					        if(sub_category.equalsIgnoreCase("Gifts")){
					        		sub_category = "Gifts";               	
					        } else if(sub_category.equalsIgnoreCase("Flowers")){
					        		sub_category = "Flowers";               	
					        } else if(sub_category.equalsIgnoreCase("Office")){
					        		sub_category = "Office";               	
					        } else if(sub_category.equalsIgnoreCase("Education")){
					        		sub_category = "Education";               	
					        } else if(sub_category.equalsIgnoreCase("Charity")){
										sub_category = "Charity";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter15.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }
					
					if(pos==14){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter16); 
					        
					        if(sub_category.equalsIgnoreCase("Health")){
					        		sub_category = "Health";               	
					        } else if(sub_category.equalsIgnoreCase("Cosmetics")){
					        		sub_category = "Cosmetics";               	
					        } else if(sub_category.equalsIgnoreCase("Salon")){
					        		sub_category = "Salon";               	
					        } else if(sub_category.equalsIgnoreCase("Hobby")){
					        		sub_category = "Hobby";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter16.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }

					if(pos==15){
						  String sub_category = "Not Specified";
						  if (mRowId != null) {			        		
			        		  sub_category = transaction.getString(transaction.
			  	                    getColumnIndexOrThrow("sub_category"));
			        	  } 						
						  spin2.setAdapter(adapter17); 
					        
					        if(sub_category.equalsIgnoreCase("Food")){
					        		sub_category = "Food";               	
					        } else if(sub_category.equalsIgnoreCase("Vet")){
					        		sub_category = "Vet";               	
					        } else if(sub_category.equalsIgnoreCase("Toys")){
					        		sub_category = "Toys";               	
					        } else if(sub_category.equalsIgnoreCase("Care")){
					        		sub_category = "Care";               	
					        } else if(sub_category.equalsIgnoreCase("Equipment")){
										sub_category = "Equipment";               	
					        } else if(sub_category.equalsIgnoreCase("Not Specified")){
									sub_category = "Not Specified";               	
					        } else if(sub_category.equalsIgnoreCase("Others")){
									sub_category = "Others";               	
					        } else {
									sub_category = "Not Specified";
					        }
						 int pos2= adapter17.getPosition(sub_category);
						 spin2.setSelection(pos2);				
					    }					
					}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
       	 	
       	 btn1=(Button)findViewById(R.id.button1);
       	 btn2=(Button)findViewById(R.id.button2);
       	 btn3=(Button)findViewById(R.id.button3);
       	 
       	 // Both status buttons start blue; a highlight appears only after a press or when
       	 // populateFields loads a stored status.
       	 btn1.setBackgroundColor(Color.BLUE);
         btn2.setBackgroundColor(Color.BLUE);
         btn1.setTypeface(font2);
         btn2.setTypeface(font2); 
       	 
       	btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	
            	 // Marks the transaction "+", shows btn1 green and returns btn2 to blue, so only
            	 // one of the two is highlighted at a time.
            	 status = "+";
            	 btn1.setBackgroundColor(Color.rgb(0, 205, 0));
                 btn2.setBackgroundColor(Color.BLUE);
        }
        });
        
        btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	
            	 // Marks the transaction "-", shows btn2 red and returns btn1 to blue.
            	 status = "-";
            	 btn2.setBackgroundColor(Color.RED);
                 btn1.setBackgroundColor(Color.BLUE);
            }
        });
        
		// saveState reads these fields directly as entered text.
		mAmountText = (EditText) findViewById(R.id.editText1);
		mNotesText = (EditText) findViewById(R.id.editText2);
		mDayText = (EditText) findViewById(R.id.editText3);
		mMonthText = (EditText) findViewById(R.id.editText4);
		mYearText = (EditText) findViewById(R.id.editText5);
		
		mAmountText.setTypeface(font1);
		mDayText.setTypeface(font1);
		mMonthText.setTypeface(font1);
		mYearText.setTypeface(font1);
		mNotesText.setTypeface(font1);
		
        // The default date is today; for a loaded row, populateFields later overwrites it with the
        // stored date.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        
        // Calendar.MONTH counts from 0, so 1 is added to get the month as written.
        mMonth = mMonth+1; 
        
        String year = String.valueOf(mYear);
        String datetemp1 = String.valueOf(mDay);
        String datetemp2 = String.valueOf(mMonth);
        // Values below 10 get a leading zero, so day 5 of Calendar month 2 becomes "05" and "03".
        if (mDay < 10) {
    	  datetemp1 = "0" + datetemp1;
        }
      
        if (mMonth < 10) {
      	  datetemp2 = "0" + datetemp2;
        }
      
        mDayText.setText(datetemp1);
        mMonthText.setText(datetemp2);
        mYearText.setText(year);	
		
        // Shows a dialog holding a DatePicker. Only "Done" writes back, so closing the dialog any
        // other way leaves the date fields as they were.
        btn3.setOnClickListener(new OnClickListener() {
    		@SuppressWarnings("deprecation")
    		@SuppressLint({ "NewApi", "InflateParams" })
    		@Override
    		public void onClick(View v) {
				
    			AlertDialog.Builder builder = new AlertDialog.Builder(     
    				    Transaction_Add.this);     
    				     
    				LayoutInflater layoutInflater 
    				  = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);     
    				  
    				View view = layoutInflater.inflate(R.layout.date_picker, null, false); 

    				final DatePicker myDatePicker = (DatePicker)view
    					.findViewById(R.id.datePicker1);
    				
    				// Show only the picker's own fields, without the calendar grid.
    				myDatePicker.setCalendarViewShown(false);  
    				
    				builder.setView(view); 
    				
    			    builder.setPositiveButton("Done",  
    			    new DialogInterface.OnClickListener() { 
                    
    			          @Override  
    			          public void onClick(DialogInterface dialog, int id) {     
    			           
    			           // DatePicker months also count from 0, so the same +1 and zero padding
    			           // as the default date apply; day 9 of month index 0 gives "09" and
    			           // "01".
    			           int month = myDatePicker.getMonth() + 1; 
    			           int day = myDatePicker.getDayOfMonth();   
    			           int year =myDatePicker.getYear();  
    			      
    			           String datetemp1 = String.valueOf(day);
    			           String datetemp2 = String.valueOf(month);
    			           String seltemp = String.valueOf(year);
    			           
    			           if (day < 10) {
    			        	   datetemp1 = "0" + datetemp1;
    			           }
    			           
    			           if (month < 10) {
    			        	   datetemp2 = "0" + datetemp2;
    			           }
    			           mDayText.setText(datetemp1);
    			    	   mMonthText.setText(datetemp2);
    			    	   mYearText.setText(seltemp);
    			           // Close the dialog once the fields are written.
    			           dialog.cancel(); 
    			          } 
    			    });     
    			   
    			    builder.show();  
    			  }
    		});
        
		// A recreated activity takes the id saved by onSaveInstanceState, so it keeps updating the
		// same row. Otherwise the caller can pass an existing row's id as the "_id" extra; with no
		// extras the form starts as a new transaction.
		mRowId = (savedInstanceState == null) ? null :
            (Long) savedInstanceState.getSerializable("_id");
        if (mRowId == null) {
            Bundle extras = getIntent().getExtras();
            mRowId = extras != null ? extras.getLong("_id")
                                    : null;
        }
        // Load the row now so the widgets show it as soon as the screen appears.
        populateFields();
	}
	
	/**
	 * Copies the row for mRowId into every widget; with no row it does nothing and the defaults
	 * stay. It runs from onCreate and again from onResume. Because onPause stores the form first,
	 * reloading on resume brings back what was just saved.
	 */
	private void populateFields() {
        if (mRowId != null) {
        	transaction = mDbHelper.fetchTransaction(mRowId);
    		// Tie this cursor's lifecycle to the activity's.
    		startManagingCursor(transaction);
            mAmountText.setText(transaction.getString(
                    transaction.getColumnIndexOrThrow("amount")));
            mNotesText.setText(transaction.getString(
                    transaction.getColumnIndexOrThrow("notes")));
            mDayText.setText(transaction.getString(
                    transaction.getColumnIndexOrThrow("day")));
            mMonthText.setText(transaction.getString(
                    transaction.getColumnIndexOrThrow("month")));
            mYearText.setText(transaction.getString(
                    transaction.getColumnIndexOrThrow("year")));
            
            String category = transaction.getString(
                    transaction.getColumnIndexOrThrow("category"));
			 // Selecting the stored category also triggers the spin1 listener, which fills spin2
			 // and picks the stored sub category from this same cursor, so transaction has to be
			 // assigned before this point.
			 int pos= adapter1.getPosition(category);
			 spin1.setSelection(pos);
            
            String ptype = transaction.getString(
                    transaction.getColumnIndexOrThrow("ptype"));
			 // Reselect the stored payment type by its text in adapter.
			 int pos1= adapter.getPosition(ptype);
			 spin3.setSelection(pos1);
			 
			 String stat = transaction.getString(
	                    transaction.getColumnIndexOrThrow("status"));
			 // Only "+" and "-" change the button colours; any other stored text is still kept in
			 // status, but the colours stay as they were.
			 status = stat;
			 if(stat.equals("+")){
			 btn1.setBackgroundColor(Color.rgb(0, 205, 0));
          	 btn2.setBackgroundColor(Color.BLUE);
			 }else if(stat.equals("-")){
			 btn1.setBackgroundColor(Color.BLUE);
          	 btn2.setBackgroundColor(Color.RED);
			 }
        }
    }

	/**
	 * saveState runs before the id goes into the bundle, so a row inserted by this very call is
	 * recorded and the recreated screen edits it instead of inserting a second one.
	 */
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState();
        outState.putSerializable("_id", mRowId);
    }

    /**
     * Every pause stores the form, so leaving the screen by any route keeps the edits; the
     * discarded flag is the only way to skip this.
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveState();
    }

    /**
     * Reload the widgets after each return to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        populateFields();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The database opened in onCreate is closed with the screen.
        mDbHelper.close();
    }

    /**
     * Reads every widget as text and stores it as it stands, so an empty amount field is stored as
     * empty text. Category, sub category and payment type are the selected list strings.
     */
    private void saveState() {
        // Only the delete dialog sets this, for an unsaved form, and nothing clears it, so every
        // later pause and state save on this screen instance stores nothing.
        if (discarded) {
            return;
        }
        String amount = mAmountText.getText().toString();
        String notes = mNotesText.getText().toString();
        String day = mDayText.getText().toString();
        String month = mMonthText.getText().toString();
        String year = mYearText.getText().toString();
        String category = spin1.getSelectedItem().toString();
        String sub_category = spin2.getSelectedItem().toString();
        String ptype = spin3.getSelectedItem().toString();
        // These two lines replace whatever the spin1 listener put in the fields, so the stored
        // columns always follow the final selection. Example: Transport with Taxi gives transport
        // "Taxi" and earning "Not Specified"; any category other than Earning or Transport gives
        // "Not Specified" for both.
        earning = category.equals("Earning") ? sub_category : "Not Specified";
        transport = category.equals("Transport") ? sub_category : "Not Specified";
        
        // The first save of a new form inserts a row, and a returned id above 0 becomes mRowId so
        // later pauses update that row. With an id of 0 or less, mRowId stays null and the next
        // save inserts again.
        if (mRowId == null) {
            long id = mDbHelper.createTransaction(
            		amount, notes, day, month, year, 
            		category, sub_category, ptype, status, 
            		earning, transport);
            if (id > 0) {
                mRowId = id;
            }
        } else {
            mDbHelper.updateTransaction(mRowId, 
            		amount, notes, day, month, year, 
            		category, sub_category, 
            		ptype, status, 
            		earning, transport);
        }
    }
	
	/**
	 * Runs each time the menu is about to be shown and wraps each item's title in a blue colour
	 * span; returning true lets the menu display.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);                      

            String title = mi.getTitle().toString();
            Spannable newTitle = new SpannableString(title);
            newTitle.setSpan(new ForegroundColorSpan(Color.BLUE), 0, newTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mi.setTitle(newTitle);          

        }

        return true;
}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate this screen's menu resource into the given menu, then let the superclass add its
		// own items.
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.transaction__add, menu);
		return super.onCreateOptionsMenu(menu);
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		
        // item1 closes the screen with RESULT_OK, and the onPause that follows stores the form.
        // item2 asks for confirmation before deleting, and item3 exports an image of the form.
        switch (item.getItemId()) {
        case R.id.item1:
        	setResult(RESULT_OK);
            finish();
            break;
        case R.id.item2:
        	// Confirmation dialog in the FullHeightDialog style: button1 confirms and button2 only
        	// closes it.
        	final Dialog dialog = new Dialog(con, R.style.FullHeightDialog);
        	dialog.setContentView(R.layout.alert_delete_transaction);
        	
        	TextView t1= (TextView)dialog.findViewById(R.id.textView1);	 
        	TextView t2= (TextView)dialog.findViewById(R.id.textView2);
        	
        	t1.setTypeface(font2);
        	t2.setTypeface(font1);
    
        	Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
        	dialogButton1.setTypeface(font1);
        	
        	dialogButton1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                		
                		 // A saved row is deleted and the screen closes. An unsaved form is reset
                		 // to defaults and today's date and discarded, so the onPause that finish
                		 // leads to stores nothing.
                		 if (mRowId != null) {
                         	mDbHelper.deleteTransaction(mRowId);
                         	finish();
                         }else{
                        	 // setText(null) leaves the fields empty.
                        	 mAmountText.setText(null);
                        	 mNotesText.setText(null);
                        	 // Selecting category 0 also makes the listener attach adapter18 to
                        	 // spin2.
                        	 spin1.setSelection(0);
                        	 spin2.setSelection(0);
                        	 spin3.setSelection(0);
                        	 
                        	 // Same today's-date formatting as in onCreate.
                        	 Calendar c = Calendar.getInstance();
                             int mYear = c.get(Calendar.YEAR);
                             int mMonth = c.get(Calendar.MONTH);
                             int mDay = c.get(Calendar.DAY_OF_MONTH);
                             
                             mMonth = mMonth+1; 
                             
                             String year = String.valueOf(mYear);
                             String datetemp1 = String.valueOf(mDay);
                             String datetemp2 = String.valueOf(mMonth);
                             if (mDay < 10) {
                         	  datetemp1 = "0" + datetemp1;
                             }
                           
                             if (mMonth < 10) {
                           	  datetemp2 = "0" + datetemp2;
                             }
                           
                             mDayText.setText(datetemp1);
                             mMonthText.setText(datetemp2);
                             mYearText.setText(year);
                        	 
                        	 discarded = true;
                        	 finish();
                         }
                	
                    // Close the dialog after either branch has run.
                    dialog.dismiss();
                }
            });
        	 Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);	 
        	 dialogButton2.setTypeface(font1);
 			
        	 dialogButton2.setOnClickListener(new OnClickListener() {
 	            @Override
 	            public void onClick(View v) {
 	                // Close without changing anything.
 	                dialog.dismiss();
 	            	}
        	 });
        	dialog.show();
            // Returning here means the superclass is not called for item2.
            return true;
        case R.id.item3:
        	
    		 // The view with id rel is drawn into its drawing cache, and that bitmap is written as
    		 // a JPEG under "Life Tracker/Expense Manager" on external storage.
    		 View v1 = findViewById(R.id.rel);
             v1.setDrawingCacheEnabled(true);
             Bitmap bitmap = v1.getDrawingCache();
                             
            String state = Environment.getExternalStorageState();
               
            // Export only when external storage is mounted; otherwise a toast says it is not
            // available.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File (sdCard.getAbsolutePath() + "/Life Tracker/Expense Manager");
            // mkdirs creates any missing folders and leaves existing ones alone; its result is not
            // checked, and the canWrite test below decides whether anything is written.
            dir.mkdirs();

            String fileName = "LifeTracker_transaction"+i+".jpg";
			
            File yourFile = new File(dir, fileName);
             // Skip names already taken: with files 1 and 2 present and i at 1, the loop stops at
             // LifeTracker_transaction3.jpg.
             while(yourFile.exists()){
        	 	 i++;
             	 fileName = "LifeTracker_transaction"+i+".jpg";
        	 	 yourFile = new File(dir, fileName);       	 
             }
            // After the loop the file never exists, so this only depends on the folder being
            // writable; if it is not, nothing is written and no message is shown.
            if (!yourFile.exists() && dir.canWrite()) {
            try {
                // Append mode changes nothing here, since the file is new.
                FileOutputStream out = new FileOutputStream(yourFile, true);
                // JPEG at quality 90, matching the .jpg file name.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                // The toast shows i before the increment, which is the number just used; i then
                // moves on to the next candidate name.
                Toast.makeText(Transaction_Add.this, "File exported to /sdcard/Life Tracker/Expense Manager/LifeTracker_transaction"+i+".jpg", Toast.LENGTH_SHORT).show();
            	 i++;
                } 
                 catch (IOException e) {
                // A write failure is only printed; the user gets no toast.
                e.printStackTrace();
                 }
                 }
        	} else{
        		Toast.makeText(Transaction_Add.this, "SD Card not available!", Toast.LENGTH_SHORT).show();
        	}
            
            break;
        }
        
        // Reached for item1, item3 and any other item, so the superclass gets to handle them; for
        // item1 the screen is already finishing.
        return super.onOptionsItemSelected(item);
			
}
}
