package com.obnomex.fanvalley.rest;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Coarse categories that callers branch on. Any status code other than 401 or 404 falls into
 * UNKNOWN.
 */
public enum NetworkError {
    UNAUTHORIZED,
    NOT_FOUND,
    NETWORK_ERROR,
    UNKNOWN;


    /**
     * Method to get the proper network error in the appropriate scenario.
     *
     * @param error      to be inspected to get the error.
     * @param statusCode not used; the status code is read from the error's response.
     *
     * @return a proper network error based on retrofit error and/or server response status code.
     */
    public static NetworkError from(RetrofitError error, int statusCode) {
        NetworkError networkError;

        //it was a completly unknown error
        if (error == null)
            return NetworkError.UNKNOWN;

        //network failures come without a response
        if (error.isNetworkError())
            return NETWORK_ERROR;

        // An HTTP error carries a response with a status code. Other failures that are not network
        // errors may carry none.
        Response response = error.getResponse();

        // Without a response there is no status code to classify.
        if (response == null) {
            networkError = NetworkError.UNKNOWN;
        } else {
            // The statusCode argument is overwritten here, so any value the caller passes is
            // ignored.
            statusCode = response.getStatus();
            // Only 401 and 404 have their own values. Every other status, including 5xx, maps to
            // UNKNOWN.
            if (statusCode == 401)
                networkError = NetworkError.UNAUTHORIZED;
            else if (statusCode == 404)
                networkError = NetworkError.NOT_FOUND;
            else
                networkError = UNKNOWN;
        }
        return networkError;
    }
}
