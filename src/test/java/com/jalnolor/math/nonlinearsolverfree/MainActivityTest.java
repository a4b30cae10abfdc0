package com.jalnolor.math.nonlinearsolverfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolor.math.nonlinearsolverfree.code.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** The button of the keypad that shows this label. */
    static Button key(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void press(String... labels) {
        for (String label : labels) {
            key(activity.findViewById(R.id.container), label).performClick();
        }
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheCalculatorAndRunsFirstRunSetup() {
        assertNotNull(activity.findViewById(R.id.editTextFor));
        assertEquals(0, SharedPreferenceManager.IsFirstRun(activity));
        assertEquals("General", text(R.id.radio0));
    }

    @Test
    public void everyKeyAppendsItsToken() {
        press("Sin", "Cos", "Tan", "Log", "ln", "Sin⁻¹", "Cos⁻¹", "Tan⁻¹", "e", "X", "Sinh", "Cosh", "Tanh",
                "^", "Y", "7", "8", "9", "(", ")", "4", "5", "6", "*", "/", "1", "2", "3", "+", "-", "0", ".");
        assertEquals("Sin(Cos(Tan(Log(ln(Sin-1(Cos-1(Tan-1(e(XSinh(Cosh(Tanh(^Y789()456*/123+-0.",
                text(R.id.editTextFor));
    }

    @Test
    public void deleteRemovesTheLastTokenAndClearEmptiesAll() {
        press("X", "Sin⁻¹");
        assertEquals("XSin-1(", text(R.id.editTextFor));
        press("Del");
        assertEquals("X", text(R.id.editTextFor));

        ((EditText) activity.findViewById(R.id.editText1)).setText("1");
        ((EditText) activity.findViewById(R.id.editText2)).setText("2");
        ((EditText) activity.findViewById(R.id.editText4)).setText("Root obtained: 1.0");
        press("Clear");
        assertEquals("", text(R.id.editTextFor));
        assertEquals("", text(R.id.editText1));
        assertEquals("", text(R.id.editText2));
        assertEquals("", text(R.id.editText4));
        press("5");
        assertEquals("5", text(R.id.editTextFor));
    }

    @Test
    public void specificShowsTheBoundsAndGeneralHidesThem() {
        View bounds = activity.findViewById(R.id.MyLayout);
        assertEquals(View.GONE, bounds.getVisibility());
        activity.findViewById(R.id.radio1).performClick();
        assertEquals(View.VISIBLE, bounds.getVisibility());
        activity.findViewById(R.id.radio0).performClick();
        assertEquals(View.GONE, bounds.getVisibility());
    }
}
