/*
 * Retrofit callback for a user statistics request: on success it hides the progress in the
 * controller's UI and fills in the statistics and point descriptions; on failure it passes the
 * error to the controller's snackbar handler.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.UserController;
import com.obnomex.fanvalley.models.UserStatistics;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserStatisticsCallback implements Callback {

    final UserController controller;

    public UserStatisticsCallback(UserController controller){this.controller = controller;}

    @Override
    public void success(Object o, Response response) {
        // The body is cast to UserStatistics, so any other type throws ClassCastException here.
        showStatistics((UserStatistics)o, response);
    }

    public void showStatistics(UserStatistics userStatistics, Response response) {
        if(controller.ui != null)
        {
            controller.ui.showCircularProgress(false);
            // A null body still hides the progress but leaves the shown values unchanged.
            if(userStatistics != null) {
                controller.ui.setUserStatistics(userStatistics.statistics);
                controller.ui.setPointValues(userStatistics.pointsDescription);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        controller.handleFailsWithSnackBar(error);
    }
}
