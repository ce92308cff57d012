/*
 * Retrofit interface for authentication. login posts a caller-built JSON string, register fetches
 * a Session for a client id, and token exchanges a refresh token for a new Session using
 * form-encoded fields.
 */
package com.obnomex.fanvalley.rest.services;

import com.obnomex.fanvalley.models.Session;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.mime.TypedString;

@SuppressWarnings("unused")
public interface OauthService {

    int CLIENT_ID = 123456781;
    String CLIENT_SECRET = "1234567890";
    String REFRESH_GRANT = "refresh_token";

    @POST("/auth/login")
    @Headers("Content-Type:application/json")
    void login(@Body TypedString body, Callback<Session> callback);

    @GET("/auth/register")
    void register(@Query("client_id") int client_id, Callback<Session> callback);

    /**
     * token returns the Session directly instead of taking a Callback, so it runs on the calling
     * thread and blocks until the server answers.
     */
    @POST("/auth/token")
    @FormUrlEncoded
    Session token(@Field("grant_type") String grant_type, @Field("client_id") int client_id, @Field("client_secret") int client_secret, @Field("refresh_token") String refresh_token);

    void authorize();

}
