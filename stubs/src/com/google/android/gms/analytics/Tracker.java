/*
 * Stand-in for Google Analytics' Tracker (not served by any registry): send() writes each hit,
 * with the current screen name, to android.util.Log under the tag "GAv4-stub".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

    private static final String TAG = "GAv4-stub";

    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<String, String>(params);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        Log.i(TAG, "hit " + hit);
    }
}
