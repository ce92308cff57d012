/*
 * Chooses the first screen from the stored session, as a lazily created singleton, and requests
 * the count of available cards. With a valid session and at least one followed club, it refreshes
 * user info and clubs without handlers, registers for push messages and shows the start layout.
 * With a session but no clubs, or with no valid session, it shows the splash screen.
 */
package com.obnomex.fanvalley.controllers;

import com.obnomex.fanvalley.controllers.ui.MainUI;
import com.obnomex.fanvalley.providers.ContextProvider;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.rest.FvApiClient;
import com.obnomex.fanvalley.service.push.PushService;

import unnamed.CardsAvailabilityCallback;

public class MainController extends BaseController<MainUI> {

    private static MainController instance = null;

    private MainController() {
    }

    public static synchronized MainController getInstance() {
        if (instance == null) {
            instance = new MainController();
        }

        return instance;
    }

    @Override
    public void populateUI() {
        if (ui != null) {
            if (AppUser.getInstance().hasValidSession()) {
                if (AppUser.getInstance().getClubsCount() > 0) {
                    AppUser.getInstance().updateInfo(null);
                    AppUser.getInstance().updateClubs(null);
                    PushService.register(ContextProvider.getAppContext());
                    ui.showStartLayout();
                } else {
                    ui.showSplashScreen();
                }
            } else {
                // An invalid session first clears the stored user, then shows the splash screen.
                AppUser.getInstance().clear();
                ui.showSplashScreen();
            }
        }
    }

    public void requestCardsCount() {
        FvApiClient.getInstance().getUserService().getAvailableCards(new CardsAvailabilityCallback(this));
    }
}
