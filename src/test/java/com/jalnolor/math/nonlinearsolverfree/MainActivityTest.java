/*
 * Robolectric tests that drive the main calculator screen as a user would: keys are found and
 * clicked by their visible labels, bounds are typed into fields, and Calculate is pressed while
 * the main looper is idled by hand until the answer appears. The helpers share the controller and
 * activity fields, which are set up fresh before each test. refused checks a toast and that no
 * dialog tagged "tag" exists, calculate checks that the dialog appears and then goes, and email
 * drives the menu's e-mail dialog through to the chooser intent.
 */
package com.jalnolor.math.nonlinearsolverfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolor.math.nonlinearsolverfree.code.EmailDialog;
import com.jalnolor.math.nonlinearsolverfree.code.ProgressDialog;
import com.jalnolor.math.nonlinearsolverfree.code.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so recreate can rebuild the activity; the activity field must then be reassigned to the
     * new instance.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        // setup takes the activity through creation to a resumed, visible state, so its views and
        // first-run setup exist before each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The view below root that shows this text: a key, a row or a label. */
    static TextView viewWithText(View root, String text) {
        // Depth-first, in child order: the first view whose whole text equals the label wins, and
        // null comes back when none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void press(String... labels) {
        for (String label : labels) {
            // A label that is not on screen yields null here, and the click then throws, failing
            // the test.
            viewWithText(activity.findViewById(R.id.container), label).performClick();
        }
    }

    void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Presses Calculate with the progress dialog up, and waits for the solver's answer. */
    String calculate() throws InterruptedException {
        press("Calculate");
        // Runs the pending fragment transaction so the progress dialog can be found by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        ProgressDialog progress = (ProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("tag");
        assertTrue(progress.getDialog().isShowing());
        // Polls up to 1000 times, 10 ms apart, for a non-empty result, idling the main looper each
        // round so work posted to it runs.
        for (int i = 0; i < 1000 && text(R.id.editText4).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything still queued, so the dialog is gone before its absence is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag"));
        return text(R.id.editText4);
    }

    /** Presses Calculate where the screen refuses the input: its toast, and no dialog. */
    void refused(String toast) {
        press("Calculate");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag"));
    }

    /** Chooses the item from the menu that the activity fills. */
    void menu(int item) {
        Menu menu = new RoboMenu(activity);
        // The activity fills the fake menu itself, so findItem finds the real item by its id.
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(item));
        // Lets a dialog opened by the item be found by its tag right after.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /** Saves a default e-mail, then sends from the menu's dialog to this address; the e-mail intent, or null. */
    Intent email(String to) {
        SharedPreferenceManager.AddStringPreference(activity, "default_email", "saved@example.com");
        menu(R.id.action_email);
        EmailDialog dialog = (EmailDialog) activity.getSupportFragmentManager().findFragmentByTag("tag");
        EditText recipient = (EditText) dialog.getDialog().findViewById(R.id.editTextTo);
        // The field must start with the saved default before it is replaced by the address under
        // test.
        assertEquals("saved@example.com", recipient.getText().toString());
        recipient.setText(to);
        dialog.getDialog().findViewById(R.id.buttonSend).performClick();
        // Null means no activity was started: the address was refused and the dialog stays open.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        if (chooser == null) {
            assertTrue(dialog.getDialog().isShowing());
            return null;
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(to, intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Result from Non-Linear Equation Solver", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        return intent;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheCalculatorAndRunsFirstRunSetup() {
        assertNotNull(activity.findViewById(R.id.editTextFor));
        // 0 means StartUp has already run during the activity's start.
        assertEquals(0, SharedPreferenceManager.IsFirstRun(activity));
        assertEquals("General", text(R.id.radio0));
    }

    @Test
    public void everyKeyAppendsItsToken() {
        press("Sin", "Cos", "Tan", "Log", "ln", "Sin⁻¹", "Cos⁻¹", "Tan⁻¹", "e", "X", "Sinh", "Cosh", "Tanh",
                "^", "Y", "7", "8", "9", "(", ")", "4", "5", "6", "*", "/", "1", "2", "3", "+", "-", "0", ".");
        // Function keys add their name and an opening bracket, the inverse keys write their
        // superscript as -1, and e adds e(.
        assertEquals("Sin(Cos(Tan(Log(ln(Sin-1(Cos-1(Tan-1(e(XSinh(Cosh(Tanh(^Y789()456*/123+-0.",
                text(R.id.editTextFor));
    }

    @Test
    public void deleteRemovesTheLastTokenAndClearEmptiesAll() {
        press("X", "Sin⁻¹");
        // A rotation keeps the tokens behind the shown equation
        activity = controller.recreate().get();
        assertEquals("XSin-1(", text(R.id.editTextFor));
        // Del removes the whole last token, here Sin-1(, not one character.
        press("Del");
        assertEquals("X", text(R.id.editTextFor));

        type(R.id.editText1, "1");
        type(R.id.editText2, "2");
        type(R.id.editText4, "Root obtained: 1.0");
        press("Clear");
        assertEquals("", text(R.id.editTextFor));
        assertEquals("", text(R.id.editText1));
        assertEquals("", text(R.id.editText2));
        assertEquals("", text(R.id.editText4));
        // After Clear, keys append to an empty equation again.
        press("5");
        assertEquals("5", text(R.id.editTextFor));
    }

    @Test
    public void specificShowsTheBoundsAndGeneralHidesThem() {
        View bounds = activity.findViewById(R.id.MyLayout);
        // GONE, not INVISIBLE: the bounds take no room in General mode.
        assertEquals(View.GONE, bounds.getVisibility());
        activity.findViewById(R.id.radio1).performClick();
        assertEquals(View.VISIBLE, bounds.getVisibility());
        activity.findViewById(R.id.radio0).performClick();
        assertEquals(View.GONE, bounds.getVisibility());
    }

    @Test
    public void generalSearchFindsTheRoot() throws InterruptedException {
        // Builds (X*e(X))-2, that is X times e to the X, minus 2, whose root is about 0.8526.
        press("(", "X", "*", "e", "X", ")", ")", "-", "2");
        assertTrue(calculate().startsWith("Root obtained: 0.8526"));
    }

    @Test
    public void generalSearchRefusesAnEmptyOrXlessEquationAndShowsTheFormatMessage() throws InterruptedException {
        // Empty and X-less equations are refused before any dialog shows; X+(2 has an unclosed
        // bracket, so it reaches the solver, which answers with the format message in the result
        // field.
        refused("Eqaution is empty.Please check");
        press("2");
        refused("The Equation should contain X");
        press("Clear", "X", "+", "(", "2");
        assertEquals("Incorrect format for Equation.Please check help", calculate());
    }

    @Test
    public void specificSearchFindsTheRootBetweenTheBounds() throws InterruptedException {
        activity.findViewById(R.id.radio1).performClick();
        // Builds Sin(10*X)+Cos(3*X), searched between 0.785 and 1.57.
        press("Sin", "1", "0", "*", "X", ")", "+", "Cos", "3", "*", "X", ")");
        type(R.id.editText1, "0.785");
        type(R.id.editText2, "1.57");
        assertTrue(calculate().startsWith("Root obtained: 0.8458"));
    }

    @Test
    public void specificSearchRefusesAMissingOrPartialBound() {
        activity.findViewById(R.id.radio1).performClick();
        press("X");
        // Bounds are checked first to second, and focus moves to the missing field.
        refused("First value for specific search is missing");
        assertTrue(activity.findViewById(R.id.editText1).hasFocus());
        type(R.id.editText1, "1");
        refused("Second value for specific search is missing");
        assertTrue(activity.findViewById(R.id.editText2).hasFocus());
        type(R.id.editText2, "-.");
        refused("'.' , '-' , '-.' are invalid inputs.");
        // A lone . in the first bound is refused too, even with a valid second bound.
        type(R.id.editText1, ".");
        type(R.id.editText2, "2");
        refused("'.' , '-' , '-.' are invalid inputs.");
    }

    @Test
    public void emailSendsTheEquationAndResultOfAGeneralSearch() throws InterruptedException {
        press("X", "^", "2", "-", "4");
        calculate();
        // Bounds left from a Specific search, one of them unfinished, are not a range
        type(R.id.editText1, "-");
        type(R.id.editText2, "2");
        // The search type in the body follows the selected radio button, here General.
        String body = email("me@example.com").getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.contains("Given Non Linear Equation :X^2-4"));
        assertTrue(body, body.contains("Search Type : General"));
        assertTrue(body, body.contains("Result : Root obtained: 2.0"));
    }

    @Test
    public void emailOfASpecificSearchGivesTheRangeLowToHigh() throws InterruptedException {
        activity.findViewById(R.id.radio1).performClick();
        press("X", "^", "2", "-", "4");
        // Bounds are typed high first; the e-mail still lists the range low to high, -3.0 to 5.0.
        type(R.id.editText1, "5");
        type(R.id.editText2, "-3");
        calculate();
        String body = email("saved@example.com").getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.contains("Search Type : Specific"));
        assertTrue(body, body.contains("Given Search Range : -3.0 to 5.0"));
    }

    @Test
    public void emailRefusesAnInvalidAddressAndNeedsAResult() throws InterruptedException {
        // With no result yet, the menu item only shows a toast and opens no dialog.
        menu(R.id.action_email);
        assertEquals("Calculate a result before sending it by e-mail.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag"));

        press("X", "-", "1");
        calculate();
        // An invalid address starts no chooser, so email returns null.
        assertNull(email("not an address"));
        assertEquals("Please enter a valid e-mail address.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpensSettingsActivity() {
        menu(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
