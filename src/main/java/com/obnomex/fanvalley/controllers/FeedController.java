/*
 * Loads pages of posts for one of the user's followed clubs, as a lazily created singleton.
 * populateUI restores the last selected club index from stored app values, tells the UI which club
 * is selected and requests page 0. getPostsPage chooses the progress indicator by page number and
 * hands the results to a FeedCallback together with the isUpdatePage flag.
 */
package com.obnomex.fanvalley.controllers;

import com.obnomex.fanvalley.controllers.ui.FeedUI;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.providers.persistence.StoredApp;
import com.obnomex.fanvalley.rest.FvApiClient;

import unnamed.FeedCallback;

public class FeedController extends BaseListController<FeedUI> {
    private static FeedController instance = null;

    private FeedController() {
    }

    public static synchronized FeedController getInstance() {
        if (instance == null) {
            instance = new FeedController();
        }

        return instance;
    }

    @Override
    public void populateUI() {
        if (ui != null) {
            int lastClubIndex = StoredApp.getInstance().getAppIntValue("FAN_ZONE_FILTER_INDEX", 0);
            // An index stored when the user followed more clubs is reset to 0. For example, a
            // stored 3 with 2 clubs selects index 0.
            if (lastClubIndex >= AppUser.getInstance().getClubsCount()) {
                lastClubIndex = 0;
            }

            if (AppUser.getInstance().getUserClubs() != null) {
                Club club = AppUser.getInstance().getUserClubs().get(lastClubIndex);
                if (club != null) {
                    ui.setSelectedClub(club, lastClubIndex);
                    getPostsPage(club.id, 0, false, false);
                }
            }
        }
    }

    public void getPostsPage(int clubId, int page, boolean isSilent, boolean isUpdatePage) {
        if (ui != null && !isSilent) {
            // Page 0 is a fresh load shown with the circular progress; later pages use the bottom
            // progress. A silent call shows neither.
            if (page > 0) {
                ui.showBottomProgress(true);
            } else {
                ui.showCircularProgress(true);
            }
        }
        FvApiClient.getInstance().getUserService().getPostsList(clubId, page, new FeedCallback(this, isUpdatePage));
    }
}
