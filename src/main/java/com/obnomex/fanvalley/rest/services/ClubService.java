/*
 * Retrofit interface for club endpoints: searching by name one page at a time, recommendations, a
 * club's matches, and following or unfollowing. Each call is asynchronous and delivers its result
 * to the supplied Callback.
 */
package com.obnomex.fanvalley.rest.services;

import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.models.ClubMatches;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedString;

@SuppressWarnings("unused")
public interface ClubService {

    @GET("/clubs")
    void searchClubs(@Query("name") String name, @Query("page") int page, Callback<ArrayList<Club>> callback);

    @GET("/clubs/recommended")
    void getRecommended(Callback<ArrayList<Club>> callback);

    @GET("/clubs/{id}/matches")
    void getMatches(@Path("id") int id, Callback<ClubMatches> callback);

    // OkHttp requires a body on a PUT, so an empty one is sent.
    @PUT("/clubs/{id}/follow")
    void follow(@Path("id") int id, @Body TypedString empty, Callback<Response> callback);

    /**
     * Unfollowing sends a DELETE, with no body, to the same path that follow sends its PUT to.
     */
    @DELETE("/clubs/{id}/follow")
    void unFollow(@Path("id") int id, Callback<Response> callback);
}
