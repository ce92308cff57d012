/*
 * Sends events and screen views to Google Analytics through one lazily built Tracker configured
 * from the global_tracker XML resource; getInstance needs ContextProvider.create to have run.
 */
package com.obnomex.fanvalley.providers.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.providers.ContextProvider;

public class FvAnalytics
{
    private static FvAnalytics instance = null;

    private Tracker tracker = null;

    public FvAnalytics(Context context)
    {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        tracker = analytics.newTracker(R.xml.global_tracker);
    }

    /**
     * Builds the instance from the app context on the first call and returns that same instance
     * afterwards.
     */
    public static FvAnalytics getInstance()
    {
        if(instance == null)
        {
            instance = new FvAnalytics(ContextProvider.getAppContext());
        }
        return instance;
    }

    /**
     * Sends nothing when category or action is null, and adds label only when it is non-null.
     * Example: value 0 is sent, while value -1 is left off the hit.
     */
    public void trackEvent(FvEvents.Category category, FvEvents.Action action, String label, long value)
    {
        if(tracker != null && category != null && action != null)
        {
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                    .setCategory(category.getName())
                    .setAction(action.getName());

            if(label != null)
            {
                builder.setLabel(label);
            }

            // negative values mean "no value"
            if(value >= 0)
            {
                builder.setValue(value);
            }

            tracker.send(builder.build());
        }
    }

    /**
     * The screen name is set on the tracker before sending, so later hits from the same tracker
     * also carry it.
     */
    public void trackScreen(FvScreen screen)
    {
        if(tracker == null || screen == null)
        {
            return;
        }

        tracker.setScreenName(screen.getName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
