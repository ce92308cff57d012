/*
 * Application subclass that sets up app-wide singletons when the process starts and offers static
 * helpers for device, version and user-agent data. onCreate sets the debug flag first, then the
 * context provider, which the static helpers read through ContextProvider.getAppContext. After
 * that it initializes the environment, the Facebook SDK, the image loader, the service and the API
 * client. The static display fields hold fixed defaults. On low memory, it drops both image caches
 * and prints the service logs.
 */
package com.obnomex.fanvalley;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.facebook.FacebookSdk;
import com.obnomex.fanvalley.environment.FvEnvironment;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.providers.ContextProvider;
import com.obnomex.fanvalley.providers.persistence.StoredApp;
import com.obnomex.fanvalley.rest.FvApiClient;
import com.obnomex.fanvalley.service.fanvalley.FanValleyService;
import com.obnomex.fanvalley.utils.DebugLog;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.UUID;

public class FanValley extends Application {

    public static final boolean DEBUG_FLAG = false;

    /**
     * Defaults to high density, and the screen size fields start at 0.
     */
    public static int density = DisplayMetrics.DENSITY_HIGH;
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    /**
     * Returns the stored DEVICE_ID if present. Otherwise it tries, in order, the hardware serial
     * (SER_), the secure Android id (SAI_), the Wi-Fi MAC address (MAC_) and a random UUID
     * (RUID_), skipping null values and the literal text unknown. A failure in any source is
     * logged and the next one is tried. For example, a serial of unknown plus a valid Android id
     * gives SAI_ followed by that id. The result is saved, so later calls return the same value
     * even when the random branch was used.
     */
    public static String getDeviceIdentifier() {
        String deviceId = StoredApp.getInstance().getAppStringValue("DEVICE_ID");
        if (deviceId == null) {
            if (deviceId == null) {
                try {
                    // Build.SERIAL is read through reflection, so a missing field lands in the
                    // catch and the next source is tried.
                    Class<?> buildClass = Class.forName("android.os.Build");
                    Field serialField = buildClass.getField("SERIAL");
                    if (serialField != null) {
                        String serial = (String) serialField.get(null);
                        if (serial != null && serial.compareTo("unknown") != 0) {
                            deviceId = "SER_" + serial;
                        }
                    }
                } catch (Exception ex) {
                    DebugLog.printException("FanValley", "getDeviceIdentifier", ex);
                }
                if (deviceId == null) {
                    try {
                        String androidId = Settings.Secure.getString(ContextProvider.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                        if (androidId != null && androidId.compareTo("unknown") != 0) {
                            deviceId = "SAI_" + androidId;
                        }
                    } catch (Exception ex) {
                        DebugLog.printException("FanValley", "getDeviceIdentifier", ex);
                    }
                }
                if (deviceId == null) {
                    try {
                        WifiManager manager = (WifiManager) ContextProvider.getAppContext().getSystemService(Context.WIFI_SERVICE);
                        String macAddress = manager.getConnectionInfo().getMacAddress();
                        if (macAddress != null && macAddress.compareTo("unknown") != 0) {
                            deviceId = "MAC_" + macAddress;
                        }
                    } catch (Exception ex) {
                        DebugLog.printException("FanValley", "getDeviceIdentifier", ex);
                    }
                }
                if (deviceId == null) {
                    try {
                        deviceId = "RUID_" + UUID.randomUUID().toString();
                    } catch (Exception ex) {
                        DebugLog.printException("FanValley", "getDeviceIdentifier", ex);
                    }
                }
            }
            StoredApp.getInstance().saveAppStringValue("DEVICE_ID", deviceId);
        }
        return deviceId;
    }

    /**
     * Returns null when the package lookup throws.
     */
    public static String getAppVersionName() {
        String versionName = null;
        try {
            PackageInfo packageInfo = ContextProvider.getAppContext().getPackageManager().getPackageInfo(ContextProvider.getAppContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception ex) {
        }
        return versionName;
    }

    /**
     * Builds text shaped like os (model; U; CPU Android release; locale) appName/version with a
     * trailing space. A null version name is printed as null, and any exception returns null.
     */
    public static String getFvUserAgent() {
        String userAgent = null;
        try {
            userAgent = String.format("%s (%s; U; CPU Android %s; %s) %s/%s ",
                    System.getProperty("os.name", "Linux"),
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    Locale.getDefault().toString(),
                    ContextProvider.getAppContext().getString(R.string.fvApp),
                    getAppVersionName()
            );
        } catch (Exception ex) {
            DebugLog.printException("FAN_VALLEY", "getFvUserAgent", ex);
        }
        return userAgent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // DEBUG_FLAG is a compile-time false, so debug output is switched off.
        DebugLog.setDebugEnabled(DEBUG_FLAG);
        // Created before the other calls, since the static helpers and later services read the
        // application context through it.
        ContextProvider.create(getApplicationContext());
        FvEnvironment.getInstance();
        FacebookSdk.sdkInitialize(getApplicationContext());
        FvImages.create(getApplicationContext());
        FanValleyService.create();
        FvApiClient.create();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        DebugLog.printErrorMessage("FanValley", "onLowMemory()", new Error("onLowMemory()"));
        // Both memory and disk image caches are cleared, so images must be reloaded afterwards.
        FvImages.clearMemoryCache();
        FvImages.clearDiscCache();
        FanValleyService.printLogs();
    }
}
