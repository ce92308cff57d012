/*
 * Shows a page of club search results in the attached UI, taking the current page and the page
 * count from response headers, then hides the progress indicator. Request errors are reported by
 * the controller as a toast.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.SearchClubController;
import com.obnomex.fanvalley.models.Club;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class SearchClubsCallback implements Callback {
    final SearchClubController controller;

    public SearchClubsCallback(SearchClubController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Object o, Response response) {
        this.onSearchResultsLoaded((ArrayList<Club>) o, response);
    }

    public void onSearchResultsLoaded(ArrayList<Club> result, Response response) {
        // A detached UI, a null list or a null response skips everything, so the progress
        // indicator stays visible.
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
            // Example: Page "1" and Pages "3" call showSearchResults(result, 1, 3). If either
            // header is missing, the results are not shown but progress is still hidden.
            if (currentPage != -1 && totalPages != -1) {
                controller.ui.showSearchResults(result, currentPage, totalPages);
            }

            controller.ui.showCircularProgress(false);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.controller.handleFailsWithToast(error);

    }
}
