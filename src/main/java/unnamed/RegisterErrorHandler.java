/*
 * Handles the outcome of user registration in the splash flow. Success hides the progress
 * indicator and shows the follow-club dialog. Failure asks the controller for an alert whose retry
 * button runs registration again and whose dismiss button reports a cancel.
 */
package unnamed;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.SplashController;
import com.obnomex.fanvalley.providers.persistence.AppUser;

/**
 * Handles the error of post register request
 */
public class RegisterErrorHandler implements AppUser.RegisterErrorHandler {

    final SplashController controller;

    public RegisterErrorHandler(SplashController controller) {
        this.controller = controller;
    }

    @Override
    public void onUserRegistered(Exception error) {
        // With no UI attached, neither success nor failure has any effect.
        if (this.controller.ui != null) {
            if (error == null) {
                this.controller.ui.showCircularProgress(false);
                this.controller.ui.showFollowClubDialog();
            } else {

                // String resource ids for the alert's two button labels.
                int positive = R.string.profile_sync_positive_button;
                int negative = R.string.dialog_dismiss;

                this.controller.handleFailsWithAlertDialog(error, positive, negative, new RegisterRetryClickListener(this), new RegisterDismissClickListener(this));

            }
        }
    }
}
