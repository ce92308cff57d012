/*
 * Receives the Facebook SDK login outcome. On success it logs the result and passes the access
 * token string to the login controller singleton to start the app login. On cancel or error it
 * makes the login button visible again.
 */
package unnamed;

import android.view.View;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.obnomex.fanvalley.LoginActivity;
import com.obnomex.fanvalley.controllers.LoginController;
import com.obnomex.fanvalley.utils.DebugLog;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        handleLoginResult(loginResult);
    }

    public void handleLoginResult(LoginResult loginResult) {
        DebugLog.printDebugMessage("FACEBOOK_LOGIN", "RESULT::: " + loginResult.toString());
        // Only the token string is passed on; the rest of the login result is only logged.
        LoginController.getInstance().fvLoginByFacebook(loginResult.getAccessToken().getToken());
    }

    @Override
    public void onCancel() {
        LoginActivity.getLoginButton(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(FacebookException error) {
        // The error details are not shown to the user; this is the same handling as a cancel.
        LoginActivity.getLoginButton(activity).setVisibility(View.VISIBLE);
    }
}
