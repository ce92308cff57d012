/*
 * Handles the outcome of updating user info in the splash flow. Success reports RESULT_OK to the
 * UI. Failure asks the controller for an alert whose retry button requests the user data again.
 */
package unnamed;

import android.app.Activity;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.SplashController;
import com.obnomex.fanvalley.providers.persistence.AppUser;

/**
 * Handles the error of post updateInfo request
 */
public class UpdateInfoErrorHandler implements AppUser.UpdateInfoErrorHandler {

    final SplashController controller;

    public UpdateInfoErrorHandler(SplashController controller) {
        this.controller = controller;
    }

    @Override
    public void onUpdatedInfo(Exception error) {
        // With no UI attached nothing happens, and no alert is shown.
        if (this.controller.ui != null) {
            if (error == null) {
                this.controller.ui.onAppUserDataFinish(Activity.RESULT_OK);
            } else {

                // String resource ids for the alert's two button labels.
                int positive = R.string.profile_sync_positive_button;
                int negative = R.string.dialog_dismiss;

                this.controller.handleFailsWithAlertDialog(error, positive, negative, new UpdateInfoRetryClickListener(this), new UpdateInfoDismissClickListener(this));

            }
        }
    }
}
