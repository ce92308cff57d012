/*
 * Shows a club's loaded matches in the attached UI and hides its progress indicator; request
 * errors go to the controller's snackbar handling.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.MatchesController;
import com.obnomex.fanvalley.models.ClubMatches;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MatchesCallback implements Callback {
    final MatchesController controller;

    public MatchesCallback(MatchesController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Object o, Response response) {
        // The body must be a ClubMatches, or the cast throws ClassCastException.
        this.onMatchesLoaded((ClubMatches) o, response);
    }

    public void onMatchesLoaded(ClubMatches result, Response response) {
        // A null result leaves the screen unchanged, so the progress indicator stays visible in
        // that case.
        if (this.controller.ui != null && result != null) {
            this.controller.ui.showMatches(result);
            this.controller.ui.showCircularProgress(false);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.controller.handleFailsWithSnackBar(error);
    }
}
