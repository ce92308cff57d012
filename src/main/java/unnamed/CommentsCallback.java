/*
 * Hands a loaded comment list to the post-details UI and hides its progress indicator; request
 * errors go to the controller's snackbar handling.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.PostDetailsController;
import com.obnomex.fanvalley.models.Comment;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommentsCallback implements Callback {
    final PostDetailsController controller;

    public CommentsCallback(PostDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Object o, Response response) {
        // The body must be an ArrayList; the cast to ArrayList<Comment> is unchecked, so element
        // types are not verified here.
        this.onCommentsLoaded((ArrayList<Comment>) o, response);
    }

    public void onCommentsLoaded(ArrayList<Comment> result, Response response) {
        // The result is passed on even when null.
        if (controller.ui != null) {
            controller.ui.showComments(result);
            this.controller.ui.showCircularProgress(false);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Runs whether or not a UI is attached.
        this.controller.handleFailsWithSnackBar(error);

    }
}
