package com.obnomex.fanvalley.controllers.ui;

import com.obnomex.fanvalley.models.posts.Post;

import java.util.ArrayList;

public interface PostsUI extends ListPageUI{
    /**
     * Same as FeedUI.showPosts but without the isUpdatePage flag.
     */
    void showPosts(ArrayList<Post> posts, int page, int totalPages);
}
