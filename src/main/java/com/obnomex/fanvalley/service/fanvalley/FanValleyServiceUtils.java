/*
 * Turns a failed service call into a long Snackbar with a retry action, shown on the activity's
 * content view. For network and HTTP exception types it checks connectivity and picks a
 * no-internet or a generic error message. Every other exception gets the generic message.
 */
package com.obnomex.fanvalley.service.fanvalley;

import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.utils.DebugLog;
import com.obnomex.fanvalley.utils.Network;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpException;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpResponseException;

public class FanValleyServiceUtils {

    /**
     * A null exception or a null activity returns at once, with no logging and no UI.
     * retryListener becomes the Snackbar action, so tapping Retry runs whatever the caller
     * supplies.
     */
    public static void handleServiceExceptionWithSnack(FragmentActivity activity
            , Exception ex, View.OnClickListener retryListener) {
        if (ex == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        // Logged before the message is chosen, so every shown error also appears in the debug log.
        DebugLog.printException("SERVICE EXCEPTION", "handleServiceExceptionWithSnack", ex);
        // Only for these types does connectivity decide the text. If online, the generic
        // unknown-error message is shown; if offline, the no-internet message. For example, an
        // UnknownHostException while offline shows the no-internet text.
        if (ex instanceof NoHttpResponseException
                || ex instanceof SocketTimeoutException
                || ex instanceof UnknownHostException
                || ex instanceof ConnectException
                || ex instanceof HttpResponseException
                || ex instanceof HttpException) {

            if (Network.isOnline()) {
                // The Snackbar is anchored to android.R.id.content, found through the window's
                // decor view.
                Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content),
                        R.string.service_error_unknown_error,
                        Snackbar.LENGTH_LONG)
                        .setAction(
                                R.string.service_error_retry,
                                retryListener).show();
            } else {
                Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content),
                        R.string.service_error_no_internet_connection,
                        Snackbar.LENGTH_LONG)
                        .setAction(
                                R.string.service_error_retry,
                                retryListener).show();
            }
        } else {
            // Any other exception, such as a parsing failure, shows the generic message whatever
            // the connection state.
            Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content),
                    R.string.service_error_unknown_error,
                    Snackbar.LENGTH_LONG)
                    .setAction(
                            R.string.service_error_retry,
                            retryListener).show();
        }
    }

}
