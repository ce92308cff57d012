/*
 * Feed page callbacks: show one page of posts out of totalPages, flagged as an update or not, and
 * mark the selected club together with its list position.
 */
package com.obnomex.fanvalley.controllers.ui;

import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.models.posts.Post;

import java.util.ArrayList;

public interface FeedUI extends ListPageUI{
    void showPosts(ArrayList<Post> posts, int page, int totalPages, boolean isUpdatePage);

    void setSelectedClub(Club selectedClub, int position);
}
