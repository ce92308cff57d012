/*
 * Reacts to the result of logging in with a Facebook token. A failure brings up an alert whose
 * positive button retries with the same token and whose negative button reports a failed login.
 * The token is stored so that the retry listener can reuse it.
 */
package unnamed;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.LoginController;
import com.obnomex.fanvalley.fragments.dialogs.FvAlertDialog;
import com.obnomex.fanvalley.providers.persistence.AppUser;

public class LoginWithFbErrorHandler implements AppUser.LoginWithFbErrorHandler {
    final LoginController controller;
    /**
     * Read by the retry listener, so it must be the token of the attempt being reported.
     */
    final String token;

    public LoginWithFbErrorHandler(LoginController controller, String token) {
        this.controller = controller;
        this.token = token;
    }

    @Override
    public void onLoginWithFB(Exception error) {

        // A null error means the login succeeded. Otherwise progress stops and an alert offers
        // retry or dismiss. A detached UI drops the result.
        if (controller.ui == null) {
            return;
        }
        if (error == null) {
            controller.ui.onFvLoginFinish(true);
        } else {
            controller.ui.showCircularProgress(false);
            if (error != null ) {
                controller.ui.showFvDialog(FvAlertDialog.newInstance(R.string.profile_sync_error_title,
                        R.string.profile_sync_error_body,
                        R.string.profile_sync_positive_button,
                        R.string.dialog_dismiss,

                        new FbRetryClickListener(this),
                        new LoginCancelClickListener(this), false));
            }
        }

    }
}
