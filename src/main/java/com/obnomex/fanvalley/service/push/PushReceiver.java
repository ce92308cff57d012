package com.obnomex.fanvalley.service.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM broadcasts and forwards them to PushService. A wake lock is held until the service
 * completes the intent.
 */
public class PushReceiver  extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that PushService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                PushService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        // Tells the broadcast sender that the message was handled.
        setResultCode(Activity.RESULT_OK);
    }
}
