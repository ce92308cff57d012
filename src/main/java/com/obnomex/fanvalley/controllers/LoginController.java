/*
 * Shows the stored app user's name and photo and starts a Facebook login, as a lazily created
 * singleton. fvLoginByFacebook shows progress when a UI is attached, then passes the token to
 * AppUser together with a LoginWithFbErrorHandler that holds this controller and the same token.
 */
package com.obnomex.fanvalley.controllers;

import com.obnomex.fanvalley.controllers.ui.LoginUI;
import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import unnamed.LoginWithFbErrorHandler;

public class LoginController extends BaseController<LoginUI> {

    private static LoginController instance = null;

    private LoginController() {
    }

    public static synchronized LoginController getInstance() {
        if (instance == null) {
            instance = new LoginController();
        }

        return instance;
    }

    @Override
    public void populateUI() {
        if (ui != null) {
            User user = AppUser.getInstance().getAppUser();
            if (user != null) {
                ui.showUserName(user.getFullName());
                ui.showUserPhoto(user.profilePhoto);
            }
        }
    }

    public void fvLoginByFacebook(String fbToken) {
        if (ui != null) {
            ui.showCircularProgress(true);
        }
        AppUser.getInstance().loginWithFacebook(fbToken, new LoginWithFbErrorHandler(this, fbToken));
    }
}
