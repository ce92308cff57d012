/*
 * Comment detail callbacks: show a list of comments, or add a single new comment.
 */
package com.obnomex.fanvalley.controllers.ui;

import com.obnomex.fanvalley.models.Comment;

import java.util.ArrayList;

public interface CommentDetailsUI extends ControllerUI {
    void showComments(ArrayList<Comment> comments);

    void showNewComment(Comment comment);
}
