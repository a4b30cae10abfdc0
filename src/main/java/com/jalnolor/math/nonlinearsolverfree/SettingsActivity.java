/*
 * Runs the settings screen as six fragment pages sharing one container: a main menu plus about,
 * language, privacy, email and help pages. All six are added when the activity is first created,
 * with every page but the menu hidden. Menu handlers show one page, hide the menu, retitle the
 * action bar and record the page in _state. Back and the up arrow both go through BackTest, which
 * reads _state to return to the menu or close the screen. Picking a language saves the locale and
 * schedules MainActivity to relaunch through AlarmManager.
 */
package com.jalnolor.math.nonlinearsolverfree;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolor.math.nonlinearsolverfree.code.AndroidUtils;
import com.jalnolor.math.nonlinearsolverfree.code.IntentManager;
import com.jalnolor.math.nonlinearsolverfree.code.SharedPreferenceManager;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.Calendar;
import java.util.Date;

public class SettingsActivity extends ActionBarActivity {
    
	/**
	 * Assigned at the end of onCreate, so page handlers must not run before onCreate finishes;
	 * onCreate itself calls getSupportFragmentManager directly.
	 */
	FragmentManager fragmentManager;
	/**
	 * Page currently shown: 1 menu, 2 about, 3 help, 4 privacy, 5 language, 6 email. BackTest
	 * switches on these exact values, and onSaveInstanceState saves the value so it survives
	 * recreation.
	 */
	int _state=1;
	int _appYear=2013;
	/**
	 * Set once the about page texts have been filled. It is not saved in the bundle, so it starts
	 * as false again after recreation.
	 */
	boolean _aboutSet=false;
	

	/**
	 * Package details for this app, read in onCreate; About uses its version name and RateUs uses
	 * its package name.
	 */
	PackageInfo _app;
	
