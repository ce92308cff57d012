package com.obnomex.fanvalley.providers.persistence;

import android.content.Context;

import com.obnomex.fanvalley.providers.ContextProvider;

/**
 * Responsible for anything related to simple app preferences.
 *
 */
public class StoredApp extends FvStored {

    /**
     * Key for first app boot flag.
     */
    public static final String FIRST_BOOT_KEY = "FIRST_BOOT";

    /**
     * Key for pushes enable status.
     */
    public static final String PUSH_ENABLE_KEY = "PUSH_ENABLE";

    /**
     * Key for home club id value.
     */
    @Deprecated
    public static final String HOME_CLUB_ID_KEY = "HOME_CLUB_ID";

    /**
     * Key for push match notifications enabled status.
     */
    @Deprecated
    public static final String PUSH_MATCH_KEY = "PUSH_MATCH";

    /**
     * Key for push winning bet notifications enabled status.
     */
    @Deprecated
    public static final String PUSH_WIN_BET_KEY = "PUSH_WIN_BET";

    /**
     * Key for push comments notifications enabled status.
     */
    @Deprecated
    public static final String PUSH_COMMENTS_KEY = "PUSH_COMMENTS";

    /**
     * Key for push unknown notifications enabled status.
     */
    @Deprecated
    public static final String PUSH_UNKNOWN_KEY = "PUSH_UNKNOWN";

    /**
     * Key for push results notifications enabled status.
     */
    @Deprecated
    public static final String PUSH_RESULTS_KEY = "PUSH_RESULTS";

    /**
     * Key for push joins notifications enabled status.
     */
    @Deprecated
    public static final String PUSH_JOINS_KEY = "PUSH_JOINS";

    /**
     * Key for push ID.
     */
    public static final String PUSH_ID_KEY = "PUSH_ID";

    /**
     * Key for unread notifications count value.
     */
    public static final String UNREAD_NOTIFICATIONS_KEY = "UNREAD_NOTIFICATIONS";

    /**
     * Key for the fan zone filter category index.
     */
    public static final String FAN_ZONE_FILTER_INDEX = "FAN_ZONE_FILTER_INDEX";

    /**
     * Key for the device identifier.
     */
    public static final String DEVICE_IDENTIFIER = "DEVICE_ID";

    /**
     * Key for notifying that user has new notifications.
     */
    public static final String PUSH_UNREAD = "PUSH_UNREAD";

    /**
     * Created lazily by getInstance() and then shared by every caller for the rest of the process.
     */
    private static StoredApp instance = null;

    /**
     * Private so only getInstance() builds it. Every key of this class is read from and written to
     * the app-private "FanValley" preferences file.
     */
    private StoredApp(Context context) {
        sharedPrefs = context.getSharedPreferences("FanValley", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that threads racing on the first call cannot build two instances over the
     * same file. ContextProvider must already hold the application context by the first call,
     * because the constructor reads preferences from it.
     */
    public synchronized static StoredApp getInstance() {
        if (instance == null) {
            instance = new StoredApp(ContextProvider.getAppContext());
        }
        return instance;
    }

    /**
     * Method for saving an application (anything not related to a user session, such as device id, firstboot, etc ), unlinked
     * sharedPrefs key and int value.
     *
     * @param key         Unique key for the persisted int.
     * @param value Final integer to persist.
     */
    public void saveAppIntValue(String key, int value) {
        // Values are stored without any link to the user session, so they are kept across logins
        // and logouts. Pass one of the key constants of this class so that readers and writers
        // agree on the key.
        saveInt(key, value);
    }

    /**
     * Method for getting an application (anything not related to a user session, such as device id, firstboot, etc ), unlinked
     * sharedPrefs key stored as int.
     *
     * @param key Unique key for the persisted int to get.
     * @param defaultValue Default preference value.
     *
     * @return Integer stored on sharedPrefs key if any, defaultValue if not found.
     */
    public int getAppIntValue(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    /**
     * Method for saving an application (anything not related to a user session, such as device id, firstboot, etc ), unlinked
     * sharedPrefs key and bool value.
     *
     * @param key         Unique key for the persisted bool.
     * @param value Final bool to persist.
     */
    public void saveAppBoolValue(String key, boolean value) {
        saveBoolean(key, value);
    }

    /**
     * Method for getting an application (anything not related to a user session, such as device id, firstboot, etc ), unlinked
     * sharedPrefs key stored as bool.
     *
     * @param key Unique key for the persisted bool to get.
     * @param defaultValue Default value for the preference.
     *
     * @return Boolean linked to the key if any, defaultValue if non positive match.
     */
    public boolean getAppBoolValue(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    /**
     * Method for saving an application (anything not related to a user session, such as device id, firstboot, etc ), unlinked
     * sharedPrefs key and string value.
     *
     * @param key Unique key for the persisted string.
     * @param value Final string to persist.
     */
    public void saveAppStringValue(String key, String value) {
        saveString(key, value);
    }

    /**
     * Method for getting an application (anything not related to a user session, such as device id, firstboot, etc ), unlinked
     * sharedPrefs key stored as string.
     *
     * @param key Unique key for the persisted string to get.
     * @return String stored on sharedPrefs key.
     */
    public String getAppStringValue(String key) {
        // Unlike the int and bool getters, this one takes no default. What comes back for a
        // missing key is decided by FvStored.getString.
        return getString(key);
    }
}
