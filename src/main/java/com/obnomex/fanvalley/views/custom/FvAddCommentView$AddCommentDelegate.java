package com.obnomex.fanvalley.views.custom;

/**
 * An interface which defines what {@link FvAddCommentView} asked other classes
 * to implement in order to delegate the
 * {@link FvAddCommentView$AddCommentDelegate#onAddComment(String)} events
 */
public interface FvAddCommentView$AddCommentDelegate {
    /**
     * Comment has been added through the view
     *
     * @param comment the text that the user entered
     */
    void onAddComment(String comment);
}
