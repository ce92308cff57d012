package unnamed;

import com.obnomex.fanvalley.providers.persistence.AppUser;

/**
 * Second step of the Facebook login, run after the user info refresh.
 */
class LoginWithFbUpdateInfoListener implements AppUser.UpdateInfoErrorHandler {
    final LoginWithFbCallback parent;

    LoginWithFbUpdateInfoListener(LoginWithFbCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onUpdatedInfo(Exception e) {
        // An info error ends the chain; otherwise the clubs are fetched next.
        if (e != null) {
            parent.handler.onLoginWithFB(e);
        } else {
            parent.appUser.updateClubs(new LoginWithFbUpdateClubsListener(LoginWithFbUpdateInfoListener.this));
        }
    }
}
