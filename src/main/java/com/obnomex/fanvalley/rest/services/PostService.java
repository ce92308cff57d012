/*
 * Retrofit interface for a post's comments. addComment posts a caller-built JSON body and returns
 * the Comment the server sends back, while getComments fetches them one page at a time using page
 * and pageSize.
 */
package com.obnomex.fanvalley.rest.services;

import com.obnomex.fanvalley.models.Comment;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedString;

@SuppressWarnings("unused")
public interface PostService {

    @POST("/posts/{id}/comments")
    @Headers("Content-Type:application/json")
    void addComment(@Path("id") int id, @Body TypedString body, Callback<Comment> callback);

    @GET("/posts/{id}/comments")
    void getComments(@Path("id") int id, @Query("page") int page, @Query("pageSize") int pageSize, Callback<ArrayList<Comment>> callback);

}
