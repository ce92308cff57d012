/*
 * Shows recommended clubs in the club-search UI and hides its progress indicator. Request errors
 * are reported through the controller's toast handling rather than a snackbar.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.SearchClubController;
import com.obnomex.fanvalley.models.Club;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecommendedClubsCallback implements Callback {
    final SearchClubController controller;

    public RecommendedClubsCallback(SearchClubController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Object o, Response response) {
        // The body must be an ArrayList; the cast to ArrayList<Club> is unchecked, so element
        // types are not verified here.
        this.onRecommendedClubsLoaded((ArrayList<Club>) o, response);
    }

    public void onRecommendedClubsLoaded(ArrayList<Club> result, Response response) {
        if (controller.ui != null) {
            // A null list skips only the display; the progress indicator is still hidden below.
            if (result != null) {
                controller.ui.showRecommendedClubs(result);
            }
            this.controller.ui.showCircularProgress(false);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.controller.handleFailsWithToast(error);
    }
}
