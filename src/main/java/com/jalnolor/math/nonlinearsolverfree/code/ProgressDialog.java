/*
 * Builds a plain, title-less Dialog whose only content is a ProgressBar made in code, so no layout
 * resource is involved.
 */
package com.jalnolor.math.nonlinearsolverfree.code;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * An indeterminate progress spinner, shown while the solver runs.
 */
public class ProgressDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(getActivity()));
        return dialog;
    }
}
