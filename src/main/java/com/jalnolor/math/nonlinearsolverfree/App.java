package com.jalnolor.math.nonlinearsolverfree;

import android.app.Application;

import com.jalnolor.math.nonlinearsolverfree.code.AndroidUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application, named in the manifest. It puts the language saved in Settings in force at
 * start and holds the analytics trackers.
 */
public class App extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    HashMap<TrackerName, Tracker> _trackers = new HashMap<TrackerName, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidUtils.SetDefaultLocale(this, AndroidUtils.LoadSavedLocale(this));
    }

    /**
     * Creates the tracker on first use and returns the same one afterwards.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!_trackers.containsKey(trackerId)) {
            _trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(trackerId.name()));
        }
        return _trackers.get(trackerId);
    }
}
