/*
 * Static helpers over one shared SharedPreferences for subclasses: each read or write is guarded
 * by a null-key check and a catch-all that logs the failure and returns a fallback instead of
 * throwing.
 */
package com.obnomex.fanvalley.providers.persistence;

import android.content.SharedPreferences;

import com.obnomex.fanvalley.utils.DebugLog;

public abstract class FvStored
{
    /**
     * Sentinel ints; getInt(key) returns INVALID_INT when nothing is stored.
     */
    public static final int INVALID_INT = -1;
    public static final int INVALID_LONG = -2;

    /**
     * Must be assigned before any helper runs; while it is null, each call with a non-null key
     * hits a NullPointerException that the catch logs, so reads return their fallback and writes
     * return false.
     */
    protected static SharedPreferences sharedPrefs = null;

    /**
     * defVal is used only for a missing key; a null key or an exception returns false, e.g.
     * getBoolean(null, true) gives false.
     */
    protected static boolean getBoolean(final String key, final boolean defVal)
    {
        try
        {
            if(key != null)
            {
                return sharedPrefs.getBoolean(key, defVal);
            }
        }
        catch(Exception ex)
        {
            DebugLog.printException("PERSISTENCE_SERVICE", "getBoolean", ex);
        }
        return false;
    }

    // an empty stored string is reported as null
    protected static String getString(final String key)
    {
        // A missing key, a null key, a stored "" and any exception all return null, so callers
        // cannot tell these cases apart.
        String result = null;
        try
        {
            if(key != null)
            {
                result = sharedPrefs.getString(key, "");
                if(result != null && result.length() == 0){
                    result = null;
                }
            }
        }
        catch(Exception ex)
        {
            DebugLog.printException("PERSISTENCE_SERVICE", "getString", ex);
        }
        return result;
    }

    /**
     * A missing key, a null key or an exception returns INVALID_INT (-1), so a stored -1 reads the
     * same as nothing stored.
     */
    protected static int getInt(final String key)
    {
        int result = INVALID_INT;
        try
        {
            if(key != null)
            {
                result = sharedPrefs.getInt(key, INVALID_INT);
            }
        }
        catch(Exception ex)
        {
            DebugLog.printException("PERSISTENCE_SERVICE", "getInt", ex);
        }
        return result;
    }

    /**
     * Same as getInt(key), but def_val is returned in all three fallback cases.
     */
    protected static int getInt(final String key, final int def_val)
    {
        int result = def_val;
        try
        {
            if(key != null)
            {
                result = sharedPrefs.getInt(key, def_val);
            }
        }
        catch(Exception ex)
        {
            DebugLog.printException("PERSISTENCE_SERVICE", "getInt", ex);
        }
        return result;
    }


    /**
     * Writes with commit, which blocks until the value is stored; returns true once commit has run
     * for a non-null key, and false for a null key or an exception.
     */
    protected static boolean saveBoolean(final String key, final boolean value)
    {
        try
        {
            boolean result = false;
            if(key != null)
            {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putBoolean(key, value);
                editor.commit();
                result = true;
            }
            return result;
        }
        catch(Exception ex)
        {
            DebugLog.printException("PERSISTENCE_SERVICE", "saveBoolean", ex);
        }
        return false;
    }

    /**
     * putString with a null value removes the key, which getString then reports as null.
     */
    protected static boolean saveString(final String key, final String value)
    {
        try
        {
            boolean result = false;
            if(key != null)
            {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(key, value);
                editor.commit();
                result = true;
            }
            return result;
        }
        catch(Exception ex)
        {
            DebugLog.printException("PERSISTENCE_SERVICE", "saveString", ex);
        }
        return false;
    }

    protected static boolean saveInt(final String key, final int value)
    {
        try
        {
            boolean result = false;
            if(key != null)
            {
                SharedPreferences.Editor editor = sharedPrefs.edit();

                editor.putInt(key, value);
                editor.commit();
                result = true;
            }
            return result;
        }
        catch(Exception ex)
        {
            DebugLog.printException("PERSISTENCE_SERVICE", "saveInt", ex);
        }
        return false;
    }

    /**
     * Declares no methods.
     */
    public interface FvStoredObserver
    {
    }
}
