/*
 * Adds an OAuth Authorization header to each outgoing OkHttp request, taking the token from
 * AppUser's session and asking AppUser to refresh that session first when it is not valid.
 */
package com.obnomex.fanvalley.rest;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.obnomex.fanvalley.models.Session;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.utils.DebugLog;

import java.io.IOException;

/**
 * Interceptor to add the Oauth token to the requests.
 */
public class OauthInterceptor implements Interceptor {
    private final String logTag = getClass().getName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        Response response;
        Session session;

        // The refresh runs inline on the thread executing the request; if it yields no session,
        // the original request is sent without the header.
        if(!AppUser.getInstance().hasValidSession()){
            session = AppUser.getInstance().refreshSession();
            if(session != null) {
                // The header value is the token type, a space, then the token, so a type of Bearer
                // and a token of abc give "Bearer abc".
                request.addHeader("Authorization", session.token_type + " " + session.access_token);
                DebugLog.printDebugMessage(logTag, "Fv-TokenType:: " + session.token_type);
                response = chain.proceed(request.build());
            } else {
                response = chain.proceed(chain.request());
            }
        } else {
            DebugLog.printDebugMessage(logTag, "Fv-TokenType:: " + AppUser.getInstance().getFvSession().token_type);
            request.addHeader("Authorization", AppUser.getInstance().getFvSession().token_type + " " + AppUser.getInstance().getFvSession().access_token);
            response = chain.proceed(request.build());
        }
        return response;
    }
}
