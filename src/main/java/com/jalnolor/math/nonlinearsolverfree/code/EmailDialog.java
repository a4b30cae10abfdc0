/*
 * Shows a dialog whose recipient field starts with the default e-mail saved in Settings, and whose
 * Send button checks the typed address before handing the caller's subject, content and attachment
 * flag to IntentManager.SendEmail with a null file. The public fields must be set before Send is
 * pressed, since the click reads them at that moment.
 */
package com.jalnolor.math.nonlinearsolverfree.code;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalnolor.math.nonlinearsolverfree.R;

/**
 * Asks for the recipient, offering the default e-mail saved in Settings, and sends the subject and
 * content set by the caller.
 */
public class EmailDialog extends DialogFragment {

    public String _subject;
    public String _content;
    public boolean _attachment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.action_email);
        View rootView = inflater.inflate(R.layout.dialog_email, container, false);
        final EditText _to = (EditText) rootView.findViewById(R.id.editTextTo);
        // GetStringPreference gives an empty string when no default is saved, so the field then
        // starts blank.
        _to.setText(SharedPreferenceManager.GetStringPreference(getActivity(), "default_email"));
        rootView.findViewById(R.id.buttonSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String _address = _to.getText().toString();
                // An invalid address keeps the dialog open for another try.
                if (AndroidUtils.isValidEmail(_address)) {
                    IntentManager.SendEmail(getActivity(), _address, _subject, _content, _attachment, null);
                    // Dismissed only after the chooser has been started.
                    dismiss();
                } else {
                    AndroidUtils.ShowLongToast(getActivity(), AndroidUtils.GetResourceString(getActivity(), R.string.alert_valid_email));
                }
            }
        });
        return rootView;
    }
}
