/*
 * Shows the clubs the app user follows and unfollows one of them, as a lazily created singleton.
 * populateUI simply reloads the club list from AppUser. unFollowClub passes the club and its
 * adapter position to a ClubUnfollowHandler along with this controller, and does nothing when no
 * UI is attached.
 */
package com.obnomex.fanvalley.controllers;

import com.obnomex.fanvalley.controllers.ui.ManagerClubsUI;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.persistence.AppUser;

import java.util.ArrayList;

import unnamed.ClubUnfollowHandler;

public class EditClubsController extends BaseController<ManagerClubsUI> {
    private static EditClubsController instance = null;

    private EditClubsController() {
    }

    public static synchronized EditClubsController getInstance() {
        if (instance == null) {
            instance = new EditClubsController();
        }

        return instance;
    }

    @Override
    public void populateUI() {
        getAppUserClubs();
    }

    public void getAppUserClubs() {
        if (ui != null) {
            ArrayList<Club> userClubs = AppUser.getInstance().getUserClubs();
            ui.showUserClubs(userClubs);
        }
    }

    public void unFollowClub(int adapterPosition, Club clubToRemove) {
        if (ui != null) {
            AppUser.getInstance().unFollowClub(clubToRemove, new ClubUnfollowHandler(this, adapterPosition, clubToRemove));
        }
    }
}
