/*
 * Robolectric tests of the settings screen: a list fragment tagged main opens each page by its row
 * text and sets the action bar title to the page name, and Back or Up returns to the list. Other
 * tests cover the values on the About page, the help labels that fill in after a delay, saving a
 * valid default e-mail, and the intents of the link and contact rows. They also cover a language
 * choice that finishes the screen, schedules a relaunch and stays saved for the next start.
 */
package com.jalnolor.math.nonlinearsolverfree;

import static com.jalnolor.math.nonlinearsolverfree.MainActivityTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolor.math.nonlinearsolverfree.code.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    ActivityController<SettingsActivity> controller;
    SettingsActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
    }

    /** Taps the row or button that shows this text. */
    void tap(String text) {
        // Rows are found by their visible text; running the pending transactions makes the new
        // page visible before any assert.
        viewWithText(activity.findViewById(R.id.container), text).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    boolean showing(String tag) {
        // Throws if no fragment has this tag, so a page hidden after Back must still be attached
        // under it.
        return !activity.getSupportFragmentManager().findFragmentByTag(tag).isHidden();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listOpensEachPageAndBackOrUpReturnsToIt() {
        assertEquals("Settings", title());
        // Each pair is a row label and the tag of the fragment that row shows.
        String[][] pages = {{"Help", "help"}, {"Language", "lang"}, {"Default e-mail", "email"},
                {"Privacy policy", "privacy"}, {"About", "about"}};
        for (String[] page : pages) {
            tap(page[0]);
            assertEquals(page[0], title());
            assertTrue(showing(page[1]));
            assertFalse(showing("main"));
            activity.onBackPressed();
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals("Settings", title());
            assertTrue(showing("main"));
            assertFalse(showing(page[1]));
        }
        tap("About");
        // A rotation keeps the page, and Up still leads back to the list
        activity = controller.recreate().get();
        assertTrue(showing("about"));
        // The first Up returns from the page to the list; the second, from the list, finishes the
        // activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(showing("main"));
        assertFalse(activity.isFinishing());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsNameVersionAndYearsOnce() {
        // Read at run time, so the expected texts follow the current year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tap("About");
        // Opening About a second time must not append the texts again; the asserts compare whole
        // strings.
        activity.onBackPressed();
        tap("About");
        assertEquals("Non-Linear Equation Solver", text(R.id.textViewApp));
        assertEquals("1.0", text(R.id.textViewVersion));
        assertEquals("Copyright © 2013 - " + year, text(R.id.textViewAppYear));
        assertEquals("© Sample Software Studio " + year, text(R.id.textViewASYear));
    }

    @Test
    public void helpFillsEveryLabel() throws InterruptedException {
        tap("Help");
        // The help labels fill in later, so the last one is polled up to 500 times, 10 ms apart,
        // with the main looper idled each round.
        for (int i = 0; i < 500 && text(R.id.textViewHelp21).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int[] labels = {R.id.textViewHelp1, R.id.textViewHelp2, R.id.textViewHelp3, R.id.textViewHelp4,
                R.id.textViewHelp5, R.id.textViewHelp6, R.id.textViewHelp7, R.id.textViewHelp8, R.id.textViewHelp9,
                R.id.textViewHelp10, R.id.textViewHelp11, R.id.textViewHelp12, R.id.textViewHelp13,
                R.id.textViewHelp14, R.id.textViewHelp15, R.id.textViewHelp16, R.id.textViewHelp17,
                R.id.textViewHelp18, R.id.textViewHelp20, R.id.textViewHelp21, R.id.textViewHelp23,
                R.id.textViewHelp24, R.id.textViewHelp25};
        for (int label : labels) {
            assertFalse(text(label).isEmpty());
        }
        assertTrue(text(R.id.textViewHelp6).contains("Solve XeX-2=0"));
    }

    @Test
    public void privacyPolicyShowsItsText() {
        tap("Privacy policy");
        // The policy text, found by its string resource, must be on screen, not merely in the view
        // tree.
        assertTrue(viewWithText(activity.getSupportFragmentManager().findFragmentByTag("privacy").getView(),
                activity.getString(R.string.privacy_policy)).isShown());
    }

    @Test
    public void defaultEmailSavesAValidAddressOnly() {
        // Saved first, so the page can be seen to load the stored address into its field.
        SharedPreferenceManager.AddStringPreference(activity, "default_email", "old@example.com");
        tap("Default e-mail");
        EditText field = (EditText) activity.findViewById(R.id.editTextEmail);
        assertEquals("old@example.com", field.getText().toString());

        field.setText("not an address");
        tap("Save");
        // A refused address shows a toast, keeps the page open and leaves the saved value as it
        // was.
        assertEquals("Please enter a valid e-mail address.", ShadowToast.getTextOfLatestToast());
        assertTrue(showing("email"));
        assertEquals("old@example.com", SharedPreferenceManager.GetStringPreference(activity, "default_email"));

        field.setText("new@example.com");
        tap("Save");
        // A valid address is saved, and the list comes back with its title.
        assertEquals("new@example.com", SharedPreferenceManager.GetStringPreference(activity, "default_email"));
        assertTrue(showing("main"));
        assertEquals("Settings", title());
    }

    @Test
    public void linksOpenTheirAddresses() {
        tap("Rate us");
        // started consumes each started intent, so every check sees the one from its own tap.
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.jalnolor.math.nonlinearsolverfree",
                store.getDataString());
        tap("Facebook");
        assertEquals("http://www.facebook.com/exampledev", started().getDataString());
        tap("Twitter");
        assertEquals("http://www.twitter.com/exampledev", started().getDataString());
    }

    @Test
    public void contactUsWritesToSupport() {
        tap("Contact us");
        // Contact us starts a chooser whose EXTRA_INTENT holds the send intent, as
        // IntentManager.SendEmail builds it.
        Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("support@mathsolver.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback about Non-Linear Equation Solver", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void doShowsItsToast() {
        tap("DO");
        assertEquals("Do", ShadowToast.getTextOfLatestToast());
    }

    boolean highlighted(int row) {
        // True when the row's background was inflated from the selected-row drawable.
        return shadowOf(activity.findViewById(row).getBackground()).getCreatedFromResId() == R.drawable.as_settings_button_selected;
    }

    @Test
    public void languageRestartsTheAppInTheChosenLanguage() {
        tap("Language");
        // With no saved choice the English row is marked, as the test runs in English.
        assertTrue(highlighted(R.id.LayoutEn));
        assertFalse(highlighted(R.id.LayoutFr));
        activity.findViewById(R.id.LayoutFr).performClick();
        // Choosing French finishes the screen and schedules an RTC alarm whose saved intent starts
        // MainActivity, now in French.
        assertTrue(activity.isFinishing());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        Intent launch = shadowOf(alarm.operation).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("Générale", ((TextView) main.findViewById(R.id.radio0)).getText().toString());

        // A settings screen opened afterwards is in French and marks the French row.
        activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("Paramètres", title());
        tap("Langue");
        assertTrue(highlighted(R.id.LayoutFr));
        assertFalse(highlighted(R.id.LayoutEn));
    }

    @Test
    public void savedLanguageHoldsWhenTheAppStartsAgain() {
        tap("Language");
        activity.findViewById(R.id.LayoutDe).performClick();
        // A new start of the app, in the device's language
        RuntimeEnvironment.setQualifiers("en-rUS");
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // App.onCreate has put the saved German choice in force over the device's English, so the
        // screen started now shows German.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Allgemein", ((TextView) main.findViewById(R.id.radio0)).getText().toString());
    }
}
