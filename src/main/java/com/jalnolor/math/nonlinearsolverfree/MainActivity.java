/*
 * Builds a nonlinear equation from on-screen keys, sends it to a solver on a background thread,
 * and shows the returned text in the result field. Each key handler appends a token to the markup
 * string _txt, re-renders the formula field from it through Html.fromHtml, and records the token's
 * length in _collection so Delete can strip exactly one token. Calculate reads the field's plain
 * text and checks it for the chosen search mode, either general or specific with two bounds. It
 * then shows a progress dialog and posts the solver's answer back on the UI thread. The options
 * menu opens settings or an email dialog built from _txt, the bounds and the result, and _txt and
 * _collection survive recreation through the saved-instance bundle.
 */
package com.jalnolor.math.nonlinearsolverfree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.jalnolor.math.nonlinearsolverfree.calc.BiSolver;
import com.jalnolor.math.nonlinearsolverfree.code.AndroidUtils;
import com.jalnolor.math.nonlinearsolverfree.code.EmailDialog;
import com.jalnolor.math.nonlinearsolverfree.code.ProgressDialog;
import com.jalnolor.math.nonlinearsolverfree.code.SharedPreferenceManager;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ActionBarActivity {

    /**
     * Assigned in every onCreate, so it refers to the most recently created instance.
     */
    public static MainActivity _act;
    /**
     * Created anew for each solve and dismissed on both the success and the failure path.
     */
    ProgressDialog _dialogProgress;
    /**
     * HTML markup of the formula, not the field's visible text; the inverse trig keys add
     * superscript tags that only show once rendered.
     */
    String _txt = "";
    /**
     * Running total that every key handler increases and Clear resets to zero; Delete leaves it
     * unchanged.
     */
    int _left = 0;
    int _right = 0;
    /**
     * Reassigned to the formula field by each handler before use.
     */
    EditText _bar;
    // Length of each token appended to _txt, so Delete can remove the last one
    List<Integer> _collection = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.as_titlebarbg));
        // The fragment is added only on a fresh start; on recreation the fragment manager restores
        // it itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        } else {
            // The field restores its text itself; the markup and token lengths behind it come back
            // here, so the next key appends to it and Delete can remove it.
            _txt = savedInstanceState.getString("_txt");
            _collection = savedInstanceState.getIntegerArrayList("_collection");
        }
        // Set after the state is restored, so this instance is published only once _txt and
        // _collection hold their final values.
        _act = this;

        //Google Analytics tracker
        ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);

        // Setup that touches views runs after a 100 ms pause; any exception, including an
        // interrupt of the sleep, is swallowed, so a failure here leaves the screen usable.
        final Thread setupThread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    // Posted to the UI thread because views may only be changed from there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                SetupAd();
                                EditText txtEquation = (EditText) findViewById(R.id.editTextFor);
                                // Keeps a long formula on one line that scrolls sideways instead
                                // of wrapping.
                                txtEquation.setHorizontallyScrolling(true);
                            } catch (Exception ex) {
                            }
                        }
                    });
                } catch (Exception ex) {
                }
            }
        };
        setupThread.start();


        //Checking first run
        if (SharedPreferenceManager.IsFirstRun(this) != 0) {
            SharedPreferenceManager.StartUp(this);
        }
    }

    public void SetupAd() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("_txt", _txt);
        // Copied into an ArrayList because the bundle method takes that type while the field is
        // declared as a List.
        outState.putIntegerArrayList("_collection", new ArrayList<Integer>(_collection));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with reportActivityStart in onStart so analytics sees when this screen is
        // visible.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones neither case handles.
        switch (item.getItemId()) {

            case R.id.action_email:
                EmailDialog _email = new EmailDialog();
                _email._subject = AndroidUtils.GetResourceString(this, R.string.email_subject);
                boolean _emailB = false;
                EditText _resultText = (EditText) findViewById(R.id.editText4);
                // The email dialog is offered only once a result exists; with an empty result
                // field the user gets a toast and no dialog.
                if (_resultText.getText().length() != 0) {
                    _email._content = getEmailBody();
                    _email._attachment = false;
                    _emailB = true;
                } else {
                    AndroidUtils.ShowLongToast(MainActivity.this, AndroidUtils.GetResourceString(MainActivity.this, R.string.toast_MainEmail));
                }

                if (_emailB) {
                    _email.show(getSupportFragmentManager(), "tag");
                }
                break;
            case R.id.action_settings:
                Intent _int = new Intent(this, SettingsActivity.class);
                startActivity(_int);
                break;
        }
        return true;
    }

    /**
     * Pattern shared by every key handler: append the token, re-render the whole markup, move the
     * caret to the end so it follows the new text rather than staying where setText leaves it, and
     * record the token's length for Delete.
     */
    public void Sin(View v) {
        _txt = _txt + "Sin(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        // Both counters grow by 4 here, the length of "Sin(" as markup and as visible text.
        _left += 4;
        _collection.add(4);
    }

    public void Cos(View v) {
        _txt = _txt + "Cos(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 4;
        _collection.add(4);
    }

    public void Tan(View v) {
        _txt = _txt + "Tan(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 4;
        _collection.add(4);
    }

    public void Log(View v) {
        _txt = _txt + "Log(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 4;
        _collection.add(4);
    }

    /**
     * The markup "Sin<sup><small>-1</small></sup>(" is 32 characters, so _collection gets 32 and
     * Delete strips the whole tag block. _left grows by 6, the visible characters "Sin-1(".
     */
    public void SinInv(View v) {
        _txt = _txt + "Sin<sup><small>-1</small></sup>(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 6;
        _collection.add(32);
    }

    /**
     * Same 32-character markup as SinInv with Cos, so Delete removes it in one step.
     */
    public void CosInv(View v) {
        _txt = _txt + "Cos<sup><small>-1</small></sup>(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 6;
        _collection.add(32);
    }

    /**
     * Same 32-character markup as SinInv with Tan.
     */
    public void TanInv(View v) {
        _txt = _txt + "Tan<sup><small>-1</small></sup>(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 6;
        _collection.add(32);
    }

    /**
     * Three characters "ln(", recorded as 3 so Delete removes the function name with its bracket.
     */
    public void ln(View v) {
        _txt = _txt + "ln(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 3;
        _collection.add(3);
    }

    /**
     * Hyperbolic keys append five characters each, such as "Sinh(", and record 5.
     */
    public void Sinh(View v) {
        _txt = _txt + "Sinh(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 5;
        _collection.add(5);
    }

    public void Cosh(View v) {
        _txt = _txt + "Cosh(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 5;
        _collection.add(5);
    }

    public void Tanh(View v) {
        _txt = _txt + "Tanh(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 5;
        _collection.add(5);
    }

    /**
     * Single-character keys such as this one record 1, so Delete removes one character.
     */
    public void Power(View v) {
        _txt = _txt + "^";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void X(View v) {
        _txt = _txt + "X";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Zero(View v) {
        _txt = _txt + "0";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Y(View v) {
        _txt = _txt + "Y";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    /**
     * Appends "e(" with its opening bracket, two characters, recorded as 2.
     */
    public void e(View v) {
        _txt = _txt + "e(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 2;
        _collection.add(2);
    }

    public void One(View v) {
        _txt = _txt + "1";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Two(View v) {
        _txt = _txt + "2";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Three(View v) {
        _txt = _txt + "3";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    /**
     * Brackets are appended as typed; nothing here checks that they balance.
     */
    public void Open(View v) {
        _txt = _txt + "(";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Four(View v) {
        _txt = _txt + "4";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Five(View v) {
        _txt = _txt + "5";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Six(View v) {
        _txt = _txt + "6";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Close(View v) {
        _txt = _txt + ")";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Seven(View v) {
        _txt = _txt + "7";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Eight(View v) {
        _txt = _txt + "8";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Nine(View v) {
        _txt = _txt + "9";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Decimal(View v) {
        _txt = _txt + ".";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Plus(View v) {
        _txt = _txt + "+";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Sub(View v) {
        _txt = _txt + "-";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Div(View v) {
        _txt = _txt + "/";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    public void Mul(View v) {
        _txt = _txt + "*";
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText(Html.fromHtml(_txt));
        _bar.setSelection(_bar.getText().toString().length());
        _left += 1;
        _collection.add(1);
    }

    /**
     * Removes the last key's token by cutting as many characters as that key recorded. For
     * example, _txt "Sin(X" with _collection [4, 1] becomes "Sin(" on the first press and "" on
     * the second.
     */
    public void Delete(View v) {
        // The length check keeps an empty formula from being cut further.
        if (_txt.length() > 0) {
            _txt = _txt.substring(0, _txt.length() - _collection.get(_collection.size() - 1));
            // The recorded length is popped after the cut so the next Delete reads the token
            // before it.
            _collection.remove(_collection.size() - 1);
            _bar = (EditText) findViewById(R.id.editTextFor);
            _bar.setText(Html.fromHtml(_txt));
            _bar.setSelection(_bar.getText().toString().length());
        }
    }

    /**
     * Empties the formula, both bound fields and the result, and resets _txt and _left so the next
     * key starts a fresh formula.
     */
    public void Clear(View v) {
        _left = 0;
        _bar = (EditText) findViewById(R.id.editTextFor);
        _bar.setText("");

        EditText _resultText = (EditText) findViewById(R.id.editText4);
        _resultText.setText("");

        EditText _V1 = (EditText) findViewById(R.id.editText1);
        _V1.setText("");
        EditText _V2 = (EditText) findViewById(R.id.editText2);
        _V2.setText("");
        _txt = "";
    }

    public void Show(View v) {
        // Shows the layout that holds the extra controls.
        LinearLayout l = (LinearLayout) findViewById(R.id.MyLayout);
        l.setVisibility(View.VISIBLE);

    }

    public void Hide(View v) {
        LinearLayout l = (LinearLayout) findViewById(R.id.MyLayout);
        // GONE, unlike INVISIBLE, also frees the space the layout took.
        l.setVisibility(View.GONE);
    }

    /**
     * The radio0 button selects the general search; any other checked state takes the specific
     * branch, which also needs both bounds.
     */
    public void Calculate(View v) {
        RadioButton _general = (RadioButton) findViewById(R.id.radio0);
        EditText _value = (EditText) findViewById(R.id.editTextFor);
        // getText on the rendered field yields plain characters without tags, so the solver sees
        // "Sin-1(" where _txt holds the superscript markup.
        final String _for = _value.getText().toString();
        if (_general.isChecked()) {
            if (_for == "" || _for.length() == 0) {
                Toast.makeText(this, "Eqaution is empty.Please check", Toast.LENGTH_SHORT).show();
                return;
            }
            // Any formula lacking an uppercase X is refused before the solver is called.
            if (!_for.contains("X")) {
                Toast.makeText(this, "The Equation should contain X", Toast.LENGTH_SHORT).show();
                return;
            }
            // The previous result is cleared, so it cannot stand as the answer to this equation if
            // the solver throws.
            ((EditText) findViewById(R.id.editText4)).setText("");
            _dialogProgress = new ProgressDialog();
            _dialogProgress.show(getSupportFragmentManager(), "tag");
            // The solver runs off the UI thread so the progress dialog can stay on screen while it
            // works.
            final Thread solverThread = new Thread() {
                @Override
                public void run() {
                    try {

                        Log.d("MSG", _for + "");
                        // General search passes null for both bounds.
                        final String _result = BiSolver.convert(_for, null, null);
                        // The result is written to the field on the UI thread, since this code
                        // runs on the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("MSG", _result + "");
                                EditText _resultText = (EditText) findViewById(R.id.editText4);
                                try {
                                    _resultText.setText(_result);
                                    _dialogProgress.dismiss();
                                } catch (Exception ex) {
                                    Log.d("MSG", ex.getMessage() + "Error .");
                                    _dialogProgress.dismiss();
                                }

                            }
                        });
                    } catch (Exception ex) {
                        // If the solver throws, the dialog is dismissed and the result field stays
                        // empty from the clearing step above.
                        Log.d("MSG", "Error 2");
                        _dialogProgress.dismiss();
                    }
                }
            };
            solverThread.start();
        } else {
            if (_for == "" || _for.length() == 0) {
                Toast.makeText(this, "Eqaution is empty.Please check", Toast.LENGTH_SHORT).show();
                return;
            }
            // Specific search: both bound fields must be filled before anything is sent.
            EditText _edit = (EditText) findViewById(R.id.editText1);
            EditText _edit2 = (EditText) findViewById(R.id.editText2);
            final String _V1 = _edit.getText().toString();
            final String _V2 = _edit2.getText().toString();
            if (_for.contains("X") == false) {
                Toast.makeText(this, "The Equation should contain X", Toast.LENGTH_SHORT).show();
                return;
            }
            if (_V1 == "" || _V1.length() == 0) {
                Toast.makeText(this, "First value for specific search is missing", Toast.LENGTH_SHORT).show();
                _edit.requestFocus();
                return;
            }
            if (_V2 == "" || _V2.length() == 0) {
                Toast.makeText(this, "Second value for specific search is missing", Toast.LENGTH_SHORT).show();
                _edit2.requestFocus();
                return;
            }
            // A lone "-", "." or "-." cannot be read as a number, so these are refused with focus
            // moved to the offending field.
            if (_edit.getText().toString().equals("-") || _edit.getText().toString().equals(".") || _edit.getText().toString().equals("-.")) {
                _edit.requestFocus();
                Toast.makeText(this, "'.' , '-' , '-.' are invalid inputs.", Toast.LENGTH_SHORT).show();
                return;
            }

            if (_edit2.getText().toString().equals("-") || _edit2.getText().toString().equals(".") || _edit2.getText().toString().equals("-.")) {
                _edit2.requestFocus();
                Toast.makeText(this, "'.' , '-' , '-.' are invalid inputs.", Toast.LENGTH_SHORT).show();
                return;
            }


            ((EditText) findViewById(R.id.editText4)).setText("");
            _dialogProgress = new ProgressDialog();
            _dialogProgress.show(getSupportFragmentManager(), "tag");
            final Thread solverThread = new Thread() {
                @Override
                public void run() {
                    try {

                        Log.d("MSG", _for + "");
                        // The bounds are passed as typed strings, in field order and not sorted.
                        final String _result = BiSolver.convert(_for, _V1, _V2);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("MSG", _result + "");
                                EditText _resultText = (EditText) findViewById(R.id.editText4);
                                try {
                                    _resultText.setText(_result);
                                    _dialogProgress.dismiss();
                                } catch (Exception ex) {
                                    Log.d("MSG", ex.getMessage() + "Error .");
                                    _dialogProgress.dismiss();
                                }

                            }
                        });
                    } catch (Exception ex) {
                        Log.d("MSG", "Error 2");
                        _dialogProgress.dismiss();
                    }
                }
            };
            solverThread.start();
        }
    }

    /**
     * Builds an HTML body from the formula markup, the search type and range, and the current
     * result text.
     */
    private String getEmailBody() {
        EditText _edit = (EditText) findViewById(R.id.editText1);
        EditText _edit2 = (EditText) findViewById(R.id.editText2);
        String _V1 = _edit.getText().toString();
        String _V2 = _edit2.getText().toString();
        String _type = "<br/>";
        // Specific only when both bounds are filled with numbers. One empty field, or one left as
        // a lone "-" or ".", reports the search as General.
        if (_V1 == "" || _V1.length() == 0 || _V2 == "" || _V2.length() == 0) {
            _type += "<b>Search Type</b> : General";
        } else {
            try {
                _type += "<b>Search Type</b> : Specific <br/>";
                // Each bound is parsed as a double and the range is written low to high. For
                // example, fields "5" and "2" give "2.0 to 5.0".
                _type += "<b>Given Search Range</b> : " + Math.min(Double.parseDouble(_V1), Double.parseDouble(_V2)) + " to " + Math.max(Double.parseDouble(_V1), Double.parseDouble(_V2));
            } catch (NumberFormatException ex) {
                _type = "<br/><b>Search Type</b> : General";
            }
        }
        EditText _resultText = (EditText) findViewById(R.id.editText4);
        // _txt goes in as markup, so superscripts in an inverse function render in the HTML body
        // instead of showing the plain text of the field.
        String _body = "<b>Given Non Linear Equation</b> :" + _txt + _type + "<br/> <b>Result</b> : " + _resultText.getText().toString() + "<br/><br/><br/><br/>Thanks For Using Non-Linear Equation Solver<br/>Sample Software Studio<br/><a href=http://www.sample-software.example >Visit Our Website</a>";
        return _body;
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * The empty public constructor lets the framework recreate the fragment after a
         * configuration change.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Passing false leaves attaching the view to the container to the fragment manager.
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
            return rootView;
        }
    }
}
