/*
 * IntentService that handles GCM intents passed on by PushReceiver and registers the device token
 * with the backend. register keeps a GCM client and reuses a stored token by uploading it, or
 * starts PushRegisterTask when none is stored. onHandleIntent filters by message type; only
 * regular messages become notifications, built from the "title" and "u" extras. For any non-null
 * intent it then releases the receiver's wake lock.
 */
package com.obnomex.fanvalley.service.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.JsonObject;
import com.obnomex.fanvalley.providers.persistence.StoredApp;
import com.obnomex.fanvalley.rest.FvApiClient;
import com.obnomex.fanvalley.utils.DebugLog;

import retrofit.mime.TypedString;

import unnamed.EmptyResponseCallback;
import unnamed.PushRegisterTask;

public class PushService extends IntentService {

    /**
     * Set only by register, so getGcmClient returns null until register has run.
     */
    private static GoogleCloudMessaging gcmClient;

    /**
     * Set true by register and by every received message. Nothing shown here reads it.
     */
    public static boolean updateNotifications = true;

    public static GoogleCloudMessaging getGcmClient() {
        return gcmClient;
    }

    public PushService() {
        super("PushService");
    }

    /**
     * The token is read from StoredApp under PUSH_ID_KEY. A stored token is sent to the server
     * again on every call.
     */
    public static void register(Context context) {
        updateNotifications = true;
        gcmClient = GoogleCloudMessaging.getInstance(context);
        String token = StoredApp.getInstance().getAppStringValue(StoredApp.PUSH_ID_KEY);
        if (token == null) {
            new PushRegisterTask().execute();
        } else {
            DebugLog.printInfoMessage("GCM REGISTER", "Already registered::Send to server::: " + token);
            uploadToken(token);
        }
    }

    /**
     * Sends {"token": token} as a raw string body through the user service. EmptyResponseCallback
     * receives the reply, and a null token sends nothing.
     */
    private static void uploadToken(String token){
        if (token != null) {
            JsonObject object = new JsonObject();
            object.addProperty("token", token);
            FvApiClient.getInstance().getUserService()
                    .pushToken(new TypedString(object.toString()), new EmptyResponseCallback());
        }
    }

    /**
     * Public entry point to the same upload, for callers outside this class.
     */
    public static void sendToken(String token) {
        uploadToken(token);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
                // The getMessageType() intent parameter must be the intent you received in your BroadcastReceiver.
                String messageType = gcm.getMessageType(intent);
                if (!extras.isEmpty()) { // has effect of unparcelling Bundle
                    // Filter messages based on message type; any other type is ignored.
                    if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                        DebugLog.printDebugMessage("Push Service", "Receive Error msg: " + extras.toString());
                    } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                        DebugLog.printDebugMessage("Push Service", "Receive Deleted msg: " + extras.toString());
                    } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                        DebugLog.printDebugMessage("Push Service", "RECEIVE MSG");
                        DebugLog.printDebugMessage("Push Service", "COLLAPSE_KEY: "
                                +  extras.getString("collapse_key")) ;
                        DebugLog.printDebugMessage("Push Service", "TITLE: "
                                +  extras.getString("title")) ;
                        DebugLog.printDebugMessage("Push Service", "DATA: "
                                +  extras.getString("u")) ;
                        updateNotifications = true;
                        // "title" becomes the notification text and "u" becomes the payload that
                        // FvNotificationManager parses for a card id.
                        FvNotificationManager.sendNotification(this, extras.getString("title") ,
                                extras.getString("u"));
                    }
                }
            }
            // Release the wake lock provided by the WakefulBroadcastReceiver.
            PushReceiver.completeWakefulIntent(intent);
        }
    }
}
