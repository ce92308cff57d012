/*
 * Posts the app's push notification, keeps an unread counter in StoredApp and builds the tap
 * intent that opens MainActivity. That intent carries a card id when the payload has one. A static
 * flag switched by resume and pause decides whether the notification is actually posted.
 * clearNotifications cancels all notifications and resets the counter.
 */
package com.obnomex.fanvalley.service.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.providers.persistence.StoredApp;
import com.obnomex.fanvalley.utils.DebugLog;

import org.json.JSONObject;

public class FvNotificationManager {

    /**
     * Starts true, so notifications are posted until resume is called.
     */
    private static boolean notifyInBackground = true;

    /**
     * msg is the visible text. res is the raw JSON payload, used only to build the tap intent.
     */
    public static void sendNotification(Context context, String msg, String res) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        if (builder != null) {
            String title = context.getResources().getString(R.string.app_name);
            builder.setSmallIcon(R.drawable.ic_status)
                    .setContentText(msg) .setContentTitle(title)
                    .setAutoCancel(true) .setDefaults(0) .setAutoCancel(true)
                    .setSubText("Giving fans a voice").setVisibility(Notification.VISIBILITY_PUBLIC);

            // The big text style lets long messages expand, with the app name as the expanded
            // title.
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            if (bigStyle != null) {
                bigStyle.bigText(msg);
                bigStyle.setBigContentTitle(title);
                bigStyle.setBuilder(builder);
                bigStyle.setSummaryText("Giving fans a voice");
                builder.setStyle(bigStyle);
            }
            try {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.push_large_icon));

                // The counter grows on every call, even when posting is suppressed. For example, a
                // stored value of 2 becomes 3 and is shown as the number 3. The first push (0 to
                // 1) shows no number.
                int unRead =  StoredApp.getInstance().getAppIntValue(StoredApp.PUSH_UNREAD , 0 ) + 1;
                if (unRead> 1){
                    builder.setNumber(unRead);
                }
                StoredApp.getInstance().saveAppIntValue(StoredApp.PUSH_UNREAD , unRead);
                builder.setContentIntent(createContentIntent(context , res));

                NotificationManager notificationManager = (NotificationManager)context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                if(notifyInBackground){
                    // Every push uses the fixed id 100, so each new push replaces the previous
                    // notification rather than stacking. The unread count on it is the only sign
                    // of earlier messages.
                    notificationManager.notify(100, builder.build());
                }
            } catch (Exception e) {
                // If icon decoding, storage or posting fails, the error is logged and this
                // notification is dropped.
                DebugLog.printException("PUSH_SERVICE", "onHandleIntent", e);
            }
        }
    }

    /**
     * Adds a cardId extra only when res has a "card" object with an "id". For example,
     * {"card":{"id":42}} gives cardId 42. On a parse error the intent still opens MainActivity,
     * just without the extra.
     */
    static PendingIntent createContentIntent(Context context , String res) {
        Intent openIntent = new Intent(context, MainActivity.class);
        if (res != null ){
            try {
                JSONObject notificationObj = new JSONObject(res);
                if (notificationObj != null && notificationObj.has("card")){
                    JSONObject card = notificationObj.getJSONObject("card");
                    if (card != null && card.has("id")){
                        int cardId = card.getInt("id");
                        openIntent.putExtra("cardId", cardId) ;
                    }
                }
            } catch (Exception ex) {
                DebugLog.printException("PUSH_SERVICE", "onHandleIntent", ex);
            }
        }

        // The request code is the package name hash, which is the same on every call.
        // FLAG_UPDATE_CURRENT therefore rewrites the extras of the existing PendingIntent, so the
        // latest cardId is the one used.
        return PendingIntent
                .getActivity(
                        context,
                        context.getPackageName().hashCode(),openIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void clearNotifications(Context context) {
        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        // Resetting to 0 makes the next push count as 1, which shows no number.
        StoredApp.getInstance().saveAppIntValue(StoredApp.PUSH_UNREAD , 0 );
    }

    public static void resume() {
        // From here until pause, sendNotification still updates the counter but posts nothing.
        notifyInBackground = false;
    }

    public static void pause() {
        notifyInBackground = true;
    }
}
