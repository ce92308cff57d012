/*
 * Loads the comments of the Post given as uiData and posts new comments, as a lazily created
 * singleton. Both calls need a UI and a Post in uiData. Results go to a CommentsCallback or a
 * NewCommentCallback holding this controller.
 */
package com.obnomex.fanvalley.controllers;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.controllers.ui.CommentDetailsUI;
import com.obnomex.fanvalley.models.posts.Post;
import com.obnomex.fanvalley.rest.FvApiClient;

import java.util.ArrayList;

import retrofit.mime.TypedString;

import unnamed.CommentsCallback;
import unnamed.NewCommentCallback;

public class PostDetailsController extends BaseController<CommentDetailsUI> {
    private static PostDetailsController instance = null;

    private PostDetailsController() {
    }

    public static synchronized PostDetailsController getInstance() {
        if (instance == null) {
            instance = new PostDetailsController();
        }

        return instance;
    }

    @Override
    public void populateUI() {
        getTotalComments(false);
    }

    public void getTotalComments(boolean isSilent) {
        if (uiData != null && ui != null) {
            // A post reporting zero or fewer comments shows an empty list and makes no request.
            if (((Post) uiData).numberOfComments <= 0) {
                ui.showComments(new ArrayList<>());
            } else {

                if (ui != null) {
                    ui.showCircularProgress(true);
                }

                // Passes 0 and the post's numberOfComments as the two range arguments, so the
                // request size follows the count the post reported.
                FvApiClient.getInstance().getPostService().getComments(((Post) uiData).id, 0, ((Post) uiData).numberOfComments, new CommentsCallback(this));
            }
        }
    }

    public void addComment(String comment) {
        if (ui != null && uiData != null && comment != null) {
            // The comment is sent as {"text": comment}; a null comment, a missing UI or missing
            // data sends nothing.
            ui.showCircularProgress(true);
            JsonObject request = new JsonObject();
            request.addProperty("text", comment);

            FvApiClient.getInstance().getPostService().addComment(((Post) uiData).id, new TypedString(request.toString()), new NewCommentCallback(this));
        }
    }
}
