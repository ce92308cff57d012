/*
 * Reacts to the follow-club dialog on the splash screen. Following a club requests the user data
 * through the splash controller singleton, cancelling shows the splash progress view again, and
 * signing in opens the login activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obnomex.fanvalley.LoginActivity;
import com.obnomex.fanvalley.SplashActivity;
import com.obnomex.fanvalley.controllers.SplashController;
import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog.FollowClubDialogHandler;
import com.obnomex.fanvalley.models.Club;

public class SplashFollowClubHandler implements FollowClubDialogHandler {
    final SplashActivity activity;

    public SplashFollowClubHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClubFollowed(Club clubSelected) {
        // The selected club is not passed on from here.
        SplashController.getInstance().getUserData();

    }

    @Override
    public void onCanceled() {
        SplashActivity.setProgressVisibility(activity, View.VISIBLE);
    }

    @Override
    public void onSignIn() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // The splash activity is not finished, so it stays below the login screen.
        activity.startActivity(intent);
    }
}
