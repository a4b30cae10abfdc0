package com.jalnolor.math.nonlinearsolverfree.code;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Patterns;
import android.widget.Toast;

import java.util.Locale;

public class AndroidUtils {

    static final String LOCALE = "locale";

    public static String GetResourceString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static void ShowLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * This app's own package information; null only if the system does not know the app.
     */
    public static PackageInfo GetPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Makes the language code, as the code writes it ("jp" for Japanese), the one the app's
     * resources use from now on.
     */
    public static void SetDefaultLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources res = context.getApplicationContext().getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.locale = locale;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static void SaveCurrentLocale(Context context, String code) {
        SharedPreferenceManager.AddStringPreference(context, LOCALE, code);
    }

    /**
     * The saved language code, or the language the app runs in when none is saved.
     */
    public static String LoadSavedLocale(Context context) {
        String code = SharedPreferenceManager.GetStringPreference(context, LOCALE);
        return code.length() != 0 ? code : Locale.getDefault().getLanguage();
    }
}
