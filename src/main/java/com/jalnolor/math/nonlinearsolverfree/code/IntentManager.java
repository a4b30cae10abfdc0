package com.jalnolor.math.nonlinearsolverfree.code;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import com.jalnolor.math.nonlinearsolverfree.R;

/**
 * Hands e-mails and web addresses to the apps on the device that handle them.
 */
public class IntentManager {

    /**
     * Lets the user pick an e-mail app, filled with the recipient, the subject and the HTML body;
     * with attachment true the file is attached too.
     */
    public static void SendEmail(Context context, String to, String subject, String body, boolean attachment, Uri file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
        if (attachment) {
            intent.putExtra(Intent.EXTRA_STREAM, file);
        }
        context.startActivity(Intent.createChooser(intent, AndroidUtils.GetResourceString(context, R.string.action_email)));
    }

    public static void OpenWebURL(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