	//Define Fragments
	AboutFragment _about;
	/**
	 * Each page object lasts as long as the activity and is only shown or hidden, never replaced,
	 * so its views and any text typed into them stay put between visits.
	 */
	SettingsFragment _main;
	LanguageFragment _lang;
	PrivacyFragment _privacy;
	EmailFragment _email;
	HelpFragment _help;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		getSupportActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.as_titlebarbg));
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
		// On first creation each page is added under a tag in its own transaction. The tags are
		// what the else branch uses to find the pages again after recreation.
		if (savedInstanceState == null) {
			
			_about=new AboutFragment();
			_main=new SettingsFragment();
			_lang=new LanguageFragment();
			_privacy= new PrivacyFragment();
			_email=new EmailFragment();
			_help=new HelpFragment();
			// Only the menu page is added without hide(), so it is the one visible page at start,
			// matching the initial _state of 1.
			getSupportFragmentManager().beginTransaction().add(R.id.container, _main,"main").commit();
			getSupportFragmentManager().beginTransaction().add(R.id.container, _about,"about").hide(_about).commit();
			getSupportFragmentManager().beginTransaction().add(R.id.container, _lang,"lang").hide(_lang).commit();
			getSupportFragmentManager().beginTransaction().add(R.id.container, _privacy,"privacy").hide(_privacy).commit();
			getSupportFragmentManager().beginTransaction().add(R.id.container, _email,"email").hide(_email).commit();
			getSupportFragmentManager().beginTransaction().add(R.id.container, _help,"help").hide(_help).commit();
			
		}
		else{
			// On recreation the fragment manager has restored the pages, shown or hidden, under
			// their tags; the fields point at them again and _state matches the page shown.
			_about=(AboutFragment)getSupportFragmentManager().findFragmentByTag("about");
			_main=(SettingsFragment)getSupportFragmentManager().findFragmentByTag("main");
			_lang=(LanguageFragment)getSupportFragmentManager().findFragmentByTag("lang");
			_privacy=(PrivacyFragment)getSupportFragmentManager().findFragmentByTag("privacy");
			_email=(EmailFragment)getSupportFragmentManager().findFragmentByTag("email");
			_help=(HelpFragment)getSupportFragmentManager().findFragmentByTag("help");
			_state=savedInstanceState.getInt("_state");
		}
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Stored after both branches so that every later transition uses the same manager, whether
		// the pages were just added or restored.
		fragmentManager = getSupportFragmentManager();
		
		
		
		_app=AndroidUtils.GetPackageInfo(this);
		
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		outState.putInt("_state", _state);
	}
	
	@Override
    protected void onStop() {
        super.onStop();
        // Paired with reportActivityStart in onStart so that analytics counts the time the screen
        // is visible.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
	
	@Override
	protected void onStart(){
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	
	/**
	 * Only shows a fixed toast. It takes a View, the signature used for click handlers named in a
	 * layout.
	 */
	public void DO(View v){
		AndroidUtils.ShowLongToast(this, "Do");
		
		
	}
	
	public void ContactUs(View v){
		// Hands off to IntentManager to compose a feedback email with a subject built from the
		// localized app name, an empty body and no attachment.
		IntentManager.SendEmail(this, "support@mathsolver.example", "Feedback about " + AndroidUtils.GetResourceString(this, R.string.app_name), "", false, null);
	}
	
	/**
	 * Starts a fresh instance of this activity and then closes the current one, so every page is
	 * inflated again under the current locale.
	 */
	public void ChangeLanguage(){
		
		Intent i=new Intent(this, SettingsActivity.class);
		this.startActivity(i);
		this.finish();
		
	}
	//ChangeLanguage Options ---------------
	
	public void English(View v){
		
		// The locale is applied to the base context and then saved so it persists; Restart(2) then
		// closes this screen and relaunches MainActivity 2 ms later. The same code string is later
		// compared in Language() to highlight the saved choice.
		AndroidUtils.SetDefaultLocale(getBaseContext(), "en");
		AndroidUtils.SaveCurrentLocale(getBaseContext(), "en");
		this.Restart(2);
	}
	
	public void Spanish(View v){
		AndroidUtils.SetDefaultLocale(getBaseContext(), "es");
		AndroidUtils.SaveCurrentLocale(getBaseContext(), "es");
		this.Restart(2);
	}
	
	public void German(View v){
		AndroidUtils.SetDefaultLocale(getBaseContext(), "de");
		AndroidUtils.SaveCurrentLocale(getBaseContext(), "de");
		this.Restart(2);
	}
	
	public void French(View v){
		AndroidUtils.SetDefaultLocale(getBaseContext(), "fr");
		AndroidUtils.SaveCurrentLocale(getBaseContext(), "fr");
		this.Restart(2);
	}
	
	public void Japanese(View v){
		AndroidUtils.SetDefaultLocale(getBaseContext(), "jp");
		AndroidUtils.SaveCurrentLocale(getBaseContext(), "jp");
		this.Restart(2);
	}
	
	
	/**
	 * Saves the address typed on the email page only if AndroidUtils accepts it as valid;
	 * otherwise a toast appears and the page stays open. Any exception, such as a missing view, is
	 * swallowed silently.
	 */
	public void SaveDefaultEmail(View v){
		try{
		EditText _txt=(EditText)findViewById(R.id.editTextEmail);
		
		if(AndroidUtils.isValidEmail(_txt.getText().toString())){
		SharedPreferenceManager.AddStringPreference(this, "default_email", _txt.getText().toString());
		
		// Returns to the menu the same way BackTest case 6 does, so _state and the title must be
		// reset here as well.
		fragmentManager.beginTransaction().show(_main).hide(_email).commit();
		_state=1;
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
		}
		else{
			Toast.makeText(SettingsActivity.this, getResources().getString(R.string.alert_valid_email), Toast.LENGTH_SHORT).show();
		}
		}catch(Exception e){
			
		}
	
	}
	
	//Transitions
	
	public void About(View v){
		
		// Shows the about page and fills its texts on the first visit only.
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings_about_title));
		fragmentManager.beginTransaction().show(_about).hide(_main).commit();
		_state=2;
		
		// The year texts are appended to whatever the views already hold. Filling them again would
		// add the years a second time, which is why _aboutSet guards this block.
		if(_aboutSet==false){
			TextView _tv=(TextView)findViewById(R.id.textViewApp);
			_tv.setText(AndroidUtils.GetResourceString(this, R.string.app_name));
			
			TextView _tv1=(TextView)findViewById(R.id.textViewVersion);
			_tv1.setText(_app.versionName);
			
			Date date = new Date();
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			// Current year from the default calendar. If it equals _appYear only that year is
			// appended; otherwise the range "_appYear - current year" is appended.
			int year = cal.get(Calendar.YEAR);
			if(_appYear==year){
				TextView _tv2=(TextView)findViewById(R.id.textViewAppYear);
				_tv2.setText(""+_tv2.getText()+year);
			}
			else{
				TextView _tv2=(TextView)findViewById(R.id.textViewAppYear);
			    _tv2.setText(""+_tv2.getText()+_appYear+" - "+year);
			}
			
			// This second year line always gets the current year alone, whatever _appYear holds.
			TextView _tv2=(TextView)findViewById(R.id.textViewASYear);
			_tv2.setText(""+_tv2.getText()+year);
			
			
			
			_aboutSet=true;
			
			
			
			
		}
		
	}
	
	
	
	public void RateUs(View v){
		
		
		// Builds the store details page address from this app's package name and opens it with
		// IntentManager.
		String _url="https://play.google.com/store/apps/details?id="+_app.packageName;
		IntentManager.OpenWebURL(this, _url);
	}
	
	public void Facebook(View v){
		
		// Opens a fixed web page through IntentManager.
		IntentManager.OpenWebURL(this, "http://www.facebook.com/exampledev");
		
	}
	
	
	public void Twitter(View v){
		// Opens a fixed web page through IntentManager.
		IntentManager.OpenWebURL(this, "http://www.twitter.com/exampledev");
		
	}
	
	
	public void Language(View v){
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings_language_title));
		fragmentManager.beginTransaction().show(_lang).hide(_main).commit();
		_state=5;
		
		// The saved code is trimmed before matching. Only a layout whose code matches gets the
		// selected background; any other value highlights nothing. Backgrounds are set here but
		// never cleared, and picking a language closes this screen anyway.
		String _locale=AndroidUtils.LoadSavedLocale(this).trim();
		if(_locale.equals("en"))
		{
			LinearLayout _ll=(LinearLayout) findViewById(R.id.LayoutEn);
			_ll.setBackground(getResources().getDrawable(R.drawable.as_settings_button_selected));
		}
		else if(_locale.equals("fr"))
		{
			LinearLayout _ll=(LinearLayout) findViewById(R.id.LayoutFr);
			_ll.setBackground(getResources().getDrawable(R.drawable.as_settings_button_selected));
		}
		else if(_locale.equals("de"))
		{
			LinearLayout _ll=(LinearLayout) findViewById(R.id.LayoutDe);
			_ll.setBackground(getResources().getDrawable(R.drawable.as_settings_button_selected));
		}
		else if(_locale.equals("jp"))
		{
			LinearLayout _ll=(LinearLayout) findViewById(R.id.LayoutJp);
			_ll.setBackground(getResources().getDrawable(R.drawable.as_settings_button_selected));
		}
		else if(_locale.equals("es"))
		{
			LinearLayout _ll=(LinearLayout) findViewById(R.id.LayoutEs);
			_ll.setBackground(getResources().getDrawable(R.drawable.as_settings_button_selected));
		}
		
		
	}
	
	public void Policy(View v){
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings_privacypolicy_title));
		// Static page: it only swaps visibility and sets the title and _state.
		fragmentManager.beginTransaction().show(_privacy).hide(_main).commit();
		_state=4;
	}
	
	public void Email(View v){
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings_email_title));
		// Each visit refills the field from the "default_email" preference, replacing any text
		// left unsaved from the last visit.
		fragmentManager.beginTransaction().show(_email).hide(_main).commit();
		_state=6;
		
		EditText _txt=(EditText)findViewById(R.id.editTextEmail);
		String _emailTxt=SharedPreferenceManager.GetStringPreference(this, "default_email");
		_txt.setText(_emailTxt);
	}
	
	public void Help(View v){
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings_help_title));
		fragmentManager.beginTransaction().show(_help).hide(_main).commit();
		// Set before the help texts are filled, so back works even if the delayed fill fails.
		_state=3; 
		
