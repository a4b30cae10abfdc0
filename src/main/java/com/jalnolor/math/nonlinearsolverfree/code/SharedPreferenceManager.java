package com.jalnolor.math.nonlinearsolverfree.code;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, all in one preferences file: the first-run flag, the default e-mail
 * and the chosen language.
 */
public class SharedPreferenceManager {

    static final String PREFERENCES = "settings";
    static final String FIRST_RUN = "first_run";

    static SharedPreferences Preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * 1 until StartUp has run once, then 0.
     */
    public static int IsFirstRun(Context context) {
        return Preferences(context).getInt(FIRST_RUN, 1);
    }

    public static void StartUp(Context context) {
        Preferences(context).edit().putInt(FIRST_RUN, 0).commit();
    }

    /**
     * The value saved under key, or "" when none is.
     */
    public static String GetStringPreference(Context context, String key) {
        return Preferences(context).getString(key, "");
    }

    public static void AddStringPreference(Context context, String key, String value) {
        Preferences(context).edit().putString(key, value).commit();
    }
}
