/*
 * Delivers a newly created comment to the post-details UI and hides its progress indicator; a
 * failed request goes to the controller's snackbar handling.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.PostDetailsController;
import com.obnomex.fanvalley.models.Comment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewCommentCallback implements Callback {
    final PostDetailsController controller;

    public NewCommentCallback(PostDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Object o, Response response) {
        // The body must be a Comment, or the cast throws ClassCastException.
        this.onNewCommentLoaded((Comment) o, response);
    }

    public void onNewCommentLoaded(Comment result, Response response) {
        if (controller.ui != null) {
            // A null comment is passed to the UI unchanged; nothing here checks for it.
            controller.ui.showNewComment(result);
            this.controller.ui.showCircularProgress(false);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.controller.handleFailsWithSnackBar(error);

    }
}
