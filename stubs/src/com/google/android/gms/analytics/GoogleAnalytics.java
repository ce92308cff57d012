/*
 * Stand-in for Google Analytics' entry point (play-services-analytics is not served by any
 * registry). Trackers made here write their hits to the log instead of sending them.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The tracker configuration resource is not read by this stand-in.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
