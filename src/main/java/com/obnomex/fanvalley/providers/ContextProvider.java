/*
 * Holds the application Context in a static field; create must run first, since getAppContext
 * throws NullPointerException while the field is null.
 */
package com.obnomex.fanvalley.providers;

import android.content.Context;

public class ContextProvider
{
    private static Context appContext = null;

    public static void create(Context context)
    {
        appContext = context;
    }

    public static Context getAppContext()
    {
        if(appContext == null)
        {
            throw new NullPointerException("App context must be not null!!! Create that on application");
        }
        return appContext;
    }
}
