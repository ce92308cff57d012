package com.obnomex.fanvalley.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.providers.ContextProvider;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpException;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpResponseException;

import retrofit.RetrofitError;

/**
 * Network related functions
 *
 */
public class Network {

	/**
	 * Tests if the mobile device is connected to the network or not
	 * @return True if the mobile device is connected to the network, false otherwise
	 */
	public static boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                ContextProvider.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        return (activeInfo != null && activeInfo.isConnectedOrConnecting());
    }

	/**
	 * Gets the network error message depending on the exception that occurred.
	 * In case the device is connected to the network, returns a different message than in
	 * case the device is not connected.
	 * @param ex the exception that occurred
	 * @return the id of the network error string message
	 */
	public static int getNetworkErrorMsg(Exception ex) {
		if(ex instanceof NoHttpResponseException ||
				ex instanceof RetrofitError ||
				ex instanceof SocketTimeoutException ||
				ex instanceof UnknownHostException ||
				ex instanceof ConnectException ||
				ex instanceof HttpResponseException ||
				ex instanceof HttpException) {

			return (isOnline()) ? R.string.error_server : R.string.error_connection;
		}
		else {
			return R.string.error_connection;
		}
	}
}