// A worker thread waits 100 ms and then posts HelpUpdate to the UI thread with runOnUiThread,
// because views may only be changed on that thread. Exceptions from the sleep and from HelpUpdate
// are both dropped, so a failed fill leaves the layout's default texts in place.
Thread helpThread;
		
			// Fill the help texts shortly after the fragment is shown
			helpThread=new Thread(){
				@Override
				public void run(){
					try { 
						Thread.sleep(100);
						SettingsActivity.this.runOnUiThread(new Runnable(){
							
							public void run(){
								try{
									HelpUpdate();
								}catch(Exception e){
								}
								
							}
							
						});
				       
					} catch (Exception e) {
						
					}
				}
			};
			helpThread.start();
			
		
		
	}
	
	/**
	 * Writes the help page's fixed English texts into its TextViews by id. The texts are rebuilt
	 * on every Help visit and overwrite the views, so repeated visits give the same result.
	 */
	public void HelpUpdate(){
		
		String _text1="The NLE solver app computes multiple real roots of NLE which are used in Scientific," +
				" Business and Engineering computations. The app has two options available for computing the roots " +
				"(i) general and (ii) specific. General search option gives the root of NLE without any user specified limits " +
				"(should be used for NLE with single roots).Specific search option gives the root " +
				"within the limits specified by the user (should be used for NLE with multiple roots to find multiple roots with different limits).";
		
		String _text2="This section shows how to use the app to solve the \"NLE\" by using both the search options";
		
		// Html.fromHtml below turns the br, sup and small tags into a line break and a small
		// superscript exponent; strings without markup go through setText directly.
		String _e1="Finding root of NLE having single root using \"General\" option.<br/>Solve Xe<sup><small>X</small></sup>-2=0 using NLE solver app “General” option.";
		String _e1_1="Select search option as \"General\"";
		String _e1_2="Scroll down and enter the equation in this format (X*e(X))-2";
		String _e1_3="Click \"Calculate\" and app gives the root.";
		
		String _e2="Finding root (within specified limits) of NLE having multiple roots using \"Specific\" option.<br/> Solve Sin(10X)+Cos(3X)=0 in the range of π/4  to π/2 using NLE solver app \"Specific\" option.";
		String _e2_1="Select search option as \"Specific\" option and enter values as \"0.785\" and \"1.57\"";
		String _e2_2="Scroll down and enter the equation in this format Sin(10*X)+Cos(3*X)";
		String _e2_3="Click “Calculate” and app gives the root in Radians.";
		
		String _eO="The results can be sent to any e-mail id by using the 'Send e-mail' option in main menu.";
		String _eO1="Enter e-mail id either in the textbox or while sending e-mail.";
		String _eO2="The body and subject of the e-mail is shown above";
		
		String _r1="Certain format for the equation must be followed by the user for app to compute the roots.";
		String _r2="If format is not correct the app will show an error.  The rules are:";
		String _r2_1="1. The equation should be mathematically correct (brackets should be balanced, no empty functions or hanging operators) ";
		String _r2_2="2. The equation should contain \"X\".<br/>3. 0.5 should be given as \"0.5\" and not as \".5\"";
		
		String _r3="If the app cannot find the roots with general search, then try using specific search to find the roots. If still roots are not found, then the equation might not have any real roots.";
		
		
		
		
		TextView _text=(TextView)findViewById(R.id.textViewHelp1);
		_text.setText("Non-Linear Equation (NLE) Solver");
		
		TextView _text_2=(TextView)findViewById(R.id.textViewHelp2);
		_text_2.setText(_text1);
		
		TextView _text_3=(TextView)findViewById(R.id.textViewHelp3);
		_text_3.setText("Example");
		
		TextView _text_4=(TextView)findViewById(R.id.textViewHelp4);
		_text_4.setText(_text2);
		
		TextView _text_5=(TextView)findViewById(R.id.textViewHelp5);
		_text_5.setText("Example 1");
		
		TextView _text_6=(TextView)findViewById(R.id.textViewHelp6);
		_text_6.setText(Html.fromHtml(_e1));
		
		TextView _text_7=(TextView)findViewById(R.id.textViewHelp7);
		_text_7.setText(Html.fromHtml(_e1_1));
		
		TextView _text_8=(TextView)findViewById(R.id.textViewHelp8);
		_text_8.setText(Html.fromHtml(_e1_2));
		
		TextView _text_9=(TextView)findViewById(R.id.textViewHelp9);
		_text_9.setText(Html.fromHtml(_e1_3));
		
		
		TextView _text_10=(TextView)findViewById(R.id.textViewHelp10);
		_text_10.setText("Example 2");
		
		TextView _text_11=(TextView)findViewById(R.id.textViewHelp11);
		_text_11.setText(Html.fromHtml(_e2));
		
		TextView _text_12=(TextView)findViewById(R.id.textViewHelp12);
		_text_12.setText(Html.fromHtml(_e2_1));
		
		TextView _text_13=(TextView)findViewById(R.id.textViewHelp13);
		_text_13.setText(Html.fromHtml(_e2_2));
		
		TextView _text_14=(TextView)findViewById(R.id.textViewHelp14);
		_text_14.setText(Html.fromHtml(_e2_3));
		
		
		TextView _text_23=(TextView)findViewById(R.id.textViewHelp23);
		_text_23.setText(_eO);
		
		TextView _text_24=(TextView)findViewById(R.id.textViewHelp24);
		_text_24.setText((_eO1));
		
		TextView _text_25=(TextView)findViewById(R.id.textViewHelp25);
		_text_25.setText(_eO2);
		
		
		
		TextView _text_15=(TextView)findViewById(R.id.textViewHelp15);
		_text_15.setText("Rules of Input");
		
		TextView _text_16=(TextView)findViewById(R.id.textViewHelp16);
		// The two rule sentences are joined with a single space into one paragraph.
		_text_16.setText(Html.fromHtml(_r1+" "+_r2));
		
		TextView _text_17=(TextView)findViewById(R.id.textViewHelp17);
		_text_17.setText(Html.fromHtml(_r2_1));
		
		TextView _text_18=(TextView)findViewById(R.id.textViewHelp18);
		_text_18.setText(Html.fromHtml(_r2_2));
		
		
		
		TextView _text_20=(TextView)findViewById(R.id.textViewHelp20);
		_text_20.setText("Root not found");
		
		TextView _text_21=(TextView)findViewById(R.id.textViewHelp21);
		_text_21.setText(Html.fromHtml(_r3));
	}
	
	/**
	 * Each nested page inflates its own layout with attachToRoot false, because the fragment
	 * manager attaches the returned view to the container. The public empty constructor lets the
	 * framework recreate the page after recreation.
	 */
	public static class PrivacyFragment extends Fragment {

		public PrivacyFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_privacypolicy,
					container, false);

			return rootView;
		}
	}
	
	/**
	 * Hosts editTextEmail, which SaveDefaultEmail and Email find through the activity's
	 * findViewById.
	 */
	public static class EmailFragment extends Fragment {

		public EmailFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_email,
					container, false);

			return rootView;
		}
	}
	
	/**
	 * Its layout holds the textViewHelp views that HelpUpdate fills.
	 */
	public static class HelpFragment extends Fragment {

		public HelpFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_help,
					container, false);

			return rootView;
		}
	}
	
	/**
	 * Its layout holds the per-language rows that Language() highlights.
	 */
	public static class LanguageFragment extends Fragment {

		public LanguageFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_language,
					container, false);

			return rootView;
		}
	}
	
	/**
	 * Its layout holds the name, version and year views that About fills.
	 */
	public static class AboutFragment extends Fragment {

		public AboutFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_about,
					container, false);

			return rootView;
		}
	}
	
	//Fragments
		public static class SettingsFragment extends Fragment {

			public SettingsFragment() {
			}

			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container,
					Bundle savedInstanceState) {
				View rootView = inflater.inflate(R.layout.fragment_settings,
						container, false);

				return rootView;
			}
		}

	/**
	 * The up arrow in the action bar runs the same BackTest as the hardware back button, so it
	 * steps back to the menu instead of leaving the screen at once.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal=true;
		
		// Handle item selection
	    switch (item.getItemId()) {
	         case android.R.id.home:
	             BackTest();
	                 retVal = true;
	             break;
	         default:
	             retVal = super.onOptionsItemSelected(item);
	         break;
	    }
	    
	    return retVal;
	    
	    
	}
	
	
	/**
	 * super is not called, so the screen closes only through BackTest when _state is 1; from any
	 * other page back returns to the menu.
	 */
	@Override
	public void onBackPressed(){
		BackTest();
	}
	
	public void BackTest(){
		try{
		// Each case from 2 to 6 hides its page, shows the menu and resets the title, and every
		// case leaves _state at 1. A value outside 1 to 6 does nothing.
		switch(_state){
		case 1:
			this.finish();
			break;
		case 2:
			fragmentManager.beginTransaction().show(_main).hide(_about).commit();
			_state=1;
			getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
			break;
		case 3:
			fragmentManager.beginTransaction().show(_main).hide(_help).commit();
			_state=1;
			getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
			break;
		case 4:
			fragmentManager.beginTransaction().show(_main).hide(_privacy).commit();
			_state=1;
			getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
			break;
		case 5:
			fragmentManager.beginTransaction().show(_main).hide(_lang).commit();
			_state=1;
			getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
			break;
		case 6:
			fragmentManager.beginTransaction().show(_main).hide(_email).commit();
			_state=1;
			getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
			break;
		
		}
		}
		catch(Exception ex){
			// Any failure, for example a page reference that was not restored, shows only the
			// exception message as a toast.
			AndroidUtils.ShowLongToast(this, ex.getMessage());
		}
		
	}
	
	
	public void Restart(int delay){
		try{
			Intent launchIntent = new Intent(this, MainActivity.class);
			// Request code 0 and flags 0; the pending intent is what the alarm fires to start
			// MainActivity.
			PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, launchIntent, 0);

			AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// RTC uses wall clock time and does not wake the device; with delay 2 the launch is
			// due 2 ms from now, and finish() closes this screen right away.
			manager.set(AlarmManager.RTC, System.currentTimeMillis()+delay, intent);
			this.finish();
			}
			catch(Exception ex){
				AndroidUtils.ShowLongToast(this, ex.getMessage());
			}
	}
	
	
}
