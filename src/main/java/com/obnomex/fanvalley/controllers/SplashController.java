/*
 * Drives the first-run flow for the app user, as a lazily created singleton. populateUI finishes
 * at once for a valid session with clubs, asks the UI to offer following a club when there are
 * none, and registers a new user otherwise. register and getUserData show progress and pass
 * AppUser an error handler that holds this controller.
 */
package com.obnomex.fanvalley.controllers;

import com.obnomex.fanvalley.controllers.ui.SplashUI;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import unnamed.RegisterErrorHandler;
import unnamed.UpdateInfoErrorHandler;

public class SplashController extends BaseController<SplashUI> {
    private static SplashController instance = null;

    private SplashController() {
    }

    public static synchronized SplashController getInstance() {
        if (instance == null) {
            instance = new SplashController();
        }

        return instance;
    }

    @Override
    public void populateUI() {
        if (ui != null) {
            if (AppUser.getInstance().hasValidSession()) {
                if (AppUser.getInstance().getClubsCount() > 0) {
                    ui.onAppUserDataFinish(-1);
                } else {
                    ui.showFollowClubDialog();
                }
            } else {
                // getInstance() returns this same singleton, so this is the controller's own
                // register.
                getInstance().register();
            }
        }
    }

    public void register() {
        if (ui != null) {
            ui.showCircularProgress(true);
            AppUser.getInstance().register(new RegisterErrorHandler(this));
        }
    }

    public void getUserData() {
        if (ui != null) {
            ui.showCircularProgress(true);
            AppUser.getInstance().updateInfo(new UpdateInfoErrorHandler(this));
        }
    }
}
