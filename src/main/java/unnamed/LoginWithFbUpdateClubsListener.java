package unnamed;

import com.obnomex.fanvalley.providers.persistence.AppUser;

class LoginWithFbUpdateClubsListener implements AppUser.UpdateClubsErrorHandler {
    final LoginWithFbUpdateInfoListener parent;

    LoginWithFbUpdateClubsListener(LoginWithFbUpdateInfoListener parent) {
        this.parent = parent;
    }

    @Override
    public void onUpdatedClubs(Exception e) {
        // Last step: the clubs result is passed straight on, and null means the whole login
        // succeeded.
        parent.parent.handler.onLoginWithFB(e);
    }
}
