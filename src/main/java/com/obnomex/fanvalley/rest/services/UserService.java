/*
 * Retrofit interface for the signed-in user's resources under /users/me, grouped by HTTP verb:
 * profile edits and push-token registration, photo uploads, reads of the profile, followed clubs,
 * posts, cards and statistics, plus a HEAD request and card posting. Every call is asynchronous.
 * Most parse the response body into a model, while the ResponseCallback ones hand back the raw
 * response instead.
 */
package com.obnomex.fanvalley.rest.services;

import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.models.UserStatistics;
import com.obnomex.fanvalley.models.cards.Card;
import com.obnomex.fanvalley.models.posts.Post;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.ResponseCallback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.HEAD;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

@SuppressWarnings("unused")
public interface UserService {

    /********************************************************************************************************
     POST
     ********************************************************************************************************/
    String CARDS_NUMBER_HEADER = "X-Fanvalley-Available-Cards";
    String CARDS_NUMBER_HASH_HEADER = "X-Fanvalley-Available-Cards-Hash";

    @POST("/users/me")
    @Headers("Content-Type:application/json")
    void editInfo(@Body TypedString body, Callback<User> callback);

    /**
     * pushToken expects no model back, so its outcome can only be read from the status of the raw
     * response.
     */
    @POST("/users/me/push")
    @Headers("Content-Type:application/json")
    void pushToken(@Body TypedString body, ResponseCallback callback);

    /********************************************************************************************************
     PUT
     ********************************************************************************************************/

    @PUT("/users/me?key=profilePhoto")
    void uploadProfilePhoto(@Body TypedFile profilePhoto, Callback<User> callback);

    /**
     * Both uploads send the file itself as the PUT body and differ only in the fixed key query
     * written into the path, which selects the photo. Each returns the updated User.
     */
    @PUT("/users/me?key=coverPhoto")
    void uploadCoverPhoto(@Body TypedFile coverPhoto, Callback<User> callback);

    /********************************************************************************************************
     GET
     ********************************************************************************************************/

    @GET("/users/me")
    void getProfile(Callback<User> callback);

    @GET("/users/me/clubs")
    void getFollowClubs(Callback<ArrayList<Club>> callback);

    /**
     * Posts are filtered by clubId and fetched one page at a time.
     */
    @GET("/users/me/posts")
    void getPostsList(@Query("clubId") int clubId, @Query("page") int page, Callback<ArrayList<Post>> callback);

    @GET("/users/me/cards")
    void getCardsList(Callback<ArrayList<Card>> callback);

    @GET("/users/me/statistics")
    void getUserStatistics(Callback<UserStatistics> callback);

    /********************************************************************************************************
     OTHERS
     ********************************************************************************************************/
    @HEAD("/users/me/cards")
    void getAvailableCards(ResponseCallback callback);

    /**
     * getAvailableCards, as a HEAD request, receives only a status and headers with no body.
     * postCard, by contrast, sends a JSON body for the card id in the path. Both report through
     * the raw response.
     */
    @POST("/users/me/cards/{id}")
    @Headers("Content-Type:application/json")
    void postCard(@Path("id") int id, @Body TypedString body, ResponseCallback callback);

}
