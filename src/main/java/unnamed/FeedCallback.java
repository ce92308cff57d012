/*
 * Shows a loaded page of feed posts in the attached UI, taking the current page and the page count
 * from response headers, then hides both progress indicators. The append flag is set at
 * construction and passed through to the UI unchanged. Request errors go to the controller's
 * snackbar handling.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.FeedController;
import com.obnomex.fanvalley.models.posts.Post;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class FeedCallback implements Callback {
    final FeedController controller;
    /**
     * Passed to showPosts as given; this class does not interpret it.
     */
    final boolean append;

    public FeedCallback(FeedController controller, boolean append) {
        this.controller = controller;
        this.append = append;
    }

    @Override
    public void success(Object o, Response response) {
        this.onPostsLoaded((ArrayList<Post>) o, response);
    }

    public void onPostsLoaded(ArrayList<Post> result, Response response) {
        // A detached UI, a null list or a null response skips everything, including hiding the
        // progress indicators.
        if (controller.ui != null && result != null && response != null) {
            // -1 marks a header that has not been found yet.
            int currentPage = -1;
            int totalPages = -1;
            if (response.getHeaders() != null) {
                for (Header header : response.getHeaders()) {
                    if (header != null) {
                        // Names match case-insensitively. A repeated header keeps its last value,
                        // and a value that is not a number makes Integer.valueOf throw
                        // NumberFormatException.
                        if (header.getName().equalsIgnoreCase("X-Fanvalley-Page")) {
                            currentPage = Integer.valueOf(header.getValue());
                        }
                        if (header.getName().equalsIgnoreCase("X-Fanvalley-Pages")) {
                            totalPages = Integer.valueOf(header.getValue());
                        }
                    }
                }
            }
            // Example: Page "2" and Pages "5" call showPosts(result, 2, 5, append). If either
            // header is missing, the posts are not shown but progress is still hidden.
            if (currentPage != -1 && totalPages != -1) {
                controller.ui.showPosts(result, currentPage, totalPages, append);
            }

            controller.ui.showCircularProgress(false);
            controller.ui.showBottomProgress(false);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.controller.handleFailsWithSnackBar(error);

    }
}
